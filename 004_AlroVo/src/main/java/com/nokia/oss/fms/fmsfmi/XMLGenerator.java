/*
 * Builds alarm operation requests as pretty-printed XML text with JDOM, rooted at an
 * alarmOperationRequest element and written without the XML declaration. generateRequestXML takes
 * distinguished names plus scope, operation id, user and operation name. createXMLForBulkAlarms
 * takes consec numbers and the other values from an OperationDetails, adding an operation log id
 * and a start time formatted by formatTime. Each call rebuilds every element field from scratch
 * and leaves its document in those fields, so an instance holds state from its latest call only.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.oss.fms.alairp.OperationDetails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class XMLGenerator {
    
    private Element rootElement;
    
    private Document document;
    
    private Format formatter;
    
    private Element alarmOperationRequestElement;
    
    private Element consecElement;
    
    private Element dnElement;
    
    private Element idElement;
    
    private Element scopeElement;
    
    private Element operationIdElement;
    
    private Element operationLogIdElement;
    
    private Element operationTimeElement;
    
    private Element operationElement;
    
    private Element userIdElement;
    
    private static final String ALARM_OPERATION_REQUEST = "alarmOperationRequest";
    
    private static final String DISTINGUISHED_NAMES = "distinguishedNames";
    
    private static final String ID = "id";
    
    private static final String SCOPE = "scope";
    
    private static final String OPERATION_ID = "operationId";
    
    private static final String OPERATION_LOG_ID = "operationLogId";
    
    private static final String OPERATION_TIME = "operationTime";
    
    private static final String OPERATION = "operation";
    
    private static final String USER_ID = "userId";
    
    private static final String CONSEC_NUMBERS = "consecNumbers";
    
    /**
     * Children come in a fixed order: distinguishedNames with one id per name, then scope,
     * operationId, userId and operation. For names {a, b}, scope 2 and id 7 the body starts
     * <distinguishedNames><id>a</id><id>b</id></distinguishedNames><scope>2</scope><operationId>7</operationId>.
     * A null array or operation id throws NullPointerException; an IOException while writing is
     * logged at FINE and null is returned.
     */
    public String generateRequestXML(String[] distinguishedNames, int scope, Long myOperationID,
            String userId, String operation) throws IOException, JDOMException {
        String xmlString = null;
        Long opId = myOperationID;
        Integer scopeInt = scope;
        formatter = Format.getPrettyFormat();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        alarmOperationRequestElement = new Element(ALARM_OPERATION_REQUEST);
        
        document = new Document(alarmOperationRequestElement);
        dnElement = new Element(DISTINGUISHED_NAMES);
        for(int i = 0; i < distinguishedNames.length; i++) {
            idElement = new Element(ID);
            String dn = distinguishedNames[i];
            idElement.addContent(dn);
            dnElement.addContent(idElement);
        }
        
        scopeElement = new Element(SCOPE);
        scopeElement.addContent(scopeInt.toString());
        
        operationIdElement = new Element(OPERATION_ID);
        operationIdElement.addContent(opId.toString());
        
        userIdElement = new Element(USER_ID);
        userIdElement.addContent(userId);
        
        operationElement = new Element(OPERATION);
        operationElement.addContent(operation);
        
        rootElement = document.getRootElement();
        rootElement.addContent(dnElement);
        rootElement.addContent(scopeElement);
        rootElement.addContent(operationIdElement);
        rootElement.addContent(userIdElement);
        rootElement.addContent(operationElement);
        
        try {
            // omit the xml declaration header
            formatter.setOmitDeclaration(true);
            XMLOutputter serializer = new XMLOutputter(formatter);
            
            serializer.output(document, outputStream);
            // The bytes are decoded as UTF-8, the encoding the serializer writes.
            xmlString = outputStream.toString("UTF-8");
        } catch (IOException exp) {
            Logger.getLogger(XMLGenerator.class.getName()).log(Level.FINE, exp.toString());
        }
        
        return xmlString;
        
    }
    
    /**
     * Creates the request XML for a bulk alarm operation. The consec numbers of the alarms
     * are taken from the custom parameters of the operation details.
     * 
     * @param operationDetails
     *            details of the operation, with the consec numbers as custom parameters
     * @return the XML text without the xml declaration
     * @throws IOException
     *             if writing the XML fails
     */
    public String createXMLForBulkAlarms(OperationDetails operationDetails) throws IOException {
        
        // The custom parameters must be a String array, or the cast throws ClassCastException;
        // each entry becomes one id element under consecNumbers.
        String[] consecNbrs = (String[]) operationDetails.getCustomParameters();
        String xmlString;
        formatter = Format.getPrettyFormat();
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        alarmOperationRequestElement = new Element(ALARM_OPERATION_REQUEST);
        
        document = new Document(alarmOperationRequestElement);
        consecElement = new Element(CONSEC_NUMBERS);
        for(String consec : consecNbrs) {
            idElement = new Element(ID);
            
            idElement.addContent(consec);
            consecElement.addContent(idElement);
        }
        
        operationIdElement = new Element(OPERATION_ID);
        operationIdElement.addContent(operationDetails.getOperationID().toString());
        
        operationLogIdElement = new Element(OPERATION_LOG_ID);
        operationLogIdElement.addContent(operationDetails.getOperationLogID().toString());
        
        operationTimeElement = new Element(OPERATION_TIME);
        operationTimeElement.addContent(formatTime(operationDetails.getStartTime()));
        
        userIdElement = new Element(USER_ID);
        userIdElement.addContent(operationDetails.getUserName());
        
        operationElement = new Element(OPERATION);
        operationElement.addContent(operationDetails.getOperationName());
        
        // Here operationTime is appended last, after operation, and unlike generateRequestXML
        // there is no scope element.
        rootElement = document.getRootElement();
        rootElement.addContent(consecElement);
        rootElement.addContent(operationIdElement);
        rootElement.addContent(operationLogIdElement);
        rootElement.addContent(userIdElement);
        rootElement.addContent(operationElement);
        rootElement.addContent(operationTimeElement);
        
        // omit the xml declaration header
        formatter.setOmitDeclaration(true);
        XMLOutputter serializer = new XMLOutputter(formatter);
        
        // An IOException here is not caught and reaches the caller, instead of producing null as
        // in generateRequestXML.
        serializer.output(document, outputStream);
        xmlString = outputStream.toString("UTF-8");
        return xmlString;
    }
    
    private String formatTime(Date timeToBeFormatted) {
        // The milliseconds are written as the fixed text 000, and Z gives the offset without a
        // colon, in the JVM default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000Z");
        String returnValue;
        // 26 counts the 23 characters of the date and time part plus the sign and the two hour
        // digits of the offset, so the colon lands between offset hours and minutes.
        int offSet = 26;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timeToBeFormatted);
        sdf.setTimeZone(TimeZone.getDefault());
        String timeText = sdf.format(calendar.getTime());
        // insert a colon into the zone offset, e.g. +0200 becomes +02:00
        returnValue = timeText.substring(0, offSet) + ':' + timeText.substring(offSet);
        return returnValue;
    }
    
}
