/*
 * Static helpers that write simple text elements as SAX events: a start tag with no attributes,
 * the text as character content, then the end tag. Float and int values are first turned into text
 * with String.valueOf.
 */
package ilog.cpl.storage.internal;

import ilog.cpl.storage.IlpSAXSerializable;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * Collection of static convenience methods used to write SAX events when
 * generating the XML format for a data source.
 */
public abstract class IlpSAXSupport {
	
	public static void OutputString(String tag, String content, ContentHandler handler) throws SAXException {
		handler.startElement("", tag, tag, IlpSAXSerializable.EMPTY_ATTRS);
		OutputContent(content, handler);
		handler.endElement("", tag, tag);
	}

	public static void OutputFloat(String tag, float content, ContentHandler handler) throws SAXException {
		String s = String.valueOf(content);
		OutputString(tag, s, handler);
	}

	public static void OutputInt(String tag, int content, ContentHandler handler) throws SAXException {
		String s = String.valueOf(content);
		OutputString(tag, s, handler);
	}

	public static void OutputContent(String content, ContentHandler handler) throws SAXException {
		// content must not be null; the whole string is sent in a single characters call.
		handler.characters(content.toCharArray(), 0, content.length());
	}

}
