/*
 * Writes XML markup as text through the two abstract doWrite methods that subclasses implement.
 * Each public call (openTag, attribute, text, cdata, closeTag, processingInstruction,
 * writeXmlVersion) builds its markup in a StringBuffer and hands the buffer to doWrite as one
 * string. A stack of inner Tag objects records the open elements, so a start tag's '>' is held
 * back until an attribute can no longer follow. Each element closes as "/>" or with a separate end
 * tag, depending on its content and the USE_END_TAG flag. The outer _newlinePending flag is shared
 * with Tag, so a line break is only written, in pretty print mode, when the next piece of output
 * starts.
 */
package ilog.cpl.xml.output;

import java.util.EmptyStackException;
import java.util.Stack;

/**
 * XML version of an {@link XmlOutput} class: this class traces XML code to an
 * output. The low-level output is realized by concrete subclasses via the
 * doWrite() methods.
 */

public abstract class XmlPrinter implements XmlOutput
{
	// Tag format options
	public static final int MINIMAL = 0;
	/**
	 * Flags are bits and may be combined: 3 is PRETTY_PRINT | XML_HEADER.
	 */
	public static final int PRETTY_PRINT = 1;
	public static final int XML_HEADER = 2;
	public static final int USE_END_TAG = 4;

	// Current set of open tags
	private Stack<Tag> _openTags = new Stack<Tag>();

	// Size of an indentation
	private int _indentStep = 2;

	/**
	 * Starts as true, so no declaration is written; the XML_HEADER flag sets it to false, and the
	 * declaration is then written before the first tag, processing instruction or writeXmlVersion
	 * call.
	 */
	private boolean _headerWritten = true;

	// Buffer reused for each write
	private StringBuffer _buffer = new StringBuffer();

	private boolean _prettyPrint = false;
	private String _encoding = null;
	private char _quoteChar = '\'';
	private boolean _useEndTag = false;
	/**
	 * Set after each piece of output and cleared by writeNewlineIfPending, which emits the line
	 * separator only when pretty printing.
	 */
	private boolean _newlinePending = false;

	// Initialize platform-dependent line separator
	private static String _nl = System.getProperty("line.separator");

	/**
	 * Creates an XML printer with the given format flags, encoding and quote
	 * character.
	 */
	public XmlPrinter(int flags, String encoding, char quoteChar)
	{
		setQuoteCharacter(quoteChar);
		setEncoding(encoding);
		applyFlags(flags);
	}

	/**
	 * The quote character stays at its default apostrophe.
	 */
	public XmlPrinter(int flags, String encoding)
	{
		setEncoding(encoding);
		applyFlags(flags);
	}

	/**
	 * Write the given string to the output
	 */
	protected abstract void doWrite(String str) throws XmlOutputException;

	/**
	 * Write the given character to the output
	 */
	protected abstract void doWrite(char c) throws XmlOutputException;

	private void writeBuffer(StringBuffer buffer) throws XmlOutputException
	{
		doWrite(buffer.toString());
	}

	/**
	 * The tag name itself is returned as the token that closeTag later compares against the
	 * innermost open tag.
	 */
	public Object openTag(String tag) throws XmlOutputException
	{
		if (tag == null || tag.length() < 1)
			throw new XmlOutputException("Invalid tag name: "
			                             + ((tag != null) ? tag : "null"));
		_buffer.setLength(0);
		beginTag(_buffer, tag);
		writeBuffer(_buffer);
		return tag;
	}

	/**
	 * Write an attribute with the given name and value.
	 */
	public void attribute(String name, String value) throws XmlOutputException
	{
		Tag currentTag = null;
		if (!_openTags.empty()) {
			currentTag = _openTags.peek();
		}
		// Attributes are only accepted while the innermost start tag still lacks its '>', that is,
		// after openTag and before any text, cdata or child tag.
		if (currentTag == null || !currentTag.isStartOpen()) {
			throw new XmlOutputException("Misplaced attribute: " + name);
		}
		_buffer.setLength(0);
		writeAttribute(_buffer, name, value);
		writeBuffer(_buffer);
	}

	public void text(String text) throws XmlOutputException
	{
		_buffer.setLength(0);
		// The text is escaped by quoteString. With no tag open, writeText throws an
		// EmptyStackException, which reaches the caller unconverted.
		writeText(_buffer, text, false /* raw */
		);
		writeBuffer(_buffer);
	}

	public void cdata(String text) throws XmlOutputException
	{
		_buffer.setLength(0);
		// The CDATA wrapper is added here and written raw, so neither the markers nor the content
		// are escaped.
		String operatedText = "<![CDATA[" + text + "]]>";
		writeText(_buffer, operatedText, true /* raw */
		);
		writeBuffer(_buffer);
	}

	/**
	 * Close the currently open tag. The given object must be the tag name
	 * string returned by openTag.
	 */
	public void closeTag(Object tag) throws XmlOutputException
	{
		String closer = null;
		try {
			// Any token that is not a String is reported as an XmlOutputException.
			closer = (String)tag;
		} catch (ClassCastException ex) {
			throw new XmlOutputException(ex.getMessage());
		}
		String opener = null;
		try {
			opener = _openTags.peek().getName();
			// A null token skips the name check and simply closes the innermost tag.
			if (closer != null && !closer.equals(opener)) {
				throw new XmlOutputException("Tag mismatch for opening tag "
				                             + ((opener != null) ? opener
				                                                 : "<null>")
				                             + " and closing tag "
				                             + ((closer != null) ? closer
				                                                 : "<null>"));
			}
			_buffer.setLength(0);
			endTag(_buffer);
			writeBuffer(_buffer);
		} catch (EmptyStackException ex) {
			throw new XmlOutputException("Tag mismatch for opening tag "
			                             + ((opener != null) ? opener
			                                                 : "<null>")
			                             + " and closing tag "
			                             + ((closer != null) ? closer
			                                                 : "<null>"));
		}
	}

	public void processingInstruction(String target, String data)
	  throws XmlOutputException
	{
		StringBuffer buffer = new StringBuffer();
		StringBuffer pi = new StringBuffer();
		// Example: target "foo" and data "a=1" give "<?xml-foo a=1?>".
		pi.append("<?xml-").append(target).append(' ').append(data).append("?>");
		// Allowed only at top level, when no element is open.
		if (!_openTags.empty()) {
			throw new XmlOutputException("Misplaced processing instruction '"
			                             + pi.toString() + "'");
		}
		// Writes a pending declaration first, so it precedes the instruction.
		writeHeaderIfPending(buffer, null, false);
		writeNewlineIfPending(buffer);
		buffer.append(pi.toString());
		_newlinePending = true;
		writeBuffer(buffer);
	}

	private void writeNewlineIfPending(StringBuffer buffer)
	{
		if (_newlinePending && _prettyPrint) {
			buffer.append(_nl);
		}
		// Cleared even without pretty print, so a newline that was owed never shows up later in
		// the output.
		_newlinePending = false;
	}

	/**
	 * Write the implied XML header
	 */
	public void writeXmlVersion(String xmlVersion, boolean lineBreak)
	  throws XmlOutputException
	{
		StringBuffer buffer = new StringBuffer();
		// Writes nothing if the declaration is already out or XML_HEADER was not given.
		writeHeaderIfPending(buffer, xmlVersion, lineBreak);
		writeBuffer(buffer);
	}

	/**
	 * Static, so it uses none of the instance's flags or state.
	 */
	public static String getXmlHeader(String xml_version, String encoding,
	                                  boolean lineBreak, char quoteChar)
	{
		StringBuffer buffer = new StringBuffer();
		appendXmlDeclaration(buffer, xml_version, encoding, lineBreak, quoteChar);
		return buffer.toString();
	}

	// --------------- Private methods used to write the XML

	private static void appendXmlDeclaration(StringBuffer buffer,
	                                         String xml_version,
	                                         String encodingName,
	                                         boolean lineBreak, char quoteChar)
	{
		// Any other character falls back to the apostrophe.
		if (quoteChar != '\'' && quoteChar != '"') {
			quoteChar = '\'';
		}
		// Any version string, including null, ends up as "1.0".
		if (xml_version == null) {
			xml_version = "1.0";
		}
		else if (!xml_version.equals("1.0")) {
			xml_version = "1.0";
		}
		// Each following segment starts with quoteChar, which closes the previous value. Example:
		// encoding "UTF-8" gives <?xml version='1.0' encoding='UTF-8'?>.
		buffer.append("<?xml version=").append(quoteChar).append(xml_version);
		if (encodingName != null) {
			buffer.append(quoteChar).append(" encoding=").append(quoteChar);
			quoteAttributeString(buffer, encodingName, quoteChar);
		}
		// A true lineBreak adds standalone='yes'.
		if (lineBreak) {
			buffer.append(quoteChar).append(" standalone=")
			                        .append(quoteChar).append("yes");
		}
		buffer.append(quoteChar).append("?>");
	}

	/**
	 * Append the implied XML header
	 */
	private void writeHeaderIfPending(StringBuffer buffer, String xml_version,
	                                  boolean lineBreak)
	{
		if (!_headerWritten) {
			appendXmlDeclaration(buffer, xml_version, getEncoding(),
			                     lineBreak, getQuoteCharacter());
			_newlinePending = true;
			_headerWritten = true;
		}
	}

	/**
	 * Write the start tag
	 */
	private void beginTag(StringBuffer buffer, String name)
	{
		int indent = 0;
		writeHeaderIfPending(buffer, null, false);
		// A child is indented one level deeper than its parent. The parent's start tag gets its
		// '>' here and is marked as having content, so it will close with a separate end tag.
		if (!_openTags.empty()) {
			Tag tag = _openTags.peek();
			indent = tag.getIndent() + 1;
			tag.finishStartTag(buffer);
		}
		Tag newTag = new Tag(getQuoteCharacter(), name, indent, _indentStep);
		_openTags.push(newTag);
		newTag.open(buffer);
	}

	/** Pop a tag off the tag stack and close it. */
	private void endTag(StringBuffer buffer) throws EmptyStackException
	{
		// Throws EmptyStackException when no tag is open; closeTag turns this into an
		// XmlOutputException.
		_openTags.pop().close(buffer);
	}

	/**
	 * Write a text or CDATA string appropriately.
	 */
	private void writeText(StringBuffer buffer, String text, boolean raw)
	  throws EmptyStackException
	{
		if (!_openTags.empty()) {
			Tag currentTag = _openTags.peek();
			// The start tag must get its '>' before any content; this also blocks later
			// attributes.
			currentTag.closeStartTag(buffer);
			if (text != null) {
				currentTag.writeText(buffer, text, raw);
			}
		}
		else {
			throw new EmptyStackException();
		}
	}

	private void writeAttribute(StringBuffer buffer, String name, String value)
	{
		// The stack is known to be non-empty, because attribute checks it first.
		_openTags.peek().writeAttribute(buffer, name, value);
	}

	/**
	 * Only '<', '>' and '&' are escaped; quotes pass through unchanged. Example: "a<b" becomes
	 * "a&lt;b".
	 */
	protected static void quoteString(StringBuffer buffer, String str)
	{
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch (c) {
				case '<':
					buffer.append("&lt;");
					break;
				case '>':
					buffer.append("&gt;");
					break;
				case '&':
					buffer.append("&amp;");
					break;
				default:
					buffer.append(c);
					break;
			}
		}
	}

	/*
	 * Convert the string of characters to their escape sequence if needed.
	 */
	protected static void quoteAttributeString(StringBuffer buffer, String str,
	                                           char delim)
	{
		// A null value appends nothing, giving an empty quoted value such as name=''.
		if (str == null) {
			return;
		}
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			boolean escape = true;
			if (c == '<') {
				buffer.append("&lt;");
			}
			else if (c == '>') {
				buffer.append("&gt;");
			}
			else if (c == '&') {
				buffer.append("&amp;");
			}
			else if (c == delim) {
				if (delim == '\'') {
					buffer.append("&apos;");
				}
				else if (delim == '"') {
					buffer.append("&quot;");
				}
				else {
					escape = false;
				}
			}
			else {
				escape = false;
			}
			if (!escape)
				buffer.append(c);
		}
	}

	// -- Access to format options

	private String getEncoding()
	{
		return _encoding;
	}

	private void setEncoding(String encoding)
	{
		_encoding = encoding;
	}

	public final char getQuoteCharacter()
	{
		return _quoteChar;
	}

	/**
	 * Any character other than an apostrophe or a double quote is ignored, and the current one is
	 * kept.
	 */
	public void setQuoteCharacter(char c)
	{
		if (c == '\'') {
			_quoteChar = c;
		}
		else if (c == '"') {
			_quoteChar = c;
		}
	}

	// -- Other pseudo-private methods

	/** Process format option flags */
	private void applyFlags(int flags)
	{
		if ((flags & PRETTY_PRINT) != 0) {
			_prettyPrint = true;
		}
		if ((flags & XML_HEADER) != 0) {
			_headerWritten = false;
		}
		if ((flags & USE_END_TAG) != 0) {
			_useEndTag = true;
		}
	}

	/**
	 * Holds the output state of one open element. It reads and writes the outer printer's
	 * _prettyPrint, _useEndTag and _newlinePending.
	 */
	private class Tag
	{
		private char _quoteChar;
		private String _name;
		private int _indent;
		private int _indentStep;
		/**
		 * True while "<name" is written but the '>' is not.
		 */
		private boolean _startOpen;
		/**
		 * True until text or a child element is written; together with _startOpen it decides
		 * between "/>" and an end tag.
		 */
		private boolean _noContent;
		/**
		 * Set once text has been written, so later text pieces in a row are not indented again.
		 */
		private boolean _hasText;

		Tag(char delimiter, String name, int indent, int indentStep)
		{
			_quoteChar = delimiter;
			_name = name;
			_indent = indent;
			_indentStep = indentStep;
			_startOpen = false;
			_noContent = false;
			_hasText = false;
		}

		String getName()
		{
			return _name;
		}

		int getIndent()
		{
			return _indent;
		}

		/**
		 * With pretty print, children open on a new line at their depth. Example: openTag a,
		 * openTag b, closeTag b, closeTag a gives "<a>", newline, "  <b/>", newline, "</a>".
		 */
		void open(StringBuffer buffer)
		{
			_startOpen = true;
			_noContent = true;
			writeNewlineIfPending(buffer);
			indent(buffer, 0);
			buffer.append('<').append(_name);
			_hasText = false;
		}

		void close(StringBuffer buffer)
		{
			// With USE_END_TAG, content, or a start tag already given its '>', a separate end tag
			// is written. An empty element whose start tag is still open first gets its '>',
			// giving <a></a>, with a line break in between in pretty print mode.
			if (_useEndTag || !_noContent || !_startOpen) {
				if (_startOpen) {
					buffer.append('>');
				}
				_newlinePending = true;
				writeNewlineIfPending(buffer);
				indent(buffer, 0);
				buffer.append("</").append(_name).append('>');
			}
			else {
				buffer.append("/>");
			}
			// Whatever follows a closed element starts on a new line in pretty print mode.
			_newlinePending = true;
			_hasText = false;
		}

		boolean closeStartTag(StringBuffer buffer)
		{
			// Returns true only when it appended the '>'.
			if (_startOpen) {
				_startOpen = false;
				buffer.append('>');
				_newlinePending = true;
				writeNewlineIfPending(buffer);
				return true;
			}
			return false;
		}

		void finishStartTag(StringBuffer buffer)
		{
			closeStartTag(buffer);
			// Called when a child opens; the parent must then end with "</name>".
			_noContent = false;
			writeNewlineIfPending(buffer);
			_hasText = false;
		}

		void writeText(StringBuffer buffer, String text, boolean raw)
		{
			_noContent = false;
			if (!_hasText) {
				// Text sits one level deeper than its tag. Example: text "hi" inside a top-level
				// "a" gives "<a>", newline, "  hi", newline, "</a>".
				writeNewlineIfPending(buffer);
				indent(buffer, 1);
			}
			_hasText = true;
			if (raw) {
				buffer.append(text);
			}
			else {
				quoteString(buffer, text);
			}
			_newlinePending = true;
		}

		boolean isStartOpen()
		{
			return _startOpen;
		}

		void writeAttribute(StringBuffer buffer, String name, String value)
		{
			buffer.append(' ');
			buffer.append(name);
			buffer.append('=');
			buffer.append(_quoteChar);
			quoteAttributeString(buffer, value, _quoteChar);
			buffer.append(_quoteChar);
		}

		private void indent(StringBuffer buffer, int factor)
		{
			if (_prettyPrint) {
				// The number of spaces is (_indent + factor) * _indentStep; depth 1 with factor 1
				// and step 2 gives 4.
				for (int i = 0; i < ((_indent + factor) * _indentStep); i++) {
					buffer.append(' ');
				}
			}
		}
	};
}
