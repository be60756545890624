/*
 * Fetches the adaptation factory on demand: getAdaptationFactory asks the tier-2 component
 * provider for its EJB object factory, obtains the AdaptationFactoryProvider EJB through a fixed
 * interface id, and casts the factory it returns to AdaptationFactoryImpl. Any exception along
 * that chain, including a failed cast, is rethrown wrapped in SystemException. The private
 * constructor and readResolve keep one shared instance, even across deserialization.
 */
package com.jalrorio.oss.nasda.access.irp.impl;

import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryImpl;
import com.jalrorio.oss.nasda.access.model.metadata.impl.AdaptationFactoryResolver;
import com.jalrorio.oss.nasda.common.SystemException;
import com.jalrorio.oss.nasda.common.ejb.ComponentProvider;
import com.jalrorio.oss.nasda.common.ejb.EJBObjectFactory;
import com.jalrorio.oss.nasda.common.ejb.Tier2ComponentProviderFactory;
import com.jalrorio.oss.nasda.common.ejb.interfaceid.FixedEjbInterfaceId;

/**
 * Resolves the AdaptationFactory by looking up the AdaptationFactoryProvider EJB through the
 * tier-2 component provider.
 */
public final class AdaptationFactoryResolverImpl extends AdaptationFactoryResolver
{
    public static AdaptationFactoryResolverImpl INSTANCE = new AdaptationFactoryResolverImpl();

    /**
     * The id pairs "NASDA" and "AdaptationFactoryProvider" with the provider interface, so the
     * lookup below is assigned to that type without a cast.
     */
    private static final FixedEjbInterfaceId<AdaptationFactoryProvider> ADAPT_FACTORY_PROVIDER_EJB_INTERFACE_ID =
            new FixedEjbInterfaceId<AdaptationFactoryProvider>("NASDA", "AdaptationFactoryProvider", AdaptationFactoryProvider.class);
    private static final long serialVersionUID = 1L;

    protected AdaptationFactoryImpl getAdaptationFactory()
    {
        try
        {
            // The provider and EJB are looked up again on every call, since nothing here caches
            // them.
            ComponentProvider componentProvider = Tier2ComponentProviderFactory.getComponentProvider();
            EJBObjectFactory ejbObjectFactory = componentProvider.getEJBObjectFactory();
            AdaptationFactoryProvider adaptationFactoryProvider = ejbObjectFactory.getEJBObject(ADAPT_FACTORY_PROVIDER_EJB_INTERFACE_ID);
            return ((AdaptationFactoryImpl)adaptationFactoryProvider.getAdaptationFactory());
        }
        catch(Exception e)
        {
            throw new SystemException(e);
        }
    }

    private AdaptationFactoryResolverImpl() { }

    /** Keeps the singleton instance on deserialization. */
    private Object readResolve()
    {
        return INSTANCE;
    }
}
