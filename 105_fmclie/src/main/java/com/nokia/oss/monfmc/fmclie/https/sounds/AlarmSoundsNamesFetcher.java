package com.nokia.oss.monfmc.fmclie.https.sounds;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class provide  methods for fetching comma separated sound file names 
 * available at the server side. 
 */

public class AlarmSoundsNamesFetcher {

	private static final String CLASS_NAME = AlarmSoundsNamesFetcher.class.getSimpleName();    
	private static final java.util.logging.Logger LOGGER = Logger.getLogger(AlarmSoundsNamesFetcher.class.getName());

	/**
	 * Provides functionality for fetching the list of sounds available at server side . 
	 * The end point is servlet where the list of the sounds are available. 
	 * 
	 * @return Collection of String   
	 * 
	 * @throws AgentException
	 */	    
	public Collection<String> fetchAlarmSoundsNames() throws AgentException {
		LOGGER.entering(CLASS_NAME, "fetchAlarmSoundsNames");
		final String alarmSoundURL = getAlarmSoundURL();
		final Map<String, String> postData = getPostDataMap();
		// Starts empty so the result is never null. Being a set, duplicate names collapse and no
		// order is kept.
		Collection<String> soundFileNames = new HashSet<String>();

		try {
			final HttpURLConnection httpURLConnection = getHttpUrlConnection(alarmSoundURL, postData);
			if (isResponseCodeOK(httpURLConnection)) {
				soundFileNames = getSoundFileNames(httpURLConnection);
			} else {
				// Always throws AgentException. Any IOException it raises is wrapped in the catch
				// below.
				AlarmSoundsHelper.logAndThrowAgentException(httpURLConnection);
			}
		} catch (IOException ioException) {
			LOGGER.log(Level.SEVERE, "Error occurred while fetching alarm sounds", ioException);
			throw new AgentException("Error occurred while fetching alarm sounds", ioException);
		}


		LOGGER.exiting(CLASS_NAME, "fetchAlarmSoundsNames", soundFileNames);
		return soundFileNames;
	}

	 /**
         * Provides functionality for fetching the list of sounds available at server side . 
         * The end point is servlet where the list of the sounds are available. 
         * 
         * @throws IOException
         * 
         * @return Collection of String   
         * 
         */ 
	private Collection<String> getSoundFileNames(
	        final HttpURLConnection httpURLConnection) throws IOException {
		final String contentType = getContentType(httpURLConnection);
		HashSet<String> soundFileNames = new HashSet<String>();
		// Exact match only, so text/csv with parameters or a null content type yields an empty
		// set.
		if ("text/csv".equals(contentType)) {
			final String soundFilesData = prepareData(httpURLConnection);

			if (soundFilesData != null && !soundFilesData.isEmpty()) {
				// Names are separated by comma plus space, e.g. "a.wav, b.wav" gives two names.
				// Splitting happens before unescaping, so "\," survives only when no space follows
				// it.
				final String[] soundFiles = soundFilesData.split(", ");
				// The cast holds because the overload below always returns a HashSet.
				soundFileNames = (HashSet<String>) getSoundFileNames(soundFiles);
			} else {
				LOGGER.log(Level.SEVERE, "No sound files found");
			}

		} else {
			LOGGER.log(Level.SEVERE, "HTTP Response content type is unknown: {0}", new Object[]{contentType});
		}
		return soundFileNames;
	}

	/**
	 * Collects the sound file names, turning escaped commas back into plain commas. 
	 * 
	 * @return Collection of String   
	 * 
	 */ 
	private Collection<String> getSoundFileNames(final String[] soundFiles) {
		final Collection<String> soundFileNames = new HashSet<String>();
		// split drops trailing empty strings, so data made only of separators, such as ", ", gives
		// an empty array and lands in the else branch.
		if (soundFiles != null && soundFiles.length > 0) {
			for( String soundFile: soundFiles ) {
				// e.g. "a\,b.wav" becomes "a,b.wav".
				if (soundFile.contains("\\,")) {
					soundFile = soundFile.replace("\\,", ",");
				}
				soundFileNames.add(soundFile);
			}
		} else {
			LOGGER.log(Level.INFO, "No alarm sounds found ");
		}
		return soundFileNames;
	}

	
        /**
         * Provides functionality for receiving the data from the input stream 
         *
         * @param httpURLConnection
         * @return String representation of the data
         * @throws IOException
         */
	protected String prepareData(final HttpURLConnection httpURLConnection) throws IOException {
		// Line breaks in the body are lost when read, so "a.wav,\nb.wav" arrives as "a.wav,b.wav"
		// and stays one name.
		final String soundFilesData = AlarmSoundsHelper.prepareData(httpURLConnection.getInputStream());
		LOGGER.log(Level.FINE, "Complete alarm sounds data: {0}", new Object[]{soundFilesData});
		return soundFilesData;
	}

    /**
     *
     * @param httpURLConnection
     * @return returns the content type
     */
    private String getContentType(HttpURLConnection httpURLConnection) {
        return httpURLConnection.getContentType();
    }

    /**
     *
     * @param httpURLConnection
     * @return returns true if response code is 200
     */
    protected boolean isResponseCodeOK(final HttpURLConnection httpURLConnection) throws IOException {
        return httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
    }

    /**
     *
     * @return returns post data map required during fetching alarm sounds names
     */
    protected Map<String, String> getPostDataMap() {
        final Map<String, String> postData = new HashMap<String, String>();		
        postData.put("requestType", "listSounds");		
        return postData;
    }

    /**
     *
     * @return returns end point URI for requesting available sounds
     */
    protected String getAlarmSoundURL() {
        return AlarmSoundsHelper.prepareAlarmSoundURL();
    }

    /**
     *
     * @param URLLink
     * @param postData
     * @return returns the HttpURLConnection object 
     * @throws java.io.IOException
     */
    protected HttpURLConnection getHttpUrlConnection(final String URLLink, final Map<String, String> postData) throws IOException {
        return AlarmSoundsHelper.getHTTPConnection().postURL(URLLink, postData);
    }
}
