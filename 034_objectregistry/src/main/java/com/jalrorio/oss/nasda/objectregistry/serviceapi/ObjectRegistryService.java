/*
 * Public registry service that ObjectRegistryServiceProxyBase looks up as an EJB and
 * ObjectRegistryServiceProxy implements by delegation. Each operation that names its client by
 * String is deprecated and paired with one taking a RegistryClient, which getClient supplies for a
 * name.
 */
package com.jalrorio.oss.nasda.objectregistry.serviceapi;

import com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient;

import java.util.List;

public interface ObjectRegistryService {

	/**
	 * The RegistryClient overload just below replaces this method.
	 */
	@Deprecated
	public List<Result> register(List<String> distinguishedNames, String clientName);

	public List<Result> register(List<String> distinguishedNames, RegistryClient clientName);

	@Deprecated
	public List<Result> findByDistinguishedName(List<String> distinguishedNames, String clientName);

	public List<Result> findByDn(List<String> distinguishedNames, RegistryClient clientName);

	@Deprecated
	public List<Result> findByGlobalId(List<Long> globalIds, String clientName);

	public List<Result> findByGid(List<Long> globalIds, RegistryClient clientName);

	@Deprecated
	public List<Result> deregister(List<String> distinguishedNames, String clientName);

	public List<Result> deregister(List<String> distinguishedNames, RegistryClient clientName);

	public RegistryClient getClient(String clientName);
}
