package com.nokia.oss.desexp.explor;

import com.nokia.oss.desexp.explor.table.ProgressSupport;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.ObjectFilterCache;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.model.Relationship;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollator;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desser.serreg.DomainEntityChildrenIF;
import com.nokia.oss.desser.serreg.SRNodeInfo;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.ScopeCookie;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;

import java.awt.Cursor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.modules.tool.AbstractTool;
import org.openide.ErrorManager;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

/**
 * Abstract base implementation of Children.Keys that provides DomainEntityChildren based functionality.
 * Manages nodes keys and map of nodes keys to node objects using AWT EventQueue thread as synchronization with events.
 * Changes of a keys are being executed atomically (all within one SwingRequest or immediate execution on EventQueue).
 * Access to key collection is not synchronized to avoid excessive thread context switches in the loop.
 * Therefore creating all nodes at once (using getNodes()) outside of event thread may cause node creation to fail
 * if at the same time they are being changed on EventQueue in Swing request processing.
 * Supports notification for changes via addPropertyChangeListener() method with PROP_NODES_CHANGED property.
 */
public abstract class DomainEntityChildrenBase
    extends Children.Keys
    implements DomainEntityChildrenIF {

    /** a Change event notifying that node(s) had changed */
    public static final String PROP_NODES_CHANGED = "nodesChanged"; //NOI18N
    private static final String SPECIAL_NODE_KEY = "SpecialNode"; // NOI18N
    private static final String SPECIAL_NODE_NAME = "SpecialNode"; // NOI18N

    private Set myAddedKeys = null;
    public static final String CLASS_DEF_ATTRIBUTE = "classDef";

    private boolean myDisposed = false;
    private EventListenerList myEventListenerList;
    /**
     * Set once a sort truncated the list to the maximum and appended the special node.
     */
    private boolean myIsLimited = false;
    private volatile boolean myIsStarted = false;
    /**
     * True only after a load finished without error; add() and remove() refuse work before that.
     */
    private volatile boolean myIsValid = false;
    private java.util.Map myKeyToNodeMap = new HashMap();
    private Object myLock = new ChildrenLock();
    private List myNodeKeys = new ArrayList();
    private String myRelation;
    private Set myRemovedKeys = null;
    private Object myRequestLock = new ChildrenRequestLock();
    /**
     * Set under myRequestLock by each finishing request and cleared by waitOnRequest().
     */
    private boolean myRequestFinished = false;
    private SwingRequestQueue myRequestQueue = null;
    private DomainEntityRootChildren myRoot = null;
    /**
     * True while a pending request will also re-sort the keys.
     */
    private boolean mySortRequested = false;
    private AbstractTool myTool = null;

    private static ProgressSupport myObjectProgressSupport;
    private static ProgressHandle myObjecthandle;
    private static ProgressSupport myViewProgressSupport;
    private static ProgressHandle myViewhandle;
    private static int objectProgressCounter;
    private static int viewProgressCounter;

    private TimerTask timerTask=null;

    public static int nodeCnt;

    /** logger instance  */
    private static final Logger logger = Logger.getLogger(DomainEntityChildrenBase.class.getName());
    static final ObjectFilterCache cache=Lookup.getDefault().lookup(ObjectFilterCache.class);

    /**
     * Public constructor
     *
     * @param relation specified which Relationship to traverse to find children
     * @param tool reference to the tool
     */
    public DomainEntityChildrenBase(String relation, AbstractTool tool) {
        myRelation = relation;
        myTool = tool;
    }

    /**
     * tries to add nodes representing specified objects as children
     *
     * @param nodesToAdd specifies nodes to add
     * @return true if they could be added
     */
    public boolean add(Node[] nodesToAdd) {
        //thread safe
        boolean success = true;
        // Adding is refused until the first load has succeeded and once the list is limited. A
        // true result only means the keys were queued for the event thread. A
        // non-ServiceRegistryNode makes the result false, but the other nodes are still queued.
        if (!myIsValid) {
            return false;
        }
        if (myIsLimited) {
            return false;
        }
        for (int i = 0; i < nodesToAdd.length; i++) {
            if (nodesToAdd[i] instanceof ServiceRegistryNode) {
                final ServiceRegistryNode node = (ServiceRegistryNode) nodesToAdd[i];
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        addKey(node);
                    }
                });
            } else {
                success = false;
            }
        }
        return success;
    }

    /**
     * adds a listener to notify about children changes (property PROP_NODES_CHANGED)
     *
     * @param listener a listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        assert SwingUtilities.isEventDispatchThread() : "addPropertyChangeListener() must be called ong AWT thread";
        if (myEventListenerList == null) {
            myEventListenerList = new EventListenerList();
        }
        myEventListenerList.add(PropertyChangeListener.class, listener);
    }

    /**
     * gets the AttributeAccessFilter based on the structured search condition
     *
     * @return the filter object or null if no condition is currently applied
     */
    public AttributeAccessFilter getFilter() {
        AttributeAccessFilter filter = null;
        synchronized (myLock) {
            // Only a DomainEntityExplorer supplies a filter. A null filter accepts every child.
            if (myTool instanceof DomainEntityExplorer) {
                filter = ((DomainEntityExplorer) myTool).getFilter();
            }
        }
        return filter;
    }

    /**
     * gets the class name of the relation
     *
     * @return a name of a relation
     */
    public String getRelation() {
        return myRelation;
    }

    /**
     * tries to remove nodes representing specified objects as children
     *
     * @param nodesToRemove specifies node to remove
     * @return true if they could be removed
     */
    public boolean remove(Node[] nodesToRemove) {
        boolean success = true;
        if (!myIsValid) {
            return false;
        }
        // Unlike add(), removal is still accepted when the list is limited.
        for (int i = 0; i < nodesToRemove.length; i++) {
            if (nodesToRemove[i] instanceof ServiceRegistryNode) {
                final ServiceRegistryNode node = (ServiceRegistryNode) nodesToRemove[i];
                //use invokeLater()
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        removeKey(node.getDomainEntity());
                    }
                });
            } else {
                success = false;
            }
        }
        return success;
    }

    /**
     * removed a listener to notify about children changes (property PROP_NODES_CHANGED)
     *
     * @param listener a listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        assert SwingUtilities.isEventDispatchThread() : "removePropertyChangeListener() must be called on AWT thread";
        if (myEventListenerList != null) {
            myEventListenerList.remove(PropertyChangeListener.class, listener);
        }
    }

    /**
     * waits and return array of Nodes representing nodes for different children entities, items which
     * relationship has not unapinned state<br>
     * NOTE: this method cannot be called from AWT thread as it can cause the AWT thread to block.
     *
     * @return array of Nodes established for children for this.domainEntity for this.relationshipId
     */
    public Node[] waitOnNodes() {
        //must be executed outside of the AWT event queue thread!
        assert !myDisposed : "cannot wait on a destroyed node";
        Node[] result = null;
        if (!myIsValid) {
            try {
                synchronized (myLock) {
                    // addNotify() re-enters myLock, which is held here, so the load starts before
                    // waiting. A single notifyAll from finished() ends the wait on success or
                    // failure, and getNodes() is returned either way.
                    addNotify();
                    if (!myIsValid) {
                        myLock.wait();
                    }
                }
            } catch (InterruptedException ex) {
                logger.log(Level.FINEST, " Interrupted Exception" + ex.getLocalizedMessage());
            }
        }
        result = getNodes();
        return result;
    }

    /**
     * waits for AddChildrenRequest to be finished. Once the children a re loaded the method returns
     */
    public void waitOnRequest() {
        try {
            synchronized (myRequestLock) {
                // A request that finished since the last return releases this at once; otherwise
                // it returns on the next notifyAll from a finishing request or on interrupt.
                if (!myRequestFinished) {
                    myRequestLock.wait();
                }
                myRequestFinished = false;
            }
        } catch (InterruptedException ex) {
            logger.log(Level.FINEST, " Interrupted Exception" + ex.getLocalizedMessage());
        }
    }

    /**
     * waits for AddChildrenRequest to be finished for specified amount of time. Once the children a re loaded the method returns
     * @param time the maximum time to wait in milliseconds.
     */
    public void waitOnRequest(long time) {
        try {
            synchronized (myRequestLock) {
                // A time of 0 waits without limit, per Object.wait.
                myRequestLock.wait(time);
            }
        } catch (InterruptedException ex) {
            logger.log(Level.FINEST, " Interrupted Exception" + ex.getLocalizedMessage());
        }
    }

    private void addRequest() {
        //use enqueueRequest()
        assert SwingUtilities.isEventDispatchThread() : "addRequest() must be executed on Swing event thread";
        SwingRequest request = new UpdateRequest(this, myAddedKeys, myRemovedKeys, mySortRequested);
        enqueueRequest(request, false);
    }

    private void cleanChildren() {
        //use setKeys
        setKeys(new Object[0]);
        //the node array field of Children is private, so it is reset via reflection
        //keys are cleared from this way, but Children.keysSet is not aware of that
        //therefore there are no recreation of the nodes occuring after that
        try {
            // If the field cannot be reset, the error is only reported and the keys below are
            // still reset.
            Class clazz = Children.class;
            Field field = clazz.getDeclaredField("array");
            field.setAccessible(true); 
            field.set(this, new WeakReference(null));
            field.setAccessible(false); 
        } catch (Exception e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }

        myNodeKeys = new ArrayList();
        myIsLimited = false;
    }

    private Node getSpecialNode() {
        AbstractNode node = new AbstractNode(Children.LEAF);
        node.setDisplayName(NbBundle.getMessage(DomainEntityChildrenBase.class, "DomainEntityChildrenBase.tooManyChildren", CustomSettings.getMaxChildren()));
        node.setName(SPECIAL_NODE_NAME);
        node.setIconBaseWithExtension(NbBundle.getMessage(DomainEntityChildrenBase.class, "DomainEntityChildrenBase.limitIcon"));
        return node;
    }

    /**
     * A null key list means destroyed; all key mutators return early then.
     */
    private boolean isDestroyed() {
        return myNodeKeys == null;
    }

    private void setNodes(Collection nodeKeys) {
        Date start = new Date();
        setKeys(nodeKeys);

        if (logger.isLoggable(Level.FINE)) {
            long refreshDuration = (new Date()).getTime() - start.getTime();
            logger.log(Level.FINE, "Updating " + nodeKeys.size() + " children took" + ' ' + refreshDuration + " milliseconds");
        }
    }

    /**
     * Nodes are created when some code calls Children.Keys.getNodes method.
     * The getNodes() method is called the first time a node is expanded.
     */
    protected void addNotify() {
        //can be called more often then just once - need to handle
        logger.log(Level.FINE, "addNotify");
        synchronized (myLock) {
            // The flag allows only one AddChildrenRequest per load. It is reset on failure and by
            // clearChildren().
            if (!myIsStarted) {
                //start async prepareChildren()

                myIsStarted = true;
                // enqueueRequest() asserts the event thread, so callers on other threads hop there
                // first.
                if (SwingUtilities.isEventDispatchThread()) {
                    enqueueRequest(new AddChildrenRequest(this), true);
                } else {
                    //use invokeLater()
                    SwingUtilities.invokeLater(new Runnable() {

                        public void run() {
                            enqueueRequest(new AddChildrenRequest(DomainEntityChildrenBase.this), true);
                        }
                    });
                }
            }

            super.addNotify();
        }
    }

    /**
     * creates the node for the specified key
     *
     * @param key
     * @return returns an array of nodes
     */
    protected final Node[] createNodes(Object key) {
        Node[] created = null;
        SRNodeInfo info = null;
        synchronized (myLock) {
            if (!myDisposed) {
                info = (SRNodeInfo) myKeyToNodeMap.get(key);
            }
        }

        if (info != null) {
            Children children = Children.LEAF;
            // Always-leaf entities get Children.LEAF. Others get their own lazily loading
            // children, which inherit the root.
            if (!info.isAlwaysLeaf()) {
                DomainEntity domainEntity = info.getDomainEntity();
                children = createDomainEntityChildren(domainEntity);
            }
             created = new Node[]{new ServiceRegistryNode(info, children)};
        } else {
            created = new Node[0];
        }
        // The special key has no map entry, so info is null here and the empty result is replaced
        // by the limit node.
        if (key.equals(SPECIAL_NODE_KEY)) {
            created = new Node[]{getSpecialNode()};
        }
        return created;
    }

    /**
     * creates the children for the specified domain entity
     *
     * @param domainEntity
     * @return returns created DomainEntityChildren
     */
    protected Children createDomainEntityChildren(DomainEntity domainEntity) {
        Children children = new DomainEntityChildren(domainEntity, this.getRelation(), myTool);
        DomainEntityRootChildren root = null;
        //this is thread safety
        synchronized (myLock) {
            root = this.getRoot() ;
        }
        if (root != null) {
            ((DomainEntityChildrenBase) children).setRoot(root);
        }
        return children;
    }

    /**
     * enqueue's specified request to request processor
     *
     * @param request an asynchronous Swing request
     * @param runAlways indicates if the request has to be run regardless of other queued requests
     */
    protected void enqueueRequest(SwingRequest request, boolean runAlways) {
        assert SwingUtilities.isEventDispatchThread() : "enqueueRequest() must be executed on Swing event thread";
        synchronized (myLock) {
            // The queue is created lazily and never after disposal. Once disposed, requests are
            // silently dropped.
            if (myRequestQueue == null && !myDisposed) {
                myRequestQueue = new SwingRequestQueue(DomainEntityChildrenBase.class.getName(), false);
            }
            if (myRequestQueue != null) {
                myRequestQueue.enqueue(request, runAlways);
            }
        }
    }

    /**
     * fires the property change event PROP_NODES_CHANGED
     */
    protected void fireNodesChangedEvent() {
        assert SwingUtilities.isEventDispatchThread() : "fireNodesChangedEvent() must be called on AWT thread";
        if (myEventListenerList != null) {
            PropertyChangeEvent event = null;
            Object[] listeners = myEventListenerList.getListenerList();
            // EventListenerList stores pairs of class and listener, hence the step of 2. Old and
            // new values are both the key count; listeners are called directly, so the event is
            // not suppressed as equal.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i] == PropertyChangeListener.class) {
                    if (event == null) {
                        Integer value = myNodeKeys.size();
                        event = new PropertyChangeEvent(this, PROP_NODES_CHANGED, value, value);
                    }
                    ((PropertyChangeListener) listeners[i + 1]).propertyChange(event);
                }
            }
        }
    }

    /**
     * returns an iterator for children
     *
     * @return an iterator
     *
     * @throws ModelException when the model exception occures
     * @throws LookupException when the lookup exception occures
     * @throws AgentException when the agent exception occures
     * @throws EntityDeletedException when the entity deleted exception occures
     */
    protected abstract EntityIterator getChildrenIterator() throws ModelException,
        LookupException, AgentException, EntityDeletedException;

    /**
     * returns tool
     *
     * @return a tool
     */
    protected AbstractTool getTool() {
        return myTool;
    }

    /**
     * return true is children loading is started
     *
     * @return true is loading children is started
     */
    protected boolean isItInitialized() {
        // True once a load has started or Children has already been initialized.
        boolean z;
        synchronized (myLock)
                 {z = myIsStarted || isInitialized();}
        return z;
         
    }

    /**
     * prepares the children before the children iterator is requested
     */
    protected abstract void prepareChildren();

    void addKey(ServiceRegistryNode added) {
        assert SwingUtilities.isEventDispatchThread() : "addKey() must be executed on Swing event thread";
        logger.log(Level.FINEST, "AWT: addKey: {0}", added.getDomainEntity());
        if (isDestroyed()) {
            return;
        }
        if (!myIsLimited) {
            if (myAddedKeys == null) {
                myAddedKeys = new HashSet();
            }
            int removedSize = myRemovedKeys == null ? 0 : myRemovedKeys.size();
            int addedSize = myAddedKeys == null ? 0 : myAddedKeys.size();

            // The limit counts pending adds minus pending removes plus current keys. With a max of
            // 100, 95 keys, 7 pending adds and 1 pending remove, the total is 101, which is not
            // above 101, so the entity is accepted. One more pending add would make 102 and it
            // would be dropped.
            if (addedSize - removedSize + myNodeKeys.size() > CustomSettings.getMaxChildren() + 1) {
                logger.log(Level.FINEST, "Ignoring new entity {0}. Node limit reached.", added.getDomainEntity());
                return;
            }            
            SRNodeInfo info = new SRNodeInfo(added);            
             myAddedKeys.add(info);
        }
        // The sort is requested even when a limited list ignores the new key.
        mySortRequested = true;
        addRequest();
    }

    void addKey(SRNodeInfo added) {
        assert SwingUtilities.isEventDispatchThread() : "addKey() must be executed on Swing event thread";
        logger.log(Level.FINEST, "AWT: addKey: {0}", added.getDomainEntity());
        if (isDestroyed()) {
            return;
        }
        if (!myIsLimited) {
            if (myAddedKeys == null) {
                myAddedKeys = new HashSet();
            }
            int removedSize = myRemovedKeys == null ? 0 : myRemovedKeys.size();
            int addedSize = myAddedKeys == null ? 0 : myAddedKeys.size();

            if (addedSize - removedSize + myNodeKeys.size() > CustomSettings.getMaxChildren() + 1) {
                logger.log(Level.FINEST, "Ignoring new entity {0}. Node limit reached.", added.getDomainEntity());
                return;
            }
            myAddedKeys.add(added);
        }
        mySortRequested = true;
        addRequest();
    }

    DomainEntityRootChildren getRoot() {
        return myRoot;
    }

    ServiceRegistryNode nodeFactory(DomainEntity entity) throws EntityDeletedException, AgentException {
        //all calls to this method must be excluded from AWT Event thread
        assert !SwingUtilities.isEventDispatchThread() : "nodeFactory() shouldn't be executed on Swing event thread";
        // The entity is pinned only while its relationship is read.
        Pin pin = entity.pin();
        Children children = Children.LEAF; //default is empty
        try {
            Relationship relationship = entity.getRelationship(this.getRelation(), pin);

            if (!relationship.isAlwaysLeaf()) {
                //new children will take care of itself
                children = new DomainEntityChildren(entity, this.getRelation(), myTool);
            }
        } finally {
            entity.unpin(pin);
        }

        ServiceRegistryNode node = new ServiceRegistryNode(new SRNodeInfo(entity, false), children);
        DomainEntityRootChildren root = null;
        synchronized (myLock) {
            root = this.getRoot();
        }
        if (children instanceof DomainEntityChildrenBase && root != null) {
            ((DomainEntityChildrenBase) children).setRoot(root);
        }
        return node;
    }

    SRNodeInfo nodeInfoFactory(DomainEntity entity) throws EntityDeletedException, AgentException {
        //all calls to this method must be excluded from AWT Event thread
        assert !SwingUtilities.isEventDispatchThread() : "nodeFactory() shouldn't be executed on Swing event thread";
        Pin pin = entity.pin();
        try {
            Relationship relationship = entity.getRelationship(this.getRelation(), pin);

            boolean isAlwaysLeaf = false;
            isAlwaysLeaf = relationship.isAlwaysLeaf();
            // The leaf flag is stored so createNodes() can decide on children without querying the
            // model.
            return new SRNodeInfo(entity, isAlwaysLeaf);
        } finally {
            entity.unpin(pin);
        }
    }

    void removeKey(DomainEntity removed) {
        assert SwingUtilities.isEventDispatchThread() : "removeKey() must be executed on Swing event thread";
        if (isDestroyed()) {
            return;
        }
        if (myRemovedKeys == null) {
            myRemovedKeys = new HashSet();
        }
        // Only the first removal of an entity enqueues a request; a duplicate is ignored by the
        // set.
        if (myRemovedKeys.add(removed)) {
            addRequest();
        }
    }

    void setRoot(DomainEntityRootChildren root) {
        myRoot = root;
    }

    void setToolCursor(boolean progress) {
        synchronized(myLock){
            if (myTool != null) {
                Cursor cursor;
                if (progress) {
                    cursor = Utilities.createProgressCursor(myTool);
                } else {
                    cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
                }
                myTool.setCursor(cursor);
            }
        }
    }

    protected static synchronized boolean isLoading() {
        return objectProgressCounter!=0;
    }

    List sort(Collection entityList) throws AgentException {
        //may be called inside the Swing request

        List list = new ArrayList();
        // The special key is removed from the caller's collection itself, because the String would
        // not fit the DomainEntity[] array below. It is re-appended at the end only when the list
        // is limited.
        entityList.remove(SPECIAL_NODE_KEY);
        DomainEntity[] entities = (DomainEntity[]) entityList.toArray(new DomainEntity[entityList.size()]);
        //get the typeId from the array and assign it to the attribute.

        if (entities.length > 0) {
            EntityCollator collator = new EntityCollator(entities[0].getTypeId());
            collator.addSpecialAttribute("displayName", true);
            collator.sort(entities);
            for (int i = 0; i < entities.length; i++) {
                if(i < CustomSettings.getMaxChildren()) {
                    if (entities[i] != null) {
                        list.add(entities[i]);
                    }
                } else {
                    break;
                }
            }
        }

        // Once limited, the list keeps the special key on every later sort, even if it shrinks.
        // The flag is cleared only by cleanChildren().
        if (entityList.size() > CustomSettings.getMaxChildren() || myIsLimited) {
            list.add(SPECIAL_NODE_KEY);
            myIsLimited = true;
        }
        return list;
    }

    void sortKeys() {
        // A pending request already sorts, so a second one is not enqueued.
        if (isDestroyed() || mySortRequested) {
            return;
        }
        if (SwingUtilities.isEventDispatchThread()) {
            mySortRequested = true;
            addRequest();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    mySortRequested = true;
                    addRequest();
                }
            });
        }
    }

    private static void startObjectProgressBar() {
        String message = NbBundle.getMessage(DomainEntityChildrenBase.class, "ProgressbarLabelObjectExplorer.message");
        if(myObjectProgressSupport == null) {
            myObjectProgressSupport = getProgressSupport(message);
        }else {
            myObjectProgressSupport.setReportingProgress(true);
        }
        if(myObjecthandle == null) {
            myObjecthandle = myObjectProgressSupport.startProgress();
        }
    }

    protected static ProgressSupport getProgressSupport(String message) {
        return new ProgressSupport(message, true);
    }
    private static void startViewProgressBar() {
        String message = NbBundle.getMessage(DomainEntityChildrenBase.class, "ProgressbarLabelViewExplorer.message");
        if(myViewProgressSupport == null) {
            myViewProgressSupport = getProgressSupport(message);
        }else {
            myViewProgressSupport.setReportingProgress(true);
        }
        if(myViewhandle == null) {
            myViewhandle = myViewProgressSupport.startProgress();
        }
    }
    public static void finishProgressBar(String toolName) {
        if(toolName.equals(DomainEntityExplorer.objectType))
            handleObjectProgressBar(-1);
        else if(toolName.equals(DomainEntityExplorer.viewType))
            handleViewProgressBar(-1);
    }
    public static void finishObjectProgressBar() {
        if(myObjecthandle != null && myObjectProgressSupport != null && myObjectProgressSupport.isReportingProgress()) {
            myObjectProgressSupport.finishProgress(myObjecthandle);
            myObjectProgressSupport.setReportingProgress(false);
            myObjecthandle = null;
            // Resetting the counter lets the next +1 start a new bar even after a forced finish.
            objectProgressCounter = 0;
        }
    }
    public static void finishViewProgressBar() {
        if(myViewhandle != null && myViewProgressSupport != null && myViewProgressSupport.isReportingProgress()) {
            myViewProgressSupport.finishProgress(myViewhandle);
            myViewProgressSupport.setReportingProgress(false);
            myViewhandle = null;
            viewProgressCounter = 0;
        }
    }

    /**
     * The counter counts concurrent loads. The bar starts on the 0 to 1 transition and finishes
     * when it returns to 0. Two loads give 1 then 2, and the bar ends only after both report -1.
     */
    protected static void handleObjectProgressBar(int count) {
        synchronized(DomainEntityChildrenBase.class) {
            objectProgressCounter += count;
            if(count == 1 && objectProgressCounter == 1) {
                startObjectProgressBar();
            }else if(objectProgressCounter == 0) {
                finishObjectProgressBar();
            }
        }
    }

    protected static void handleViewProgressBar(int count) {
        synchronized(DomainEntityChildrenBase.class) {
            viewProgressCounter += count;
            if(count == 1 && viewProgressCounter == 1) {
                startViewProgressBar();
            }else if(viewProgressCounter == 0) {
                finishViewProgressBar();
            }
        }
    }

    protected void disposeChildren() {
        if (isTool(DomainEntityExplorer.objectType)) {
            // This only touches entities in the current keys, which excludes the special key.
            for(Iterator iter=myNodeKeys.iterator(); iter.hasNext();){
                Object obj = iter.next();
                if(obj instanceof DomainEntity) {
                    DomainEntity entity=(DomainEntity) obj;
                    cache.removeTreeHierarchy(entity.getKey());
                }
            }
        }
    }

    private boolean isTool(String type){
        boolean isTool = false;
        AbstractTool tool = getTool();
        if(tool instanceof DomainEntityExplorer){
            DomainEntityExplorer explorer = (DomainEntityExplorer)getTool();
            String currentType=explorer.getCurrentType();
            isTool =   (currentType.equalsIgnoreCase(type))?true:false;
        }
        return isTool;
    }
    public static class AddChildrenRequest extends SwingRequest {
        private DomainEntityChildrenBase myChildren;
        private java.util.Map myNodeMap = new HashMap();
        private volatile String myType = null;
        private static java.util.Map theScopeCookieCache = new HashMap();

        /**
         * Constructor for AddChildrenRequest object
         * @param children
         */
        public AddChildrenRequest(DomainEntityChildrenBase children) {
            assert SwingUtilities.isEventDispatchThread() : "enqueueRequest() must be executed on Swing event thread";
            myChildren = children;
        }

        private List getServiceRegistryPaths(DomainEntity entity) {
            try {
                return Arrays.asList(entity.getServiceRegistryPaths()) ;
            }catch(ModelException me) {
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, me);
                return new ArrayList(0) ;
            } catch (AgentException e) {
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
                return new ArrayList(0) ;                
            }  catch (EntityDeletedException me) {
                ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, me);
                return new ArrayList(0) ;                               
            }
        }

        private ScopeCookie getScopeCookie(ServiceRegistryNode node) {
            ScopeCookie cookie= null ;
            List serviceRegistryPath = getServiceRegistryPaths (node.getDomainEntity()) ;
            // The cache is static, so it is shared by all loads and keyed by the service registry
            // path list. A null cookie is cached too, because containsKey is used. Every entity
            // whose paths could not be read maps to the same empty-list key.
            if (!(theScopeCookieCache.containsKey(serviceRegistryPath))) {
                cookie = node.getCookie(ScopeCookie.class) ;
                theScopeCookieCache.put(serviceRegistryPath, cookie) ;
            }
            else {
                cookie = (ScopeCookie) theScopeCookieCache.get(serviceRegistryPath) ;
            }
            return cookie ;
        }
        /**
         * Loads the children entities and publishes them as keys.
         *
         * @return always null
         * @throws ModelException when the model exception occures
         * @throws LookupException when the lookup exception occures
         * @throws AgentException when the agent exception occures
         * @throws InterruptedException when a thread is interrupted either before or during its activity
         */
        public Object construct()
            throws ModelException, LookupException, AgentException, InterruptedException {
            logger.log(Level.FINEST, "AddChildrenRequest run");
            AttributeAccess[] childPath = buildChildPath(myChildren.getNode());
            if (myChildren.myDisposed) {
                return null;
            }
            myChildren.setToolCursor(true);
            if (myChildren.getTool() instanceof DomainEntityExplorer) {
                    DomainEntityExplorer explorer = (DomainEntityExplorer) myChildren.getTool();
                    String type=explorer.getCurrentType();
                    myType = type;

                    if(type.equalsIgnoreCase(DomainEntityExplorer.objectType)) {
                        // Filtering is turned off for the duration of an object explorer load and
                        // turned back on in finished().
                        cache.turnOffFiltering("Object Explorer");
                        handleObjectProgressBar(1);
                    }else if(type.equalsIgnoreCase(DomainEntityExplorer.viewType)){
                        handleViewProgressBar(1);
                    }
            }
            myChildren.prepareChildren();
            AttributeAccessFilter filter = myChildren.getFilter();
            Date updateStart = new Date();
            int refreshCounter = 0;
            // The view refreshes when refreshCounter reaches 32, then 64, 128 and so on. These are
            // the 33rd, 65th and 129th counted entities. Unreadable entities are not counted, but
            // duplicates and entities rejected by the filter are.
            int refreshMaximum = 32; // refresh view after 32 nodes (then the interval doubles)
            boolean refreshAtEnd = false;
            EntityIterator iterator;
            try {
                iterator = myChildren.getChildrenIterator();
            } catch (EntityDeletedException ex) {
                // A deleted parent ends the load with InterruptedException. finished() then resets
                // the state so that a later expansion can load again.
                throw new InterruptedException();
            }
            int nodeCtr = 0;
            while(iterator.hasNext()) {
                DomainEntity de = null;
                try {
                    de = iterator.next();
                    ServiceRegistryNode srvNode = new ServiceRegistryNode(de) ;
                    ScopeCookie cookie = getScopeCookie(srvNode) ;
                    if (cookie != null) {
                        if (!cookie.isReadAllowed(srvNode)) {
                            continue ;
                        }
                    }
                    if (! (myNodeMap.containsKey(de))) {
                        // This overwrites the trailing null slot of the shared path array, so each
                        // entity is tested with its parent chain by the filter.
                        childPath[childPath.length - 1] = de;
                        if (filter == null || filter.accept(childPath)) {
                            // The check runs before the node is added, so the loop keeps max + 1
                            // nodes before it stops. With a max of 100, nodes 0 to 100 are kept
                            // and the 102nd accepted candidate breaks. sort() then trims the list
                            // to 100 and appends the special key because 101 > 100.
                            if(nodeCtr > CustomSettings.getMaxChildren()) {
                                // num nodes read = max
                                refreshAtEnd = true;
                                break;
                            }

                            SRNodeInfo node = myChildren.nodeInfoFactory(de);
                            myChildren.myNodeKeys.add(de);
                            myNodeMap.put(de, node);
                            nodeCtr++;

                            // Entries registered here are removed by disposeChildren() for the
                            // object explorer.
                            DomainEntityChildrenBase.cache.addTreeHierarchy(de.getKey());
                        }
                    }
                    refreshAtEnd = true;
                    if (refreshCounter == refreshMaximum) {
                        Thread.sleep(1);
                        // sort() returns a new list and drops the special key first. The map must
                        // be published before setNodes(), because createNodes() looks up each key
                        // there and returns no node for a key it cannot find.
                        myChildren.myNodeKeys = myChildren.sort(myChildren.myNodeKeys);  //1
                        Thread.sleep(1);
                        //use atomic assignment myKeyToNodeMap = myNodeMap;
                        myChildren.myKeyToNodeMap = myNodeMap;
                        myChildren.setNodes(myChildren.myNodeKeys);   // 2
                        // next refresh after twice as many nodes
                        refreshMaximum *= 2;
                        refreshAtEnd = false;
                    }
                    refreshCounter++;
                }
                catch (IllegalArgumentException ie) {
                    // Only a deleted entity is skipped. Any other IllegalArgumentException ends
                    // the whole load and goes through the failure branch of finished().
                    if (ie.getCause() instanceof EntityDeletedException) {
                        logger.log(Level.FINEST, "IllegalArgumentException  exception occured {0}", ie.getLocalizedMessage());
                    }
                    else {
                        throw ie ;
                    }
                }
                catch (EntityDeletedException e) {
                    logger.log(Level.FINEST, "Entity deleted exception occured {0}", e.getLocalizedMessage());
                }  
            }
            if (refreshAtEnd) {
                Thread.sleep(1);
                myChildren.myNodeKeys = myChildren.sort(myChildren.myNodeKeys);  // 1
                Thread.sleep(1);
                //use atomic assignment myKeyToNodeMap = myNodeMap;
                myChildren.myKeyToNodeMap = myNodeMap;
                myChildren.setNodes(myChildren.myNodeKeys);   // 2
            }

            if (logger.isLoggable(Level.FINE)) {
                long updateDuration = (new Date()).getTime() - updateStart.getTime();
                logger.log(Level.FINE, "Loading" + ' ' + refreshCounter + ' ' + "nodes took" + ' ' + updateDuration + ' ' + "milliseconds.");
            }
            // The children keep the map reference assigned above, so only this request's field is
            // dropped.
            myNodeMap = null ;

            // This static counter holds the node count of whichever load finished last, across all
            // instances.
            nodeCnt=nodeCtr;

            return null;
        }

        private AttributeAccess[] buildChildPath(Node node) {
            List path = new ArrayList(10);
            // The null is inserted first, and each ancestor goes to index 0, so the null ends up
            // last and the path runs from the top entity down. Only ServiceRegistryNode ancestors
            // contribute entities.
            path.add(0, null);
            while(node != null) {
                if(node instanceof ServiceRegistryNode) {
                    ServiceRegistryNode srNode = (ServiceRegistryNode)node;
                    path.add(0, srNode.getDomainEntity());
                }
                node = node.getParentNode();
            }
            return (AttributeAccess[])path.toArray(new AttributeAccess[path.size()]);
        }

        /**
         * Called when the request is complete.
         */
        protected void finished() {
            InvocationTargetException e = getException();
            try{
            if (e != null) {
                if (!isInterrupted()) {
                    ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e.getCause());
                }
                // On failure the keys and node array are reset and both flags are cleared, so the
                // next addNotify() starts a new load. notifyAll releases threads blocked in
                // waitOnNodes() and waitOnRequest().
                myChildren.cleanChildren();
                synchronized (myChildren.myLock) {
                    myChildren.myIsValid = false;
                    myChildren.myIsStarted = false;
                    myChildren.myLock.notifyAll();
                }
                synchronized (myChildren.myRequestLock) {
                    myChildren.myRequestFinished = true;
                    myChildren.myRequestLock.notifyAll();
                }
            }
            }catch(RuntimeException exception){
                logger.log(Level.SEVERE, "Error while loading the children", exception);
            }finally{
            // This pairs with the +1 and turnOffFiltering in construct(). It is chosen by the
            // type recorded in construct() and runs on success, failure and runtime errors
            // alike.
            if (myChildren.getTool() instanceof DomainEntityExplorer) {
                    String type=myType;
                    if(DomainEntityExplorer.objectType.equalsIgnoreCase(type)) {
                        cache.turnOnFiltering("Object Explorer");
                        handleObjectProgressBar(-1);
                    }else if(DomainEntityExplorer.viewType.equalsIgnoreCase(type)) {
                        handleViewProgressBar(-1);
                    }
            }
            myChildren.setToolCursor(false);
            // Success marks the children valid, wakes waitOnNodes() and waitOnRequest() callers,
            // and notifies listeners.
            if (e == null) {
                synchronized (myChildren.myLock) {
                    myChildren.myIsValid = true;
                    myChildren.myLock.notifyAll();
                }
                synchronized (myChildren.myRequestLock) {
                    myChildren.myRequestFinished = true;
                    myChildren.myRequestLock.notifyAll();
                }
                myChildren.fireNodesChangedEvent();
            }

            // A request is single-use; the reference is dropped after completion.
            myChildren = null;
        }
       }

    }

    private static class ChildrenLock {
    }

    private static class ChildrenRequestLock {
    }
    /**
    *This method cancels the TimerTask which is scheduled for clearing the children
    */
    public void cancelTimer() {
        if(isTool(DomainEntityExplorer.objectType)) {
            // Cancellation is done on the event thread. It marks the entity expanded in the cache
            // before dropping the pending cleanup.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    Node node=getNode();//ServiceRegistryNode
                    if(node instanceof ServiceRegistryNode) {
                        DomainEntityKey key=((ServiceRegistryNode)node).getDomainEntity().getKey();
                        DomainEntityChildrenBase.cache.setExpand(key);

                        if(timerTask!=null) {
                            timerTask.cancel();
                            timerTask=null;
                            logger.log(Level.INFO,"TimerTask cancelled. {0}",key.stringify());
                        }
                    }
                }
            });
        }
    }

    /**
    *This method starts the timer
    */
    public void startTimer() {
        if(isTool(DomainEntityExplorer.objectType)){
            timerTask=new CleanChildrenTask();
            // isTool() has already required a DomainEntityExplorer here, so getTimer() returns its
            // timer. The delay is in milliseconds per Timer.schedule.
            getTimer().schedule(timerTask,CustomSettings.getCleanChildrenInterval());
        }
    }

    private Timer getTimer(){
        AbstractTool tool=getTool();
        if(tool instanceof DomainEntityExplorer){
            DomainEntityExplorer explorer=(DomainEntityExplorer)getTool();
            return explorer.getTimer();
        }
        return null;
    }

    private class CleanChildrenTask extends TimerTask {

        /**
         * This method clears the children information, such as removes all the nodes and
         * remove the entities from the children cache.
         */
        public void run() {
            DomainEntityKey key=null;
            try{
                // This runs on the explorer's Timer thread, not the event thread. A node of
                // another type fails the cast and the error is logged with a null key.
                key=((ServiceRegistryNode)getNode()).getDomainEntity().getKey();
                logger.log(Level.INFO,"Clearing nodes started - {0}",key);
                clearNodes();
                clearChildren();
                DomainEntityChildrenBase.cache.setCollapse(key);
                DomainEntityChildrenBase.cache.collapseTreeHierarchy(key);
                logger.log(Level.INFO,"Clearing nodes completed - {0}",key);
            } catch(RuntimeException exception){
                logger.log(Level.SEVERE, "Error while clearing the children - "+key, exception);
            }finally{
                // The timerTask field is shared with startTimer() and cancelTimer(), so this
                // cancels whatever task it currently refers to.
                if(timerTask!=null) {
                    timerTask.cancel();
                }     
            }
        }
    }

    /**
     * This method uses the reflection API to access private method of Children class
     * called clearNodes() and calls it to remove all the nodes present.
     */
    private void clearNodes() {
        Class clazz = Children.class;
        try {
            // clearNodes is a private method of Children, so it is invoked reflectively. Every
            // failure is only reported and the caller continues with clearChildren().
            Method method = clazz.getDeclaredMethod("clearNodes");
            method.setAccessible(true);
            method.invoke(this);
        }catch(RuntimeException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (IllegalAccessException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (InvocationTargetException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        } catch (NoSuchMethodException e) {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
        }
    }

    private void clearChildren() {
        cleanChildren();
        synchronized (myLock) {
            myNodeKeys = new ArrayList();
            myAddedKeys = null;
            myRemovedKeys = null;

            myIsValid = false;
            // Clearing also un-disposes and un-starts the children, so the next addNotify()
            // reloads from the model.
            myDisposed = false;
            myIsStarted = false;

            myLock.notifyAll();
        }
    }

    private static class UpdateRequest extends SwingRequest {
        private static final int REQUEST_WAIT_TIME = 200;
        private HashMap myAddedNodeMap = new HashMap();
        private List myAddList;
        private DomainEntityChildrenBase myChildren;
        private List myRemoveList;
        private boolean mySort;
        private ArrayList myUpdatedKeys;

        /**
         * Constructor for UpdateRequest object
         *
         * @param children the domain entity children object
         * @param addList
         * @param removeList
         * @param sort
         */
        private UpdateRequest(DomainEntityChildrenBase children, Collection addList,
                              Collection removeList, boolean sort) {
            //must be called from AWT even queue thread
            assert SwingUtilities.isEventDispatchThread() : "enqueueRequest() must be executed on Swing event thread";
            myChildren = children;
            myAddList = new ArrayList();
            if (addList != null) {
                myAddList.addAll(addList);
            }
            myRemoveList = new ArrayList();
            if (removeList != null) {
                myRemoveList.addAll(removeList);
            }
            mySort = sort;
        }

        /**
         * Computes the updated list of keys.
         *
         * @return the updated keys, or null when interrupted or destroyed
         * @exception Exception when computing the keys fails
         */
        protected Object construct() throws Exception {
            //must be excecuted from thread other them AWT event queue
            List sortedKeys = null;

            // The 200 ms pause lets a burst of adds and removes accumulate. A request interrupted
            // meanwhile does nothing.
            Thread.sleep(REQUEST_WAIT_TIME);
            if (isInterrupted() || myChildren.isDestroyed()) {
                return sortedKeys;
            }

            // The request works on a copy, which may include the special key; sort() strips it
            // again.
            myUpdatedKeys = new ArrayList(myChildren.myNodeKeys);

            for (Iterator listIterator = myAddList.iterator(); !isInterrupted() &&
                 listIterator.hasNext(); ) {
                SRNodeInfo node = (SRNodeInfo)listIterator.next();
                DomainEntity entity = node.getDomainEntity();
                ServiceRegistryNode serviceRegNode = new ServiceRegistryNode(entity);

                // An entity already present or not readable in its scope is not added, and then
                // gets no map entry.
                if (!myUpdatedKeys.contains(entity) && isReadAllowed(serviceRegNode)) {
                    myUpdatedKeys.add(entity);
                    myAddedNodeMap.put(entity, node);
                }

            }
            for (Iterator listIterator = myRemoveList.iterator(); !isInterrupted() &&
                 listIterator.hasNext(); ) {
                DomainEntity entity = (DomainEntity)listIterator.next();
                myUpdatedKeys.remove(entity);
            }
            // Sorting calls the model through the collator, so it stays on the worker thread.
            if (!isInterrupted() && mySort) {
                //must not be executed on the AWT event thread!
                sortedKeys = myChildren.sort(myUpdatedKeys);
            } else {
                sortedKeys = myUpdatedKeys;
            }
            return sortedKeys;
        }

        /**
         * Checks whether the scope allows reading the node.
         *
         * @param serviceRegNode
         * @return The readAllowed value
         */
        protected boolean isReadAllowed(ServiceRegistryNode serviceRegNode) {
            boolean isReadAllowed = true ;
            ScopeCookie cookie = serviceRegNode.getCookie(ScopeCookie.class) ;
            if (cookie != null) {
                if (!cookie.isReadAllowed(serviceRegNode)) {
                    isReadAllowed = false ;
                }
            }
            return isReadAllowed ;
        }

        /**
         * commits the result
         */
        protected void finished() {
            Logger.getLogger("com.nokia.oss.desexp").fine("Finishing update request.");
            long start = Calendar.getInstance().getTimeInMillis();
            try {
                if (isInterrupted()) {
                    return;
                }
                ArrayList sortedKeys = null;

                try {
                    // construct() returns either the sorted list or myUpdatedKeys, both
                    // ArrayLists.
                    sortedKeys = (ArrayList)get();
                } catch (InterruptedException ignore) {
                    ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, ignore);
                } catch (InvocationTargetException e) {
                    ErrorManager.getDefault().getInstance("com.nokia.oss.desser").notify(ErrorManager.EXCEPTION, e.getCause());
                }

                if (sortedKeys != null) {
                    //already executed on AWT thread.
                    synchronized (myChildren.myLock) {
                        if (!myChildren.myDisposed) {
                            // The request is applied only if the pending sets still have the sizes
                            // captured when it was built. For example, if it was built with 3
                            // added keys and a 4th arrived since, 3 != 4 and it returns. The newer
                            // request enqueued by that 4th addKey() carries all 4 and applies
                            // them, and the pending sets are not cleared here.
                            if (myAddList != null && myChildren.myAddedKeys != null &&
                                myAddList.size() != myChildren.myAddedKeys.size()) {
                                return;
                            }
                            if (myRemoveList != null &&
                                myChildren.myRemovedKeys != null &&
                                myRemoveList.size() != myChildren.myRemovedKeys.size()) {
                                return;
                            }
                            if (myAddList != null) {
                                myChildren.myKeyToNodeMap.putAll(myAddedNodeMap);
                            }
                            if (myRemoveList != null) {
                                Iterator iterator = myRemoveList.iterator();
                                while (iterator.hasNext()) {
                                    myChildren.myKeyToNodeMap.remove(iterator.next());
                                }
                            }
                        }
                    }
                    myChildren.setKeys(sortedKeys);
                    Logger.getLogger("com.nokia.oss.desexp").finest("myChildren.setKeys");
                    //also executed on AWT thread

                    synchronized (myChildren.myLock) {
                        if (!myChildren.myDisposed) {
                            myChildren.myNodeKeys = sortedKeys;
                            myAddedNodeMap = null;
                        }
                    }

                    synchronized (myChildren.myRequestLock) {
                        myChildren.myRequestFinished = true;
                        myChildren.myRequestLock.notifyAll();
                    }

                    // The pending sets are cleared only after a successful apply. An early return
                    // above keeps them for the newer request.
                    myChildren.myAddedKeys = null;
                    myChildren.myRemovedKeys = null;
                    myChildren.mySortRequested = false;
                }
            } finally {
                long duration = Calendar.getInstance().getTimeInMillis() -
                    start;
                Logger.getLogger("com.nokia.oss.desexp").
                    fine("Finishing update request took " +
                         String.valueOf(duration));
                // Listeners are notified in every case, including interruption and a discarded
                // result.
                myChildren.fireNodesChangedEvent();
                myChildren = null;
            }
        }
    }


}
