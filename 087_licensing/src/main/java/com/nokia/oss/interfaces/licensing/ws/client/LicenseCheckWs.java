package com.nokia.oss.interfaces.licensing.ws.client;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * License check interface returning feature statuses by feature code.
 * 
 */
@WebService(targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "LicenseCheckWs")
@XmlSeeAlso({ObjectFactory.class})
public interface LicenseCheckWs {

    /**
     * 
     * @param featureCode
     * @return
     *     returns com.nokia.oss.interfaces.licensing.ws.client.FeatureStatusWs
     * @throws LicenseCheckWsException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "getFeatureStatus", targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", className = "com.nokia.oss.interfaces.licensing.ws.client.GetFeatureStatus")
    @WebResult(targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "FeatureStatusWs")
    @ResponseWrapper(localName = "getFeatureStatusResponse", targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", className = "com.nokia.oss.interfaces.licensing.ws.client.GetFeatureStatusResponse")
    public FeatureStatusWs getFeatureStatus(
        @WebParam(name = "featureCode", targetNamespace = "")
        long featureCode
    ) throws LicenseCheckWsException_Exception;

    /**
     * 
     * @param featureCode
     * @return
     *     returns java.util.List<com.nokia.oss.interfaces.licensing.ws.client.FeatureStatusWs>
     * @throws LicenseCheckWsException_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "getFeatureStatuses", targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", className = "com.nokia.oss.interfaces.licensing.ws.client.GetFeatureStatuses")
    @WebResult(targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "FeatureStatusWs")
    @ResponseWrapper(localName = "getFeatureStatusesResponse", targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", className = "com.nokia.oss.interfaces.licensing.ws.client.GetFeatureStatusesResponse")
    public List<FeatureStatusWs> getFeatureStatuses(
        @WebParam(name = "featureCode", targetNamespace = "")
        List<Long> featureCode
    ) throws LicenseCheckWsException_Exception;
}
