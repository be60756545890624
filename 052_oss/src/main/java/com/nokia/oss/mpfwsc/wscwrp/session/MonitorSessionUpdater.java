/*
 * Sends a heartbeat by posting the session ID and client ip to the server's update path. A 200
 * reply is only logged. Any other status has its error text decoded into one of four exceptions,
 * which MonitorSessionTimer's task turns into exit, re-registration or a log entry. The text
 * before the first ':' is a keyword that selects the exception case-insensitively, and the text
 * after it is a count placed into the bundle message. IOExceptions become a
 * MonitorSessionException with InternalServerError text.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class MonitorSessionUpdater {
	private static final String CLASS_NAME = MonitorSessionUpdater.class
			.getSimpleName();
	private static final Logger LOGGER = Logger
			.getLogger(MonitorSessionUpdater.class.getName());
	
	public void update(String monitorSessionID, String ip) throws MonitorSessionException, MonitorInstanceLimitReachedException, MonitorInstanceReconnectException, MonitorSessionTerminatedException {
		LOGGER.entering(CLASS_NAME, "update");
		HttpURLConnection httpURLConnection;
		try {
			httpURLConnection = sendDataToUpdate(monitorSessionID,ip);
			if (isResponseCodeOK(httpURLConnection)) {

				LOGGER.log(Level.INFO,
						"Session update request processed successfully for the Session ID : {0}",
						monitorSessionID);
			} else {
				logAndThrowMonitorSessionException(httpURLConnection);
			}
		} catch (IOException e) {
			throw new MonitorSessionException(NbBundle.getMessage(
					MonitorSessionDialog.class, "InternalServerError"), e);
		}
		LOGGER.exiting(CLASS_NAME, "update");

	}
	
	HttpURLConnection sendDataToUpdate(String monitorSessionID,String ip) throws IOException{
		HttpURLConnection httpURLConnection = null;
		Map<String, String> updateData = new HashMap<String, String>();
		updateData.put("ip", ip);
		updateData.put("id", monitorSessionID);
		httpURLConnection = getMonitorSessionUtil().postURL("/descor/update", updateData);
		return httpURLConnection;
	}
	
	/**
	 * The keyword mapping is: INSTANCE_MARKED_TO_DELETE gives the terminated exception,
	 * INSTANCE_TERMINATED_EXCEEDED_LIMIT gives the limit exception, and INSTANCE_REFRESH gives the
	 * reconnect exception carrying the raw keyword. Any other keyword is logged and reported as
	 * InternalServerError. maxInstanceCount is null when the text had no colon.
	 */
	void throwMonitorSessionException(String maxInstanceCount,String exceptionMessage) 
			throws MonitorInstanceLimitReachedException, MonitorInstanceReconnectException, MonitorSessionException, MonitorSessionTerminatedException {
		String dialogMessage = null;
		if("INSTANCE_MARKED_TO_DELETE".equalsIgnoreCase(exceptionMessage)) {
			dialogMessage = NbBundle.getMessage(MonitorSessionDialog.class,
					"MonitorInstanceMarkedToDelete",maxInstanceCount);
			throw new MonitorSessionTerminatedException(dialogMessage);
		}else if("INSTANCE_TERMINATED_EXCEEDED_LIMIT".equalsIgnoreCase(exceptionMessage)){
			dialogMessage = NbBundle.getMessage(MonitorSessionDialog.class,
					"MonitorInstanceTerminatedExceededLimit",maxInstanceCount);
			throw new MonitorInstanceLimitReachedException(dialogMessage);
		}else if("INSTANCE_REFRESH".equalsIgnoreCase(exceptionMessage)){
			throw new MonitorInstanceReconnectException("INSTANCE_REFRESH");
		} else {
			LOGGER.log(Level.SEVERE, "Server side exception occured:{0}", exceptionMessage);
			dialogMessage = NbBundle.getMessage(MonitorSessionDialog.class,
					"InternalServerError");
			throw new MonitorSessionException (dialogMessage);
		}
	}
	
	MonitorSessionUtil getMonitorSessionUtil(){
		return MonitorSessionUtil.getInstance();
	}
	
	private boolean isResponseCodeOK(HttpURLConnection httpURLConnection) throws IOException {
		return httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
	}
	
	private void logAndThrowMonitorSessionException(HttpURLConnection httpURLConnection) throws MonitorSessionException, IOException, MonitorInstanceLimitReachedException, MonitorInstanceReconnectException, MonitorSessionTerminatedException {
		String maxInstanceCount = null;
		String exceptionMessage = null;
		String responseMessage = httpURLConnection.getResponseMessage();
		String errorMessage = getMonitorSessionUtil().getErrorMessage(httpURLConnection.getErrorStream(),
				responseMessage);
		// "INSTANCE_TERMINATED_EXCEEDED_LIMIT:5" yields the keyword
		// "INSTANCE_TERMINATED_EXCEEDED_LIMIT" and the count "5". A plain reason phrase such as
		// "Bad Request" becomes the keyword with a null count and falls to the general case.
		String[] splitMessage = errorMessage.split(":");
		if (splitMessage != null) {
			exceptionMessage = splitMessage[0].trim();
			if(splitMessage.length >= 2){
				maxInstanceCount = splitMessage[1].trim();
			}
		}
		throwMonitorSessionException(maxInstanceCount, exceptionMessage);
	}

}
