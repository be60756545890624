/*
 * Converts a trait map to XML text and back. convertTraitsToString streams the entries through a
 * SAX TransformerHandler into an in-memory writer, which yields an attributes root with one child
 * element per entry, named after the key and holding the value as CDATA. convertTraitsToMap goes
 * the other way by passing a stream and a new map to AttributeParser.
 */
package com.nokia.oss.tpfvis.visdba.util;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssIllegalArgumentException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class TraitsConverter {

	private final static Logger LOGGER = Logger.getLogger(TraitsConverter.class.getName());
	
	/**
	 * Serializes the traits into an XML document with one CDATA element per
	 * non-null trait value.
	 * @param traits the traits to serialize
	 * @return the XML document as a string
	 * @throws OssIllegalArgumentException if a trait key is null or the XML serialization fails
	 */
	public String convertTraitsToString(Map traits) throws OssIllegalArgumentException {
		
		StringWriter writer = new StringWriter(1000);
		
		try {
			
			StreamResult streamResult = new StreamResult( writer );
	        SAXTransformerFactory tf = (SAXTransformerFactory) SAXTransformerFactory.newInstance();
	        // SAX2.0 ContentHandler.
	        TransformerHandler hd = tf.newTransformerHandler();
	        Transformer serializer = hd.getTransformer();
	        serializer.setOutputProperty(OutputKeys.ENCODING,"ISO-8859-1");
	        // Output is not indented, so the child elements follow one another without line
	        // breaks.
	        serializer.setOutputProperty(OutputKeys.INDENT,"no");		

	        hd.setResult(streamResult);
	        hd.startDocument();
	        
	        AttributesImpl atts = new AttributesImpl();
	        // One empty attribute set is shared by the root and every child element, since no
	        // element here carries XML attributes.
	        hd.startElement("","","attributes",atts);
	        
	        String traitKey;
	        
	        // Entries are written in the map's iteration order. For example, {color=red} yields
	        // <attributes><color><![CDATA[red]]></color></attributes> after the document start.
	        for(Iterator traitIter = traits.entrySet().iterator(); traitIter.hasNext(); ) {
	        	
	        	Map.Entry oneTrait = (Map.Entry)traitIter.next();
	        	
	        	// A null key stops the whole conversion, and none of the text written so far is
	        	// returned.
	        	if(oneTrait.getKey() == null) {
	        		LOGGER.log(Level.SEVERE, "OEEVIS030: traits contain null key");
	        		throw new OssIllegalArgumentException("traits contain null key");
	        	}
	        	
	        	// The key text becomes the element name, so it must be a legal XML name for the
	        	// output to be parsed again.
	        	traitKey = oneTrait.getKey().toString();
	        	
	        	// Entries with null values are left out, so they do not come back when the text is
	        	// converted to a map.
	        	if(oneTrait.getValue() != null) {
					hd.startElement("", "", traitKey, atts);
					hd.startCDATA();
					hd.characters(oneTrait.getValue().toString().toCharArray(), 0, oneTrait.getValue().toString().length());
					hd.endCDATA();
					hd.endElement("", "", traitKey);
	        	}
	        }
	        
	        hd.endElement("","","attributes");
			hd.endDocument();
		} 
		catch (TransformerConfigurationException e) {
			// Configuration failures and SAX failures are both reported as
			// OssIllegalArgumentException carrying the cause's message.
			throw new OssIllegalArgumentException("XML configuration problem. " + e.getMessage());
		}
		catch (SAXException e) {
			throw new OssIllegalArgumentException("XML configuration problem. " + e.getMessage());
        }
		
	    return writer.toString();
	} 
	
	/**
	 * Returns null, not an empty map, for a null stream. Otherwise it creates a new HashMap and
	 * passes it with the stream to AttributeParser.parse.
	 */
	public Map convertTraitsToMap(InputStream stream) {
		
		Map traitsMap = null;
		
		if(stream != null) {
			traitsMap = new HashMap();
			AttributeParser.parse(traitsMap, stream);
		}
		
		return traitsMap;
	}
	
} // class TraitsConverter
