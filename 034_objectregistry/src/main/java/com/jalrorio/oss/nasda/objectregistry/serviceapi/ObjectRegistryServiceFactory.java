package com.jalrorio.oss.nasda.objectregistry.serviceapi;

import com.jalrorio.oss.nasda.objectregistry.serviceproxy.ObjectRegistryServiceProxy;

/** Public factory of the client API: the service is the proxy over the registry bean. */
public final class ObjectRegistryServiceFactory {

	private ObjectRegistryServiceFactory() {
	}

	public static ObjectRegistryService getInstance() {
		return new ObjectRegistryServiceProxy();
	}
}
