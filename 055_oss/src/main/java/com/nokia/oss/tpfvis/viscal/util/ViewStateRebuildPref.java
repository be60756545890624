package com.nokia.oss.tpfvis.viscal.util;

import com.nokia.oss.libs.preferences.RtePrefsFactory;

/**
 * Singleton class, tracks the value of the monitoring desktop "build viewstate" preference
 * (monitoringDesktop.viewState.build). The value is read upon first use and the same
 * preference is returned on each later use.
 */
public final class ViewStateRebuildPref
{
    private ViewStateRebuildPref() {}

    private static final String REBUILD_PREF = "/OESClientPreferences/com/nokia/oss/viewState";
    private static final String REBUILD_PREF_KEY = "build";
    private static Boolean rebuildPref = null;
    
    /**
     * Singleton method: calling this will initialize the preference value upon first usage, subsequent usage will return the same value.
     * @return the rebuild preference, true if not configured
     */
    public static Boolean getViewRebuildPreference()
    {
        // The first check skips locking once the value is loaded. The second check, made inside
        // the lock, keeps two first callers from both loading it.
        if(rebuildPref==null)
        {
            synchronized(ViewStateRebuildPref.class)
            {
            if(rebuildPref==null)
            {
                // A missing key yields TRUE, so rebuilding stays on unless it is configured off.
                // The value is then kept for the life of the class, so later preference changes
                // are not seen.
                rebuildPref = RtePrefsFactory.loadAppData("monitoringDesktop", false).systemRoot()
                            .node(REBUILD_PREF)
                            .getBoolean(REBUILD_PREF_KEY, Boolean.TRUE);
            }
            }
        }
        return rebuildPref;
    }
}
