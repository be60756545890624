/*
 * Keeps shared settings for all custom MO lists: default table column properties under keys
 * starting with "col_", and a most-recently-used list of up to ten working sets persisted as
 * stringified entities in numbered slots. The list is loaded lazily from those slots on first
 * read, reordered and rewritten on each set, and every entity added to it gets a listener that
 * drops it again when it is deleted. List access is asserted to run on the event dispatch thread,
 * readers get copies, and each change fires a property change carrying the old and new lists.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.settings.AbstractSettings;

import java.util.Iterator;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

public class GlobalCustomMoListSettings extends AbstractSettings {

    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP = "mostRecentlyUsedWorkingSet_";
    public static final String MOST_RECENTLY_USED_WS_PROP = "mostRecentlyUsedWorkingSets";

    private static GlobalCustomMoListSettings theSettings;

    private EntityList myMostRecentlyUsedWorkingSets;

    private DomainEntityListener myWorkingSetListener;

    /**
     * Returns the singleton instance of the GlobalCustomMoListSettings.
     * 
     * @return GlobalCustomMoListSettings the global settings for all
     *         Custom Mo Lists.
     */
    public static GlobalCustomMoListSettings getDefault() {
        // Double-checked creation: two threads may each build an instance, but only the first to
        // enter the lock is stored and returned.
        if (theSettings == null) {
            GlobalCustomMoListSettings tmp = new GlobalCustomMoListSettings();
            synchronized (GlobalCustomMoListSettings.class) {
                if (theSettings == null) {
                    theSettings = tmp;
                }
            }
        }
        
        return theSettings;
    }
    
    private GlobalCustomMoListSettings() {
    }

    /**
     * Copies only the column entries out of all stored settings, skipping keys without the "col_"
     * prefix and null values.
     */
    public Properties getDefaultTableSettings() {
        Properties prop = new Properties();
        
        Iterator it = getSettings().iterator();
        while(it.hasNext()) {
            String key = (String) it.next();
            if (! key.startsWith("col_"))
                continue;
            String value = getString(key);
            if (value != null)
                prop.put(key, value);
        }
        return prop;
    }
    
    public EntityList getMostRecentlyUsedWorkingSets() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        // Lazy load on first call: slots 0 to 9 are read, and empty or missing slots are skipped,
        // so the list holds at most ten entries in slot order.
        if (myMostRecentlyUsedWorkingSets == null) {
            myMostRecentlyUsedWorkingSets = new EntityList("MOFCLI_MofObject");
            for (int ii = 0; ii < 10; ii++) {
                String ws = getString(MOST_RECENTLY_USED_WS_INDEX_PROP + ii);
                if (ws != null && ws.length() > 0) {
                    DomainEntity workingSet = DomainEntity.instance(ws);
                    myMostRecentlyUsedWorkingSets.add(workingSet);
                    try {
                        // Relies on the listener created in initDefaults already existing; a
                        // failure to attach is reported but the entity stays in the list.
                        workingSet.addDomainEntityListener(myWorkingSetListener);
                    } catch (AgentException e) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
                    }
                }
            }
        }
        // Callers get a copy, so changing it does not touch the stored list; only the set and
        // remove methods change it.
        return new EntityList(myMostRecentlyUsedWorkingSets); // return a copy
    }

    public void setDefaultTableSettings(Properties prop) {
        // Batches the puts below so they are applied as one update; endBatchUpdate in finally ends
        // the batch even if a value fails.
        startBatchUpdate();
        try {
            Iterator it = prop.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (!key.startsWith("col_"))
                    continue;
                String value = prop.getProperty(key);
                if (value != null) {
                    putString(key, value);
                }
            }
        } finally {
            endBatchUpdate();
        }
    }

    public void setMostRecentlyUsedWorkingSet(DomainEntity ws) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        startBatchUpdate();
        try {
            // Creation templates are never recorded, and nothing is rewritten or fired for them.
            if (!ws.isCreationTemplate()) {
                // This call also triggers the lazy load, so it must come before the field is used
                // directly below.
                EntityList old = new EntityList(getMostRecentlyUsedWorkingSets());
                // Remove then insert at index 0 moves a repeat to the front: [A, B, C] with B
                // becomes [B, A, C], and B keeps its existing listener.
                boolean update = myMostRecentlyUsedWorkingSets.remove(ws); // true if ws was already in the list
                myMostRecentlyUsedWorkingSets.add(0, ws);
                // An eleventh entry pushes out the oldest one at the end, and its listener is
                // detached.
                if (myMostRecentlyUsedWorkingSets.size() > 10) {
                    DomainEntity removed = myMostRecentlyUsedWorkingSets
                            .remove(myMostRecentlyUsedWorkingSets.size() - 1);
                    removed.removeDomainEntityListener(myWorkingSetListener);
                }
                if (!update) {
                    ws.addDomainEntityListener(myWorkingSetListener);
                }

                // lets remove all for housekeeping 
                for (int ii = 0; ii < 10; ii++) {
                    putString(MOST_RECENTLY_USED_WS_INDEX_PROP + ii, "");
                }

                // now lets add what we got
                for (int ii = 0; ii < myMostRecentlyUsedWorkingSets.size() && ii < 10; ii++) {
                    DomainEntity workingSet = myMostRecentlyUsedWorkingSets.get(ii);
                    putString(MOST_RECENTLY_USED_WS_INDEX_PROP + ii, workingSet.stringify());
                }
                // Fires with the full pre-change snapshot and the live list itself, not a copy.
                firePropertyChange(MOST_RECENTLY_USED_WS_PROP, old, myMostRecentlyUsedWorkingSets);
            }
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
        } finally {
            endBatchUpdate();
        }
    }
    
    /**
     * Called from the deletion listener; the old snapshot is taken before removal so listeners see
     * both states.
     */
    private void removeFromMostRecentlyUsedWorkingSets(DomainEntity ws) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        try {
            EntityList old = new EntityList(getMostRecentlyUsedWorkingSets());
            myMostRecentlyUsedWorkingSets.remove(ws);
            ws.removeDomainEntityListener(myWorkingSetListener);
            firePropertyChange(MOST_RECENTLY_USED_WS_PROP, old, myMostRecentlyUsedWorkingSets);
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    protected void initDefaults() {
        // Creates the listener that every list entry is registered with; it must exist before the
        // list is first loaded.
        myWorkingSetListener = new WorkingSetListener();
    }
    
    /**
     * Removes all default table column settings.
     */
    void clearDefaultTableProperties() {
        // Removes the column entries through the iterator over the stored settings, leaving all
        // other keys.
        Iterator keys = getSettings().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (key.startsWith("col_")) {
                keys.remove();
            }
        }
    }

    /**
     * Listens for the MOWorkingSet's that are in the global list of recents and
     * removes them from the list when they are deleted.
     * 
     *
     */
    private class WorkingSetListener extends DomainEntityAdapter {

        public void entityDeleted(final DomainEntityEvent event) {
            // Deletion events may arrive off the event thread, so removal is posted to it to
            // satisfy the assertion in removeFromMostRecentlyUsedWorkingSets.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    DomainEntity ws = event.getEntity();
                    removeFromMostRecentlyUsedWorkingSets(ws);
                }
            });
        }
    }

}
