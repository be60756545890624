package com.nokia.oss.ods.odsrep;

import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationDef;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationFactory;
import com.jalrorio.oss.nasda.access.model.metadata.AdaptationGroup;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
 * Responsible for fetching the connection to the NASDA MInterface adaptations.
 *
 */
public class NasdaFetcher {

	/** key for getting the adaptation factory provider from JNDI. */
	private static final String NASDA_ADAPTATION_PROVIDER_JNDI = "cell/persistent/NASDA.AdaptationFactoryProvider";

	/**
	 * NasdaFetcher constructor.
	 * 
	 * @param resourceFactory
	 *            resource factory
	 */
	public NasdaFetcher(final RepositoryServicesResourceFactory resourceFactory) {
		this.resourceFactory = resourceFactory;
	}

	/**
	 * Generate MOClassDefs based on NASDA
	 *
	 * @return MOClassDefs
	 * @throws NamingException
	 * @throws RemoteException
	 */
	ArrayList<MOClassDef> readMetadataFromNasda() throws NamingException, RemoteException {
		// Look up the AdaptationFactoryProvider from JNDI
		final AdaptationFactoryProvider adaptationFactoryProvider = getNasdaAdaptationProviderSession(
				NASDA_ADAPTATION_PROVIDER_JNDI, AdaptationFactoryProvider.class);

		ArrayList<MOClassDef> moClassDefList = new ArrayList<MOClassDef>();

		// With no provider, the result is an empty list, so nothing is merged.
		if (adaptationFactoryProvider == null) {
			return moClassDefList;
		}

		AdaptationFactory adaptationFactory = adaptationFactoryProvider.getAdaptationFactory();
		Collection<AdaptationGroup> adaptationGroups = adaptationFactory.getAdaptationGroups();
		for (AdaptationGroup adaptationGroup : adaptationGroups) {
			List<AdaptationDef> adaptationDefs = adaptationGroup.getAdaptationDefs();
			for (AdaptationDef adaptationDef : adaptationDefs) {
				Collection<MOClassDef> moClassDefsOfAdaptation = adaptationDef.getMOClassDefs();
				// Class definitions from every group and adaptation are flattened into one list in
				// iteration order. Duplicates are kept.
				moClassDefList.addAll(moClassDefsOfAdaptation);
			}
		}
		return moClassDefList;
	}

	/**
	 * retrieves AdaptationFactoryProvider from JNDI
	 * 
	 * @param jndi
	 *            name
	 * @param jndiClass
	 *            class type
	 * @return AdaptationFactoryProvider
	 * @throws NamingException
	 */
	AdaptationFactoryProvider getNasdaAdaptationProviderSession(final String jndi, final Class jndiClass)
			throws NamingException {

		Context ctx = resourceFactory.getInitialContext();

		// Throws NamingException when the name is not bound. The exception propagates to
		// readMetadataFromNasda's caller.
		Object obj = ctx.lookup(jndi);

		// The object from JNDI may be a remote stub, so it is narrowed rather than cast directly.
		// The result is then cast to AdaptationFactoryProvider, whatever jndiClass is passed.
		return (AdaptationFactoryProvider) PortableRemoteObject.narrow(obj, jndiClass);
	}

	private final RepositoryServicesResourceFactory resourceFactory;

}
