/*
 * Local EJB view of the registry, declared with raw List and Collection types, so element types
 * are not checked here. Beyond the four String-named operations, it also manages clients:
 * registerClient returns a RegistryClient for a name, and getAllRegisteredObjects and
 * deregisterClient take that object.
 */
package com.jalrorio.oss.nasda.objectregistry.serveritf;

import com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient;

import java.util.Collection;
import java.util.List;

import javax.ejb.EJBLocalObject;

public interface ObjectRegistryServiceLocal extends EJBLocalObject {
	
	public List register(List distinguishedNames, String clientName);
	
	public List findByDistinguishedName(List distinguishedNames, String clientName);
		
	public List findByGlobalId(List globalIds, String clientName);
		
	public List deregister(List distinguishedNames, String clientName);
		
	public Collection getAllRegisteredObjects(RegistryClient registryClient);
	
	public RegistryClient registerClient(String clientName);
	
	public void deregisterClient(RegistryClient registryClient);

}
