package com.nokia.oss.interfaces.networkcredentialaccess;

import java.io.Serializable;

/**
 * This class holds the parameter for the network credential access interface request.
 * They should be used to retrieve credentials to login to a network service.
 * <br /><b>security related:</b> Password clear text : no 
 *
 *
 */
public class NetworkCredentialAccessRequest implements Serializable {

	/**
	 * Requests are serialized across remote calls, so keep this id when changing fields to stay
	 * compatible on both sides.
	 */
	private static final long serialVersionUID = 8541824041589731933L;
    /**
     * Only this field is final, but no field has a setter, so a request cannot change after
     * construction.
     */
    private final String networkElementFQDN;
    private String serviceType;
    private String user;

    /**
     * Constructor with networkElementFQDN, serviceType and user parameter
     * @param networkElementFQDN
     * @param serviceType
     * @param user
     * @throws IllegalArgumentException if one of the arguments is null
     */
	public NetworkCredentialAccessRequest(String networkElementFQDN, String serviceType, String user) {
		// All three values must be non-null. The message prints each value, so the null one can be
		// seen.
		if (networkElementFQDN != null && serviceType != null && user != null) {
			this.networkElementFQDN = networkElementFQDN;
			this.serviceType = serviceType;
			this.user = user;
		} else {
			throw new IllegalArgumentException("Null parameter not allowed in NetworkCredentialAccessRequest creator ("
					+ networkElementFQDN + ", " + serviceType + ", " + user + ")");
		}

	}

	/**
	 * Constructor with networkElementFQDN and serviceType, leaving user unset.
	 * @param networkElementFQDN
	 * @param serviceType
	 * @throws IllegalArgumentException  if one of the arguments is null
	 */
	public NetworkCredentialAccessRequest(String networkElementFQDN, String serviceType) {
		// user is left null here, so getUser returns null and toString prints "user not set".
		if (networkElementFQDN != null && serviceType != null) {
				this.networkElementFQDN = networkElementFQDN;
				this.serviceType = serviceType;
		} else {
			throw new IllegalArgumentException("Null parameter not allowed in NetworkCredentialAccessRequest creator ("
					+ networkElementFQDN + ", " + serviceType + ")");
		}
	}
	
	/**
	 * @return the networkElementFQDN
	 */
	public String getNetworkElementFQDN() {
		return networkElementFQDN;
	}

	/**
	 * @return the serviceType
	 */
	public String getServiceType() {
		return serviceType;
	}

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder stb = new StringBuilder();
		stb.append("NetworkCredentialAccessRequest [networkElementFQDN=")
				.append(this.networkElementFQDN)
				.append(", serviceType=").append(this.serviceType);
		// user is null only for requests built with the two-argument constructor.
		if (this.user!=null) {
			stb.append(", user=").append(this.user);
		} else {
			stb.append(", user not set");
		}
		stb.append("]");
		return stb.toString();
	}
}
