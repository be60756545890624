package com.nokia.oss.descor.corzea;

import com.nokia.oss.descor.corbas.warmup.NetBeansStatusIconFactory;
import com.nokia.oss.interfaces.uimodule.uicomponents.StatusIconPanel;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import org.apache.xerces.impl.dv.util.Base64;
import org.netbeans.modules.conmgr.HTTPConnectionService;
import org.netbeans.modules.zeroadmin.ConfigConnection;
import org.openide.util.Lookup;

/**
 * Class needed to serve I/O (zeroadmin) data to zeroadmin menu
 */
public class ZeroadminServletConnection implements ConfigConnection
{
    /**
     * Appended directly to the service's default URL string, with no separator added.
     */
    private static final String servletPath = "/zeroadmin/nbconfig";  // relative path to zeroadmin servlet in a web server

    /**
     * Set to true only at the end of init, so a failed init leaves it false.
     */
    private boolean connected = false;
    private String zeroadminServletURL = null; // concatenation of base url of a web server and
                                               // servlet path defined above
    private HttpStringDataHandler dataHandler; 
	private final Lookup lookup;

    public ZeroadminServletConnection()
    {
        this(Lookup.getDefault());
    }
    
    /**
     * This lookup supplies the HTTPConnectionService in init. The no-argument constructor uses the
     * default lookup.
     */
    public ZeroadminServletConnection(Lookup lookup)
    {
		this.lookup = lookup;
	}

    public char[] getOperatorData() throws IOException
    {
        return getDecodedDataForUser( "operator");
    }

    public char[] getUserData() throws IOException
    {
        return getDecodedDataForUser(getCurrentUserName());
    }

    public void init() throws IOException
    {
        final HTTPConnectionService httpConnectionService = 
            lookup.lookup(HTTPConnectionService.class);
        assertNotNull(httpConnectionService);
        final String serverURL = httpConnectionService.getDefaultURL().toString();
        zeroadminServletURL = serverURL + servletPath;

        dataHandler = new ConnectionServiceHttpDataHandler(
            httpConnectionService, new NetBeansStatusIconFactory(),
                StatusIconPanel.getInstance());
        connected = true;
    }

    public boolean isConnected()
    {
        return connected;
    }

    public void saveOperatorData(char[] data) throws IOException
    {
        saveUserData("operator", encodeData(data));
    }

    public void saveUserData(char[] data) throws IOException
    {
        saveUserData(getCurrentUserName(), encodeData(data));
    }

    private void assertNotNull(final HTTPConnectionService httpConnectionService)
    {
        if (httpConnectionService == null) {
            throw new RuntimeException("HttpConnectionService is not registered in lookup");
        }
    }

    private char[] getDecodedDataForUser(final String user) throws IOException
    {
        final String data = getUserData(user);
        return decodeData(data);
    }

    /**
     * returns current user
     *
     * @return username
     */
    private String getCurrentUserName()
    {
        // When netbeans.appuser is unset the user is "operator". User data and operator data then
        // read and write the same server entry.
        return System.getProperty("netbeans.appuser", "operator");
    }

    /**
     * returns data for user from server
     *
     * @param user name of user which data must be returned
     *
     * @return Encoded data for the given user
     *
     * @throws java.io.IOException
     */
    private String getUserData( final String user) throws IOException
    {
        final Map<String, String> postMap = new Hashtable<String, String>();
        postMap.put("user", user);
        postMap.put("mode", "load");

        // The response is the Base64 text from the servlet, with line breaks removed by the
        // handler.
        final String response =  dataHandler.getData(zeroadminServletURL, postMap);

        return response;
    }

    /**
     * saves data for user to server
     *
     * @param user user whose data must be saved to server
     * @param data encoded data to be saved to server for user
     *
     * @throws java.io.IOException
     */
    private void saveUserData(final String user,  final String data) throws IOException
    {
        final Map<String, String> postMap = new Hashtable<String, String>();
        postMap.put("user", user);
        postMap.put("mode", "save");
        postMap.put("cfg", data);

		// The response body is ignored. A failed save shows only as an exception from the handler.
		dataHandler.getData(zeroadminServletURL, postMap);
    }

    /**
     * returns BASE64 decoded data
     *
     * @param data data to be decoded
     *
     * @return decoded data
     *
     * @throws java.io.IOException
     */
    private char[] decodeData(final String data) throws IOException
    {
        // A null or empty response gives null, not an empty array. Other data is Base64-decoded
        // and then read as UTF-8, so "aGk=" gives "hi".
        if (data != null && data.length() > 0) {

            final byte[] buf = Base64.decode(data);
            return new String(buf, "UTF-8").toCharArray();
        } else {
            return null;
        }
    }

    /**
     * returns BASE64 encoded data
     *
     * @param dataToEncode data that must be BASE64 encoded
     *
     * @return encoded data
     *
     * @throws java.io.IOException
     */
    private String encodeData( final char[] dataToEncode) throws IOException
    {
        try {
            // The UTF-8 bytes are Base64-encoded, so "hi" becomes "aGk=". A null array or an
            // encoding failure is rethrown unchecked.
            return Base64.encode(String.valueOf(dataToEncode).getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
