/*
 * JAX-WS endpoint interface for the registry, placed in the given target namespace, offering find
 * by distinguished name or global id, register and deregister. Clients are named only by String
 * here. The WebParam names dn, gid and clientName fix the element names in the published messages,
 * so renaming the Java parameters leaves the wire contract unchanged.
 */
package com.jalrorio.oss.nasda.objectregistry.webserviceapi;

import com.jalrorio.oss.nasda.objectregistry.serviceapi.Result;

import java.util.List;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService(targetNamespace = "http://www.jalrorio.com/schemas/public/oss/nasda/ws-api/objectregistry")
public interface ObjectRegistryWebService {

	public List<Result> findByDn(@WebParam(name = "dn") List<String> distinguishedNames,
			@WebParam(name = "clientName") String clientName) throws ObjectRegistryWebException;

	public List<Result> findByGid(@WebParam(name = "gid") List<Long> globalIds,
			@WebParam(name = "clientName") String clientName) throws ObjectRegistryWebException;

	public List<Result> register(@WebParam(name = "dn") List<String> distinguishedNames,
			@WebParam(name = "clientName") String clientname) throws ObjectRegistryWebException;

	public List<Result> deregister(@WebParam(name = "dn") List<String> distinguishedNames,
			@WebParam(name = "clientName") String clientName) throws ObjectRegistryWebException;

}
