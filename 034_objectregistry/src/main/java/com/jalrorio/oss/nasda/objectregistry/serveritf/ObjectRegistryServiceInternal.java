/*
 * Declares the operations that the client-side proxies implement. Register, find by distinguished
 * name, find by global id and deregister each appear twice, once naming the client by a
 * RegistryClient and once by a String, and each returns a List of Result.
 * ObjectRegistryServiceProxyBase implements it by forwarding to the remote ObjectRegistryService.
 */
package com.jalrorio.oss.nasda.objectregistry.serveritf;

import com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.Result;

import java.util.List;

public interface ObjectRegistryServiceInternal {

	public List<Result> register(List<String> distinguishedNames, RegistryClient clientName);

	public List<Result> findByDn(List<String> distinguishedNames, RegistryClient clientName);

	public List<Result> findByGid(List<Long> globalIds, RegistryClient clientName);

	public List<Result> deregister(List<String> distinguishedNames, RegistryClient clientName);

	public List<Result> register(List<String> distinguishedNames, String clientName);

	public List<Result> findByDistinguishedName(List<String> distinguishedNames, String clientName);

	public List<Result> findByGlobalId(List<Long> globalIds, String clientName);

	public List<Result> deregister(List<String> distinguishedNames, String clientName);

	/**
	 * Gives the RegistryClient for a name, which callers then pass to the RegistryClient overloads
	 * above.
	 */
	public RegistryClient getClient(String clientName);

}
