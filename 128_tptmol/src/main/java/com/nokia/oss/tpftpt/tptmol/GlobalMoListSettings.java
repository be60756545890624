/*
 * Keeps two kinds of global list-table settings in one shared instance: default column settings
 * under keys beginning with col_, and up to ten most recently used working sets stored in slots
 * mostRecentlyUsedWorkingSet_0 to _9. The working-set list is loaded lazily from those slots on
 * first read, reordered and written back on each use, and shrunk when a listed working set is
 * deleted. A listener attached to each listed entity drives that removal on the AWT event thread.
 * Each change to the list fires a property change carrying an old copy and the live list.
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

/**
 * Store global MO List Table Settings
 * Singleton class
 */
public class GlobalMoListSettings extends AbstractSettings {
    private static GlobalMoListSettings theSettings;

    public static final String MOST_RECENTLY_USED_WS_PROP = "mostRecentlyUsedWorkingSets";
    public static final String MOST_RECENTLY_USED_WS_INDEX_PROP = "mostRecentlyUsedWorkingSet_";

    /**
     * In-memory list, null until the first read loads it from the slots; every entity added to it
     * is also given myWorkingSetListener.
     */
    private EntityList myMostRecentlyUsedWorkingSets;
    private DomainEntityListener myWorkingSetListener;


    /**
     * Builds a candidate instance outside the lock and publishes it under the class lock only if
     * no instance was set meanwhile; a candidate built by a losing thread is discarded.
     */
    public static GlobalMoListSettings getDefault() {
        if (theSettings == null) {
            GlobalMoListSettings settings = new GlobalMoListSettings();
            synchronized(GlobalMoListSettings.class) {
                if (theSettings == null)
                    theSettings = settings;
            }
        }
        return theSettings;
    }


    private GlobalMoListSettings() {}

    /**
     * Gets the current default settings for moListTable.
     *
     * @return The current default settings for moListTable.
     */
    public Properties getDefaultTableSettings () {
        // Copies only col_ keys with non-null values, so the returned Properties holds nothing
        // else from the store.
        Properties properties = new Properties ();
        Iterator keys = getSettings ( ).iterator ( );
        while (keys.hasNext ( )) {
            String key = (String)keys.next ( );
            if (key.startsWith("col_")) {
                String value = getString ( key );
                if (value != null)
                    properties.put ( key, value );
            }
        }
        return properties;
    }


    /**
     * Get Most recently used working sets.
     */
    public EntityList getMostRecentlyUsedWorkingSets() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        // Loads once: slots 0 to 9 are read in order and empty or missing slots are skipped, so
        // gaps in the stored slots close up in the list.
        if (myMostRecentlyUsedWorkingSets == null) {
            myMostRecentlyUsedWorkingSets = new EntityList("WorkingSet_Entity");
            for (int i = 0; i < 10; i++) {
                String ws = getString(MOST_RECENTLY_USED_WS_INDEX_PROP + i);
                if (ws != null && ws.length() > 0) {
                    DomainEntity entity = DomainEntity.instance (ws);
                    myMostRecentlyUsedWorkingSets.add ( entity );
                    // If attaching the listener fails, the failure is reported as informational
                    // and the entity stays in the list, but it will not be removed automatically
                    // on delete.
                    try {
                        entity.addDomainEntityListener(myWorkingSetListener);
                    } catch (Exception ex) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.INFORMATIONAL,ex);
                    }
                }
            }
        }
        // Returns a copy so callers cannot reorder or shrink the cached list.
        return new EntityList(myMostRecentlyUsedWorkingSets);
    }

    /**
     * sets specified table settings as the default.
     *
     * @param properties the settings to be set as default.
     */
    public void setDefaultTableSettings (Properties properties) {
        // The batch wraps all writes, and finally ends it even when the loop throws.
        startBatchUpdate ( );
        try {
            Iterator keys = properties.keySet ( ).iterator ( );
            while (keys.hasNext ( )) {
                String key = (String) keys.next ( );
                if (key.startsWith ("col_")) {
                    String value = properties.getProperty ( key );
                    if (value != null)
                        putString ( key, value );
                }
            }
        } finally {
            endBatchUpdate ( );
        }
    }

    /**
     * Set Most recently used working sets.
     */
    public void setMostRecentlyUsedWorkingSet(DomainEntity ws) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        startBatchUpdate();
        try {
            // Creation templates are never recorded; this return still passes through finally, so
            // the batch is ended.
            if (ws.isCreationTemplate())
                return;
            // Reading through the getter forces the lazy load, so the field is non-null before the
            // next lines use it; the copy becomes the old value of the event.
            EntityList old = new EntityList(getMostRecentlyUsedWorkingSets());
            // True when ws was already listed and so already carries the listener; it then only
            // moves to the front, e.g. [A,B,C] with B becomes [B,A,C].
            boolean update = myMostRecentlyUsedWorkingSets.remove(ws);
            myMostRecentlyUsedWorkingSets.add(0, ws);
            // With ten entries, adding a new one makes eleven; the last, oldest entry is dropped
            // and its listener detached.
            if (myMostRecentlyUsedWorkingSets.size() > 10) {
                DomainEntity removed = myMostRecentlyUsedWorkingSets.remove(myMostRecentlyUsedWorkingSets.size() - 1);
                removed.removeDomainEntityListener(myWorkingSetListener);
            }
            if (!update)
                ws.addDomainEntityListener(myWorkingSetListener);
            // All ten slots are blanked first so slots beyond the current list size do not keep
            // earlier entries.
            for (int i = 0; i < 10; i++) {
                putString(MOST_RECENTLY_USED_WS_INDEX_PROP + i, "");
            }
            for (int i = 0; i < myMostRecentlyUsedWorkingSets.size() && i < 10; i++) {
                DomainEntity workingSet = myMostRecentlyUsedWorkingSets.get(i);
                putString(MOST_RECENTLY_USED_WS_INDEX_PROP + i, workingSet.stringify() );
            }
            firePropertyChange (MOST_RECENTLY_USED_WS_PROP, old, myMostRecentlyUsedWorkingSets);
        } catch (AgentException ex) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.INFORMATIONAL,ex);
        } finally {
            endBatchUpdate();
        }
    }

    /**
     * Only the in-memory list shrinks and an event fires; the stored slots keep the deleted entry
     * until the next setMostRecentlyUsedWorkingSet rewrites them.
     */
    private void removeFromMostRecentlyUsedWorkingSets(DomainEntity ws) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        try {
            EntityList old = new EntityList(getMostRecentlyUsedWorkingSets());
            myMostRecentlyUsedWorkingSets.remove(ws);
            ws.removeDomainEntityListener(myWorkingSetListener);
            firePropertyChange (MOST_RECENTLY_USED_WS_PROP, old, myMostRecentlyUsedWorkingSets);
        } catch (AgentException ex) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.INFORMATIONAL,ex);
        }        
    }

    protected void initDefaults() {
       // Creates the single listener that the list methods attach to and detach from listed
       // working sets.
       myWorkingSetListener = new WorkingSetListener();
    }

    void clearDefaultTableProperties () {
        // Removes each col_ key through the iterator of the collection getSettings returns.
        Iterator keys = getSettings ( ).iterator ( );
        while (keys.hasNext ( )) {
            String key = (String) keys.next ( );
            if (key.startsWith ("col_"))
                keys.remove ( );
        }
    }


    /**
     * On delete, posts the removal to the AWT event thread, where
     * removeFromMostRecentlyUsedWorkingSets asserts it runs, whatever thread delivers the event.
     */
    private class WorkingSetListener extends DomainEntityAdapter {
        public void entityDeleted(final DomainEntityEvent event) {
            SwingUtilities.invokeLater(new Runnable () {
                public void run() {                    
                    DomainEntity ws = event.getEntity();
                    removeFromMostRecentlyUsedWorkingSets(ws);
                }
            });          
        }
    }
}
