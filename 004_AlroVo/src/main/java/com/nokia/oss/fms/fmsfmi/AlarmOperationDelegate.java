/*
 * Builds and sends a bulk alarm operation request. performAlarmOperation reads a SOAP template
 * from a classpath resource, replaces ${XMLDATA} with XML that XMLGenerator builds from the
 * operation details, and posts the result through DAAHttpClient to the "bulkAlarmOperationsPort"
 * port. The generator, HTTP client and resource readers come from package-visible factory methods
 * that subclasses can override, and each call creates fresh instances. Reading and generation
 * failures are logged and rethrown as IllegalArgumentException.
 */
package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fms.alairp.OperationDetails;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.logging.Logger;

public class AlarmOperationDelegate{
	private static final String CLASS_NAME = AlarmOperationDelegate.class.getName();
	private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);

	public void performAlarmOperation(OperationDetails operationDetails) {
		LOGGER.entering(CLASS_NAME, "performAlarmOperation", operationDetails);
		// Called outside the try because it already turns its own IO failures into
		// IllegalArgumentException.
		String initialXML = getInitialRequestXML("/AlarmOperationSOAP.xml");
		try {
			
			// Replaces every ${XMLDATA} placeholder in the template. Both the placeholder and the
			// XML are taken literally, so a dollar sign or backslash in the XML is kept as it is.
			String soapXML = initialXML.replace("${XMLDATA}", createXMLForBulkAlarms(operationDetails));
			LOGGER.log(Level.FINE, "SOAP request sent to Pipe for this bulk operation is {0}", soapXML);
			postAlarmOperationRequest(soapXML);
		}
		catch (IOException exe) {
			LOGGER.log(Level.SEVERE, "IO Exception occured ", exe);
			// When generation fails, no request is posted and the exiting trace below is never
			// logged.
			throw new IllegalArgumentException("Exception occured while creating soap XML", exe);
		}
		LOGGER.exiting(CLASS_NAME, "performAlarmOperation");
	}

	private String createXMLForBulkAlarms(OperationDetails operationDetails) throws IOException{
		return getXmlCreator().createXMLForBulkAlarms(operationDetails);
	}
	
	XMLGenerator getXmlCreator() {
		
		// A new generator is made on every call, so no state carries over between operations.
		return new XMLGenerator();
	}


	private void postAlarmOperationRequest(String soapXML) {
		
		 // Posts the finished SOAP text to the port named here.
		 getHttpClient().postDaaRequest(soapXML,
				"bulkAlarmOperationsPort");
	}


	DAAHttpClient getHttpClient() {
		
		return new DAAHttpClient();
	}

	private String getInitialRequestXML(String fileName) {
		StringBuffer xmlData = new StringBuffer();
		BufferedReader br = null;
		FileReader fReader = null;
		InputStream is = null;
		InputStreamReader isr = null;
		try {
			is = getInputStream(fileName);
			// A missing resource gives a null stream, so building the reader throws
			// NullPointerException, which the IOException handler does not catch.
			isr = new InputStreamReader(is);
			br = getBufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null)
			{
				// readLine strips line breaks and none are added back, so the template lines "<a>"
				// and "<b/>" become "<a><b/>".
				xmlData.append(line);
			}
		} catch (IOException e) {
			printSevereLog("IO exception while reading XML template: ",
					e);
			throw new IllegalArgumentException(
					"Exception occured while reading soap XML template:", e);
		}
		finally {
			// Each close has its own handler, so a failure closing one reader is only logged and
			// does not stop the others from closing or override the result.
			if (br != null){
				try {br.close();
				}
				catch (IOException e) {
					LOGGER.log(Level.WARNING, "IO exception occured while closing resource");
				}
				
			}
			if (fReader != null){
				try {fReader.close();
				}
				catch (IOException e) {
					LOGGER.log(Level.WARNING, "IO exception occured while closing resource");
				}
				
			}
			
			if (isr != null){
				try {
					isr.close();
					}
					catch (IOException e) {
						LOGGER.log(Level.WARNING, "IO exception occured while closing resource");
					}
			}
		}
		return xmlData.toString();
	}

	BufferedReader getBufferedReader(InputStreamReader isr) {
		return new BufferedReader(isr);
	}
	
	InputStream getInputStream(String fileName){
		return getClass().getResourceAsStream(fileName);
	}

	protected void printSevereLog(String message, Exception exception) {
		LOGGER.log(Level.SEVERE, message, exception);

	}




}
