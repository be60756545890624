package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * <code>Entity Loader</code> manages and schedules requests to load
 * <code>DomainEntity</code> instances. Listener notifications are delivered on the
 * Swing event dispatch thread.
 */
public class EntityLoader
{
  /**
   * Each listener will expose a listener interface through which load completion
   * is to be performed.
   */
  public interface Listener {

    /**
     * Perform necessary update actions on the listener.
     *
     *@param entity  calling node
     *@param failure node load failure or null if successful
     */
    public void notifyEntityLoaded (DomainEntity entity,
                                    Throwable    failure);

  }

  //
  // This is the inner class for requests against a particular
  // node type.
  //
  private class LoadRequest {

    private EntitySet        myEntities;
    /**
     * Maps each entity to an IdentityHashMap used as a set of listeners. Entity lookup uses the
     * entity's equals and hashCode, while listener lookup uses object identity.
     */
    private Map              myEntityToListenersMap = new HashMap(5);
    private Throwable        myFailure;

    //
    // Construct the request.
    //
    // WARNING: There is no synchronization of this constructor.
    //
    private LoadRequest (DomainEntityType type) {
      myEntities = new EntitySet(type);
    }

    //
    // Add a node to the request.
    //
    // WARNING: there is no synchronization of this method.
    //
    private boolean add (DomainEntity node, Listener listener) {

      // EntitySet.add ignores an entity whose key is already present, so this is true only for a
      // new key.
      boolean         modified = myEntities.add (node);
      Map             listenerMap;

      listenerMap = (Map) myEntityToListenersMap.get (node);

      if (listenerMap == null) {
        listenerMap = new IdentityHashMap();
        myEntityToListenersMap.put (node,listenerMap);
      } // if

      // Tested before the put so that registering the same listener again for the same entity
      // reports no change. The map value is unused.
      modified |= (! listenerMap.containsKey (listener));
      listenerMap.put (listener,null);

      return modified;

    }

    //
    // Return the entity to be loaded.
    //
    private EntitySet getEntities () {
      return myEntities;
    }

    //
    // Return the failure thrown.
    //
    private synchronized Throwable getFailure () {
      return myFailure;
    }

    //
    // Return the set of listeners to be notified once a node is loaded.
    //
    // WARNING: There is no synchronization of this method.
    //
    private Collection getListeners (DomainEntity node) {

      // The listeners are copied, so notification iterates over a snapshot.
      Collection listeners = new ArrayList();
      Map        listenerMap;

      listenerMap = (Map) myEntityToListenersMap.get (node);

      if (listenerMap != null) {
        listeners.addAll (listenerMap.keySet());
      } // if

      return listeners;

    }

    //
    // Set the failure from a throwable.
    //
    private synchronized void setFailure (Throwable t) {
      myFailure = t;
    }

  }

  //
  // Constants defining the number of entities loaded from the database
  // with each query and the delay time interval between requests.
  //
  private static final int BATCH_SIZE = 512;
  /**
   * The delay is in milliseconds. Each change schedules a new task and only the newest one loads,
   * so the load starts 50 ms after the last change.
   */
  private static final int DELAY = 50;

  //
  // There is always a fixed and small number of types of nodes,
  // which may need to be loaded, so the size of the pool is set
  // to just a small number.
  //
  private static final int POOL_SIZE = 5; // - approximate

  // Singleton:

  //
  // The single instance of the entity loader.
  //
  private static EntityLoader theLoader;

  //
  // The timer task is used such that entity fetches can be batched. The
  // request ID remembers which entity load is associated with a timer task.
  //
  private static long         theRequest;

  /**
   * Return the unique entity loader for the VM in which this code is running.
   *
   *@return entity loader
   */
  public static EntityLoader getDefault () {
    // The singleton pattern with deferred creation is used; the instance is
    // created outside the lock and installed under synchronization.

    EntityLoader loader;

    //
    // First ensure that the instance exists.
    //
    if (theLoader == null) {

      // Built outside the lock. If another thread installs its loader first, this instance is
      // dropped without init(), so no extra Timer thread starts.
      loader = new EntityLoader();

      synchronized (EntityLoader.class) {

        if (theLoader == null) {
          loader.init();
          theRequest = 0;
          theLoader  = loader;
        } // if

      } // sync

    } // if

    return theLoader;

  }

  private EntityLoader () {
  }

  //
  // Timer task is used for each batching request (re-)scheduled. This class
  // saves the request id as a variable.
  //
  private class LoadRequestTask extends TimerTask {

    long      myRequest;

    private LoadRequestTask (long request)
    {
      myRequest = request;
    }

    /**
     * Schedule entity load requests.
     */
    public void run () {

      // An exception escaping here would terminate the timer thread, so that
      // loadPendingData() would never get executed again. Any exception is
      // therefore logged here; failures of individual loads are handled in
      // loadPendingData().

      try {
        loadPendingData (myRequest);
      } catch (Exception e) {
        ErrorManager
           .getDefault()
              .getInstance ("com.nokia.oss.desmdl")
                .notify (ErrorManager.INFORMATIONAL,e);
      } // try

    }

  }

  //
  // The timer associated to this loader instance.
  //
  private Timer           myTimer;

  //
  // Hash map of entity requests, hashing on the entity type.
  //
  private Map             myRequests;

  //
  // Summary: grouping calls into a delayed thread improves performance. All
  // calls of this method referencing to a particular node's ID are also
  // registered in a map such that updates of individual entities can occur. This
  // method is synchronized for threads.
  //
  // Description: The method causes a delayed call of an individual entity fetch.
  //
  /**
   * Schedule the load of a single DomainEntity.
   *
   *@param entity   calling entity
   *@param listener node listener reference
   */
  public void loadEntity (DomainEntity entity,
                          Listener     listener)
  {

    // This is the same class lock that loadPendingData and getDefault use, so adding to the
    // request map and swapping it out never overlap.
    synchronized (EntityLoader.class) {

      DomainEntityType  entityType = entity.getType();

      LoadRequest       request = (LoadRequest) myRequests.get (entityType);

      if (request == null) {
        //
        // New request: create a request object and add it to the list of requests.
        //
        request = (new LoadRequest (entityType));
        myRequests.put (entityType,request);
      } // if

      // Only a new entity or a new listener schedules a task. Repeating an existing registration
      // does not push the load back.
      if (request.add (entity,listener)) {
        //
        // New entity or listener: schedule a delayed load.
        //
        theRequest++;

        // java.util.Timer runs its tasks one after another on a single background thread, so loads
        // never run concurrently with each other.
        myTimer.schedule (new LoadRequestTask (theRequest),DELAY);

        // throws java.lang.IllegalStateException - if task was already scheduled
        //                                          or canceled, or timer was canceled.
        // throws java.lang.IllegalArgumentException - if delay is negative
      } // if

    } // sync

  }

  //
  private void init ()
  {

    myTimer    = new Timer();
    myRequests = new HashMap(POOL_SIZE);

  }

  //
  // Summary: exceptions from loading are caught and reported per request. All
  // required contact with the GUI is placed into "invokeLater" runnables.
  //
  private void loadPendingData (long request) {

    // The map is captured before the swap. If this task carries the newest id, the field is
    // replaced and this task alone processes the captured map.
    Map         requests = myRequests;

    //
    // Switch request maps, but prevent interference from other threads
    // doing the same.
    //
    synchronized (EntityLoader.class) {

      if (request == theRequest) {
        myRequests = new LinkedHashMap();
      } // if

    } // sync

    // True only when the swap above happened. Stale tasks see the same map and return.
    if (requests != myRequests) {

      //
      // The test tells the difference between when we need to do the load process or
      // let another invocation to do the fetch.
      //
      Iterator      iterator;
      LoadRequest   loadrequest;
      EntitySet     runningnodes;
      EntitySet     pendingnodes;
      EntityIterator  nodeiterator;
      Map           references;
      DomainEntity  runningnode;
      Pin           reference;

      iterator = requests.values().iterator();

      //
      // Iterate over all request groups.
      //
      while (iterator.hasNext()) {

        loadrequest = (LoadRequest) iterator.next();
        runningnodes = loadrequest.getEntities();
        pendingnodes = new EntitySet(runningnodes.getType());
        references   = new HashMap(runningnodes.size());

        try {
          //
          // Load Missing Entities: the entities are the pending nodes, which were
          // previously stashed away in the requests object.
          //

          Logger.getLogger (EntityLoader.class.getPackage().getName())
                       .log (Level.FINE,
                             "Loading {0,Number,####} missing entities",
                             Integer.valueOf (requests.size()));

          nodeiterator = DomainModel
                            .getDefault()
                              .loadEntities (runningnodes);

          //
          // Group the construction of the nodes into batches.
          //
          while (nodeiterator.hasNext()) {

            //
            // Place all the new objects in a batch up to the point where the
            // batch size has been reached.
            //
            runningnode = nodeiterator.next();
            // The entity stays pinned until its listeners have been notified. updateNodes releases
            // the pin on the event dispatch thread.
            reference   = runningnode.pin (false);

            references.put (runningnode,reference);

            pendingnodes.add (runningnode);

            // The batch set is renewed after each flush, so it is flushed exactly when its size
            // reaches BATCH_SIZE. For example, 1200 loaded entities give batches of 512, 512 and
            // 176.
            if (((pendingnodes.size() % BATCH_SIZE) == 0)) {

              updateNodes (loadrequest,pendingnodes,references);

              pendingnodes = new EntitySet(runningnodes.getType());
              references   = new HashMap(runningnodes.size());
            } // if

          } // while

          // Every entity still in the request set here is reported to its listeners as deleted.
          // This runnable is queued after the full batches and before the final partial batch
          // below.
          if ((loadrequest.getEntities().size() > 0)) {
            //
            // After the database load, use all nodes that remain.
            //
            updateMissingNodes (loadrequest);
          } // if

        } catch (Exception e) {
          //
          // Report the load failure.
          //
          ErrorManager
             .getDefault()
               .getInstance ("com.nokia.oss.desmdl")
                 .notify (ErrorManager.INFORMATIONAL,e);

          //
          // Notify all entities of the request with the failure.
          //
          loadrequest.setFailure (e);
          // On failure, all entities of the request are notified with the stored failure, along
          // with the pins taken for the current unflushed batch.
          pendingnodes = loadrequest.getEntities();

        } // try

        // Flushes the last partial batch. An empty batch queues nothing.
        updateNodes (loadrequest,pendingnodes,references);

      }

    } // if

  }

  //
  // Summary: after loading, updating the nodes is done in an "invokeLater"
  // runnable.
  //
  private void updateMissingNodes (final LoadRequest request) {

    SwingUtilities.invokeLater (
       new Runnable() {

          public void run ()
          {

            Logger.getLogger ("com.nokia.oss.desser.serreg")
                         .log (Level.FINE,
                               "Updating {0,Number,####} deleted entities",
                               Integer.valueOf (request.getEntities().size()));

            //
            // Notify listeners of all remaining entities that they were deleted.
            //
            EntitySet             entities = request.getEntities();
            EntityIterator       nodes = entities.iterator();
            DomainEntity         entity;
            Iterator              iterator;
            EntityLoader.Listener  listener;

            while (nodes.hasNext()) {

              entity = nodes.next();
              iterator = request.getListeners (entity).iterator();

              while (iterator.hasNext()) {

                listener = (EntityLoader.Listener) iterator.next();

                try {
                  // Each listener gets an EntityDeletedException. An exception from one listener
                  // is logged so that the others are still notified.
                  listener.notifyEntityLoaded (entity,
                                               new EntityDeletedException (entity));
                } catch (Exception e) {
                  ErrorManager
                     .getDefault()
                       .getInstance ("com.nokia.oss.desmdl")
                         .notify (ErrorManager.INFORMATIONAL,e);
                } // try

              }

            } // while

          }

       } // Runnable

    );

  }

  //
  // Summary: updating the running nodes is also performed in an "invokeLater"
  // runnable.
  //
  private void updateNodes (final LoadRequest request,
                            final EntitySet   batch,
                            final Map         pins)
  {

    if (batch.size() > 0) {

      SwingUtilities.invokeLater (
         new Runnable() {

            public void run ()
            {

              Logger.getLogger ("com.nokia.oss.desser.serreg")
                           .log (Level.FINE,
                                 "Updating {0,Number,####} missing entities",
                                 Integer.valueOf (batch.size()));

              DomainEntity         node;
              EntityIterator       iterator;
              Iterator              listeners;
              EntityLoader.Listener  listener;
              Pin                    pin;

              iterator = batch.iterator();

              while (iterator.hasNext()) {

                node = iterator.next();

                listeners = request.getListeners (node).iterator();

                while (listeners.hasNext()) {

                  listener = (EntityLoader.Listener) listeners.next();

                  try {
                    // The failure is null when the load succeeded.
                    listener.notifyEntityLoaded (node,request.getFailure());
                  } catch (Exception e) {
                    ErrorManager
                       .getDefault()
                         .getInstance ("com.nokia.oss.desmdl")
                           .notify (ErrorManager.INFORMATIONAL,e);
                  } // try
                } // while

                // WARNING: The pins get cleaned up in the sequential batch order.

                pin = (Pin) pins.remove (node);
                if (pin != null) {
                  // Release the pin taken while the entity was loaded.
                  node.unpin (pin);
                } // if

              } // while

            }

         } // Runnable

      );

    } // if

  }

}
