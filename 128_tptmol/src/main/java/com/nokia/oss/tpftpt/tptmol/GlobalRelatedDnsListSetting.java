/*
 * Keeps the most recently used related DNs for the GlobalSettings base, which loads, reorders and
 * prunes the list. This subclass supplies the list field and two parallel slot key families: one
 * for the stringified entity and one for its distinguished name. It also fires list changes under
 * the event name mostRecentlyUsedRelatedDN.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;

public class GlobalRelatedDnsListSetting extends GlobalSettings  {
    private static GlobalRelatedDnsListSetting theSettings;

    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY = "mostRecentlyUsedRelatedDNStr_";
    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP_DN = "mostRecentlyUsedRelatedDN_";
    private static final String MOST_RECENTLY_USED_WS_PROP = "mostRecentlyUsedRelatedDN";

    private EntityList myMostRecentlyUsedRelatedDNs;

    /**
     * The whole check-and-create runs under the class lock, so only one instance is ever built.
     */
    public static GlobalRelatedDnsListSetting getDefault() {
        synchronized (GlobalRelatedDnsListSetting.class) {
            if (theSettings == null) {
                theSettings = new GlobalRelatedDnsListSetting();
            }
        }
        return theSettings;
    }


    private GlobalRelatedDnsListSetting() {}

    @Override
    protected void updateProperties (EntityList old) {
        // Blanks both slot families for all ten indexes so entries past the current list size are
        // cleared.
        for (int i = 0; i < 10; i++) {
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + i, "");
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + i, "");
        }
        // Index i writes two keys, e.g. i = 0 writes mostRecentlyUsedRelatedDNStr_0 and
        // mostRecentlyUsedRelatedDN_0, which getStringify(0) and getDn(0) read back on the next
        // load.
        for (int i = 0; i < getMyMostRecentlyUsedWorkingSets().size() && i < 10; i++) {
            DomainEntity workingSet = getMyMostRecentlyUsedWorkingSets().get(i);
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + i, workingSet.stringify() );
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + i, getDistinguishedName(workingSet));
        }
        firePropChange(old);
    }

    @Override
    void firePropChange(EntityList old) {
        firePropertyChange (MOST_RECENTLY_USED_WS_PROP, old, getMyMostRecentlyUsedWorkingSets());
    }

    @Override
    EntityList getMyMostRecentlyUsedWorkingSets() {
        return myMostRecentlyUsedRelatedDNs;
    }

    @Override
    void setMyMostRecentlyUsedWorkingSets(EntityList myMostRecentlyUsedWorkingSets) {
        this.myMostRecentlyUsedRelatedDNs = myMostRecentlyUsedWorkingSets;
    }

    @Override
    String getDn(int i) {
        return getString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + i);
    }

    @Override
    String getStringify(int i) {
        return getString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + i);
    }

}
