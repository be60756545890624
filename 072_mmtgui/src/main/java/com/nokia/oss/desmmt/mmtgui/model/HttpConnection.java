package com.nokia.oss.desmmt.mmtgui.model;

import com.nokia.oss.desmms.mmsirp.classes.Obfuscator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * The class <code>HttpConnection</code> implements the http connection functionality needed for
 * the Terminal application.
 * It sends and receives data between client and server via HTTP post requests.
 */
public class HttpConnection {

    /** The non-nls String detail. */
    private static final String DETAILS = " Details: ";
 
    /** The non-nls String authenticated user name. */
    private static final String AUTHENTICATED_USER_NAME = "netbeans.appuser";

    /** The non-nls String Servlet path extension. */
    private static final String SERVLET_PATH_EXTENSION = "/mmssrv/service";
    
    /** The type <code>Logger</code>. */
    private Logger logger = Logger.getLogger(HttpConnection.class.getPackage().getName());

    /** The <code>String</code> holding current connection id's information. */
    private String myConnectionId;

    /** The <code>Properties</code> for connection. */
    private Properties myConnectionProperties;

    /** The service class to do the command line http connection. */
    private HTTPConnectionService myConnectionService;

    /**
     * The <code>termHeight</code> attribute indicates the height of the terminal emulation.
     * It is sent to the server.
     */
    private int termHeight;

    /**
     * The <code>termWidth</code> attribute indicates the width of the terminal emulation.
     * It is sent to the server.
     */
    private int termWidth;

    /** The <code>isTermResized</code> flag indicating that term is got resized. */
    private boolean isTermResized;

    /**
     * The constructor of <code>HttpConnection</code> class for creating the connection instance
     * with the required Connection properties.
     *
     * @param connectionProperties
     */
    public HttpConnection(Properties connectionProperties) {
        // The caller's Properties object is kept by reference, so later changes to it show up in
        // later requests.
        myConnectionProperties = connectionProperties;
    }

    /**
     * Append properties.
     *
     * @param params the params
     */
    private void appendProperties(Map params) {
        // Every entry is copied as it is, including non-String values. An entry whose key is
        // already in params overwrites that key.
        Iterator propIter = myConnectionProperties.entrySet().iterator();
        while (propIter.hasNext()) {
            Map.Entry property = (Map.Entry) propIter.next();
            params.put(property.getKey(), property.getValue());
        }
    }

    /**
     * Adds the authenticated user name to the parameters, or reports an error if it is not set.
     * @param params
     */
    private void appendRemoteUser(Map params) {
        String authUser = System.getProperty(AUTHENTICATED_USER_NAME);
        logger.log(Level.FINE, "Authenticated User Name: {0} ", authUser);
        // If the property is missing, REMOTE_USER is left out and an error is reported, but open()
        // still goes on and sends the request.
        if (authUser != null) {
            params.put("REMOTE_USER", authUser);
        } else {
            String msg = MessageFormat.format(Messages.getString("HttpConnection.noAuthenticatedUserName"),AUTHENTICATED_USER_NAME);
            logger.log(Level.SEVERE, msg);
          
            // Create an exception to be notified and annotate it.
            Exception exception = new Exception(msg);
            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.desmmt.mmtgui");
            em.annotate(exception, exception.getMessage());
            ErrorManager.getDefault().notify(ErrorManager.ERROR,exception);
        }
    }

    /**
     * The method <code>checkStatus</code> is used to check if the result from the server could be identified as coming from MMT.
     * The server indicates successful initiallization in HTTP mode by sending a response CODE_NO_ERROR.
     * If the response starts with ERROR_CODE it means some problems occurred in initializing the parameters on server's side.
     * If the response starts with CODE_POPUP_DIALOG it means some problems occurred in initializing the parameters on server's side.
     * If the response does not start with CODE_NO_ERROR, ERROR_CODE or CODE_POPUP_DIALOG but something else then maybe the server is not genuine as the response cannot be identified.

     * @param result (String) The response received from the server.
     *
     * @throws IOException if success response is not received by http connection
     */
    private void checkStatus(String result) throws IOException {
        // result is never null: processServerResponse refuses an empty reply with an IOException
        // before calling this.
        int index = 0;
        String msg = null;
        IOException ioe = null;

        // Checking if result is NO_ERROR and if not, then
        // checking about ERROR_CODE and if again not, then
        // checking about CODE_POPUP_DIALOG else throwing the exception
        // accordingly. 
        if ("CODE_NO_ERROR".equals(result)) {
            logger.log(Level.FINE, "Response from server with no errors.");
        } else if(result.startsWith("ERROR_CODE:")) {
            // remove header from result message to get the real text error message
            index = result.indexOf("#@#");
            // The text after the first "#@#" becomes the message. For "ERROR_CODE:42#@#Disk full",
            // indexOf gives 13, plus 3 is 16, and the message is "Disk full". If there is no
            // marker, -1 + 3 = 2 and the message is the response from its third character.
            index += "#@#".length();
            msg = result.substring(index);
            logger.log(Level.WARNING, msg);
            ioe = new IOException(msg);
            logger.log(Level.INFO, "IOException is thrown");
            throw ioe;
        } else if(result.startsWith("CODE_POPUP_DIALOG")) {
            // remove header from result message to get the error message.
            index = result.indexOf("#@#");
            index += "#@#".length();
            msg = result.substring(index);
            logger.log(Level.SEVERE, msg);
            ioe = new IOException(msg);
            throw ioe;
        } else {
            // The unrecognised response text is placed in the message, so the user sees what the
            // server actually sent.
            msg = MessageFormat.format(Messages.getString("HttpConnection.serverResponse"),result);
            logger.log(Level.WARNING,  "OEWMMT002: " +  msg);
            ioe = new IOException(msg);
            throw ioe;
        }
    }

    /**
     * The method <code>close</code> closes the connection.
     *
     * @throws IOException in case I/O error encountered
     *
     */
    public void close() throws IOException 
    {
        // Get the map containing new map for action 'Close'.
        Map params = getPostRequestData();
        // postRequest adds SESSION. The response stream is never read.
        logger.log(Level.INFO, "OEIMMT001: Close Request HTTP connection " +
            Obfuscator.obfuscate(myConnectionId));
        // Post the request to the server.
        postRequest(params);
        if (logger.isLoggable(Level.FINE))
            logger.log(Level.FINE, "HTTP connection: " +
                Obfuscator.obfuscate(myConnectionId) + " closed.");
        // This is reached only if the post did not throw, so a failed close keeps the id for a
        // retry.
        myConnectionId = null;
    }
    
    /**
     * Sends the close request to the server and does not wait for a response.
     * @throws IOException if sending of the close request fails.
     */
    public void sendCloseRequest() throws IOException {
        // Get the map containing new map for action 'Close'.
        Map requestData = getPostRequestData();
        
        // The post below bypasses postRequest, so SESSION has to be added here.
        if (myConnectionId != null) {
            requestData.put("SESSION", myConnectionId);
        }
        
        try {
            String urlPath = getUrlPath();
            // post URL without reading it's InputStream -- we dont wait for a response
            getConnectionService().postURL(urlPath, requestData);
            logger.log(Level.INFO, "close HTTP connection {0} request sent successfully.",
                Obfuscator.obfuscate(myConnectionId));
            // The id is cleared only after a successful post, so on IOException it stays
            // available.
            myConnectionId = null;
        
        } catch (IOException e) {
            logger.log(Level.WARNING, "I/O Error during sending the HTTP " +
                "connection close request: {0}", requestData.entrySet());
            throw e;
        }
    }
    
    /**
     * The <code>getPostRequestData()</code> this method construct the params map used in the post
     * request.
     *
     * @return Map request parameters containing map for action 'Close'.
     *
     */
    private Map getPostRequestData() {
        // Constructs a map of nvps
        Map params = new HashMap();
        // Used for closing session
        params.put("ACTION", "CLOSE");
        // return the map
        return params;
    }

    /**
     * Method <code>constructGenericOpenQuery</code> constructs the
     * parameters to send to the server as a HTTP open request.
     *
     * @return Map of name value pairs for open connection.
     */
    private Map constructGenericOpenQuery() {
        // Constructs a map of nvps
        Map params = new HashMap();
        params.put("ACTION", "OPEN");
        // If the property is absent the value is null, and HashMap stores the null.
        params.put("DB_LOOKUP_CONTEXT", myConnectionProperties.getProperty("DB_LOOKUP_CONTEXT"));
        // return the map
        return params;
    }

    /**
     * URL-encodes array with raw data using UTF-8.
     *
     * @param buffer the source data for encoding
     * @param bytesRead the length of the encoded array
     * @return String containing encoded form of input parameter. If an error occurres when encoding input parameter,
     * the method returs null.
     */
    private String encodeBytesToUTF8(byte[] buffer, int bytesRead) {
        String encodedData = null;
        try {
            // The bytes are decoded with the platform default charset and then percent-encoded as
            // UTF-8. A multi-byte character split at a buffer boundary is decoded in two halves.
            String dataAsString = new String(buffer, 0, bytesRead);
            if(logger.isLoggable(Level.FINEST)) {
                logger.finest("Raw data received: " + dataAsString);
            }
            // For example, "a b" becomes "a+b". Every Java platform supports UTF-8, so the catch
            // below is not expected to run. If it did, null would be returned and sent as DATA.
            encodedData = URLEncoder.encode(dataAsString, "UTF-8");
            if(logger.isLoggable(Level.FINEST)) {
                logger.finest("Raw data encoded: " + encodedData);
            }
        } catch (UnsupportedEncodingException uee) {
            if(logger.isLoggable(Level.SEVERE)) {
                String msg = "Unsupported encoding scheme. Unable to encode special characters.";
                logger.log(Level.SEVERE, msg + DETAILS + uee.getMessage(), uee);
            }
        }
        return encodedData;
    }

    /**
     * The method <code>getConnectionId()</code> returns the string holding the connection id information.
     * @return <code>String</code> object
     */
    public String getConnectionId() {
        return myConnectionId;
    }

    /**
     * Method gets the http service connection for command line.
     */
    private HTTPConnectionService getConnectionService() {
        // The lookup result is cached. A null result is not cached, so it is looked up again on
        // the next call.
        if (myConnectionService == null) {
            myConnectionService =  Lookup.getDefault().
            lookup(HTTPConnectionService.class);
        }
        return myConnectionService;
    }

    /**
     * Opens HTTP connection to the server and processes the server's response.
     * @param retrySSHConnection whether the SSH retry settings are added to the request
     * @throws IOException in case of http connection establishing failure
     */
    public void open(boolean retrySSHConnection) throws IOException {
        URLConnection urlConnection = null;

        //Constructs a map of generic nvps
        Map params = constructGenericOpenQuery();
        
        //Append the additional properties to the constructed map
        appendRemoteUser(params);
        // Order matters: each later append overwrites earlier keys. Connection properties can
        // replace ACTION, REMOTE_USER and DB_LOOKUP_CONTEXT, and the terminal and SSH settings can
        // replace properties with the same name.
        appendProperties(params);
        // These are the values last stored by setHeightAndWidth, or 0 if it was never called.
        appendTermSettings(params);
        if (retrySSHConnection)
            appendRetrySSHSettings(params);
        if(logger.isLoggable(Level.INFO))
            logger.info("OEIMMT003: Open Request HTTP connection.");

        // If an id remains from an earlier open, postRequest sends it as SESSION.
        urlConnection = postRequest(params);
        processServerResponse(urlConnection);

    }

    /**
     * Appends the SSH retry settings to the parameter map.
     * @param params the parameter map to add to.
     */
    private void appendRetrySSHSettings(Map params) {
        params.put("SSO_REQUIRED","not_sso");
        params.put("RETRY_AFTER_SSO_FAILURE","ssh_retry");

    }

    /**
     * Appends the additional terminal setting commands to the parameter map.
     * @param params the parameter map to add to.
     */
    private void appendTermSettings(Map params) {
        // For example, a height of 24 is sent as "24". The flag is sent as "true" or "false".
        params.put("TERM_HEIGHT", Integer.valueOf(termHeight).toString());
        params.put("TERM_WIDTH", Integer.valueOf(termWidth).toString());
        params.put("TERM_RESIZED", Boolean.toString(isTermResized));
    }

    /**
     * Appends the user command execution settings to the parameter map.
     * @param params the parameter map to add to.
     */
    private void appendUserCommand(Map params) {
        params.put("ACTION", "EXECUTE");
        params.put("EXECUTE_USER_COMMAND", "execute");
    }

    /**
     * Does a http post request using the parameters given to the method,
     * using the url connection of HTTP service and returns the connection.
     * Also the session id is passed.
     * @param postData
     * @return HttpURLConnection the connection of the posted request
     * @throws IOException
     */
    private HttpURLConnection postRequest(Map postData) throws IOException {
        HttpURLConnection connection = null;
        // The caller's map is changed: SESSION is added in place, so the caller sees it
        // afterwards.
        if (myConnectionId != null) {
            postData.put("SESSION", myConnectionId);
        }

        try {
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Sending data via HTTP: " + postData.entrySet());
            }
            String urlPath = getUrlPath();
            connection = getConnectionService().postURL(urlPath, postData);
            // A null connection is turned into an IOException, so callers always get a connection
            // or an exception.
            if (connection == null) {
                throw new IOException(NbBundle.getMessage(HttpConnection.class,"HttpConnection.noConnection",urlPath + postData.entrySet()));
            }
        } catch (IOException ioe) {
            if(logger.isLoggable(Level.SEVERE)) {
                String msg = "I/O Error during posting the HTTP request: " + postData.entrySet();
                logger.log(Level.SEVERE, msg + DETAILS + ioe.getMessage(), ioe);
            }
            // The same exception is rethrown after logging.
            throw ioe;
        }
        return connection;
    }

    /**
     * @return String the url to which the requests are posted
     */
    private String getUrlPath() {
        // Plain concatenation: a default URL that ends in "/" yields "//mmssrv/service".
        return getConnectionService().getDefaultURL() + SERVLET_PATH_EXTENSION;
    }

    /**
     * Receives the response from the server and checks for errors.
     * @param urlConnection the http url connection.
     * @throws IOException otherwise
     */
    private void processServerResponse(URLConnection urlConnection)
    throws IOException {
        // read the cookie from server
        InputStream inStream = null;
        BufferedReader inReader = null;
        String response = null;
        String msg = null;
        IOException ioe = null;
        try {
            logger.log(Level.WARNING, "inside processServerResponse");
            inStream = urlConnection.getInputStream();
            // The response is decoded with the platform default charset.
            inReader = new BufferedReader(new InputStreamReader(inStream));

            // The first line is the connection id and the second is the status. The id is stored
            // before the status is checked, so it stays set even when checkStatus throws.
            myConnectionId = inReader.readLine();
            response = inReader.readLine();
            // With a one-line reply, that line is treated as the status and the id becomes the
            // literal "Connection Refused". If the reply is empty, both stay null.
            if (response == null) {
                // error information is in myConnectionId.
                response = myConnectionId;
                myConnectionId = "Connection Refused";
            }
            if (response == null) {
                throw new IOException();
            }

            if(logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Cookie session ID: " + Obfuscator.obfuscate(myConnectionId));
                logger.fine("Server responded: " + response);
            }

            checkStatus(response);
        } catch (IOException e) {
            msg = e.getMessage();
            if (msg == null) {
                msg = MessageFormat.format(Messages.getString("HttpConnection.ioErrorHttpResponse"), urlConnection.toString());
            }
            logger.log(Level.SEVERE, msg);
            // Only the message is kept. The cause and its stack trace are not attached to the new
            // exception.
            ioe = new IOException(msg);
            logger.log(Level.SEVERE, "IOException is thrown again");
            throw ioe;
        }finally{
            if (inReader != null) {
            try {
                // Closing the reader also closes the connection's input stream. A close failure is
                // logged and does not replace an exception already thrown.
                inReader.close();
            } catch (IOException ioe1) {
                if(logger.isLoggable(Level.SEVERE)) {
                    msg = "I/O Error when trying to close the response reader's stream.";
                    logger.log(Level.SEVERE, msg + DETAILS + ioe1.getMessage(), ioe1);
                }
            }
            }
        }
    }

    /**
     * Method <code>read</code> does a HTTP post request with the given parameters 
     * and returns the input stream of the http connection to be read.
     * @return InputStream the inputstream for reading the response.
     * @throws IOException
     */
    public InputStream read() throws IOException {
        InputStream inStream = null;
        try {
            Map params = new HashMap();
            params.put("ACTION", "READ");
            if (logger.isLoggable(Level.FINE)) {
                logger.log(Level.FINE, "Read Request of HTTP connection " +
                         Obfuscator.obfuscate(myConnectionId));
            }
            // Each read is a separate POST. The returned stream is not closed here, so the caller
            // owns it.
            inStream = postRequest(params).getInputStream();
        } catch (IOException ioe) {
            if(logger.isLoggable(Level.SEVERE)) {
                String msg = "I/O Error when trying to obtain stream for reading.";
                logger.log(Level.SEVERE, msg + DETAILS + ioe.getMessage(), ioe);
            }
            throw ioe;
        }
        return inStream;
    }

    /**
     * Does a http post request with the buffer used to write the
     * stream data of an input stream.
     * @param buffer
     * @param bytesRead
     * @throws IOException
     */
    public void write(byte[] buffer, int bytesRead) throws IOException {
        // Set the args using a Map
        Map<String, String> params = new HashMap<String, String>();
        params.put("ACTION", "WRITE");
        // This is the raw byte count before encoding. For 3 bytes "a b", DATA_LENGTH is "3" and
        // DATA is "a+b".
        params.put("DATA_LENGTH", Integer.toString(bytesRead));

        String encodedData = encodeBytesToUTF8(buffer, bytesRead);
        params.put("DATA", encodedData);
        
        //Adding the client IP, user name and dnList from the connection properties
        params.put("clientIP", (String)myConnectionProperties.get("clientIP"));
        // These casts throw ClassCastException for non-String property values. Missing keys are
        // sent as null.
        params.put("userName", (String)myConnectionProperties.get("userName"));
        params.put("dnList", (String)myConnectionProperties.get("dnList"));

        fillLoggingPropertiesIfRequired(params);

        if (logger.isLoggable(Level.FINE)) {
            logger.log(Level.FINE, "Write Request of HTTP connection using " + "the connection ID: " + Obfuscator.obfuscate(myConnectionId));
        }

        postRequest(params);
    }

    /**
     * check whether need to log the user command.
     * @param params :user request.
     */
    private void fillLoggingPropertiesIfRequired(Map<String, String> params) {
        if(isShellAccessLoggingRequired()) {
            // The flag is only ever sent as "true". When logging is not required, the key is left
            // out.
            params.put("LogShellAccess" , "true");
        }
    }
    /**
     * @return true if the values should be added to the request to do shell access logging.
     */
    private boolean isShellAccessLoggingRequired() {
        // The comparison ignores case, so "TRUE" also enables logging. A missing property gives
        // false.
        return Boolean.toString(true).equalsIgnoreCase((String)myConnectionProperties.get("LogShellAccess")) ;
    }

    /**
     * Method <code>setHeightAndWidth</code> is the setter method to
     * store the values of the height and width of the terminal.
     * @param height : height of the textPane
     * @param width : width of the textPane
     */
    public void setHeightAndWidth(int height, int width) {
        // Only stored. The server sees these values with the next open or resize request.
        termHeight = height;
        termWidth = width;
    }

    /**
     * Method <code>setIsTerminalResized</code> is used to notify the MMT Server that
     * the terminal size has been changed
     */
    public void setIsTerminalResized(boolean termResized) {
        // RESIZE is posted whether the flag is true or false. The flag stays set and is sent with
        // later open requests.
        isTermResized = termResized;
        Map params = new HashMap();
        params.put("ACTION", "RESIZE");
        appendTermSettings(params);
        try {
            postRequest(params);
        } catch (IOException ioe) {
            if(logger.isLoggable(Level.SEVERE)) {
                String msg = "I/O Error during posting the HTTP request: " + params.entrySet();
                logger.log(Level.SEVERE, msg + DETAILS + ioe.getMessage(), ioe);
            }
        }
    }

    /**
     * Method <code>setExecuteUserCommand</code> is used to send the action value
     * as EXECUTE.
     */
    public void setExecuteUserCommand() {
        Map params = new HashMap();
        appendUserCommand(params);
        try {
            postRequest(params);
        } catch (IOException ioe) {
            String msg = "I/O Error during posting the HTTP request: " + params.entrySet();
            logger.log(Level.SEVERE, msg + DETAILS + ioe.getMessage(), ioe);
        }
    }
}
