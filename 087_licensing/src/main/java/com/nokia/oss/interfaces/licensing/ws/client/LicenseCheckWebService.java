/*
 * Builds the JAX-WS service client for the license check service and hands out LicenseCheckWs
 * proxies bound to the LicenseCheckWebServicePort port. The WSDL location is resolved once, when
 * the class loads. The no-argument constructor uses that resolved location; the other constructor
 * takes the caller's own WSDL URL and service name.
 */
package com.nokia.oss.interfaces.licensing.ws.client;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Service client for the license check web service.
 * 
 */
@WebServiceClient(name = "LicenseCheckWebService", 
                  wsdlLocation = "http://localhost:80/licensing/ws/LicenseCheckWebService/LicenseCheckWebService.wsdl",
                  targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing") 
public class LicenseCheckWebService extends Service {

    /**
     * Set once by the static block below; it stays null if building the URL threw
     * MalformedURLException.
     */
    private final static URL LICENSECHECKWEBSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(LicenseCheckWebService.class.getName());

    static {
        // Starts as null so that the final static field is still definitely assigned when the URL
        // cannot be built.
        URL url = null;
        try {
            // The WSDL spec string carries its own scheme and host, so it does not depend on this
            // class-relative base for resolution.
            URL baseUrl = LicenseCheckWebService.class.getResource(".");
            url = new URL(baseUrl, "http://localhost:80/licensing/ws/LicenseCheckWebService/LicenseCheckWebService.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged, so class loading goes on and the location field ends up
            // null.
            logger.warning("Failed to create URL for the wsdl Location: 'http://localhost:80/licensing/ws/LicenseCheckWebService/LicenseCheckWebService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LICENSECHECKWEBSERVICE_WSDL_LOCATION = url;
    }

    public LicenseCheckWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Combines the location resolved at class load with the LicenseCheckWebService QName in the
     * licensing namespace.
     */
    public LicenseCheckWebService() {
        super(LICENSECHECKWEBSERVICE_WSDL_LOCATION, new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "LicenseCheckWebService"));
    }

    /**
     * 
     * @return
     *     returns LicenseCheckWs
     */
    @WebEndpoint(name = "LicenseCheckWebServicePort")
    public LicenseCheckWs getLicenseCheckWebServicePort() {
        // getPort returns a proxy implementing LicenseCheckWs, and the port QName must match the
        // port name in the WSDL.
        return super.getPort(new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "LicenseCheckWebServicePort"), LicenseCheckWs.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns LicenseCheckWs
     */
    @WebEndpoint(name = "LicenseCheckWebServicePort")
    public LicenseCheckWs getLicenseCheckWebServicePort(WebServiceFeature... features) {
        // Passes the given features to getPort, so they configure only the proxy returned by this
        // call.
        return super.getPort(new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "LicenseCheckWebServicePort"), LicenseCheckWs.class, features);
    }

}
