/*
 * Ends a monitor session by posting its ID under key "id" to the server's unregister path. A 200
 * reply is only logged. Any other status has its error text extracted and raised as a
 * MonitorSessionException. IOExceptions, including those from reading the error stream, are
 * wrapped with a fixed English message rather than bundle text.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MonitorSessionUnregister {
	private static final String CLASS_NAME = MonitorSessionUnregister.class.getSimpleName();
	private static final Logger LOGGER = Logger.getLogger(MonitorSessionUnregister.class.getName());
	
	/**
	 * Returns nothing; completing without an exception is the only sign of success.
	 */
	public void unRegister(String sessionID) throws MonitorSessionException {
		LOGGER.entering(CLASS_NAME, "unregisterMonitorSession");
		HttpURLConnection httpURLConnection = null;
		try {
			httpURLConnection = sendDataToUnRegister(sessionID);
			if (isResponseCodeOK(httpURLConnection)) {
				LOGGER.log(Level.INFO, "Session unregister request processed successfully Session ID : {0}", sessionID);

			} else {
				logAndThrowMonitorSessionException(httpURLConnection);
			}
		} catch (IOException e) {
			throw new MonitorSessionException("Error occurred while unregistering monitor session",e);
		}
		LOGGER.exiting(CLASS_NAME, "unregisterMonitorSession");
	}

	/**
	 * Always throws. An IOException from reading the error stream propagates instead and is
	 * wrapped by unRegister.
	 */
	public void logAndThrowMonitorSessionException(HttpURLConnection httpURLConnection) throws MonitorSessionException, IOException {
		String responseMessage = httpURLConnection.getResponseMessage();
		String errorMessage = getMonitorSessionUtil().getErrorMessage(httpURLConnection.getErrorStream(), responseMessage);
		throw new MonitorSessionException(errorMessage);
	}
	
	MonitorSessionUtil getMonitorSessionUtil(){
		return MonitorSessionUtil.getInstance();
	}
	
	HttpURLConnection sendDataToUnRegister(String sessionID) throws IOException{
		HttpURLConnection httpURLConnection = null;
		httpURLConnection = getMonitorSessionUtil().postURL("/descor/unregister", getPostData(sessionID));
		return httpURLConnection;
	}
	
	Map<String, String> getPostData(String sessionID){
		Map<String, String> postData = new HashMap<String,String>();
		postData.put("id", sessionID);
		return postData;
	}

	boolean isResponseCodeOK(HttpURLConnection httpURLConnection)throws IOException {
		return httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
	}

}
