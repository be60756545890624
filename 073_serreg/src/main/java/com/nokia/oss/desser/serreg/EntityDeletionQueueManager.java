package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;

import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.nodes.Children;
import org.openide.nodes.Node;

/**
 * <p>
 * Purpose: Manages deletion queues for {@link DomainEntityType}s.
 * </p><p>
 * A series of queues is used, where each queue may request deletions of
 * {@link DomainEntity}s associated with a particular type.  This class is a
 * singleton, and every {@link Node} which needs to be deleted is passed to
 * this manager via {@link #requestDeletion(ServiceRegistryNode)}.</p>
 */
class EntityDeletionQueueManager {

    /**
     * Each queue is named with this prefix plus the type name, and there is one queue per type.
     */
    private static final String QUEUE_BASE_NAME
            = "DomainEntityDeletionQueue_";

    private static final EntityDeletionQueueManager THE_DELETION_QUEUE
            = new EntityDeletionQueueManager();

    private static final Logger LOGGER = Logger.getLogger(
            EntityDeletionQueueManager.class.getName());

    /**
     * Keys are DomainEntityType and values are the SwingRequestQueue created for that type on
     * first use.
     */
    private Map myTypeQueues = new HashMap();

    private DeleteCollectionManager myDeleteCollection
            = new DeleteCollectionManager();

    private EntityDeletionQueueManager() {
    }

    public static EntityDeletionQueueManager getDefault() {
        return THE_DELETION_QUEUE;
    }

    /**
     * Marks the entity, records the node in its type's batch, then enqueues a request for the
     * type. Every call enqueues a request. Requests that run after another request has taken the
     * batch find an empty collection and delete nothing.
     */
    public void requestDeletion(final ServiceRegistryNode theNode) {
        theNode.getDomainEntity().setMarkedDelete(true);
        myDeleteCollection.addNodeToDeleteCollection(theNode);

        SwingRequestQueue queue = getQueue(
                theNode.getDomainEntity().getType());
        SwingRequest request = new DeleteRequest(
                theNode.getDomainEntity().getType(), myDeleteCollection);
        queue.enqueue(request);
    }

    /**
     * Retrieve the delete queue for the specified type.
     * @param theType the domain entity type to delete for
     * @return the queue for deleting entities of the specified type
     */
    private SwingRequestQueue getQueue(DomainEntityType theType) {
        SwingRequestQueue queue = (SwingRequestQueue) myTypeQueues.get(theType);
        if (queue == null) {
            queue = new SwingRequestQueue(
                    QUEUE_BASE_NAME + theType.getName(), false);
            myTypeQueues.put(theType, queue);
        }
        return queue;
    }

    /**
     * <p>
     * Purpose: Insulate Deletion Collection from other logic.
     * </p>
     */
    private static class DeleteCollection {

        private DomainEntityType myType;

        /**
         * Keyed by entity, so requesting the same entity twice keeps one entry, with the parent
         * from the latest request.
         */
        private Map myEntityParent = new HashMap();

        private DeleteCollection(final DomainEntityType theType) {
            myType = theType;
        }

        protected void add(final ServiceRegistryNode theNode) {
            myEntityParent.put(theNode.getDomainEntity(),
                    theNode.getParentNode());
        }

        /**
         * Issues a single deleteEntities call for the whole batch; an empty batch makes no call.
         */
        protected void delete()
                    throws LookupException,
                            ModelException,
                            AgentException {
            EntityCollection eCollection = new EntitySet(myType);

            for (Iterator entityIter = myEntityParent.keySet().iterator();
                    entityIter.hasNext();) {
                eCollection.add((DomainEntity) entityIter.next());
            }

            if (eCollection.size() != 0) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.log(Level.FINER, "Deleting "
                            + String.valueOf(eCollection.size()
                            + " entities."));
                }
                DomainModel.getDefault().deleteEntities(eCollection);
            }
        }

        /**
         * Recreates a node for each entity under the parent recorded when it was added; entities
         * whose node had no parent are not restored.
         */
        protected void reinsert() {
            Iterator iter = myEntityParent.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                DomainEntity entity = (DomainEntity) entry.getKey();
                Node parent = (Node) entry.getValue();
                if (parent != null) {
                    Children kids = parent.getChildren();
                    kids.add(new Node[] {new ServiceRegistryNode(entity)});
                }
            }
        }

        public DomainEntityType getType() {
            return myType;
        }

    }

    /**
     * <p>
     * Purpose: Insulate logic for managing collections of {@link DomainEntity}
     * - by type, for delete.
     * </p>
     */
    private static class DeleteCollectionManager {
        /**
         * Maps each type to the batch still collecting. A null value means the last batch was
         * taken, and the next add starts a new one.
         */
        private Map myTypeDeleting = new HashMap();

        /**
         * Swaps the batch out under the lock, so nodes added afterwards go to a new batch. Never
         * returns null: a fresh empty batch is created if none was pending.
         */
        protected DeleteCollection extractDeleteCollection(
                final DomainEntityType theType) {
            DeleteCollection collection = null;
            synchronized (myTypeDeleting) {
                collection = getDeleteCollection(theType);
                myTypeDeleting.put(theType, null);

            }

            return collection;
        }

        protected void addNodeToDeleteCollection(
                final ServiceRegistryNode theNode) {
            synchronized (myTypeDeleting) {
                DeleteCollection collection = getDeleteCollection(
                        theNode.getDomainEntity().getType());
                collection.add(theNode);
            }

        }

        private DeleteCollection getDeleteCollection(
                final DomainEntityType theType) {
            DeleteCollection collection
                    = (DeleteCollection) myTypeDeleting.get(theType);
            if (collection == null) {
                collection = new DeleteCollection(theType);
                myTypeDeleting.put(collection.getType(), collection);
            }
            return collection;
        }
    }

    /**
     * <p>
     * Purpose: Manages callbacks for {@link EntityDeletionQueueManager}.
     * </p>
     */
    private static class DeleteRequest extends SwingRequest {

        private static final int REQUEST_WAIT_DELAY = 100;

        private DeleteCollectionManager myCollectionManager;

        private DomainEntityType myType;

        /**
         * Create an instance of DeleteRequest.
         *
         * @param theType the type of the entities to delete
         * @param theManager the manager holding the entities to delete
         */
        protected DeleteRequest(final DomainEntityType theType,
                final DeleteCollectionManager theManager) {
            myType = theType;
            myCollectionManager = theManager;
        }

        /**
         * Delete the collected entities of the type after a delay; on failure
         * the nodes are reinserted into their parents.
         *
         * @return null
         * @exception Exception if the entities cannot be deleted
         */
        protected Object construct() throws Exception {
            // Waiting before extracting lets nodes requested in quick succession join this batch
            // and be deleted in a single call.
            Thread.sleep(REQUEST_WAIT_DELAY);
            DeleteCollection nodeCollection = null;

            try {
                nodeCollection = myCollectionManager
                        .extractDeleteCollection(myType);
                nodeCollection.delete();
                nodeCollection = null;
            } catch (Exception e) {
                // Removed nodes are restored only if extraction succeeded. The exception is
                // rethrown so finished() can report it.
                if (nodeCollection != null) {
                    nodeCollection.reinsert();
                    nodeCollection = null;
                }
                throw e;
            }

            return null;
        }

        /**
         * Release the references.  If the task was not interrupted, and
         * an exception needed to be reported, report it to the
         * <code>ErrorManager</code>.
         */
        @Override
        protected void finished() {
            LOGGER.log(Level.FINE, "Finishing delete request.");
            long start = Calendar.getInstance().getTimeInMillis();
            try {
                super.finished();
                final InvocationTargetException exception = getException();
                if (!isInterrupted() && exception != null) {
                    ErrorManager.getDefault().notify(
                            ErrorManager.UNKNOWN, exception);
                }
            } finally {
                // Cleared in finally so the request holds no references once done, even if
                // reporting fails.
                myCollectionManager = null;
                myType = null;
            }
            long duration = Calendar.getInstance().getTimeInMillis() - start;
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.log(Level.FINE, "Finishing delete request took "
                        + String.valueOf(duration));
            }
        }
    }

}
