package com.nokia.oss.interfaces.util;

import java.util.Iterator;

import javax.imageio.spi.ServiceRegistry;

/**
 * This helper class uses {@link javax.imageio.spi.ServiceRegistry} to provide a simple equivalent of
 * java.util.ServiceLoader.
 */
public class ServiceLoader {

    private Iterator providersIterator = null;

    private ServiceLoader() {
    }

    /**
     * Load a specific service provider implementation.
     * 
     * @param service class specifying service provider
     * @return service loader
     */
    public static ServiceLoader load(Class service) {
        ServiceLoader serviceLoader = new ServiceLoader();
        // ServiceRegistry reads META-INF/services provider files through the context class loader
        // and creates each provider lazily as the iterator advances.
        serviceLoader.providersIterator = ServiceRegistry.lookupProviders(service);
        return serviceLoader;
    }

    /**
     * Returns an iterator of loaded service providers.
     * 
     * @return service provider iterator
     */
    public Iterator iterator() {
        // Returns the same iterator on every call, so the providers can be walked only once per
        // load.
        return providersIterator;
    }
}
