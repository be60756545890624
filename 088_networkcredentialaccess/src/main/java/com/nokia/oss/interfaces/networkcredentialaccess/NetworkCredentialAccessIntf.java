package com.nokia.oss.interfaces.networkcredentialaccess;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Map;

/**
 * Interface to get network credentials from Management System
 * <br /><b>security related:</b> Password clear text : no 
 *
 */
/**
 * This interface holds the network credential access interface.
 * The interfaces allows access to network credentials.
 *
 */
public interface NetworkCredentialAccessIntf {
	
    /**
     * This string is used as a key to retrieve the SNMP_GET community string attribute from
     * the NetworkCredential object.
     */
    public static final String SNMP_GET_COMMUNITY_STRING = "snmpGetCommunityName";

    /**
     * This string is used as a key to retrieve the SNMP_SET community string attribute from
     * the NetworkCredential object.
     */
    public static final String SNMP_SET_COMMUNITY_STRING = "snmpSetCommunityName";
    
    /**
     * This string is used as a key to retrieve the FTP credentials attribute from
     * the NetworkCredential object.
     */
    public static final String FTP_CREDENTIALS = "ftpCredentials";

    /**
     * Gets network credential access credentials
     * 
     * @param request A NetworkCredentialAccessRequest object to request a network credential
     * @return A NetworkCredential object with the credentials to the requested service type
     */
    public NetworkCredential getNetworkAccessCredential( NetworkCredentialAccessRequest request )
	    throws NetworkCredentialAccessException, RemoteException;
 
	/**
	 * This method is the same than getNetworkAccessCredential, except that the authorization check is not done
	 * 
	 * @param request A NetworkCredentialAccessRequest object to request a network credential
	 * @return A NetworkCredential object with the credentials to the requested service type
	 * @throws RemoteException 
	 */
	public NetworkCredential getNetworkAccessCredentialsWithoutCheckingAuthorization( NetworkCredentialAccessRequest request )
	    throws NetworkCredentialAccessException, RemoteException;

    /**
     * Gets standalone credentials
     * 
     * @param serviceName
     * @param credentialsName
     * @return A NetworkCredential object with the credentials to the requested profil name
     * @throws RemoteException 
     */
    public NetworkCredential getStandAloneCredentials( String serviceName, String credentialsName )
	    throws NetworkCredentialAccessException, RemoteException;

    /**
     * Gets the credentials for the ids passed in the Collection as credentialId-credential pairs
     * 
     * @param credentialsIds
     * @return A Map with credentialId-credential pairs
     * @throws RemoteException 
     */
    public Map<String, NetworkCredential> getNetworkAccessCredentialsByIds(
	    Collection<String> credentialsIds)
	    throws NetworkCredentialAccessException, RemoteException;
    
    /**
     * verify the flag CNUM_ENABLED of the user 
     * 
     * @param request
     * @return whether the request user has CNUM enabled or not
     * @throws NetworkCredentialAccessException
     * @throws RemoteException 
     */
    public Boolean isCNUMEnabled( NetworkCredentialAccessRequest request ) throws NetworkCredentialAccessException, RemoteException;

    /**
     * Gets password using Security Id
     * @param attributeId
     * @param hostIp
     * @return String
     * @throws RemoteException 
     */
    public String getActualPasswordById(String attributeId, String hostIp) throws NetworkCredentialAccessException, RemoteException;

    /**
     * verify the credentials of the user in Management System
     * 
     * @param serviceType
     * 			it is used to get credentials for service type
     * @param userName
     * 			user name
     * @param password
     * 			 password 
     * @return true if there is a match in the management system credentials
     * @throws RemoteException 
     */
    public boolean checkCredentials(String serviceType,
	    String userName, String password) throws NetworkCredentialAccessException, RemoteException;
    
    /**
	 * Gets list of credentials by passing list of FQDN's
	 * 
	 * @param networkElementFQDN
	 * @param serviceType     
	 * @param user						 
	 * @param pwd						 
	 * @return A Map with the NetworkCredential objects for the requested service type 
	 * @throws NetworkCredentialAccessException
	 * @throws RemoteException 	 
	*/
    public Map<String, NetworkCredential> getBulkNetworkAccessCredential(Collection<String> networkElementFQDN, String serviceType, String user, boolean pwd) throws NetworkCredentialAccessException, RemoteException;

}
