package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * This class provides utility functions for registering the distinguished names of
 * view items with the object filter cache
 **/
public final class NetworkViewObjectListener {

    private static String CLASS_NAME = NetworkViewObjectListener.class.getName();
    private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
    /**
     * Looked up once when the class loads and may be null. When it is null, every cache call below
     * is skipped. setFilterCache replaces it.
     */
    private static ObjectFilterCache filterCache =
        Lookup.getDefault().lookup(ObjectFilterCache.class);
    private static boolean objectFilterCacheEnabled;

    static {
        // Read once when the class loads. Only setObjectFilterCacheEnabled changes it afterwards.
        objectFilterCacheEnabled = CustomSettings.isObjectFilterCacheEnabled();
        LOGGER.log(Level.FINER, "ObjectFilterCache lookup Success ::{0}, objectFilterCacheEnabled::{1}",
            new Object[]{ filterCache, objectFilterCacheEnabled });

    }

    /*
     * private constructor.
     */
    private NetworkViewObjectListener() {
    }

    /**
     * add the distinguished name of every view item to the object filter cache.
     */
    public static void addDnsToHierarchy( final ViewItem[] viewItems ) {
        LOGGER.entering(CLASS_NAME, "addDnsToHierarchy viewItems::{0}", new Object[]{ viewItems });

        // When the cache is disabled, the names are not even computed.
        if ( objectFilterCacheEnabled ) {
            final List<String> dns = fetchDistinguishedNames(viewItems);
            if ( filterCache != null ) {
                filterCache.addFlatHierarchy(dns);
            }

            LOGGER.exiting(CLASS_NAME, "addDnsToHierarchy dns::{0}", new Object[]{ dns });
        }
    }

    /**
     * remove the distiguished names from ObjectFilterCache.
     */
    public static void removeDnsFromHierarchy( final ViewItem[] removedList ) {
        LOGGER.entering(CLASS_NAME, "removeDnsFromHierarchy viewItems::{0}", new Object[]{ removedList });

        if ( objectFilterCacheEnabled ) {
            final List<String> dns = fetchDistinguishedNames(removedList);
            if ( filterCache != null ) {
                filterCache.removeFlatHierarchy(dns);
            }

            LOGGER.exiting(CLASS_NAME, "removeDnsFromHierarchy dns::{0}", new Object[]{ dns });
        }
    }

    /**
     * fetch the distinguished names of view items.
     */
    public static List<String> fetchDistinguishedNames( final ViewItem[] viewItems ) {
        // Items without a domain entity, or whose key is not a MofKey, add nothing, so the result
        // can be shorter than the input. A null array throws NullPointerException.
        final List<String> dns = new ArrayList();
        for ( ViewItem viewItem : viewItems ) {
            final String dn = getDistinguishedName(viewItem);
            if ( dn != null ) {
                dns.add(dn);
            }
        }
        return dns;
    }

    /**
     * remove the distinguished names of all the given items from the cache.
     */
    public static void destroy( final ViewItem[] allItems ) {
        removeDnsFromHierarchy(allItems);
    }

    /**
     * turn off the object filtering cache.
     */
    public static void turnOffFiltering() {
        LOGGER.entering(CLASS_NAME, "turnOffFiltering");

        if ( filterCache != null && objectFilterCacheEnabled ) {
            // Uses the same activity name as turnOnFiltering so that the two calls pair up.
            filterCache.turnOffFiltering("NetworkView");
        }
    }

    /**
     * turn on the object filtering cache.
     */
    public static void turnOnFiltering() {
        LOGGER.entering(CLASS_NAME, "turnOnFiltering");

        if ( filterCache != null && objectFilterCacheEnabled ) {
            filterCache.turnOnFiltering("NetworkView");
        }
    }

    /**
     * set the object filter cache to use.
     */
    static void setFilterCache( final ObjectFilterCache fc ) {
        // A null argument turns off every cache call in this class.
        filterCache = fc;
    }

    /**
     * get the distingushed name from the view item.
     */
    private static String getDistinguishedName( final ViewItem viewItem ) {
        String dn = null;
        final boolean isEntity = viewItem.hasDomainEntity();
        if ( isEntity ) {
            final DomainEntityKey key = viewItem.getDomainEntity().getKey();
            if ( key instanceof MofKey ) {
                dn = ((MofKey)key).getDistinguishedName();
                // Logs every name found, at INFO level.
                LOGGER.log(Level.INFO, "DistinguishedName :: {0}", new Object[]{ dn });
            }
        }
        return dn;
    }

    /**
     * check whether the object filter cache is enabled.
     */
    static boolean isObjectFilterCacheEnabled() {
        return objectFilterCacheEnabled;
    }

    /**
     * enable or disable the object filter cache.
     */
    static void setObjectFilterCacheEnabled( final boolean value ) {
        objectFilterCacheEnabled = value;
    }
}
