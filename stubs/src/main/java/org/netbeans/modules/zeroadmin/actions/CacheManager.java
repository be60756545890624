// Stand-in for NetBeans' org.netbeans.modules.zeroadmin.actions.CacheManager (zeroadmin module, served by no registry): a cache cleared when the configuration is reloaded.
package org.netbeans.modules.zeroadmin.actions;

/** Registered in the default Lookup; cleared after the configuration is reloaded or reset. */
public interface CacheManager {

    void clearCache();
}
