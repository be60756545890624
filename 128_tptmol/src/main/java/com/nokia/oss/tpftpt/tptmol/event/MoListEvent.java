/*
 * Notifies listeners of a change in a MoList model. The MoList is the event source, and an integer
 * ID names the kind of change. The event also carries the loading flag, the current working set
 * and the recent working sets. ExportAction reads getID and isLoading to decide whether loading is
 * done and its button can be enabled.
 */
package com.nokia.oss.tpftpt.tptmol.event;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.tpftpt.tptmol.MoList;

import java.util.EventObject;

/**
 * Event used for notifying about changes in MoList model.
 */
public class MoListEvent extends EventObject {

    /**
     * These four IDs are single bits.
     */
    public static final int LOAD_STATUS_CHANGED = 0x1;
    public static final int RECENT_WORKING_SETS_CHANGED = 0x2;
    public static final int OBJECT_COUNT_CHANGED = 0x4;
    public static final int WORKING_SET_CHANGED = 0x8;
    
    public static final int WORKING_SET_DELETED = 0x80;
    /**
     * Unlike the IDs above, these two are not single bits.
     */
    public static final int MR_DELETED = 127; // 0X7F
    public static final int SITE_DELETED = 126;// 0X7E
    
    private static final long serialVersionUID = 1L;

    private int myID;
    private boolean myLoading;
    /**
     * Transient, so the recent working sets are not part of the serialized event.
     */
    private transient EntityList myRecentWorkingSets;
    private DomainEntity myWorkingSet;

    
    public MoListEvent(final MoList moList, final int ID, final boolean isLoading,
    		DomainEntity workingSet, final EntityList recentWorkingSets) {
        
        super(moList);
        myID = ID;
        myLoading = isLoading;
        myWorkingSet = workingSet;
        myRecentWorkingSets = recentWorkingSets;
    }
    
    public int getID() {
        return myID;
    }
    
    public MoList getMoList() {
        // The constructor only accepts a MoList as the source, so this cast holds for events built
        // here.
        return (MoList) getSource();
    }
    
    public EntityList getRecentWorkingSets() {
        return new EntityList(myRecentWorkingSets);
    }
    
    public DomainEntity getWorkingSet() {
        return myWorkingSet;
    }
    
    public boolean isLoading() {
        return myLoading;
    }
}
