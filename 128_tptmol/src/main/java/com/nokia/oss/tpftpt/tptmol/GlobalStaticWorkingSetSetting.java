/*
 * Keeps the most recently used static working sets for the GlobalSettings base, which loads,
 * reorders and prunes the list. This subclass supplies the list field and two parallel slot key
 * families, mostRecentlyUsedWSStr_ and mostRecentlyUsedWSDN_. It fires list changes under
 * mostRecentlyUsedWorkingSets, the same event name that GlobalMoListSettings uses.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;

public class GlobalStaticWorkingSetSetting extends GlobalSettings  {
    private static GlobalStaticWorkingSetSetting theSettings;

    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY = "mostRecentlyUsedWSStr_";
    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP_DN = "mostRecentlyUsedWSDN_";
    private static final String MOST_RECENTLY_USED_WS_PROP = "mostRecentlyUsedWorkingSets";

    private EntityList myMostRecentlyUsedWorkingSets;

    /**
     * Builds a candidate outside the lock and publishes it only if no instance was set meanwhile;
     * a candidate built by a losing thread is discarded.
     */
    public static GlobalStaticWorkingSetSetting getDefault() {
        if (theSettings == null) {
            GlobalStaticWorkingSetSetting settings = new GlobalStaticWorkingSetSetting();
            synchronized (GlobalStaticWorkingSetSetting.class) {
                if (theSettings == null) {
                    theSettings = settings;
                }
            }
        }
        return theSettings;
    }


    private GlobalStaticWorkingSetSetting() {}

    @Override
    protected void updateProperties (EntityList old) {
        // Blanks both key families for all ten indexes so no entry past the current list size
        // survives.
        for (int i = 0; i < 10; i++) {
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + i, "");
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + i, "");
        }
        // Index i writes the stringified entity and its distinguished name, e.g. i = 2 writes
        // mostRecentlyUsedWSStr_2 and mostRecentlyUsedWSDN_2, which getStringify(2) and getDn(2)
        // read back.
        for (int i = 0; i < getMyMostRecentlyUsedWorkingSets().size() && i < 10; i++) {
            DomainEntity workingSet = getMyMostRecentlyUsedWorkingSets().get(i);
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_STRINGIFY + i, workingSet.stringify() );
            putString(MOST_RECENTLY_USED_WS_INDEX_PROP_DN + i, getDistinguishedName(workingSet));
        }
        firePropChange(old);
    }

    @Override
    void firePropChange(EntityList old) {
        // The live list is passed as the new value, not a copy.
        firePropertyChange (MOST_RECENTLY_USED_WS_PROP, old, getMyMostRecentlyUsedWorkingSets());
    }

    @Override
    EntityList getMyMostRecentlyUsedWorkingSets() {
        return myMostRecentlyUsedWorkingSets;
    }

    @Override
    void setMyMostRecentlyUsedWorkingSets(EntityList myMostRecentlyUsedWorkingSets) {
        this.myMostRecentlyUsedWorkingSets = myMostRecentlyUsedWorkingSets;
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
