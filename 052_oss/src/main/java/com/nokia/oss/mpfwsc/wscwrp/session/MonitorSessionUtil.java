/*
 * Provides one eagerly created shared instance that builds server URLs from the HTTP connection
 * service's default URL, posts form data, and reads reply and error bodies as UTF-8 text. The
 * connection service is looked up lazily under a lock and cached once found. Error bodies are
 * trimmed to the text after a servlet exception marker, and the HTTP reason phrase is used when no
 * body text is available. The client ip is taken from the string form of the local host address.
 */
package com.nokia.oss.mpfwsc.wscwrp.session;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.util.Lookup;

public class MonitorSessionUtil {
	private static final Logger LOGGER = Logger.getLogger(MonitorSessionUtil.class.getName());
	private HTTPConnectionService httpConnectionService;
	private final Object lock = new Object();
	
	private static MonitorSessionUtil monitorSessionUtil = new MonitorSessionUtil();
	
	MonitorSessionUtil(){
		
	}

	public static MonitorSessionUtil getInstance() {
		return monitorSessionUtil;
	}
	
	/**
	 * A null lookup result is not cached, so the lookup is repeated on the next call until a
	 * service is found.
	 */
	public HTTPConnectionService getHTTPConnection() {
		synchronized (lock) {
			if (httpConnectionService == null) {
				httpConnectionService = Lookup.getDefault().lookup(HTTPConnectionService.class);
			}
		}
		return httpConnectionService;
	}
	
	public String getSessionURL(String url) {
		URI httpServerURL = getHttpsServerURL();
		// The path is appended verbatim with no separator handling, so the default URL and the
		// path must together form a valid URL.
		String sessionURL = httpServerURL.toASCIIString().concat(url);
		LOGGER.log(Level.FINE, "Monitor Session Register URL: {0}", new Object[]{sessionURL});
		return sessionURL;
	}
	
	public String parseData(InputStream inputStream) throws IOException {
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			br = getBufferedReader(inputStream);
			// readLine drops line terminators, so a body "abc\ndef" is returned as "abcdef".
			while (( line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			LOGGER.log(Level.SEVERE, "Error in reading input stream", e);
			throw e;
		} finally {
			if (br != null) {
				try {
					// Closing the reader also closes the stream that was passed in.
					br.close();
				} catch (IOException e) {
					LOGGER.log(Level.WARNING, e.getMessage(), e);
				}
			}
		}
		return sb.toString();
	}
	
	public String getErrorMessage(InputStream errorStream, String responseMessage) throws IOException {
		String error = null;
		String[] split;
		if (errorStream != null) {
			error = parseData(errorStream);
			if (error != null) {
				// A body ending in "javax.servlet.ServletException: INSTANCE_REFRESH" is reduced
				// to "INSTANCE_REFRESH". Without the marker the whole body is kept, and if the
				// marker repeats, only the piece after its first occurrence is used.
				split = error.split("javax.servlet.ServletException:");
				if (split != null && split.length >= 2) {
					error = split[1].trim();
				}
			}
		}
		// Falls back to the HTTP reason phrase when there is no error stream or its body is empty.
		return (error == null || error.isEmpty())? responseMessage : error;
	}
	
	public String getSystemIp() {
		InetAddress ip;
		String[] systemIP;
		String ipAddress  = "default ip";
		try {
			ip = getLocalHost();
			if(ip != null) {
				// InetAddress.toString has the form "hostname/literal", so the piece after '/' is
				// the address text. If resolution fails, "default ip" is returned.
				systemIP = ip.toString().split("/");
				if (systemIP != null && systemIP.length >= 1) {
					ipAddress = systemIP[1];
				}
			}
		} catch (UnknownHostException e) {
			LOGGER.log(Level.SEVERE,"Internal error occurred while registring Monitor session: Unable to resolve Host IP ", e);
		}
		return ipAddress;
	}

	InetAddress getLocalHost() throws UnknownHostException {
		return InetAddress.getLocalHost();
	}
	
	HttpURLConnection postURL(String sessionURL, Map<String, String> sessionData) throws IOException{
		return getHTTPConnection().postURL(getSessionURL(sessionURL), sessionData);
	}

	URI getHttpsServerURL() {
		return getHTTPConnection().getDefaultURL();
	}
	
	BufferedReader getBufferedReader(InputStream inputStream ){
		return new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
	}

}
