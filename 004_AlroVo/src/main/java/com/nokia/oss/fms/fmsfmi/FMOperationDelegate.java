package com.nokia.oss.fms.fmsfmi;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.fm.smi.dataaccess.DefaultFMSMIEventWriter;
import com.nokia.oss.fm.smi.domainobjects.AlarmNew;
import com.nokia.oss.fm.smi.domainobjects.EventTypeValue;
import com.nokia.oss.fm.smi.domainobjects.Ofas;
import com.nokia.oss.fm.smi.domainobjects.OfasFactory;
import com.nokia.oss.fm.smi.domainobjects.OfasType;
import com.nokia.oss.fm.smi.domainobjects.PerceivedSeverityValue;
import com.nokia.oss.fm.smi.exceptions.SMILibraryGenericException;
import com.nokia.oss.fms.alairp.OperationDetails;
import com.jalrorio.oss.fm.ejb.exceptions.FMServiceException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.jdom.JDOMException;

/**
 * Runs the operations dispatched by FMOperationExecutorSessionBean. Alarm upload writes ALARM_NEW
 * events, alarm operations go to AlarmOperationDelegate, and everything else becomes a SOAP
 * request.
 */
public class FMOperationDelegate {

	private static final String CLASS_NAME = FMOperationDelegate.class
	.getName();
	private static final Logger TRACE_LOGGER = Logger
	.getLogger(CLASS_NAME);
	private ConfigurationLocal myConfigBean;

	private static final String USER_ID = "USER_ID";
	private static final String MY_DNS = "DistinguishedNames";
	private static final String OPERATION_ID = "OPERATION_ID";
	private static final String OPERATION_NAME = "OP_NAME";

	/**
	 * SimpleDateFormat keeps mutable state and this one is shared by every instance, so callers
	 * serialize access to it.
	 */
	private static final SimpleDateFormat OFAS_TIME_FORMAT = new SimpleDateFormat(
	"yyyy-MM-dd'T'HH:mm:ss.SSS");;

	private static final String ALARM_UPLOAD_CONSTANT = "AlarmUploadUser::";

	public FMOperationDelegate(ConfigurationLocal configBean) {
		myConfigBean = configBean;
	}

	/**
	 * Performs an Alarm Upload operation on the given network element. The
	 * details of this operation is specified by the given {@link OperationDetails}
	 * object.
	 * 
	 * @param operationDetails -
	 *                the details of the operation which is to be performed.
	 */
	public void alarmUpload(OperationDetails operationDetails) {

		String sourceMethod = "alarmUpload";
		TRACE_LOGGER.entering(CLASS_NAME, sourceMethod, operationDetails);
		// Starts empty so that a failure in makeNewAlarms still sends an empty collection rather
		// than null.
		Collection ofasEvents = new ArrayList();
		String userID = operationDetails.getUserName();
		TRACE_LOGGER.log(Level.FINEST, "userID: " + userID);

		String[] globalIDs = operationDetails.getParameters();
		String[] dnArray=(String[]) operationDetails.getCustomParameters();
		
		// dnArray must hold at least as many entries as globalIDs, since makeNewAlarms reads one
		// DN per index.
		List<String> list = Arrays.asList(dnArray);
		Long myOperationID = operationDetails.getOperationID();
		long[] myGIDs = new long[globalIDs.length];

		for (int count = 0; count < globalIDs.length; count++) {
			TRACE_LOGGER.log(Level.FINEST, "Global ID[:" + count + "]: "
					+ globalIDs[count]);
			// A non-numeric global ID throws NumberFormatException here, before any event is built
			// or sent.
			myGIDs[count] = Long.parseLong(globalIDs[count]);
		}
		try {
			ofasEvents = makeNewAlarms(myGIDs, list, myOperationID, userID);
		} catch (RemoteException exe) {
			printSevereLog("RemoteException was caused during the call to fmService"
					, exe);
		} catch (FMServiceException exe) {
			printSevereLog("FMServiceException was caused during the call to fmService"
					, exe);
		}
		sendEventsToFMSMI(ofasEvents);
		TRACE_LOGGER.exiting(CLASS_NAME, sourceMethod);
	}


	/**
	 * 
	 * This method will be used to perform the following operation :
	 * 1.Alarm Acknowledge 2.Alarm Unacknowledged 3.Cancel
	 * 
	 * @param operationDetails -
	 *                details of the operation.
	 */

	void performAlarmOperation(OperationDetails operationDetails) {

		// A new AlarmOperationDelegate is made per call, so no state is kept between operations.
		AlarmOperationDelegate alarmOperationDelegate = new AlarmOperationDelegate();
		alarmOperationDelegate.performAlarmOperation(operationDetails);
	}



	public void performRequestedOperation(

			OperationDetails operationDetails)

	{
		String sourceMethod = "performRequestedOperation";
		// Stays empty if XML generation fails, and the envelope is then still posted with empty
		// options.
		String xmlRequestString = "";
		String soap = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + ""
		+ "<env:Envelope " + "" + "xmlns:env=\"http://schemas.xmlsoap.org/soap/envelope/\" "
		+ "xmlns:tns=\"http://servicemix.apache.org/samples/wsdl-first/types\">" +

		"<env:Body>" +
		"<tns:AlarmCleanUp>" +
		"<tns:options>";

		TRACE_LOGGER.entering(CLASS_NAME, sourceMethod, operationDetails);
		String userID = operationDetails.getUserName();
		String[] dnArray=(String[]) operationDetails.getCustomParameters();
		Long myOperationID = operationDetails.getOperationID();
		String operationName = operationDetails.getOperationName();
		int scope = operationDetails.getScope();
		String[] distinguishedNames=dnArray;

		TRACE_LOGGER.log(Level.DEBUG, (new StringBuilder())
				.append("Fetched parameters from HashMap. ").append(
						USER_ID).append(":").append(userID).append(" ")
						.append(MY_DNS).append(":").append(
								Arrays.toString(distinguishedNames))
								.append(" ").append(OPERATION_ID).append(":").append(
										myOperationID).append(" ").append(
												OPERATION_NAME).append(":").append(operationName)
												.toString());
		try {

			xmlRequestString = getXmlRequestString(myOperationID,
					distinguishedNames,
					scope, userID, operationName);
		} catch (JDOMException exe) {
			printSevereLog("JDOMException occured", exe);
		} catch (IOException exe) {
			printSevereLog("IO Exception occured ", exe);
		} catch (Exception exe) {
			printSevereLog("Exception occured", exe);
		}

		//Appending Soap Request Envelope to the String.

		xmlRequestString = soap + xmlRequestString+
		"</tns:options>"+
		"</tns:AlarmCleanUp>" +
		"</env:Body>" +
		"</env:Envelope>";

		postRequestedOperationForRequestString(xmlRequestString);

	}


	protected void postRequestedOperationForRequestString(String operationXmlRequestString) {

		DAAHttpClient daaHttpClient = getDAAHttpCLient();

		daaHttpClient.postDaaRequest(operationXmlRequestString, null);
	}

	protected DAAHttpClient getDAAHttpCLient() {
		return new DAAHttpClient();
	}

	protected void printSevereLog(String message, Exception exception) {

		TRACE_LOGGER.log(Level.SEVERE, message, exception);

	}

	protected String getXmlRequestString(Long myOperationID,
			String[] distinguishedNames,
			int scope, String userID, String operationName) throws IOException, JDOMException

			{
		XMLGenerator xmlGenerator = new XMLGenerator();
		return xmlGenerator.generateRequestXML(
				distinguishedNames, scope, myOperationID, userID,
				operationName);

			}

	/**
	 * Formulates new alarm for each and every Global ID.
	 * 
	 * @param gid -
	 *                Global ID of the particular alarm that has been uploaded
	 *                for a given Network Element.
	 * @param list -
	 *                distinguished names, one for each Global ID.
	 * @return List of Ofas Objects for ALARM NEW
	 */
	protected List<AlarmNew> makeNewAlarms(long[] gid, List<String> list,
			Long myOperationID, String userID) throws RemoteException,
			FMServiceException {
		List<AlarmNew> events = new ArrayList<AlarmNew>();
		// For example, userID "admin" gives "AlarmUploadUser::admin". A null userID makes concat
		// throw NullPointerException.
		String userName = ALARM_UPLOAD_CONSTANT.concat(userID);

		AlarmNew newAlarm;

		// One alarm is built per global ID, but only the count of IDs reaches the alarm, not the
		// ID values.
		for (int i = 0; i < gid.length; i++) {
			newAlarm = createOfasAlarm();

			newAlarm.setAlarmId("9211");

			// getOfasEventTime only locks its own instance, while this class lock also serializes
			// calls from other instances on the shared format.
			synchronized (FMOperationDelegate.class) {
				newAlarm.setEventTime(getOfasEventTime());
			}
			// The same i-th DN is used as both the FQDN and the system DN.
			newAlarm.setFqdn(list.get(i));

			newAlarm.setSpecificProblem(Long.valueOf("9211"));
			
			newAlarm.setSystemDn(list.get(i));

			newAlarm.setField(
					"perceivedSeverity",
					PerceivedSeverityValue.MINOR.getSeverityString());
			newAlarm.setField("alarmText",
			"ALARM UPLOAD TRIGGERED ON NETWORK ELEMENT");
			// For example, operation ID 42 with 3 global IDs gives "OPERATION ID: 42 AND SIZE: 3"
			// on every alarm of the batch.
			String additionalText1 = "OPERATION ID: " + myOperationID
			+ " AND SIZE: " + gid.length;
			// This will be used for showing Alarm Upload Size to User.
			newAlarm.setField("additionalText1",
					additionalText1);
			// This will be used for showing Alarm Upload UserName to User.
			newAlarm.setField("additionalText2",
					userName);
			newAlarm.setField("eventType",
					EventTypeValue.COMMUNICATOIN.getEventTypeString());

			newAlarm.setField("additionalAlarmFlag",
					"64");
			newAlarm.setField("userId", userID);
			newAlarm.setField("probableCause", "0");
			events.add(newAlarm);

		}

		return events;
	}

	/**
	 * This method will be used to fetch the FmServiceSessionProvider instance
	 * 
	 * @return FmServiceSessionProvider Instance
	 */

	protected FmServiceSessionProvider getFmServiceSessionProvider() {
		return new FmServiceSessionProvider();
	}

	/**
	 * Gets the current time in the OFAS event time format.
	 * 
	 * @return String representing the event time in OFAS format.
	 */
	protected synchronized String getOfasEventTime() {
		// Each call reads the clock anew, so alarms in one batch can carry different times.
		return OFAS_TIME_FORMAT.format(new Date());
	}

	/**
	 * Creates a new, empty OFAS ALARM_NEW object.
	 * 
	 * @return OFAS alarm.
	 */

	protected AlarmNew createOfasAlarm() {
		return (AlarmNew) OfasFactory.createOfas(OfasType.ALARM_NEW);
	}

	/**
	 * This method will send alarm update and alarm new to FMSMI with the help
	 * Of FMS SMI Load Creator
	 * 
	 * @param events
	 *                Collection of OFAS Event's ( AlarmNew and AlarmUpdate).
	 * @return Collection<Ofas>. The result of the event writer, or the given
	 *         events if writing failed.
	 */
	protected Collection<Ofas> sendEventsToFMSMI(Collection<Ofas> events) {
		DefaultFMSMIEventWriter eventsWriter = null;
		Collection<Ofas> result = null;
		try {
			eventsWriter = getFMSFMIEventWriter();
			result = eventsWriter.writeEvents(events, true);
		} catch (SMILibraryGenericException genEx) {
			TRACE_LOGGER.log(java.util.logging.Level.WARNING,
					"Error in sending Events to FM SMI."
					+ "Exception is: " + genEx.getMessage());
			// After the warning is logged, the input events are returned in place of the writer's
			// result. Other exceptions propagate.
			result = events;
		}
		return result;
	}

	/**
	 * This method will return the FMs SMI Event Writer instance
	 * 
	 * @return DefaultFMSMIEventWriter which will help in writing to FMS SMI
	 * @throws SMILibraryGenericException
	 */

	protected DefaultFMSMIEventWriter getFMSFMIEventWriter() throws SMILibraryGenericException {
		// A new writer is built on every send from the configuration bean's data source name, so
		// myConfigBean must be non-null.
		return new DefaultFMSMIEventWriter(myConfigBean.getDataSourceName(),
				Boolean.TRUE);
	}
}
