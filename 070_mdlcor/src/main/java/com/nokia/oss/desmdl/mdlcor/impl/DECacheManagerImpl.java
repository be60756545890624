package com.nokia.oss.desmdl.mdlcor.impl;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.modules.zeroadmin.actions.CacheManager;

/**
 * <p>
 * Adaptor class, implements DE Cache manager functionality (CacheManager is a
 * relatively generic interface that enables using other applications' caches.
 * </p> 
 */
public class DECacheManagerImpl implements CacheManager
{
    private static final Logger LOGGER = Logger.getLogger(DECacheManagerImpl.class.getName());
    
    @Override
    public void clearCache()
    {
        LOGGER.entering(DECacheManagerImpl.class.getSimpleName(), "clearCache"); // NOI18N
        // This is the process-wide singleton that the domain model uses. The two INFO lines show
        // the size before and after the clear; entries added concurrently can appear in the second
        // count.
        final DomainEntityCacheImpl cache = DomainEntityCacheImpl.instance();
        LOGGER.log(Level.INFO, "Before clearing cache, domain entity cache size: {0}", cache.getSize()); // NOI18N
        cache.clear();
        LOGGER.log(Level.INFO, "After clearing cache, domain entity cache size: {0}", cache.getSize()); // NOI18N
        LOGGER.exiting(DECacheManagerImpl.class.getSimpleName(), "clearCache"); // NOI18N
    }
}
