/*
 * Resolves remote service homes by JNDI name and caches each one in a static field so that later
 * calls return it without another lookup. Each name is resolved through the InitialContext of the
 * IIOPConnectionService held by the default Lookup. The result is narrowed with
 * PortableRemoteObject to its interface. A NamingException from the lookup reaches callers as a
 * RemoteException. Three lookups check the cache without a lock, resolve, and then store the home
 * under the class lock only if the field is still empty. The MetadataWrapperService lookup is
 * fully synchronized, and resetMetadataWrapperService clears that cache so the next call resolves
 * the name again.
 */
package com.nokia.oss.mofmet.metaif.impl;

import com.jalrorio.oss.desktop.service.fm.MetadataProvider;
import com.jalrorio.oss.desktop.service.metadata.MetadataWrapperService;
import com.jalrorio.oss.desktop.service.nasda.MetadataLoader;
import com.jalrorio.oss.nasda.access.irp.AdaptationFactoryProvider;

import java.rmi.RemoteException;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

public class RemoteSession {
    private static final Logger logger = Logger.getLogger(RemoteSession.class.getName());

    private static final String NASDA_ADAPTATION_JNDI_LOOKUP =
    		"cell/persistent/NASDA.AdaptationFactoryProvider";
    private static MetadataLoader nasdaMetadataLoader;
    public static final String TIMEOUT_PROPERTY = "com.nokia.oss.mofmet.timeout";
    private static final long DEFAULT_TIMEOUT = 30000L;

    
    private static AdaptationFactoryProvider nasdaAdaptationFactoryProvider
        					= null;
    private static MetadataProvider desktopMetadataProvider = null;
    private static MetadataWrapperService metadataWrapperService = null;

    /**
     * Returns the IIOPConnectionService registered in the default NetBeans Lookup; resolve asks it
     * for a fresh InitialContext on each lookup.
     */
    static IIOPConnectionService getIIOPConnectionService() throws RemoteException {
	return Lookup.getDefault().lookup(IIOPConnectionService.class);
    }

    /**
     * Looks the name up in the connection service's InitialContext and returns the raw home, which
     * callers narrow. A NamingException becomes a RemoteException whose text comes from the bundle
     * key, filled with the name and the exception's localized message.
     */
    static Object resolve(String context) throws RemoteException {
	Object home = null;
	try {
	    IIOPConnectionService conSrv = 
            getIIOPConnectionService();

	    InitialContext ctx =
		conSrv.getInitialContext();

	    home = ctx.lookup(context);
	} catch (NamingException e) {
	    Object args[] = { context, e.getLocalizedMessage() };

	    String message = 
		
		NbBundle.getMessage(RemoteSession.class,
				    "MetadataSession.NamingException", args);


	    
	    // The NamingException is kept as the cause, so the lookup methods only ever declare
	    // RemoteException to their callers.
	    throw new RemoteException(message, e);
	}

	return home;
    }

    public static AdaptationFactoryProvider lookupNasdaAdaptationFactoryProvider()
	throws RemoteException {
	// Fast path without a lock: once a provider is cached it is returned with no resolve and no
	// locking.
	if (nasdaAdaptationFactoryProvider == null) {
		
	    AdaptationFactoryProvider home = (AdaptationFactoryProvider) 
        PortableRemoteObject.narrow(
            resolve(
                NASDA_ADAPTATION_JNDI_LOOKUP
                
                ),
            AdaptationFactoryProvider.class);

	    // Re-checked under the class lock. If two threads both pass the first check and both
	    // resolve, only the first one here stores its home, and both return the stored instance.
	    synchronized(RemoteSession.class) {
		if (nasdaAdaptationFactoryProvider == null)
		    nasdaAdaptationFactoryProvider = home;
	    }
	}

	return nasdaAdaptationFactoryProvider;
    }

    public static MetadataProvider lookupFMMetadataProvider()
        throws RemoteException {
	if (desktopMetadataProvider == null) {
	    MetadataProvider home = (MetadataProvider)
        javax.rmi.PortableRemoteObject.narrow(
            resolve(
                "cell/persistent/FM.MetadataProvider"
                
                ),
            MetadataProvider.class);

	    synchronized(RemoteSession.class) {
		if (desktopMetadataProvider == null)
		    desktopMetadataProvider = home;
	    }
	}

	return desktopMetadataProvider;
    }
    
    /**
     * Synchronized on the class, the same lock taken by resetMetadataWrapperService and the blocks
     * above, so a reset cannot interleave with a resolve of this service.
     */
    public static synchronized MetadataWrapperService lookupMetadataWrapperService()
        throws RemoteException {
	if (metadataWrapperService == null) {
		metadataWrapperService = (MetadataWrapperService)
            PortableRemoteObject.narrow(
                        resolve(
                            "cell/persistent/FM.MetadataWrapperService"
                            
                            ),
                        MetadataWrapperService.class);
        return metadataWrapperService;
	} else {
		return metadataWrapperService;
	}

	
    }
    
    
    /**
     * Clears the cached service so the next lookupMetadataWrapperService resolves the name again;
     * when nothing is cached it does nothing.
     */
    public static synchronized void resetMetadataWrapperService() {
    	if (metadataWrapperService != null) {
    	    metadataWrapperService = null;
        }
    }

	/**
	 * Uses the same check, resolve and locked store pattern as
	 * lookupNasdaAdaptationFactoryProvider, here for the MetadataLoader name.
	 */
	public static MetadataLoader lookupNasdaMetadataLoader()
	throws RemoteException {
        if (nasdaMetadataLoader == null) {
            MetadataLoader home = (MetadataLoader)
            javax.rmi.PortableRemoteObject.narrow(
                    resolve(
                        "cell/persistent/FM.MetadataLoader"
                        
                    ),
                    MetadataLoader.class);

            synchronized(RemoteSession.class) {
                if (nasdaMetadataLoader == null)
                    nasdaMetadataLoader = home;
            }
        }

        return nasdaMetadataLoader;
    }
}
