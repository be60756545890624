package com.nokia.oss.monfmc.fmclie.https.sounds;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class provides functionality for fetching 
 * alarm sounds contents based on the given http servlet. 
 */

public class AlarmSoundsDownloader {

    private static final String CLASS_NAME = AlarmSoundsDownloader.class.getSimpleName();    
    private static final java.util.logging.Logger LOGGER = Logger.getLogger(AlarmSoundsDownloader.class.getName());

    /**
     * Provides functionality for fetched the alarm sounds content 
     * based on the given end point url. 
     * 
     * @param alarmSoundName name of the sound file to be downloaded . 
     * 
     * @return Input stream  
     * 
     * @throws AgentException
     */      
    public InputStream fetchAlarmSounds(final String alarmSoundName) throws AgentException {

        LOGGER.entering(CLASS_NAME, "fetchAlarmSounds");
        final String alarmSoundURL = getAlarmSoundURL();
        final Map<String, String> postData = getPostData(alarmSoundName);	
        InputStream audioFile = null;

        try {
            final HttpURLConnection httpURLConnection = getHttpURLConnection(alarmSoundURL, postData);
            // Any status other than 200 ends in an AgentException built from the server's error
            // text.
            if (isResponseCodeOK(httpURLConnection)) {
                audioFile = getAudioFile(httpURLConnection);
            } else {
                // This call always throws, so this branch never falls through to return.
                AlarmSoundsHelper.logAndThrowAgentException(httpURLConnection);
            }
        } catch (IOException ioException) {
            LOGGER.log(Level.SEVERE, "Error occurred while fetching alarm sound", ioException);
            // IOExceptions from the request, the status read or the error path are all logged and
            // wrapped, so callers only see AgentException.
            throw new AgentException("Error occurred while fetching alarm sound", ioException);
        }

        LOGGER.exiting(CLASS_NAME, "fetchAlarmSounds");
        // Null when the server answered 200 with a content type other than audio/x-wav. Otherwise
        // the caller owns the stream and must close it.
        return audioFile;
    }

    /**
     * Return the input stream from the http connection
     * 
     *@param httpURLConnection 
     * 
     * @return Input stream  
     * 
     * @throws IOException
     */ 
    protected InputStream getAudioFile(final HttpURLConnection httpURLConnection) throws IOException {
        InputStream audioFile = null;
        String contentType = getContentType(httpURLConnection);

        // Exact match only, so a content type with parameters or a null content type is rejected
        // and null is returned.
        if ("audio/x-wav".equals(contentType)) {
            audioFile = httpURLConnection.getInputStream();
        } else {
            LOGGER.log(Level.SEVERE, "HTTP Response content type is unknown: {0}", new Object[]{contentType});
        }
        return audioFile;
    }
    
    /**
     *
     * @param httpURLConnection
     * @return returns the content type
     */
    protected String getContentType(HttpURLConnection httpURLConnection) {
        return httpURLConnection.getContentType();
    }

    /**
     *
     * @param httpURLConnection
     * @return returns true if response code is 200
     */
    protected boolean isResponseCodeOK(HttpURLConnection httpURLConnection) throws IOException {
        return httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK;
    }

    /**
     *
     * @param URLLink
     * @param postData
     * @return returns the HttpURLConnection object 
     * @throws java.io.IOException
     */
    protected HttpURLConnection getHttpURLConnection(String URLLink, Map<String, String> postData) throws IOException {
        // Sends postData to the sound servlet through the shared HTTPConnectionService from
        // AlarmSoundsHelper.
        return AlarmSoundsHelper.getHTTPConnection().postURL(URLLink, postData);
    }

    /**
     * Provides post data required during downloading the alarm sound
     * 
     * @return Map stream  
     * 
     */ 
    protected Map<String, String>  getPostData(final String alarmSoundName) {
        final Map<String, String> postData = new HashMap<String, String>();		
        // getSound asks for one sound file, and listSounds on the same URL asks for the names.
        // soundName is sent as given, with no check.
        postData.put("requestType", "getSound");
        postData.put("soundName", alarmSoundName);		
        return postData;
    }

    /**
     * Provides alarm sound end point url. 
     * 
     * @return retursn end point url as string  
     * 
     */ 
    protected String getAlarmSoundURL(){
        return AlarmSoundsHelper.prepareAlarmSoundURL();
    }

}
