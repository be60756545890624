package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.tpfvis.visirp.ViewServicesSystemException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the traits document that TraitsConverter writes: every element under the "attributes"
 * root is one trait, its name the key and its text the value.
 */
final class AttributeParser extends DefaultHandler {

	private final Map traits;
	private int depth = 0;
	private String name = null;
	private StringBuilder text = null;

	private AttributeParser(Map traits) {
		this.traits = traits;
	}

	/**
	 * Puts the traits read from the stream into the map, values as Strings.
	 *
	 * @param traits the map to fill
	 * @param stream the traits document
	 */
	static void parse(Map traits, InputStream stream) {
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(stream, new AttributeParser(traits));
		} catch (SAXException e) {
			throw new ViewServicesSystemException("Traits cannot be parsed.", e);
		} catch (IOException e) {
			throw new ViewServicesSystemException("Traits cannot be read.", e);
		} catch (ParserConfigurationException e) {
			throw new ViewServicesSystemException("XML configuration problem.", e);
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes atts) {
		depth++;
		if (depth == 2) {
			name = qName;
			text = new StringBuilder();
		}
	}

	public void characters(char[] ch, int start, int length) {
		if (text != null) {
			text.append(ch, start, length);
		}
	}

	public void endElement(String uri, String localName, String qName) {
		if (depth == 2) {
			traits.put(name, text.toString());
			name = null;
			text = null;
		}
		depth--;
	}
}
