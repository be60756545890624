package com.jalrorio.oss.nasda.objectregistry.serviceproxy;

/**
 * Concrete proxy class, instantiated by name from ObjectRegistryServiceFactoryInternal.
 */
public class ObjectRegistryServiceEjbProxy extends ObjectRegistryServiceProxyBase {

	// empty, just inheritance
}
