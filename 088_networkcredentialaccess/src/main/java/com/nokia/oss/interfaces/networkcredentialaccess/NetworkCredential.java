package com.nokia.oss.interfaces.networkcredentialaccess;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a credential for a network service.
 * <br /><b>security related:</b> Password clear text : no 
 *
 */

public class NetworkCredential implements Serializable {

    private static final long serialVersionUID = 1L;
    private String serviceType;
    private String username;
    private String password;
    private Map<String, String> attributeMap;
    private String errorMsg;

    /**
     * Constructor.
     * 
     * @param serviceType
     * @param username
     * @param password
     */
    public NetworkCredential(String serviceType, String username,
	    String password) {
	this.serviceType = serviceType;
	this.username = username;
	this.password = password;
	// This constructor always starts with an empty map, so getAttribute returns null for any key
	// rather than throwing.
	attributeMap = new HashMap<String, String>();
    }

    /**
     * Constructor with attributes.
     * 
     * @param serviceType
     * @param username
     * @param password
     * @param attributeMap
     */
    public NetworkCredential(String serviceType, String username,
	    String password, Map<String, String> attributeMap) {
	this.serviceType = serviceType;
	this.username = username;
	this.password = password;
	// The caller's map is stored by reference, so later changes to it show here. A null map makes
	// getAttribute and toString throw NullPointerException.
	this.attributeMap = attributeMap;
    }

    /**
     * @return the password
     */
    public String getPassword() {
	return password;
    }

    /**
     * @return the username
     */
    public String getUsername() {
	return username;
    }

    /**
     * @return the serviceType
     */
    public String getServiceType() {
	return serviceType;
    }

    /**
     * @param attribute
     * @return the value of the attribute
     */
    public String getAttribute(String attribute) {
	return attributeMap.get(attribute);
    }

    /**
     * @return the serialversionuid
     */
    public static long getSerialversionuid() {
	return serialVersionUID;
    }

    /**
     * @return attributeMap
     */
    public Map<String, String> getAttributeMap() {
	// Returns the stored map itself, so callers can change this credential's attributes through
	// it.
	return attributeMap;
    }

    /**
     * @return errorMsg
     */
    public String getErrorMsg() {
	return errorMsg;
    }

    /**
     * @param errorMsg
     */
    public void setErrorMsg(String errorMsg) {
	// errorMsg is the only field with a setter; the others are fixed at construction.
	this.errorMsg = errorMsg;
    }	
    
    /*
     * toString with partial info unless displayPassword is set: the password is masked
     * and only the keys of the attributes Map are shown. 
     */
    private String toStringInternal(boolean displayPassword) {
	
	final StringBuilder stb = new StringBuilder();
	
	// The masked form prints six asterisks whatever the password length, and only the attribute
	// keys, because values such as community strings are secret.
	stb.append("NetworkCredential [")
	    .append("serviceType=").append(this.serviceType)
	    .append(", username=").append(this.username)
	    .append(", password=").append(displayPassword ? this.password : "******")		    
	    .append(", attributeMap=").append(displayPassword ? (Object) this.attributeMap : (Object) this.attributeMap.keySet())
	    .append(", errorMsg=").append(this.errorMsg)
	    .append("]");
	
	return stb.toString();
    }

    /**
     * Override toString
     */
    @Override
    public String toString() {
	return toStringInternal(false);
    }
    
    /**
     * @return toString with password and attributes contents
     */
    public String toCompleteString() {
	// Prints the password and attribute values in clear text, so keep the result out of logs.
	return toStringInternal(true);
    }	
 
}
