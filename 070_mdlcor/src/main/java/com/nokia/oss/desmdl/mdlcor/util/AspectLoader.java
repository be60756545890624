package com.nokia.oss.desmdl.mdlcor.util;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * An utility class which helps load entity aspects.
 * <p>
 * Entity Aspects are requested through a common queue which is then used to build up a list of
 * entities that must be loaded. Once the queue sits idle for a given delay interval -- 50ms in the
 * current implementation -- the aspects are loaded in a bulk operation. Listeners are notified of each
 * aspect that has been successfully loaded -- or not.
 * 
 */
public class AspectLoader {
  // Internal constants
  private static final int DELAY = 50;

  /**
   * Initial capacity of the per-type request map.
   */
  private static final int POOL_SIZE = 5;

  // The logger
  private static Logger logger = Logger.getLogger(AspectLoader.class.getPackage().getName());

  // The singleton
  private static AspectLoader theLoader;

  // The unique request id
  private static long theRequest;

  // The pending requests per entity type
  private Map myRequests;

  // The queue processing timer
  private Timer myTimer;

  /**
   * Gets the default, singleton aspect loader for the platform.
   * 
   * @return The loader
   */
  public static AspectLoader getDefault() {
    // Lazy instantiation, supports multithreading
    if (null == theLoader) {
      AspectLoader loader = new AspectLoader();
      synchronized (AspectLoader.class) {
        if (null == theLoader) {
          loader.init();
          theRequest = 0;
          theLoader = loader;
        }
      }
    }
    return theLoader;
  }

  // Hidden constructor
  private AspectLoader() {
  }

  /**
   * Add an entity aspect to the loading queue to be loaded later on.
   * <p>
   * Listeners are then notified when the aspect has been loaded -- or whether the operation has
   * failed.
   * 
   * @param entity The entity for which this data must be filled in.
   * @param aspect The aspect to load
   * @param listener The object to be notified
   * @throws EntityDeletedException If the entity was deleted
   * @throws AgentException If any error communicating with the agent occurs
   *         while we lazy load the data
   */
  public void loadAspect(DomainEntity entity, String aspect, Listener listener) throws EntityDeletedException, AgentException {
    // The class lock guards myRequests, theRequest and the map swap in loadPendingData.
    synchronized (AspectLoader.class) {

      DomainEntityType type = entity.getType();
      // Requests are batched per entity type. One LoadRequest gathers every entity, aspect and
      // listener of that type until its batch runs.
      LoadRequest request = (LoadRequest) myRequests.get(type);

      if (null == request) {
        request = new LoadRequest(type);
        myRequests.put(type, request);
      }

      // A timer task is scheduled only when the entity or the aspect is new to the batch.
      // Repeating a known pair only registers the listener.
      if (request.add(entity, aspect, listener)) {
        // A new request?

        // We've got a new request. Increment a counter which helps us identify if new requests have
        // been made since we asked the timer to schedule a load operation.
        theRequest++;

        // Have the timer load the whole batch once in a while
        myTimer.schedule(new TimerTask() {
          // Each task remembers the counter value from when it was scheduled. Only the task whose
          // value still matches when it runs does the load, so a batch runs DELAY ms after its
          // last new item and earlier tasks do nothing.
          long myRequest = theRequest;

          public void run() {
            try {
              loadPendingData(myRequest);
            } catch (Exception ex) {
              // We catch and report any exception that the load operation may throw.
              ErrorManager.getDefault().getInstance("com.nokia.oss.desser").notify(ErrorManager.INFORMATIONAL, ex);
            }
          }
        }, DELAY);

      }
    }
  }

  /**
   * Creates the key structures used by this map.
   */
  private void init() {
    // java.util.Timer runs its tasks one after another on a single background thread.
    myTimer = new Timer();
    myRequests = new HashMap(POOL_SIZE);
  }

  /**
   * The method that loads data for a bunch of entities. This method is called by a timer task. Only
   * the latest call is kept and operates;
   * 
   */
  private void loadPendingData(long request) {
    Map localRequests = myRequests;

    synchronized (AspectLoader.class) {
      // A fresh map is swapped in under the lock, so new requests start the next batch while this
      // one is processed outside the lock.
      if (request == theRequest) {
        // This request is the latest one; load the data
        myRequests = new LinkedHashMap();
      }
    }

    // If that request was not the one we are supposed to load
    if (localRequests == myRequests) {
      // The map was not swapped, so a later task owns this batch.
      return;
    }

    // Get all entity types
    Iterator requests = localRequests.values().iterator();
    while (requests.hasNext()) {

      // Process this loading request
      LoadRequest loadRequest = (LoadRequest) requests.next();

      // Get all the entities that must be lazy loaded
      EntitySet entities = loadRequest.getEntities();

      // Build an empty entity set that will contain only valid, cached entities
      EntitySet cached = new EntitySet(entities.getType());

      // Build an empty map to store pins associated with entities
      Map pins = new HashMap(entities.size());

      // Get all the requested aspect that must be loaded to the entity
      String[] aspects = loadRequest.getAspects();

      try {
        logger.log(Level.FINE, "Loading {0,Number,####} missing properties", Integer.valueOf(localRequests.size()));

        // Perform the load operation by loading the entities
        EntityIterator fetched = DomainModel.getDefault().loadEntities(entities, aspects);

        // Maintain a set of entities which must be pinned
        while (fetched.hasNext()) {
          DomainEntity entity = fetched.next();
          // Each fetched entity stays pinned until its listeners have been notified on the event
          // thread.
          pins.put(entity, entity.pin(false));
          cached.add(entity);
        }

        if (loadRequest.getEntities().size() > 0) {
          notifyListenersOfDeletedEntities(loadRequest);
        }

        // Then perform the load operation on all the returned entities
        DomainModel.getDefault().loadAspects(cached, aspects);
      } catch (Exception ex) {
        // Catch all possible exceptions and report them later to the listeners
        ErrorManager.getDefault().getInstance("com.nokia.oss.desser").notify(ErrorManager.INFORMATIONAL, ex);
        // The failure is stored on the whole request, so every listener in this type's batch
        // receives it.
        loadRequest.setFailure(ex);

        // If we fail to load entity data, take all entities that have been requested.
        cached = loadRequest.getEntities();
      }

      // Notify all listeners that a given entity has been loaded or not.
      notifyListeners(loadRequest, cached, pins);
    }
  }

  /**
   * Notifies all the listeners of aspects to be loaded.
   * <p>
   * This method lets the listeners know that the aspects have been loaded. Note that the
   * notification is executed asynchronously in the AWT event thread.
   * 
   * @param loadRequest The request to be processed
   * @param cached The collection of entities, possibly empty, for which aspects must be loaded. Can
   *        normally be retrieved directly from the request itself, but in practice it is better to
   *        filter out those entities that have not been properly loaded into the model.
   * @param pins The mapping of entities to pins, put here to let the listener be notified before
   *        the entities are actually unpinned
   */
  private void notifyListeners(final LoadRequest loadRequest, final EntitySet cached, final Map pins) {
    // We are going to notify listeners that information must be refreshed
    // This guarantees a deferred execution in the AWT event thread.
    SwingUtilities.invokeLater(new Runnable() {
      // Runs on the AWT event thread, after loadPendingData has moved on.
      public void run() {
        logger.log(Level.FINE, "Updating {0,Number,####} missing properties", Integer.valueOf(loadRequest.getEntities().size()));

        // We notify nodes that information has been retrieved from the back-end,
        EntityIterator entities = cached.iterator();
        while (entities.hasNext()) {

          // Get the entity, notify it has been refreshed
          DomainEntity entity = entities.next();

          // Then, get all listeners bound to that request, and notify they
          // have the data they need, or the failure they are expecting.
          Iterator listeners = loadRequest.getListeners(entity).iterator();
          while (listeners.hasNext()) {
            Listener listener = (Listener) listeners.next();
            try {
              // Each listener gets the batch's full aspect list, which may include aspects
              // requested by other listeners.
              listener.notifyAspectsLoaded(entity, loadRequest.getAspects(), loadRequest.getFailure());
            } catch (Exception ex) {
              // A failing listener must not stop the notification of the others.
              ErrorManager.getDefault().getInstance("com.nokia.oss.desser").notify(ErrorManager.INFORMATIONAL, ex);
            }
          }

          // Entity refresh is complete -- we can unpin that entity
          Pin pin = (Pin) pins.remove(entity);
          // Entities that were never fetched, such as those added on the failure path, have no pin
          // and are not unpinned.
          if (pin != null) {
            entity.unpin(pin);
          }
        }
      }
    });
  }

  private void notifyListenersOfDeletedEntities(final LoadRequest request) {
    // We are going to notify listeners that information must be refreshed
    // This guarantees a deferred execution in the AWT event thread.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        Logger.getLogger("com.nokia.oss.desser.serreg").log(Level.FINE, "Updating {0,Number,####} deleted entities", Integer.valueOf(request.getEntities().size()));

        // We notify nodes that information has been retrieved from the back-end,
        EntitySet entities = request.getEntities();
        EntityIterator allEntities = entities.iterator();
        while (allEntities.hasNext()) {

          // Get the entity, notify it has been refreshed
          DomainEntity entity = allEntities.next();

          // Then, get all listeners bound to that request, and notify they
          // have the data they need, or the failure they are expecting.
          Iterator listeners = request.getListeners(entity).iterator();
          while (listeners.hasNext()) {
            Listener listener = (Listener) listeners.next();
            try {
              listener.notifyAspectsLoaded(entity, request.getAspects(), new EntityDeletedException(entity));
            } catch (Exception ex) {
              // A failing listener must not stop the notification of the others.
              ErrorManager.getDefault().getInstance("com.nokia.oss.desmdl").notify(ErrorManager.INFORMATIONAL, ex);
            }
          }
        }
      }
    });
  }

  /**
   * Defines a pending request, and contains all structures needed to handle that request.
   */
  private static class LoadRequest {
    private Set myAspects;

    private EntitySet myEntities;

    private Map myEntityToListenersMap;

    private Throwable myFailure;

    private LoadRequest(DomainEntityType type) {
      myEntities = new EntitySet(type);
      myAspects = new HashSet(type.getAspects().length);
      myEntityToListenersMap = new HashMap();
    }

    // Adds a new entity-aspect pair to load
    private boolean add(DomainEntity entity, String aspect, Listener listener) {
      // |= does not short-circuit, so the aspect is recorded even when the entity is new. Returns
      // true if either the entity or the aspect is new to this batch.
      boolean added = myEntities.add(entity);
      added |= myAspects.add(aspect);

      Map allListeners = (Map) myEntityToListenersMap.get(entity);
      if (null == allListeners) {
        // Keys are compared by identity: the same listener is kept once per entity however often
        // it is added, while equal but distinct listeners are each kept.
        allListeners = new IdentityHashMap();
        myEntityToListenersMap.put(entity, allListeners);
      }
      allListeners.put(listener, null);
      return added;
    }

    private String[] getAspects() {
      // The aspect set is shared by the whole batch, so each entity is loaded with every aspect
      // requested for its type.
      return (String[]) myAspects.toArray(new String[myAspects.size()]);
    }

    private EntitySet getEntities() {
      return myEntities;
    }

    /**
     * Synchronized because the failure is set on the timer thread and read on the event thread.
     */
    private synchronized Throwable getFailure() {
      return myFailure;
    }

    private Collection getListeners(DomainEntity entity) {
      // Returns a copy, which is empty when the entity has no listeners.
      Collection allListeners = new ArrayList();
      Map entityListeners = (Map) myEntityToListenersMap.get(entity);
      if (entityListeners != null) {
        allListeners.addAll(entityListeners.keySet());
      }
      return allListeners;
    }

    private synchronized void setFailure(Throwable throwable) {
      myFailure = throwable;
    }
  }

  /**
   * Describes an interface that allows notification when an aspect has been lazily loaded.
   * <p>
   * This version of listener is used to take into account aspect that cannot actually be loaded, or
   * were properly loaded into the model.
   * <p>
   * Each listener checks whether it was able to load the data, or gives back a failure if aspects
   * were not loaded properly.
   * 
   */

  public static interface Listener {
    /**
     * Notifies the listener its requested aspects have been loaded -- or that a load failure has
     * occurred.
     * 
     * @param entity The entity which has been loaded
     * @param aspects The loaded aspects
     * @param ex The possible error which may have occurred. Set to <b>null</b> if the operation was
     *        successful.
     */
    void notifyAspectsLoaded(DomainEntity entity, String[] aspects, Throwable ex);
  }

}
