/*
 * Provides the shared logic for a most-recently-used list of up to ten domain entities, plus
 * default col_ table settings, and leaves storage to subclasses. Subclasses hold the list field
 * and supply the slot readers getStringify and getDn, the slot writer updateProperties and the
 * event firer firePropChange. The list loads lazily from the slots. setMostRecentlyUsedWorkingSet
 * moves an entity to the front and calls updateProperties to rewrite the slots and fire the
 * change. A listener on each entity removes it on deletion via the AWT event thread, and the list
 * methods assert they run on that thread.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.settings.AbstractSettings;

import java.util.Iterator;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

public abstract class GlobalSettings extends AbstractSettings  {
    /**
     * Shared listener put on every listed entity; initDefaults creates it.
     */
    private DomainEntityListener myWorkingSetListener;

    protected void initDefaults() {
       myWorkingSetListener = new WorkingSetListener();
    }

    private class WorkingSetListener extends DomainEntityAdapter {
        /**
         * Hops to the AWT event thread because removeFromMostRecentlyUsedWorkingSets asserts it
         * runs there.
         */
        public void entityDeleted(final DomainEntityEvent event) {
            SwingUtilities.invokeLater(new Runnable () {
                public void run() {                    
                    DomainEntity ws = event.getEntity();
                    removeFromMostRecentlyUsedWorkingSets(ws);
                }
            });          
        }
    }
    
    void removeFromMostRecentlyUsedWorkingSets(DomainEntity ws) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        try {
            // The getter call also forces the lazy load, so getMyMostRecentlyUsedWorkingSets is
            // non-null on the next line; the copy is the old value of the event.
            EntityList old = new EntityList(getMostRecentlyUsedWorkingSets());
            getMyMostRecentlyUsedWorkingSets().remove(ws);
            ws.removeDomainEntityListener(getMyWorkingSetListener());
            // Only the in-memory list changes here; the slots are rewritten on the next
            // setMostRecentlyUsedWorkingSet.
            firePropChange (old);
        } catch (AgentException ex) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.INFORMATIONAL,ex);
        }        
    }
 
    /**
     * Gets the current default settings for moListTable.
     *
     * @return The current default settings for moListTable.
     */
    public Properties getDefaultTableSettings () {
        // Collects only col_ keys with non-null values.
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
     * sets specified table settings as the default.
     *
     * @param properties the settings to be set as default.
     */
    public void setDefaultTableSettings (Properties properties) {
        // finally closes the batch even if copying stops partway.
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
     * Get Most recently used working sets.
     */
    public EntityList getMostRecentlyUsedWorkingSets() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        // The first read builds a list of type MOFCLI_MofObject from slots 0 to 9; a slot whose
        // stringify value is empty or missing is skipped, so gaps close up.
        if (getMyMostRecentlyUsedWorkingSets() == null) {
            setMyMostRecentlyUsedWorkingSets(new EntityList("MOFCLI_MofObject"));
            for (int i = 0; i < 10; i++) {
                String stringify = getStringify(i);
                String dn = getDn(i);
                if (stringify != null && stringify.length() > 0) {
                    // The entity is rebuilt from both stored strings, the stringify value and the
                    // distinguished name of the same index.
                    DomainEntity entity = DomainEntity.instance (stringify, dn);
                    getMyMostRecentlyUsedWorkingSets ( ).add ( entity );
                    try {
                        entity.addDomainEntityListener(getMyWorkingSetListener());
                    } catch (AgentException ex) {
                        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.INFORMATIONAL,ex);
                    }
                }
            }
        }
        // A copy is returned so callers cannot change the cached list.
        return new EntityList(getMyMostRecentlyUsedWorkingSets());
    }

    abstract void setMyMostRecentlyUsedWorkingSets(EntityList myMostRecentlyUsedWorkingSets);

    abstract EntityList getMyMostRecentlyUsedWorkingSets();

    abstract String getStringify(int i);

    abstract String getDn(int i);

    abstract void firePropChange(EntityList old);

    /**
     * Set Most recently used working sets.
     */
    public void setMostRecentlyUsedWorkingSet(DomainEntity ws) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        startBatchUpdate();
        try {
            // Creation templates are not recorded; this return still runs finally, so the batch
            // ends.
            if (ws.isCreationTemplate())
                return;
            EntityList old = new EntityList(getMostRecentlyUsedWorkingSets());
            // True when ws was already listed and so already has the listener; it is then only
            // moved to the front, e.g. [A,B,C] with C becomes [C,A,B].
            boolean update = getMyMostRecentlyUsedWorkingSets().remove(ws);
            getMyMostRecentlyUsedWorkingSets().add(0, ws);
            // An eleventh entry pushes out the last one, whose listener is detached.
            if (getMyMostRecentlyUsedWorkingSets().size() > 10) {
                DomainEntity removed = getMyMostRecentlyUsedWorkingSets().remove(getMyMostRecentlyUsedWorkingSets().size() - 1);
                removed.removeDomainEntityListener(getMyWorkingSetListener());
            }
            if (!update)
                ws.addDomainEntityListener(getMyWorkingSetListener());
            // The subclass rewrites its slots from the new list and fires the change with old.
            updateProperties(old);
        } catch (AgentException ex) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.INFORMATIONAL,ex);
        } finally {
            endBatchUpdate();
        }
    }

    protected abstract void updateProperties(EntityList old);

    /**
     * The key of the entity must be a MofKey; otherwise the cast throws.
     */
    protected String getDistinguishedName(DomainEntity domainEntity) {
        return (((MofKey)domainEntity.getKey()).getDistinguishedName());
    }

    public DomainEntityListener getMyWorkingSetListener() {
        return myWorkingSetListener;
    }
}
