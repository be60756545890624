/*
 * Checked exception that carries a fault from the license check service: a message plus the fault
 * detail bean.
 */
package com.nokia.oss.interfaces.licensing.ws.client;

import javax.xml.ws.WebFault;

@WebFault(name = "LicenseCheckWsException", targetNamespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing")
public class LicenseCheckWsException_Exception extends Exception {

    /**
     * Holds whatever bean the constructor received; no null check is made.
     */
    private LicenseCheckWsException faultInfo;

    public LicenseCheckWsException_Exception(String message, LicenseCheckWsException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the underlying cause for chaining, together with the fault bean.
     */
    public LicenseCheckWsException_Exception(String message, LicenseCheckWsException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * Returns the bean unchanged; its message can differ from getMessage().
     */
    public LicenseCheckWsException getFaultInfo() {
        return faultInfo;
    }

}
