/*
 * Loads client properties from a file whose URL is held in a named system property.
 * getAsProperties checks that the property is set, opens the URL, loads it with Properties.load
 * and closes the stream whether or not loading succeeded. The protected methods let a subclass
 * change where the location comes from, how it is opened, or how it is parsed.
 */
package com.nokia.oss.j2ee.client.library.ibm.configuration;

import com.nokia.oss.j2ee.client.library.J2EEClientConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class ThinClientFileConfiguration implements J2EEClientConfiguration {

	/**
	 * Name of the system property, not the URL itself; the constructor checks that it is non-null
	 * and non-empty.
	 */
	private final transient String key;
	
	public ThinClientFileConfiguration(String key) {
		assertNotNull(key);
		assertNotEmpty(key);
		this.key = key;
	}
	
	@Override
	public Properties getAsProperties() {
		assertSystemPropertyExists();
		InputStream inputStream = null;
		Properties properties = null;
		try {
			inputStream = getPropertyFileAsInputStream();
			// Failures from opening the stream are already wrapped once by
			// getPropertyFileAsInputStream and are wrapped again here with the same message.
			properties = getProperties(inputStream);
		} catch (Exception exception) {
			throw new RuntimeException("Configuration file cannot be found from " +
					"the URI specified by system property " + key, exception);
		} finally {
			close(inputStream);
		}
		return properties;
	}
	
	protected Properties getProperties(InputStream inputStream) throws IOException {
		Properties properties = new Properties();
		properties.load(inputStream);
		return properties;
	}
	
	protected InputStream getPropertyFileAsInputStream() {
		
		try {
			// The value must be a full URL such as file:/opt/conf/client.props; a bare path throws
			// MalformedURLException.
			return new URL(getConfigurationFileName()).openStream();
		} catch (Exception exception) {
			throw new RuntimeException("Configuration file cannot be found from " +
					"the URI specified by system property " + key, exception);
		}
	}
	
	protected String getConfigurationFileName() {
		return System.getProperty(key);
	}
	
	private void assertNotNull(String key) {
		if (key == null) {
			throw new IllegalArgumentException(
					"Value of property key pointing to configuration file cannot be null");
		}
	}
	
	private void assertNotEmpty(String key) {
		if (key.length() == 0) {
			throw new IllegalArgumentException(
					"Value of property key pointing to configuration file" +
					" location cannot be empty");
		}
	}
	
	private void assertSystemPropertyExists() {
		
		if (getConfigurationFileName() == null) {			
			throw new RuntimeException("Configuration file property " + key + " is missing from system properties");
		}
	}

	private void close(InputStream file) {
		try {
			if (file != null) {
				file.close();
			}
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
	}
}
