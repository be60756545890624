package com.jalrorio.oss.nasda.objectregistry.registryservice;

import java.io.Serializable;

/**
 * Register client class represents a Java client object, and contain the
 * bitmask to indicate the client net applications.
 * 
 */
public class RegistryClient implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Assigned only in the constructor; this class offers no way to change it.
	 */
	private long bitmask;

	public RegistryClient(long bitmask) {
		this.bitmask = bitmask;
	}

	public long getBitmask() {
		return bitmask;
	}
}
