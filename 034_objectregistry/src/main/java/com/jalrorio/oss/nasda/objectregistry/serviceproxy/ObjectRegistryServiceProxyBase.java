/*
 * Forwards every ObjectRegistryServiceInternal call to the remote ObjectRegistryService EJB and
 * looks that EJB up afresh through the tier-2 component provider on each call. Every method has
 * the same shape: fetch the service, call the method of the same name with the same arguments, and
 * return its result unchanged. Any RuntimeException or Error raised by the lookup or by the call
 * is wrapped in ObjectRegistrySystemException. As a result, callers see a single exception type
 * for every failure.
 */
package com.jalrorio.oss.nasda.objectregistry.serviceproxy;

import com.jalrorio.oss.nasda.common.ejb.ComponentProvider;
import com.jalrorio.oss.nasda.common.ejb.EJBObjectFactory;
import com.jalrorio.oss.nasda.common.ejb.Tier2ComponentProviderFactory;
import com.jalrorio.oss.nasda.common.ejb.interfaceid.FixedEjbInterfaceId;
import com.jalrorio.oss.nasda.objectregistry.exception.ObjectRegistrySystemException;
import com.jalrorio.oss.nasda.objectregistry.registryservice.RegistryClient;
import com.jalrorio.oss.nasda.objectregistry.serveritf.ObjectRegistryServiceInternal;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.ObjectRegistryService;
import com.jalrorio.oss.nasda.objectregistry.serviceapi.Result;

import java.util.List;

public class ObjectRegistryServiceProxyBase implements ObjectRegistryServiceInternal {

	/**
	 * Key given to the EJB object factory. The two strings and the interface class together select
	 * the bean, and the object found for this key is returned as an ObjectRegistryService without
	 * a cast.
	 */
	private static final FixedEjbInterfaceId<ObjectRegistryService> EJB_INTERFACE_ID_OBJECT_REGISTRY_SERVICE = new FixedEjbInterfaceId<ObjectRegistryService>(
			"NASDA", "ObjectRegistryService", ObjectRegistryService.class);

	/**
	 * Keeps nothing between calls, so each operation repeats the provider and factory lookup
	 * instead of holding a reference obtained earlier.
	 */
	private ObjectRegistryService getService() throws ObjectRegistrySystemException {
		final ComponentProvider componentProvider = Tier2ComponentProviderFactory.getComponentProvider();
		final EJBObjectFactory ejbObjectFactory = componentProvider.getEJBObjectFactory();
		return ejbObjectFactory.getEJBObject(EJB_INTERFACE_ID_OBJECT_REGISTRY_SERVICE);
	}

	@Override
	public List<Result> register(List<String> distinguishedNames, RegistryClient clientName) {
		try {
			// The lookup runs inside the try, so a failure to find the bean is wrapped the same
			// way as a failure of the call itself.
			return getService().register(distinguishedNames, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	@Override
	public List<Result> findByDn(List<String> distinguishedNames, RegistryClient clientName) {
		try {
			return getService().findByDn(distinguishedNames, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	@Override
	public List<Result> findByGid(List<Long> globalIds, RegistryClient clientName) {
		try {
			return getService().findByGid(globalIds, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	@Override
	public List<Result> deregister(List<String> distinguishedNames, RegistryClient clientName) {
		try {
			return getService().deregister(distinguishedNames, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	/**
	 * The String overloads call the deprecated methods of the remote interface and use the same
	 * wrapping as the RegistryClient forms.
	 */
	@Override
	public List<Result> register(List<String> distinguishedNames, String clientName) {
		try {
			return getService().register(distinguishedNames, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	@Override
	public List<Result> findByDistinguishedName(List<String> distinguishedNames, String clientName) {
		try {
			return getService().findByDistinguishedName(distinguishedNames, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	@Override
	public List<Result> findByGlobalId(List<Long> globalIds, String clientName) {
		try {
			return getService().findByGlobalId(globalIds, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	@Override
	public List<Result> deregister(List<String> distinguishedNames, String clientName) {
		try {
			return getService().deregister(distinguishedNames, clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

	/**
	 * Returns whatever RegistryClient the remote service gives for the name, without any check of
	 * its own.
	 */
	@Override
    public RegistryClient getClient(String clientName) {
		try {
			return getService().getClient(clientName);
		} catch (RuntimeException e) {
			throw new ObjectRegistrySystemException(e);
		} catch (Error e) {
			throw new ObjectRegistrySystemException(e);
		}
	}

}
