package com.jalrorio.oss.nasda.objectregistry.serviceproxy;

import com.jalrorio.oss.nasda.objectregistry.exception.ObjectRegistrySystemException;
import com.jalrorio.oss.nasda.objectregistry.serveritf.ObjectRegistryServiceInternal;

/** Proxy factory. Creates the internal service proxy by loading its class by name. */
public final class ObjectRegistryServiceFactoryInternal {

	/** Class name of the proxy implementation. */
	private static final String EJBPROXY = "com.jalrorio.oss.nasda.objectregistry.serviceproxy.ObjectRegistryServiceEjbProxy";

	/**
	 * Static factory only; never instantiated.
	 */
	private ObjectRegistryServiceFactoryInternal() {

	}

	public static ObjectRegistryServiceInternal getInstance() {
		try {
			// Needs a public no-arg constructor on EJBPROXY and a class implementing
			// ObjectRegistryServiceInternal. Reflection failures come back unchecked as
			// ObjectRegistrySystemException.
			return (ObjectRegistryServiceInternal) Class.forName(EJBPROXY).newInstance();
		} catch (ClassNotFoundException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (InstantiationException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (IllegalAccessException e) {
			throw new ObjectRegistrySystemException(e);
		}
	}
}
