/*
 * Implements the public ObjectRegistryService on the client side by handing each call, with its
 * arguments unchanged, to one shared ObjectRegistryServiceInternal. That delegate is built once,
 * when the class is initialised, by ObjectRegistryServiceFactoryInternal loading
 * ObjectRegistryServiceEjbProxy by name. An exception from that step is thrown during class
 * initialisation, so it surfaces as an ExceptionInInitializerError on first use of this class
 * rather than from a single call.
 */
package com.jalrorio.oss.nasda.objectregistry.serviceproxy;

import com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient;
import com.jalrorio.oss.nasda.objectregistry.serveritf.ObjectRegistryServiceInternal;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.Result;

import java.util.List;

public class ObjectRegistryServiceProxy implements ObjectRegistryService {

	/**
	 * One delegate serves all instances and threads. ObjectRegistryServiceProxyBase has no fields
	 * and looks up the remote service on every call, so sharing it carries no per-caller state.
	 */
	private static final ObjectRegistryServiceInternal DELEGATE = ObjectRegistryServiceFactoryInternal.getInstance();

	@Override
	public List<Result> register(List<String> distinguishedNames, RegistryClient clientName) {
		return DELEGATE.register(distinguishedNames, clientName);
	}

	@Override
	public List<Result> register(List<String> distinguishedNames, String clientName) {
		return DELEGATE.register(distinguishedNames, clientName);
	}

	@Override
	public List<Result> findByDn(List<String> distinguishedNames, RegistryClient clientName) {
		return DELEGATE.findByDn(distinguishedNames, clientName);
	}

	@Override
	public List<Result> findByDistinguishedName(List<String> distinguishedNames, String clientName) {
		return DELEGATE.findByDistinguishedName(distinguishedNames, clientName);
	}

	@Override
	public List<Result> findByGid(List<Long> globalIds, RegistryClient clientName) {
		return DELEGATE.findByGid(globalIds, clientName);
	}

	@Override
	public List<Result> findByGlobalId(List<Long> globalIds, String clientName) {
		return DELEGATE.findByGlobalId(globalIds, clientName);
	}

	@Override
	public List<Result> deregister(List<String> distinguishedNames, RegistryClient clientName) {
		return DELEGATE.deregister(distinguishedNames, clientName);
	}

	@Override
	public List<Result> deregister(List<String> distinguishedNames, String clientName) {
		return DELEGATE.deregister(distinguishedNames, clientName);
	}

	@Override
	public RegistryClient getClient(String clientName) {
		return DELEGATE.getClient(clientName);
	}

}
