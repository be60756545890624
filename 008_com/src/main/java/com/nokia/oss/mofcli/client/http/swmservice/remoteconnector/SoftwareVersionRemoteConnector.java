/*
 * Fetches a network element's software version for a distinguished name over HTTP. getNEVersion
 * URL-encodes the dn, appends it to the moversions query path, sends a GET through the
 * HttpRemoteConnector, parses the JSON body into an NEVersionResponse and returns its version
 * field. Each transport, JSON or encoding failure is logged and rethrown as a
 * SoftwareVersionException, so callers handle a single checked type.
 */
package com.nokia.oss.mofcli.client.http.swmservice.remoteconnector;

import com.nokia.oss.mofcli.client.http.remoteconnector.HttpDataTransferException;
import com.nokia.oss.mofcli.client.http.remoteconnector.HttpRemoteConnector;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SoftwareVersionRemoteConnector {

    private static final String NE_VERSION_SERVICE_BASE_URL = "fm-access/api/fm/swm/moversions?dn=";
    private static final String VERSION_FETCHING_ERROR_MESSAGE = "Fetching of 'Software Version' failed. \n Check server connection.";
    private static final String ENCODING_ERROR_MESSAGE = "DN encoding failed.";
    private static final String ENCODING = "UTF-8";
    private static final Logger LOGGER = Logger.getLogger(SoftwareVersionRemoteConnector.class.getName());
    private JSONParser<NEVersionResponse> neVersionResponseParser = new JSONParser<NEVersionResponse>();
    private HttpRemoteConnector httpRemoteConnector = new HttpRemoteConnector();



    public String getNEVersion(String dn) throws SoftwareVersionException {
        String neSoftwareVersion = null;
        try {
            // The steps run inside out: encode, build the relative URL, GET, then parse; a failure
            // at any step skips the rest, so nothing is logged at FINE and no version is returned.
            neSoftwareVersion = decodeResponse(httpRemoteConnector.doGet(createRequestUrl(createEncodedRequestData(dn))));
            LOGGER.log(Level.FINE, "NE Software version for dn {0} is : {1}", new Object[] { dn, neSoftwareVersion });
        } catch (HttpDataTransferException e) {
            LOGGER.log(Level.WARNING, "HttpDataTransferException while fetching software version", e);
            throw new SoftwareVersionException(VERSION_FETCHING_ERROR_MESSAGE, e);
        } catch (InvalidJSONDataException e) {
            LOGGER.log(Level.WARNING, "InvalidJSONDataException while fetching software version", e);
            throw new SoftwareVersionException(VERSION_FETCHING_ERROR_MESSAGE, e);
        } catch (UnsupportedEncodingException e) {
            // An unsupported charset gets its own message so the caller can tell an encoding
            // failure apart from a failed fetch.
            LOGGER.log(Level.WARNING, "InvalidJSONDataException while fetching software version", e);
            throw new SoftwareVersionException(ENCODING_ERROR_MESSAGE, e);

        }
        return neSoftwareVersion;
    }

    private String createRequestUrl(String requestData) {
        return NE_VERSION_SERVICE_BASE_URL + requestData;
    }

    private String decodeResponse(String responseData) {
        // Only the version field of the parsed reply is kept; the dn echoed in the reply is not
        // compared with the requested one.
        return neVersionResponseParser.readObject(responseData, NEVersionResponse.class).getVersion();
    }

    String createEncodedRequestData(String dn) throws UnsupportedEncodingException {
        // Encoding keeps separators inside the dn from breaking the query string, e.g.
        // "PLMN-PLMN/BSC-1" becomes "PLMN-PLMN%2FBSC-1", and a space becomes "+".
        return URLEncoder.encode(dn, ENCODING);
    }

    /**
     * Package-private hook that replaces the connector created at field initialisation, so
     * requests can be routed elsewhere.
     */
    void setHttpRemoteConnector(HttpRemoteConnector httpRemoteConnector) {
        this.httpRemoteConnector = httpRemoteConnector;
    }
}
