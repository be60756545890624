package com.nokia.oss.fm.defra.core.warmup.properties;

import com.nokia.oss.fm.defra.core.warmup.httpservice.HTTPClientService;
import com.nokia.oss.fm.defra.core.warmup.service.WarmupException;
import com.nokia.oss.fm.defra.core.warmup.service.WarmupService;
import com.nokia.oss.fm.defra.core.warmup.util.WarmupUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;

/**
 * Loads system properties from a server resource using the session cookies, provided the app host,
 * resource URL, JSESSIONID and LtpaToken2 properties are all set. Otherwise it leaves the
 * properties supplied by jnlp as they are.
 */
public class SystemPropertiesWarmup implements WarmupService {
	
	private static final String CLASS_NAME = SystemPropertiesWarmup.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(SystemPropertiesWarmup.class.getName());

    private HTTPClientService httpClientService;
	
	/**
     * Initializes the required services.
     *
     */
	public SystemPropertiesWarmup() {
		this(new HTTPClientService());
	}
	
	/**
     * Initializes the required services.
     *
     * @param httpClientService HTTP client reference
     */
	public SystemPropertiesWarmup (HTTPClientService httpClientService) {
		this.httpClientService = httpClientService;
	}
	
	@Override
	public boolean warmup() throws WarmupException {
		LOGGER.entering(CLASS_NAME, "warmup");

		boolean isWarmupDone;
        
		// if required properties are missing, fall back to the jnlp approach and
		// report that warmup was not done
		if (isAllRequiredPropertiesNotAvailable()) {

			LOGGER.log(Level.INFO, "Cannot proceed with LTPA token mechanism, using default jnlp approach to set properties");
			isWarmupDone = false;

		} else {
			File systemProperties = downloadProperties();

			loadProperties(systemProperties);

			isWarmupDone = true;
		}

		// This runs in both branches. It runs after loading, so prefixed OES keys from either jnlp
		// or the downloaded file are reduced.
		OESClientSystemProperties.formatKeys();

		LOGGER.exiting(CLASS_NAME, "warmup", isWarmupDone);

		return isWarmupDone;
	}

    public HTTPClientService getHttpClientService() {
        return this.httpClientService;
    }
    
    /** 
     * This method checks mandatory properties like app host , monitor properties resource url, JSESSIONID, LtpaToken2 are set or not.
     * If any of these properties are not set, we cannot proceed with LTPA token mechanism and switch to jnlp defaults.
     * @return true if any of the required properties is missing
     */
    private boolean isAllRequiredPropertiesNotAvailable() {
        
        List<Boolean> validations  = new ArrayList<>(1);
                
        // All four checks run without short-circuiting, so every missing property gets logged.
        validations.add(isSystemPropertySet("jnlp.defra.netbeans.apphost"));
        validations.add(isSystemPropertySet("jnlp.defra.monitor.properties.url"));
        validations.add(isSystemPropertySet("jnlp.defra.JSESSIONID"));
        validations.add(isSystemPropertySet("jnlp.defra.LtpaToken2"));
        
        return validations.contains(Boolean.FALSE);
    }
    
    /**
     * This method verifies if value of the propertyName provided is set and not null
     * @param propertyName name of the system property
     * @return true if the property has a non-empty value
     */
    private boolean isSystemPropertySet (String propertyName) {
        String value = getSystemPropertyValue(propertyName);
        
        if (null != value && !value.isEmpty()) {
            return Boolean.TRUE;
        }
        LOGGER.log(Level.INFO, "System property {0} value is set to null or empty", 
            new Object[]{propertyName});
        return Boolean.FALSE;
    }
    
    private String getSystemPropertyValue (String propertyName) {
        return System.getProperty(propertyName);    
    }
    
    /**
     * Downloads the monitor properties from the configured resource URL. {@link File#deleteOnExit}
     * is set on the returned {@code File} at creation.
     * 
     * @return properties downloaded
     */
    private File downloadProperties() {
        
        LOGGER.entering(CLASS_NAME, "downloadProperties");
        
        File propertiesFile = null;
        
        try {
            
            final int successfulHTTPResponse = HttpStatus.SC_OK;
            
            // Responsibility of the caller to delete
            propertiesFile = createTempFile();

            final String resourceUrl = getPropertiesResourceURL();
            
            final HttpResponse httpResponse = getHttpClientService().getHttpResponse(resourceUrl);
            
            // Only 200 is accepted. Because the client does not follow redirects, a redirect
            // status also ends up in the failure branch.
            if (httpResponse.getStatusLine().getStatusCode() == successfulHTTPResponse) {
                getHttpClientService().download(httpResponse, propertiesFile);
            } else {
                handleUnsuccessfulHTTPResponse(httpResponse);
            }
        } catch (IOException e) {
            // logAndThrowException always throws, so the return below is reached only after a
            // successful download.
            logAndThrowException(e);
        } finally {
            // Closing in every case discards the client. The next download therefore builds fresh
            // cookies from the current system properties.
            getHttpClientService().close();
        }
        
        LOGGER.exiting(CLASS_NAME, "downloadProperties");
        
       return propertiesFile;
    }
    
    /**
     * Creates a temporary file which will be removed by JVM when system exits.
     *
     * @return Temporary file
     * @throws IOException if file cannot be created
     */
    File createTempFile() throws IOException {
        // This is package-private so tests can substitute the file.
        final File propertiesFile = File.createTempFile("monitor", ".properties");
        propertiesFile.deleteOnExit();
        
        return propertiesFile;
    }

    private String getPropertiesResourceURL() {
        return System.getProperty("jnlp.defra.monitor.properties.url");
    }
    
    private void handleUnsuccessfulHTTPResponse(final HttpResponse httpResponse) {
        final String errorMessage = "HTTP Response not successful";
        final StatusLine statusLine = httpResponse.getStatusLine();
        
        LOGGER.log(Level.SEVERE, "Protocol Version: {0}, Status Code: {1}, Reason Phrase: {2}", 
            new Object[] {statusLine.getProtocolVersion(), statusLine.getStatusCode(), statusLine.getReasonPhrase()});
        // The IllegalStateException only carries the message into the WarmupException wrapper.
        logAndThrowException(new IllegalStateException(errorMessage));
    }

    private void loadProperties(File systemProperties) throws WarmupException {
       
        LOGGER.entering(CLASS_NAME, "loadProperties");
        final Properties properties = System.getProperties();
        FileReader fileReader = null;
        
        try {
            fileReader = createFileReaderInstance(systemProperties);
            // Entries are loaded straight into the live system properties. Keys in the file
            // override existing values, and other keys remain. If the read fails partway, the
            // entries already read stay loaded.
            properties.load(fileReader);
            
            printProperties(systemProperties);
        } catch (FileNotFoundException e) {
            logAndThrowException(e);
        } catch (IOException e) {
            logAndThrowException(e);
        } finally {
            if (null != fileReader) {
                try {
                    fileReader.close();
                } catch (IOException e) {
                    LOGGER.log(Level.SEVERE, "Exception occured while Closing File Reader.", e); 
                }
            }
        }
        
        LOGGER.exiting(CLASS_NAME, "loadProperties");
    }
    
    /**
     * This is package-private so tests can substitute the reader.
     */
    FileReader createFileReaderInstance(File systemProperties) throws FileNotFoundException {
        return new FileReader(systemProperties);
    }

    private void printProperties(File properties) {
        
        // The file is read a second time only when FINEST logging is enabled.
        if (LOGGER.isLoggable(Level.FINEST)) {
            StringBuilder propertiesString = new StringBuilder();
            
            Scanner scanner = null; 
            try {
                scanner = new Scanner(properties);
                while (scanner.hasNextLine()) {
                    propertiesString.append(scanner.nextLine());
                    propertiesString.append(System.getProperty("line.separator"));
                }
                
                LOGGER.log(Level.FINEST,
                        "Properties fetched from server: {0}",
                        new Object[] {propertiesString});
            } catch (FileNotFoundException e) {
                LOGGER.log(Level.SEVERE, "Properties file not found", e);
            } catch (RuntimeException e) {
                LOGGER.log(Level.SEVERE, "RuntimeException", e);
                
            } finally {
                if (scanner != null) {
                    scanner.close();
                }
            }
        }
    }

    /**
     * Always throws. Every failure is converted to an unchecked WarmupException carrying the
     * original as its cause.
     */
    private void logAndThrowException(final Exception e) {
        LOGGER.log(Level.SEVERE, e.getMessage(), e);
        final String error = WarmupUtil.formPropertiesLoadingError(e.getMessage());
        throw new WarmupException(error, e);
    }

}
