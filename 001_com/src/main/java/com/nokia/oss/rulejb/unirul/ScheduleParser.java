/*
 * Extracts the six schedule values from an XML document with a SAX handler. parse turns validation
 * on and external entities off, registers this object as the content handler, and returns the
 * strings in the order ScheduleApplier's index constants expect. startElement clears a shared text
 * buffer, characters and ignorableWhitespace append to it, and endElement stores the buffer in the
 * field matching the element's local name. The fields are never reset, so a later parse on the
 * same instance returns earlier values for any element it lacks.
 */
package com.nokia.oss.rulejb.unirul;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.SAXParser;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX 2.0 compliant parser using the Xerces XML Parser for parsing 
 * the scheduling parameters of the ScheduleReport.
 */
public class ScheduleParser extends DefaultHandler {

    SAXParser parser = new SAXParser();

    private static final String SCHEMA_VALIDATION = "http://apache.org/xml/features/validation/schema";
    private static final String SAX_VALIDATION = "http://xml.org/sax/features/validation";
    
    //Buffer to store the text till the end element is known.
    private StringBuffer currentData = new StringBuffer();
    private String startDate = null;
    private String stopDate = null;
    private String startTime = null;
    private String stopTime = null;
    private String days = null;
	private String scheduleType = null;   

	/**
	 * Each element end passes through all six setters; at most one name matches, and any other
	 * name stores nothing.
	 */
	private void getSchedules(String eName) {
        getStartDate(eName);
        getStopDate(eName);
        getStartTime(eName);
        getStopTime(eName);
        getScheduleType(eName);
        getDays(eName);
    }//getSchedules
    
    private void getStartDate(String eName) {
        // A repeated element overwrites the earlier value, so the last occurrence wins.
        if(eName.equals("startDate")) { 
            startDate = getData();
        }
    }//getStartDate
    
    private void getStopDate(String eName){
        if(eName.equals("stopDate")) { 
            stopDate = getData();
        }
    }//getStopDate
    
    private void getStartTime(String eName) {
        if(eName.equals("startTime")) { 
            startTime = getData();
        }
    }//getStartTime
    
    private void getStopTime(String eName) {
        if(eName.equals("stopTime")) { 
            stopTime = getData();
        }
    }//getStopTime
    
    private void getScheduleType(String eName) {
        if(eName.equals("scheduleType")) { 
            scheduleType = getData();
        }
    }
    
    private void getDays(String eName) {
        if(eName.equals("days")) { 
            days = getData();
        }
    }
    
    /**
     * Text for one element may arrive in several chunks, so it is appended rather than assigned.
     */
    public void characters(char[] buf, int offset, int len)
    throws SAXException {
        String s = new String(buf, offset, len);
        currentData.append(s);
    }//characters
    
    /**
     * Whitespace reported as ignorable is kept as well; stored values are never trimmed.
     */
    public void ignorableWhitespace(char[] buf, int offset, int len)
    throws SAXException {
        String s = new String(buf, offset, len);
        currentData.append(s);
    }//ignorableWhitespace
    
    private String getData(){
        return currentData.toString();
    }//getData
    
    public String[] parse(String xmlStr) throws SAXException, IOException {
        
        // Both validation features are set again before each parse; errors go to
        // DefaultErrorHandler.
        parser.setFeature(SAX_VALIDATION, true);
        parser.setFeature(SCHEMA_VALIDATION, true);
        // do not resolve external entities
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setContentHandler(this);
        StringReader is = new StringReader(xmlStr);
        parser.setErrorHandler(new DefaultErrorHandler());
        parser.parse(new InputSource(is));
        // An element that never appeared leaves null at its position, which ScheduleApplier treats
        // as unset.
        return new String[] {startDate, stopDate, startTime, stopTime, days, scheduleType};
    }//parse(String)

    public String[] parse(InputStream is) throws SAXException, IOException {
        
        parser.setFeature(SAX_VALIDATION, true);
        parser.setFeature(SCHEMA_VALIDATION, true);
        // do not resolve external entities
        parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
        parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        parser.setContentHandler(this);
        parser.setErrorHandler(new DefaultErrorHandler());
        parser.parse(new InputSource(is));
        // Same order as parse(String).
        return new String[] {startDate, stopDate, startTime, stopTime, days, scheduleType};
    }//parse(InputStream)
    
    public void startElement(String namespaceURI, String lName, // local name
    String qName, Attributes attrs)
    throws SAXException
    {
        // Clearing at each start tag means that at an element's end the buffer holds only the text
        // since the last start tag, which for a leaf element is its own text.
        currentData.delete(0,currentData.length());
    }//startElement
    
    public void endElement(String namespaceURI, String sName, // simple name
    String qName)
    throws SAXException {
        // Matching uses the local-name argument, not the qualified name.
        String name = sName;
        getSchedules(name);
    }//endElement
}//class ScheduleParser
