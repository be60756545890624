/*
 * Checked exception for failures in the service that returns related data for a given dn; it can
 * carry a message, a cause, or both.
 */
package com.jalrorio.oss.fm.telcocloud.exception;

public class TelcloCloudRelatedDNServiceException extends Exception{

private static final long serialVersionUID = 2621467044623411954L;
    
    public TelcloCloudRelatedDNServiceException (String message){
        
        super(message);
    }
    
    public TelcloCloudRelatedDNServiceException (String message,Throwable cause){
        super(message,cause);
    }
    
    public TelcloCloudRelatedDNServiceException (Throwable cause){
        super(cause);
    }
}
