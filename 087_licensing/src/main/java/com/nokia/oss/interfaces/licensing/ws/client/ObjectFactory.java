package com.nokia.oss.interfaces.licensing.ws.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.nokia.oss.interfaces.licensing.ws.client package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Reached through XmlSeeAlso on LicenseCheckWs, so the JAXB context learns these declarations.
     * The local names must equal the wrapper localNames and the WebFault name used there.
     * Otherwise wrappers and faults are not matched to their XML elements.
     */
    private final static QName _GetFeatureStatusesResponse_QNAME = new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "getFeatureStatusesResponse");
    private final static QName _GetFeatureStatus_QNAME = new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "getFeatureStatus");
    private final static QName _GetFeatureStatuses_QNAME = new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "getFeatureStatuses");
    private final static QName _LicenseCheckWsException_QNAME = new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "LicenseCheckWsException");
    private final static QName _GetFeatureStatusResponse_QNAME = new QName("http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", "getFeatureStatusResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.nokia.oss.interfaces.licensing.ws.client
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetFeatureStatusesResponse }
     * 
     */
    public GetFeatureStatusesResponse createGetFeatureStatusesResponse() {
        return new GetFeatureStatusesResponse();
    }

    /**
     * Create an instance of {@link GetFeatureStatus }
     * 
     */
    public GetFeatureStatus createGetFeatureStatus() {
        return new GetFeatureStatus();
    }

    /**
     * Create an instance of {@link FeatureStatusWs }
     * 
     */
    public FeatureStatusWs createFeatureStatusWs() {
        return new FeatureStatusWs();
    }

    /**
     * Create an instance of {@link LicenseCheckWsException }
     * 
     */
    public LicenseCheckWsException createLicenseCheckWsException() {
        return new LicenseCheckWsException();
    }

    /**
     * Create an instance of {@link GetFeatureStatuses }
     * 
     */
    public GetFeatureStatuses createGetFeatureStatuses() {
        return new GetFeatureStatuses();
    }

    /**
     * Create an instance of {@link GetFeatureStatusResponse }
     * 
     */
    public GetFeatureStatusResponse createGetFeatureStatusResponse() {
        return new GetFeatureStatusResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFeatureStatusesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "getFeatureStatusesResponse")
    public JAXBElement<GetFeatureStatusesResponse> createGetFeatureStatusesResponse(GetFeatureStatusesResponse value) {
        // The wrapper classes have no XmlRootElement, so these declarations give them their
        // element names. The null scope makes each one a global element. FeatureStatusWs needs
        // none because it carries its own root element annotation.
        return new JAXBElement<GetFeatureStatusesResponse>(_GetFeatureStatusesResponse_QNAME, GetFeatureStatusesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFeatureStatus }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "getFeatureStatus")
    public JAXBElement<GetFeatureStatus> createGetFeatureStatus(GetFeatureStatus value) {
        return new JAXBElement<GetFeatureStatus>(_GetFeatureStatus_QNAME, GetFeatureStatus.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFeatureStatuses }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "getFeatureStatuses")
    public JAXBElement<GetFeatureStatuses> createGetFeatureStatuses(GetFeatureStatuses value) {
        return new JAXBElement<GetFeatureStatuses>(_GetFeatureStatuses_QNAME, GetFeatureStatuses.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LicenseCheckWsException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "LicenseCheckWsException")
    public JAXBElement<LicenseCheckWsException> createLicenseCheckWsException(LicenseCheckWsException value) {
        return new JAXBElement<LicenseCheckWsException>(_LicenseCheckWsException_QNAME, LicenseCheckWsException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetFeatureStatusResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing", name = "getFeatureStatusResponse")
    public JAXBElement<GetFeatureStatusResponse> createGetFeatureStatusResponse(GetFeatureStatusResponse value) {
        return new JAXBElement<GetFeatureStatusResponse>(_GetFeatureStatusResponse_QNAME, GetFeatureStatusResponse.class, null, value);
    }

}
