/*
 * Registers a monitor session by posting the user name and client ip to the server's register path
 * through the shared MonitorSessionUtil, and returns the session ID read from the reply body. A
 * 200 reply goes to getSessionID, which accepts only a text/plain body. Any other status has its
 * error text read and is raised as either the instance-limit exception or the general session
 * exception. Every IOException, including a rejected content type, becomes a
 * MonitorSessionException carrying the bundle's InternalServerError text.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

public class MonitorSessionRegister {
	private static final String CLASS_NAME = MonitorSessionRegister.class
			.getSimpleName();
	private static final Logger LOGGER = Logger
			.getLogger(MonitorSessionRegister.class.getName());
	
	/**
	 * The else branch always throws, so a normal return carries the parsed reply body. That body
	 * may be an empty string if the server sent nothing.
	 */
	public String register(String user, String ip) throws MonitorSessionException,MonitorInstanceLimitReachedException {
		LOGGER.entering(CLASS_NAME, "register");
		String sessionID = null;
		HttpURLConnection httpURLConnection;
		try {
			httpURLConnection = sendDataToRegister(user, ip);
			if (isResponseCodeOK(httpURLConnection)) {
				sessionID = getSessionID(httpURLConnection);
				LOGGER.log(Level.INFO,
						"Session create request processed successfully Session ID : {0}",
						sessionID);
			} else {
				logAndThrowMonitorSessionException(httpURLConnection);
			}
		} catch (IOException e) {
			throw new MonitorSessionException(NbBundle.getMessage(
					MonitorSessionDialog.class, "InternalServerError"), e);
		}
		LOGGER.exiting(CLASS_NAME, "register");

		return sessionID;
	}

	HttpURLConnection sendDataToRegister(String userName, String ip)
			throws IOException {
		HttpURLConnection httpURLConnection = null;
		Map<String, String> registerData = new HashMap<String, String>();
		registerData.put("ip", ip);
		registerData.put("user", userName);
		// Only the path is given here; MonitorSessionUtil prefixes it with the connection
		// service's default server URL.
		httpURLConnection = getMonitorSessionUtil().postURL("/descor/register", registerData);
		return httpURLConnection;
	}

	String getContentType(HttpURLConnection httpURLConnection) {
		return httpURLConnection.getContentType();
	}
	
	/**
	 * Package-private, so a subclass can return a different util in place of the shared instance.
	 */
	MonitorSessionUtil getMonitorSessionUtil() {
		return MonitorSessionUtil.getInstance();
	}

	private boolean isResponseCodeOK(HttpURLConnection httpURLConnection)
			throws IOException {
		return httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
	}

	private void logAndThrowMonitorSessionException(
			HttpURLConnection httpURLConnection) throws MonitorSessionException,
			IOException, MonitorInstanceLimitReachedException {
		String responseMessage = httpURLConnection.getResponseMessage();
		String errorMessage = getMonitorSessionUtil().getErrorMessage(
				httpURLConnection.getErrorStream(), responseMessage);
		
		/*
		 * A server message for a reached session limit contains the string
		 * INSTANCE_LIMIT_REACHED, e.g. "Unable to register session for user
		 * '<user>' in host '<host>' as requested instance count have reached
		 * MAX_INSTANCE_PER_USER INSTANCE_LIMIT_REACHED:7". It is reported with
		 * its own exception telling that the user has reached the maximum
		 * number of sessions.
		 */
		if (errorMessage.contains("INSTANCE_LIMIT_REACHED")) {
			throw new MonitorInstanceLimitReachedException(errorMessage);
		}
		// Every error text without the limit keyword, including the HTTP reason phrase used when
		// the error body is empty, ends up here.
		throw new MonitorSessionException(errorMessage);
	}

	private String getSessionID(HttpURLConnection httpURLConnection)
			throws IOException {
		String sessionID = null;
		String contentType = getContentType(httpURLConnection);
		// The header must equal "text/plain" exactly. A value with parameters, such as
		// "text/plain; charset=UTF-8", fails the check, and register reports it as
		// InternalServerError.
		if("text/plain".equals(contentType)){
			InputStream inputStream = httpURLConnection.getInputStream();
			sessionID = getMonitorSessionUtil().parseData(inputStream);
		}else{
			throw new IOException("Invalid Context type while registering the session");
		}
		return sessionID;
	}

}
