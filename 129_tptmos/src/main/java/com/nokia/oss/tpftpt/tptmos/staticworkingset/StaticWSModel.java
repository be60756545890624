/*
 * Loads the managed objects that belong to one static working set and mirrors them in the editor's
 * table, while also tracking keys the user adds or removes before saving. loadEntities posts a
 * StaticWSModelSwingRequest from the AWT event thread. Its construct step asks the working-set
 * agent for the associated objects and streams them into the table in batches through
 * fetchObjectKeys. Its finished step then sets the search button, slider and progress handle. The
 * key collection, the pending add and remove sets and the modified flag are shared by the request,
 * the listener-facing methods and dispose, which empties all three collections.
 */
package com.nokia.oss.tpftpt.tptmos.staticworkingset;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofcli.client.agent.WorkingSetEntityAgent;
import com.nokia.oss.tpftpt.tptmol.MoListEntityTableModel;
import com.nokia.oss.tpftpt.tptmol.MoListModel;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;
import com.jalrorio.oss.fm.model.ObjectKey;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.OssUnsupportedAttributeException;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.util.NbBundle;

public class StaticWSModel implements WorkingSetModel {

    /**
     * Milliseconds between polls of the table model's busy flag at the end of fetchObjectKeys.
     */
    private final static int SLEEP_TIMER = 1000;
    /**
     * A batch is flushed once the counter passes this value, so full batches hold 251 entities.
     */
    private final static int BATCH_SIZE = 250;

    private static final String THREAD_CALL = "Method must be called on AWT Event thread";

    public static final String DOMAIN_ENTITY_ELEMENT = "domainEntity";

    static final String DOMAIN_ENTITY_INCLUDING_LOCAL = "DOMAIN_ENTITY_INCLUDING_LOCAL";

    static final String PROP_KEY_LIST = "KEY_LIST";
    /**
     * Set when the key list changes and cleared after a load; isModified also needs myReset to be
     * false.
     */
    private boolean isModified = false;
    

    private static final Logger LOGGER = Logger.getLogger(StaticWSModel.class.getName());

    private PropertyChangeSupport myChangeSupport;

    private String myDescription = "";

    private DomainEntity domainEntity = null;

    /**
     * Current keys of the working set. Loads and setMoKeyList replace the whole collection instead
     * of mutating it.
     */
    private Collection<ObjectKey> myMoKeyCollection = new LinkedHashSet<ObjectKey>();
    /**
     * Pending additions and removals; addMO and removeMO keep each key in at most one of the two
     * sets.
     */
    private Collection<ObjectKey> addMoKeySet = new HashSet<ObjectKey>();
    private Collection<ObjectKey> removeMoKeySet = new HashSet<ObjectKey>();
    private boolean myReset = false;
    private ProgressHandle progressHandler;

    public StaticWSModel() {
        myChangeSupport = new PropertyChangeSupport(this);
    }

    public void setDomainEntity(DomainEntity entity) {
        domainEntity = entity;
    }

    /**
     * The request is always built and posted on the event thread. From another thread it is
     * deferred with invokeLater, and domainEntity is read when the runnable runs, not when this
     * method is called.
     */
    protected void loadEntities(final StaticWSEditTool moEditTool) {
        if (isEventThread()) {
            StaticWSModelSwingRequest modelSwingRequest = new StaticWSModelSwingRequest(domainEntity, moEditTool);
            modelSwingRequest.post();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    StaticWSModelSwingRequest modelSwingRequest = new StaticWSModelSwingRequest(domainEntity, moEditTool);
                    modelSwingRequest.post();
                }
            });
        }

    }

    boolean isEventThread() {
        return SwingUtilities.isEventDispatchThread();
    }

    /**
     * Lazily creates the handle, whose label includes the entity's display name. Finishing code
     * sets it back to null, so each load gets a new handle.
     */
    ProgressHandle getProgressHandler() throws EntityDeletedException, AgentException {
        if (progressHandler == null) {
            progressHandler = ProgressHandleFactory.createHandle(NbBundle.getMessage(MoListModel.class, "MoListModel.LoadingWS",
                    domainEntity.getDisplayName()));
        }
        return progressHandler;
    }

    /**
     * Returns the number of entities iterated. Example with 600 entities: flushes after 251 and
     * 502, then the loop ends with 98 left, which the tail block flushes. objectKeys is never
     * reset, so each flush re-adds the cumulative keys and the set drops the duplicates. The keys
     * land in a HashSet, so their order is not the iteration order.
     */
    protected int fetchObjectKeys(EntityIterator associatedObjects, StaticWSEditTool moEditTool) {
        List<ObjectKey> objectKeys = new ArrayList<ObjectKey>();
        myMoKeyCollection = new HashSet<ObjectKey>();
        EntityList newEntities = getEntityList();
        int initCount = 0;
        MoListEntityTableModel moListEntityTableModel = (MoListEntityTableModel) moEditTool.getMyEditor().getStaticPanel().getTable()
                .getModel();
        // The table is emptied first so that a reload does not add rows on top of the previous
        // ones.
        moListEntityTableModel.clear();
        
        while (associatedObjects.hasNext()) {

            DomainEntity entity = associatedObjects.next();
            newEntities.add(entity);
            objectKeys = updateObjectKeyList(objectKeys, entity);
            initCount++;
            if (initCount > BATCH_SIZE) {
                myMoKeyCollection.addAll(objectKeys);
                moListEntityTableModel.addEntities(newEntities);
                initCount = 0;
                newEntities = getEntityList();
            }

        }

        if (newEntities.size() > 0 && newEntities.size() <= BATCH_SIZE) {
            myMoKeyCollection.addAll(objectKeys);
            moListEntityTableModel.addEntities(newEntities);
        }

        // Blocks the calling thread, polling once per SLEEP_TIMER, until the table model has taken
        // in every batch. An interrupt is only logged, and polling goes on.
        while (moListEntityTableModel.isBusy()) {
            try {
                waitForOneSecond();
            } catch (InterruptedException e) {
                LOGGER.log(Level.FINEST, "Thread has been interrupted");
            }
        }

        return objectKeys.size();
    }

    private void waitForOneSecond() throws InterruptedException {
        Thread.sleep(SLEEP_TIMER);
    }

    EntityList getEntityList() {
        return new EntityList("MOFCLI_MofObject");
    }

    /**
     * gid must hold a Long and distinguishedName a String, or the casts throw ClassCastException.
     * The same list is returned after being appended to.
     */
    private List<ObjectKey> updateObjectKeyList(List<ObjectKey> objectKeys, DomainEntity domainEntity) {
        ObjectKey key = new ObjectKey((Long) domainEntity.getAttributeValue("gid"), (String) domainEntity
                .getAttributeValue("distinguishedName"));

        objectKeys.add(key);
        return objectKeys;
    }

    WorkingSetEntityAgent getWorkingSetAgent() throws AgentException {
        return (WorkingSetEntityAgent) AgentLookup.getDefault().lookup("WorkingSetEntityAgent");

    }

    /**
     * Fires only when the old value is null or differs from the new one. In that case it also
     * marks the model modified and clears myReset.
     */
    private void firePropertyChange(String property, Object oldValue, Object newValue) {
        if ((oldValue == null) || !oldValue.equals(newValue)) {
            isModified = true;
            myReset = false;
            myChangeSupport.firePropertyChange(property, oldValue, newValue);
        }
    }
    
    @Override
    public List<ObjectKey> getObjectKeyList() {
        checkIsEventDispatchThread();
        // Guards against a null collection so callers always get a list, empty when there are no
        // keys.
        if (myMoKeyCollection == null) {
            myMoKeyCollection = new LinkedHashSet<ObjectKey>();
        }
        // Returns a copy, so callers cannot change the model's keys through it.
        return new ArrayList<ObjectKey>(myMoKeyCollection);
    }

    /**
     * A null argument means an empty set. When the sets differ, the model is marked modified and
     * listeners receive the old collection and a fresh copy of the new keys.
     */
    @Override
    public void setMoKeyList(List<ObjectKey> attributeValue) {
        checkIsEventDispatchThread();
        Collection<ObjectKey> newValue = (attributeValue != null) ? new LinkedHashSet<ObjectKey>(attributeValue)
                : new LinkedHashSet<ObjectKey>();
        if ((newValue.size() != myMoKeyCollection.size()) || !(newValue.equals(myMoKeyCollection))) {
            Collection<ObjectKey> old = myMoKeyCollection;
            myMoKeyCollection = new LinkedHashSet<ObjectKey>();
            myMoKeyCollection.addAll(newValue);
            isModified = true;
            myChangeSupport.firePropertyChange(PROP_KEY_LIST, old, getObjectKeyList());
        }
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        checkIsEventDispatchThread();
        myChangeSupport.addPropertyChangeListener(listener);
    }

    @Override
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        checkIsEventDispatchThread();
        myChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        checkIsEventDispatchThread();
        myChangeSupport.removePropertyChangeListener(listener);

    }

    @Override
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        checkIsEventDispatchThread();
        myChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Relies on a Java assertion, so the thread check only runs when assertions are enabled.
     */
    void checkIsEventDispatchThread() {
        assert isEventThread() : THREAD_CALL;

    }

    public DomainEntity getDomainEntity() {
        return domainEntity;
    }

    @Override
    public boolean hasObjects() {
        // Goes through getObjectKeyList, so it inherits the event-thread assertion and copies the
        // keys just to test emptiness.
        return !getObjectKeyList().isEmpty();
    }

    public String getDescription() {
        checkIsEventDispatchThread();
        return myDescription;
    }

    @Override
    public boolean isWorkingSet() {
        return false;
    }

    @Override
    public boolean isModified() {
        checkIsEventDispatchThread();
        return !myReset && isModified;
    }

    @Override
    public synchronized void addMO(ObjectKey objectKey) {
        if (removeMoKeySet.contains(objectKey)) {
            removeMoKeySet.remove(objectKey);
            addMoKeySet.add(objectKey);
        }
        else {
            addMoKeySet.add(objectKey);
        }
    }

    @Override
    public synchronized void removeMO(ObjectKey objectKey) {
        if (addMoKeySet.contains(objectKey)) {
            addMoKeySet.remove(objectKey);
            removeMoKeySet.add(objectKey);
        }
        else {
            removeMoKeySet.add(objectKey);
        }
    }

    @Override
    public Collection<ObjectKey> getAddMoKeySet() {
        // Returns the live set without synchronization, unlike addMO and removeMO.
        return addMoKeySet;
    }

    @Override
    public Collection<ObjectKey> getRemoveMoKeySet() {
        return removeMoKeySet;
    }

    public void dispose(){
        if (progressHandler != null) {
            progressHandler.finish();
            progressHandler = null;
        }
        
        // The keys are copied before the worker starts, because the clear calls below would
        // otherwise empty the collection it works on.
        if (CustomSettings.isObjectFilterCacheEnabled()) {
            List<ObjectKey> objectKeys = new ArrayList<ObjectKey>();
            objectKeys.addAll(myMoKeyCollection);
            ObjectFilterRemoveDNSwingWorker removeSwingWorker = new ObjectFilterRemoveDNSwingWorker(objectKeys);
            execute(removeSwingWorker);
        }
        myMoKeyCollection.clear();
        removeMoKeySet.clear();
        addMoKeySet.clear();
      }

    /**
     * The single point where dispose starts its worker.
     */
    void execute(SwingWorker<Object, Object> swingWorker) {
        swingWorker.execute();
    }

    class StaticWSModelSwingRequest extends SwingRequest {

        private DomainEntity workingSetDomainEntity;
        private StaticWSEditTool moEditTool;

        public StaticWSModelSwingRequest(DomainEntity ws, StaticWSEditTool moEditTool) {
            this.workingSetDomainEntity = ws;
            this.moEditTool = moEditTool;
        }

        @Override
        protected Object construct() throws AgentException, EntityDeletedException {

            // Starts the progress indicator before the agent call so that the whole fetch is
            // covered.
            if (getProgressHandler() != null) {
                getProgressHandler().start();
            }

            return performConstruct();
        }

        /**
         * Any of the three logged exceptions leaves the count at 0 and the modified flag
         * unchanged.
         */
        private int performConstruct() throws AgentException {

            int noOfObjects = 0;
            try {
                // Queries by the working set entity's distinguishedName attribute and passes an
                // empty String array as the second argument.
                EntityIterator associatedObjects = getWorkingSetAgent().getAssociatedAlarmingObject(
                        (String) workingSetDomainEntity.getAttributeValue("distinguishedName"), new String[0]);
                myMoKeyCollection = new LinkedHashSet<ObjectKey>();
                noOfObjects = fetchObjectKeys(associatedObjects, moEditTool);
                // Reset after the load so that freshly loaded content does not count as a user
                // change.
                isModified = false;
                firePropertyChange(DOMAIN_ENTITY_INCLUDING_LOCAL, Boolean.FALSE, Boolean.FALSE);
            } catch (IllegalArgumentException e) {
                LOGGER.log(Level.SEVERE, "IllegalArgumentException   ", e);
            } catch (IllegalStateException e) {
                LOGGER.log(Level.SEVERE, "IllegalStateException   ", e);
            } catch (OssUnsupportedAttributeException e) {
                LOGGER.log(Level.SEVERE, "OssUnsupportedAttributeException   ", e);
            }
            return noOfObjects;

        }

        @Override
        protected void finished() {
            int noOfObjects = 0;
            // When the request is interrupted, the button, slider and progress handle are left as
            // they were.
            if (!isInterrupted()) {
                try {
                    Object object = get();
                    if (object instanceof Integer) {
                        // A result that is not an Integer leaves the count at 0, so the slider is
                        // then set for zero objects.
                        noOfObjects = (Integer) object;
                    }
                } catch (InterruptedException e) {
                    LOGGER.log(Level.FINEST, "InterruptedException   ", e);
                } catch (InvocationTargetException e) {
                    LOGGER.log(Level.FINEST, "InvocationTargetException    ", e);
                } finally {
                    // Runs in the finally block, so the button state follows the loaded keys even
                    // when get() failed.
                    moEditTool.getMyEditor().getSearchButton().setEnabled(hasObjects());
                    // Slider Code
                    moEditTool.getMyEditor().getStaticPanel().handleSlider(noOfObjects);
                    
                    if (progressHandler != null) {
                        progressHandler.finish();
                        progressHandler = null;
                    }
                }

            }
        }

    }
}
