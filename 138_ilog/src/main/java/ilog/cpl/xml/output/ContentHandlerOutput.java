/*
 * Turns SAX events into XML text by forwarding them to an XmlPrintWriter, and uses a stack of open
 * tags to check that each end event matches the latest start event. startElement opens the tag in
 * the writer, keeps the object the writer returns, and writes the attributes. endElement pops the
 * tag, compares it with the end event, and closes it with that same object. endDocument fails if
 * any tag is still open. Every exception leaves as a SAXException. Prefix mappings, ignorable
 * whitespace, skipped entities and the locator are dropped without output.
 */
package ilog.cpl.xml.output;

import java.io.Writer;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A simple way to write XML via the ContentHandler interface of XML Reader.
 */
public class ContentHandlerOutput implements ContentHandler {

	//=========================================================================
	// Instance fields
	//=========================================================================

	private XmlPrintWriter writer;
	/**
	 * Holds the elements that are open, innermost on top. Each is pushed in startElement and
	 * popped in endElement.
	 */
	private Stack<Tag> tagStack;

	//=========================================================================
	// Construction
	//=========================================================================

	/**
	 * Constructor.
	 */
	public ContentHandlerOutput (Writer w, int flags, char indentationChar) {
		writer = new XmlPrintWriter(w, flags, indentationChar);
		tagStack = new Stack<Tag>();
	}

	/**
	 * Constructor.
	 */
	public ContentHandlerOutput (Writer w, int flags) {
		writer = new XmlPrintWriter(w, flags);
		tagStack = new Stack<Tag>();
	}

	//=========================================================================
	// Implementation of interface ContentHandler
	//=========================================================================

	/**
	 * Start document.
	 */
	public void startDocument()
		throws SAXException
	{
	}

	/**
	 * End document.
	 */
	public void endDocument()
		throws SAXException
	{
		try {
			if (!tagStack.empty()) {
				Tag mismatchedTag = tagStack.peek();

				// A tag is still open at the end of the document, so the message names the
				// innermost unclosed tag and has no closing tag to report.
				throw new XmlOutputException("Tag mismatch for opening tag " +
						mismatchedTag.getTagName() +
						" and closing tag " + null);
			}
		}
		catch (Exception e) {
			throw toSaxException(e);
		}
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes attributes)
		throws SAXException
	{
		try {
			Tag tag = new Tag(namespaceURI, localName, qName);
			// The writer's return value is stored on the tag because closeTag needs it later. The
			// tag is pushed only after openTag succeeds.
			tag.setUserData(writer.openTag(tag.getTagName()));
			tagStack.push(tag);

			// Attributes are written right after the tag is opened, before any child text or
			// element reaches the writer. The namespace URI is passed to attributeName but not
			// used there.
			for (int a = 0; a < attributes.getLength(); ++a) {
				String aLocalName = attributes.getLocalName(a);
				String aQName = attributes.getQName(a);
				String attrName = attributeName(attributes.getURI(a),
						aLocalName, aQName);
				String attrValue = attributes.getValue(a);

				writer.attribute(attrName, attrValue);
			}
		}
		catch (Exception e) {
			throw toSaxException(e);
		}
	}

	public void endElement(String namespaceURI, String localName,
			String qName)
		throws SAXException
	{
		try {
			// An end event arrived with nothing open. The tag is built only so its name can appear
			// in the message.
			if (tagStack.empty()) {
				Tag tag = new Tag(namespaceURI, localName, qName);
				throw new XmlOutputException("Tag mismatch for opening tag " +
						null + " and closing tag " + tag.getTagName());
			}

			Tag tag = tagStack.pop();
			// Fails unless the namespace URI, local name and qualified name all equal those of the
			// start event.
			tag.checkMatch(new Tag(namespaceURI, localName, qName));

			writer.closeTag(tag.getUserData());
		}
		catch (Exception e) {
			throw toSaxException(e);
		}
	}

	public void startPrefixMapping(String prefix, String uri)
		throws SAXException
	{
	}

	public void endPrefixMapping(String prefix)
		throws SAXException
	{
	}

	public void characters(char[] ch, int start, int length)
		throws SAXException
	{
		try {
			// The parser gives a slice of its own buffer, so only the range from start to start
			// plus length is copied into a new string.
			writer.text(new String(ch, start, length));
		}
		catch (Exception e) {
			throw toSaxException(e);
		}
	}

	public void ignorableWhitespace(char[] ch, int start, int length)
		throws SAXException
	{
	}

	public void processingInstruction(String target, String data)
		throws SAXException
	{
		try {
			writer.processingInstruction(target, data);
		}
		catch (Exception e) {
			throw toSaxException(e);
		}
	}

	public void setDocumentLocator(Locator locator)
	{
	}

	public void skippedEntity(String name)
		throws SAXException
	{
	}

	//=========================================================================
	// Private implementation
	//=========================================================================

	private class Tag {

		//---------------------------------------------------------------------
		// Instance fields
		//---------------------------------------------------------------------

		private Object userData = null;

		private String namespaceUri;
		private String localName;
		private String qualifiedName;

		//---------------------------------------------------------------------
		// Construction
		//---------------------------------------------------------------------

		/**
		 * Constructor.
		 */
		Tag (String namespaceUri_, String localName_, String qualifiedName_)
		{
			// Nulls become empty strings so that checkMatch can call equals without a null check.
			// A missing name and an empty name therefore match each other.
			if (namespaceUri_ == null) {
				namespaceUri_ = "";
			}

			if (localName_ == null) {
				localName_ = "";
			}

			if (qualifiedName_ == null) {
				qualifiedName_ = "";
			}

			namespaceUri = namespaceUri_;
			localName = localName_;
			qualifiedName = qualifiedName_;
		}

		//---------------------------------------------------------------------
		// Methods
		//---------------------------------------------------------------------

		void checkMatch(Tag tag)
			throws Exception
		{
			// All three names must agree. For example, a start with qualified name x:a and an end
			// with y:a fail even when the local name and URI are the same.
			if (!namespaceUri.equals(tag.namespaceUri)
					|| !localName.equals(tag.localName)
					|| !qualifiedName.equals(tag.qualifiedName)) {
				throw new XmlOutputException(
						"Tag mismatch for opening tag " + this.getTagName() +
						" and closing tag " + tag.getTagName());
			}
		}

		String getTagName()
		{
			return tagName(namespaceUri, localName, qualifiedName);
		}

		// Object returned by the writer when the tag was opened, used to close it.
		Object getUserData()
		{
			return userData;
		}

		void setUserData(Object userData) {
			this.userData = userData;
		}
	}

	//=========================================================================
	// Private implementation
	//=========================================================================

	private static String tagName (String namespaceUri, String localName,
			String qualifiedName) {
		// Element names prefer the local name and fall back to the qualified name. For local a and
		// qualified x:a, the tag is written as a.
		if ((localName != null) && (localName.length() > 0)) {
			return localName;
		}
		else {
			return qualifiedName;
		}
	}

	private static String attributeName (String namespaceUri, String localName,
			String qualifiedName) {
		// Attribute names prefer the qualified name, the reverse of tagName. For local a and
		// qualified x:a, the attribute is written as x:a, so its prefix is kept.
		if ((qualifiedName != null) && (qualifiedName.length() > 0)) {
			return qualifiedName;
		}
		else {
			return localName;
		}
	}

	private SAXException toSaxException(Exception e) {
		// An existing SAXException is returned as it is, so it is not wrapped twice. Any other
		// exception becomes the cause of a new one.
		if (e instanceof SAXException) {
			return (SAXException) e;
		}
		else {
			return new SAXException(e);
		}
	}
}
