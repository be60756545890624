package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;

/**
 * Singleton class for all global settings for AssociatedMoList tools.
 *
 */
public class GlobalAssociatedMoListSettings extends GlobalSettings {

    /**
     * Stored keys are a prefix plus a slot index from 0 to 9, e.g. "mostRecentlyUsedSiteOrMrDN_3".
     */
    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY = "mostRecentlyUsedSiteOrMrStr_";
    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP_DN = "mostRecentlyUsedSiteOrMrDN_";
    
    public static final String MOST_RECENTLY_USED_WS_PROP = "mostRecentlyUsedSiteOrMrs";

    private static GlobalAssociatedMoListSettings theSettings;

    private EntityList myMostRecentlyUsedWorkingSets;

    /**
     * Returns the singleton instance of the AssociatedMoListSettings.
     * 
     * @return GlobalSettings the global settings for all AssociatedMoList.
     */
    public static GlobalAssociatedMoListSettings getDefault() {
        // Lazy singleton. Instances built by racing threads are discarded, and only the first one
        // assigned under the lock is kept.
        if (theSettings == null) {
            GlobalAssociatedMoListSettings tmp = new GlobalAssociatedMoListSettings();
            synchronized (GlobalAssociatedMoListSettings.class) {
                if (theSettings == null) {
                    theSettings = tmp;
                }
            }
        }
        
        return theSettings;
    }
    
    private GlobalAssociatedMoListSettings() { }
    
   /**
     * Update the properties for mostRecently used. The stored stringified working
     * sets will be erased and replaced by those in the current list.
     * 
     * @param old
     *            The previous list of working sets, passed on in the property change
     */
    protected void updateProperties(EntityList old) {
        // Erase all stored entries.
        for (int ii = 0; ii < 10; ii++) {
            // All 10 slots are blanked first, so slots beyond the current list length keep no
            // stale values. A list that shrinks from 4 to 3 entries leaves slot 3 empty.
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + ii, "");
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + ii, "");
        }
        // now lets add what we got
        for (int ii = 0; ii < getMyMostRecentlyUsedWorkingSets().size() && ii < 10; ii++) {
            // At most 10 entries are stored. The stringified form and the DN of one working set
            // share the same index.
            DomainEntity ws = getMyMostRecentlyUsedWorkingSets().get(ii);
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + ii, ws.stringify());
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + ii, getDistinguishedName(ws));
        }
        // The change event fires only after every slot has been rewritten.
        firePropChange(old);
    }
    
    void firePropChange(EntityList old) {
        firePropertyChange(MOST_RECENTLY_USED_WS_PROP, old, getMyMostRecentlyUsedWorkingSets());
    }

    EntityList getMyMostRecentlyUsedWorkingSets() {
        return myMostRecentlyUsedWorkingSets;
    }

    void setMyMostRecentlyUsedWorkingSets(EntityList wsList) {
        myMostRecentlyUsedWorkingSets = wsList;
    }

    /**
     * Returns whatever was stored for the slot, which is an empty string after a clear.
     */
    String getDn(int ii) {
        return getString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + ii);
    }
    
    String getStringify(int ii) {
        return getString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + ii);
    }
}
