package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.oesstatelistener.OESStateChangeListener;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollationKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.agent.WorkingSetEntityAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.settings.ClientCustomSettings;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;

import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.netbeans.api.bookmarks.NavigationService;
import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.Cancellable;
import org.openide.util.NbBundle;

/**
 * <p>
 * This is the model for MO list UI module. For technology specific features
 * developers should extend this class and provide business logic.- for example
 * change the columns to be shown in the MO list UI etc
 * </p>
 * <p>
 * This class provide following generic MO list UI features:
 * <ul>
 * <li>Set/Get working set</li>
 * <li>Set/Get most recent working set</li>
 * <li>Provide navigation capability for a working set: browser style back, forward</li>
 * </ul>
 * </p>
 * <p>
 * <p>
 * Please refer to each function for more detail on its behavior
 * <p>
 */
public class MoListModel implements Cancellable {
  /**
   * Read once when the class is loaded. It caps how many objects one working set load can show.
   */
  public static int MAX_LIMIT = ClientCustomSettings.getMaxChildrenForMOList();

  /** initial time interval between two table updates */
  private static final long INITIAL_UPDATE_INTERVAL = 100;
  /** maximum time interval between two table updates */
  private static final long MAX_UPDATE_INTERVAL = 5000;

  /** max number most recent working sets to be stored */
  final static int MOST_RECENT_WS_SIZE = 10;

  /** navigation history of user */
  private MoListNavigationEvent myCurrentEvent;

  /** listeners for MO list event */
  private EventListenerList myEventListeners;
  /** all the most recent working sets */
  protected EntityList myRecentWorkingSets;
  /** a load failure that the list model has already shown in a dialog of its own: not reported again */
  protected AgentException shownLoadFailure;

  private SwingRequest swingRequest;
  /** request queue to load objects under a working set */
  private SwingRequestQueue myRequestQueue;
  /** listens for any model change event in the entity table model */
  private TableModelListener myTableModelListener;
  /** current working in the list of most recent working sets */
  private DomainEntity domainEntity;

  private String relationshipObjectName;

  public ProgressHandle getprogressHandle() {
	return progressHandle;
}

public String getRelationshipObjectName() {
    return relationshipObjectName;
  }

  public void setRelationshipObjectName(String relationshipObjectName) {
    this.relationshipObjectName = relationshipObjectName;
  }

  public void setDomainEntity(DomainEntity domainEntity) {
    this.domainEntity = domainEntity;
  }

  
  
  private ProgressHandle progressHandle;

  private DomainEntityListener myWorkingSetListener;
  /**
   * Property listener which listens OESState change event.
   */
  private final OESStateChangeListener listener = OESStateChangeListener.getInstance();


private MoList moList;

  /**
   * Standard constructor
   * 
   * @param MoList
   *          the view this model belongs to
   */
  protected MoListModel(MoList MoList) {
    setMyView(MoList);

    // create the swing request queue
    myRequestQueue = new SwingRequestQueue("mo-list-queue", true);

    // create the event listeners list
    myEventListeners = new EventListenerList();

    // set the table model listener state
    myTableModelListener = getMyTableModelListener();

    // register our listener with the table model
    EntityTableModel tableModel = getMyView().getTableModel();
    tableModel.addTableModelListener(myTableModelListener);

    // create the object for listening to working set changes
    myWorkingSetListener = new WorkingSetListener();

    // create the set of recently visited working sets
    myRecentWorkingSets = getMostRecentlyUsedWorkingSets();
  }

  /**
   * @return the most recently used working sets from the global settings
   */
  protected EntityList getMostRecentlyUsedWorkingSets() {
    return GlobalMoListSettings.getDefault().getMostRecentlyUsedWorkingSets();
  }

  /**
   * Create the table model listener. This model listener is responsive for
   * notifying the listeners when ever a model change event occurs for the
   * MoList UI module.
   * 
   * @return TableModelListener
   */
  protected TableModelListener getMyTableModelListener() {
    TableModelListener tableModelListener = new TableModelListener() {
      // Every change to the table model is passed on as event 4 until the view is disposed.
      public void tableChanged(TableModelEvent e) {
        // the class must be disposed within a parent
        if (!isDisposed())
          fireMoListEvent(MoListEvent.OBJECT_COUNT_CHANGED);
      }
    };
    return tableModelListener;
  }

  /**
   * Add the MoListListener.
   * <p>
   * These listeners are notified when ever, {@link MoList} changes its state
   * </p>
   * 
   * @param l
   *          MoListListener to be added
   * 
   * @see com.nokia.oss.tpftpt.tptmol.event.MoListListener
   */
  public void addMoListListener(MoListListener l) {
    myEventListeners.add(MoListListener.class, l);
  }
  
 
  
 
  /**
   * Off the AWT thread, the interruption is only posted. true is returned before it happens.
   */
  public boolean cancel() {
    // task may be cacellable in Swing thread only
    if (SwingUtilities.isEventDispatchThread()) {
      if (getSwingRequest() != null)
        getSwingRequest().interrupt();
    } else
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          MoListModel.this.cancel();
        }
      });

    return true;
  }

  /**
   * @return EntityList
   */
  public EntityList getRecentWorkingSets() {
    // Returns a copy, so callers cannot change the model's own list. Off the AWT thread, the copy
    // is filled there. If that is interrupted, the copy may be empty.
    final EntityList recent = new EntityList("WorkingSet_Entity");

    if (!SwingUtilities.isEventDispatchThread())
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            synchronized (recent) {
              recent.addAll(myRecentWorkingSets);
            }
          }
        });
      } catch (InterruptedException ie) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, ie);
      } catch (InvocationTargetException ie) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, ie.getCause());
      }
    else
      recent.addAll(myRecentWorkingSets);

    synchronized (recent) {
    }

    return recent;
  }

  /**
   * Retrieve currently selected working set for the current Mo List UI If no
   * working set is selected returns null
   * 
   * @return The selected working set
   */
  public DomainEntity getWorkingSet() {

    // parallelize this request b/cof AWT and non-AWT threads
    final DomainEntity ws[] = new DomainEntity[1];

    // check threads, actual call only stored within array for a thread
    if (SwingUtilities.isEventDispatchThread())
      ws[0] = domainEntity;
    else
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            synchronized (ws) {
              ws[0] = MoListModel.this.getWorkingSet();
            }
          }
        });
      } catch (java.lang.reflect.InvocationTargetException ie) {
        throw (RuntimeException) ie.getCause();
      } catch (InterruptedException ie) {
        ws[0] = null;
      }

    synchronized (ws) {
      // return to the caller the working set
      return ws[0];
    }
  }

  /**
   * Check whether a particular working set is the working set being used or is
   * visible in Mo List view
   */
  public boolean isCurrentWorkingSet(final DomainEntity ws) {
    // check the current thread
    if (SwingUtilities.isEventDispatchThread())
      return ((domainEntity == ws) || ((domainEntity != null) && (domainEntity.equals(ws))));

    // The result is read on the AWT thread. An interruption yields false.
    final boolean[] isSame = new boolean[1];

    // execute the request in swing thread.
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          synchronized (isSame) {
            isSame[0] = MoListModel.this.isCurrentWorkingSet(ws);
          }
        }
      });
    } catch (java.lang.reflect.InvocationTargetException ie) {
      throw (RuntimeException) ie.getCause();
    } catch (InterruptedException ie) {
      isSame[0] = false;
    }

    synchronized (isSame) {
      // return result to the caller
      return isSame[0];
    }
  }

  public boolean isDisposed() {
    return (getMyView() == null) || (getMyView().isDisposed());
  }

  /**
   * Method to remove MoListlistener from MoListModel
   * 
   * @param l
   *          MoListListener to be removed
   * 
   * @see com.nokia.oss.tpftpt.tptmol.event.MoListListener
   */
  public void removeMoListListener(MoListListener l) {
    myEventListeners.remove(MoListListener.class, l);
  }

  protected void reportProgress(ProgressHandle handle) {
    // Called once per key from the loading thread. The row count is read on the AWT thread, and -1
    // marks a missing view or model, in which case no message is shown.
    final int count[] = new int[1];

    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          synchronized (count) {
            MoList view = MoListModel.this.getMyView();
            count[0] = -1;
            if (view != null) {
              EntityTableModel model = view.getTableModel();
              if (model != null) {
                count[0] = model.getRowCount();
              }
            }
          }
        }
      });

      synchronized (count) {
        String message;

        // display the object counter
        if (count[0] >= 0) {
          message = NbBundle.getMessage(MoListModel.class, "MoListModel.LoadingObjects", new Integer(count[0]));
          handle.progress(message);
        }
      }
    } catch (InterruptedException ie) {
      return;
    } catch (java.lang.reflect.InvocationTargetException ie) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, ie);
    }
  }

  public void setWorkingSet(final DomainEntity ws) {
    // switch to swing thread
    if (!SwingUtilities.isEventDispatchThread())
      try {
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            MoListModel.this.setWorkingSet(ws);
          }
        });
      } catch (InterruptedException ie) {
        return;
      } catch (java.lang.reflect.InvocationTargetException ie) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, ie.getCause());
      }
    else {
      // due to check above one can be sure that MoList !=null
      if (!isDisposed()) {
        // This order matters. The rows are cleared and loading is announced first, then the
        // history entry and the recent list are updated before the request is queued.
        // fireMoListEvent asserts that the current set is in the recent list.
        getMyView().setDefaultCursor();
        // clear the model
        getMyView().getTableModel().clear();

        // throw the MoList event to notify the listeners
        fireMoListEvent(MoListEvent.OBJECT_COUNT_CHANGED, true);
        // now put this working set into the queue
        this.storeNavigationEvent(ws);

        addToMostRecentWorkingSets(ws);

        // Replaces the current request. Passing false lets the queue skip it if another request is
        // queued after it.
        setSwingRequest(new MoListModelSwingRequest(ws));
        enqueue(getSwingRequest(), false);

        fireMoListEvent(MoListEvent.LOAD_STATUS_CHANGED, true);
      }
    }
  }

  /**
   * Add a key to table model buffer, method checks for the order parameter of
   * keys within a buffer. If key could not be appended, the routine will return
   * <code>false</code>
   * 
   * @param key
   *          Key to be stored within a buffer. Cannot be null.
   * 
   * @param buffer
   *          Buffer of keys, which is up to be displayed within a table
   * 
   * @return boolean Value, which is true, when key is appended in the
   *         comparsion order within a buffer. When key is appended at the end
   *         of buffer, but it is not correctly comparable, return value is
   *         false.
   */
  protected boolean addKeyToBuffer(EntityCollationKey key, List keys) {
    // An empty buffer counts as sortable. Otherwise only the new key and the last buffered key are
    // compared, and the caller ANDs the results together over the whole batch.
    boolean sortable = true;

    if (keys.size() > 0) {
      // get last element of current buffer
      EntityCollationKey lastKey = (EntityCollationKey) keys.get(keys.size() - 1);
      sortable = lastKey.isComparable(key);
    }

    keys.add(key);
    return sortable;
  }

  /**
   * inserts the working set DomainEntity into the list of most recent working
   * set maintains the order and size parameter; must be called on the AWT
   * thread
   * 
   * @param (DomainEntity)
   *          ws working set to be added
   */
  protected void addToMostRecentWorkingSets(DomainEntity ws) {
    // must be on AWT thread
    assert (SwingUtilities.isEventDispatchThread()) : "Method must be called on AWT Event Thread";

    try {
      // The current working set is updated even for null or a creation template. Neither is added
      // to the recent list, which matches the assertion in fireMoListEvent.
      domainEntity = ws;
      // maintain only mr entity for o normal working set
      // technology specific workingsets will be removed later
      if (ws != null) {
        // check the domain entity for a template
        if (!ws.isCreationTemplate()) {
          // The set is moved to the front instead of being duplicated. update is true when it was
          // already present.
          boolean update = myRecentWorkingSets.remove(ws);

          // add the working set at the top
          myRecentWorkingSets.add(0, ws);

          // check whether size is outside the range
          if (myRecentWorkingSets.size() > MoListModel.MOST_RECENT_WS_SIZE) {
            // remove the last object
            DomainEntity removed = myRecentWorkingSets.remove(myRecentWorkingSets.size() - 1);

            // remove us as listener
            removed.removeDomainEntityListener(myWorkingSetListener);
          }

          // Persists the choice to the global MO list settings, where the recent list is also read
          // from at construction.
          setMostRecentlyUsedWorkingSet(ws);

          // if this element is being added for the first time.
          // then add the listener to working set object
          if (ws.isCached()) {
            // Only cached entities get the listener. For an entity already present, it is removed
            // before being added so that it is never registered twice.
            if (!update)
              ws.addDomainEntityListener(myWorkingSetListener);
            else {
              ws.removeDomainEntityListener(myWorkingSetListener);
              ws.addDomainEntityListener(myWorkingSetListener);
            }
          }
        }
        fireMoListEvent(MoListEvent.WORKING_SET_CHANGED);
        fireMoListEvent(MoListEvent.RECENT_WORKING_SETS_CHANGED);
      }
    } catch (AgentException e) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e);
    }
  }

  protected void setMostRecentlyUsedWorkingSet(DomainEntity ws) {
    GlobalMoListSettings.getDefault().setMostRecentlyUsedWorkingSet(ws);
  }

  /**
   * remove this object as a listener to the working set object and clear the
   * most recent ws vector; must be called on the AWT thread
   */
  private void clearMostRecentWorkingSets() {
    // must be on AWT thread
    assert (SwingUtilities.isEventDispatchThread()) : "Method must be called from AWT Event Thread";

    EntityIterator iterator = myRecentWorkingSets.iterator();

    while (iterator.hasNext()) {
      DomainEntity ws = iterator.next();

      // remove the listener for working set object
      try {
        // A failing listener removal is reported, but the entry is still removed from the list.
        ws.removeDomainEntityListener(myWorkingSetListener);
      } catch (AgentException ae) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, ae);
      }

      // remove the element from the collection.
      iterator.remove();
    }
  }

  /**
   * set the current and previous navigation event as null
   */
  private synchronized void clearNavigationEvent() {
    // dispose the object
    if (myCurrentEvent != null) {
      myCurrentEvent.dispose();
      myCurrentEvent = null;
    }
  }

  /**
   * Copies and empties the shared buffer, then hands the copy to the table model's request queue,
   * where it is applied on the AWT thread. Returns false and leaves the buffer untouched while the
   * lock reports a batch still pending.
   */
  protected boolean flushKeysToModel(final Lock lock, final List keys, final boolean firstBatch,
      final boolean sortable) {
    // check, if table model is ready and currently is not
    // locked waiting to add objects into table
    boolean flush = lock.isReady();

    if (flush) {
      // get table model
      final EntityTableModel model = getMyView().getTableModel();
      final EntityCollationKey[] array = (EntityCollationKey[]) keys
          .toArray(new EntityCollationKey[keys.size()]);

      // clear keys to be inserted to table model
      keys.clear();
      // The batch is sorted only when every neighbouring pair in the buffer was comparable. One
      // incomparable pair leaves the whole batch in arrival order.
      if (sortable)
        Arrays.sort(array);

      // Counts this batch as pending before it is queued. finished() counts it down again whether
      // or not the view is disposed, so later flushes are not blocked forever.
      lock.up();

      SwingRequest request = new SwingRequest() {
        // No background work is needed; the rows are added in finished() on the AWT thread.
        protected Object construct() {
          // do nothing, free AWT Eventthread
          return null;
        }

        protected void finished() {
          if (!isDisposed()) {
            // delete object entered before
            if (firstBatch)
              model.clear();

            model.addKeys(array, sortable);

            // Set selected entities
            setSelectedEntities();
            // handle scroll pane
            setSelectionVisible();
          }

          lock.down();
        }
      };

      // insert request in FIFO Swing queue
        getMyView().getTableModel().getRequestQueue().enqueue(request);
    }

    return flush;
  }

  /**
   * Re-applies the current selection of the table
   */
  protected void setSelectedEntities() {
    // if Selected Entity is present
    EntityList selectedEntities = getMyView().getTable().getSelectedEntities();

    // A null or empty selection leaves the table unchanged.
    if (null != selectedEntities && selectedEntities.size() > 0) {
      getMyView().getTable().setSelectedEntities(selectedEntities);
    }
  }

  /**
   * Set the vertical scroll bar value
   */
  protected void setSelectionVisible() {
    // have selected object for shceduling
    EntityList selectedEntities = getMyView().getTable().getSelectedEntities();

    if (null != selectedEntities && selectedEntities.size() > 0) {
      EntityIterator entityIterator = selectedEntities.iterator();
      DomainEntity selectedEntity = null;

      // fetch the selected entity last in the list.
      while (entityIterator.hasNext()) {
        selectedEntity = entityIterator.next();
      }

      if (selectedEntity != null) {
        // get the table model so that we can use findEntityFunction
        EntityTableModel model = ((EntityTableModel) getMyView().getTable().getModel());

        // find out the row number for the entity and use cell rectangle to get
        // points
        int modelRow = model.findEntity(selectedEntity);

        // We may have work around for an exception thrown for row no as -1.
        modelRow = Math.max(0, modelRow);

        // clamp to the last row of the table
        modelRow = Math.min(modelRow, getMyView().getTable().getRowCount() - 1);
        Rectangle rect = getMyView().getTable().getCellRect(modelRow, 0, true);

        // set the coordinates in the scroll pane of JTable.

        final Point p = new Point(rect.x, rect.y);

        // Need to run this on UI Thread as it invokes UI Components
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class,
                getMyView().getTable());
            scrollPane.getVerticalScrollBar().setValue(p.y);
          }
        });
      }
    }
  }

  /**
   * remove a working set from the list of most recent working set
   * 
   * @param (DomainEntity)
   *          ws working set to be removed
   */
  protected void removeFromMostRecentWorkingSets(final DomainEntity ws) {
    // switch to AWT thread
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          MoListModel.this.removeFromMostRecentWorkingSets(ws);
        }
      });
    }

    else {
      try {
        myRecentWorkingSets.remove(ws);

        // remove this object as a listener to the working set

        ws.removeDomainEntityListener(myWorkingSetListener);

        // Removing the shown working set clears it. A specific event is fired for the class
        // presentations "MR", "SITE" and "WSET"; other types get none.
        if (ws.equals(this.domainEntity)) {
          this.domainEntity = null;
          String type = ((MofKey) ws.getKey()).getClassDef().getPresentation();
          if (type.equals("MR")) {
            this.fireMoListEvent(MoListEvent.MR_DELETED);
          } else if (type.equals("SITE")) {
            this.fireMoListEvent(MoListEvent.SITE_DELETED);
          } else if (type.equals("WSET")) {
            this.fireMoListEvent(MoListEvent.WORKING_SET_DELETED);
          }

        }
        fireMoListEvent(MoListEvent.RECENT_WORKING_SETS_CHANGED);

      } catch (AgentException ae) {
        ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, ae);
      }
    }
  }

  /**
   * sets the current and previous navigation event for this view
   */
  private synchronized void setNavigationEvent(MoListNavigationEvent event) {
    // set the current navigation event
    myCurrentEvent = event;
  }

  /** throw an event in the Swing thread to notify the listeners */
  protected void fireMoListEvent(int ID) {
    assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
    fireMoListEvent(ID, isLoading(), domainEntity, myRecentWorkingSets);
  }

  /** throw an event in the Swing thread to notify the listeners */
  protected void fireMoListEvent(int ID, boolean loading) {
    assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
    fireMoListEvent(ID, loading, domainEntity, myRecentWorkingSets);
  }

  /** throw an event in the Swing thread to notify the listeners */
  protected void fireMoListEvent(int ID, boolean loading, DomainEntity workingSet, EntityList recentWorkingSets) {
    assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
    assert (workingSet == null || workingSet.isCreationTemplate() || recentWorkingSets.contains(workingSet));

    MoListEvent event = null;
    // After dispose() the list is null and no events are delivered.
    if (myEventListeners != null) {
      // EventListenerList stores pairs of class and listener, so the loop steps back by two. One
      // event object is created lazily and shared by all listeners.
      Object[] listeners = myEventListeners.getListenerList();
      for (int i = listeners.length - 2; i >= 0; i = i - 2) {
        if (listeners[i] == MoListListener.class) {
          if (event == null)
            event = new MoListEvent(getMyView(), ID, loading, workingSet, recentWorkingSets);
          ((MoListListener) listeners[i + 1]).stateChanged(event);
        }
      }
    }
  }

  /** dispose the model and all data structures used within the model */
  void dispose() {
    // cancel() runs before the view is detached. The table listener is removed while getMyView()
    // is still non-null.
    cancel();
    clearMostRecentWorkingSets();
    getMyView().getTableModel().removeTableModelListener(myTableModelListener);
    clearNavigationEvent();
    myTableModelListener = null;
    setMyView(null);
    myEventListeners = null;
  }

  /**
   * enqueue in swing request to the request queue. The request will not get
   * enqued, if MoList is diosposed.
   * 
   * @param request
   *          Request to be enqueued
   * 
   * @param executeAlways
   *          if false will execute the parameter only if no other request
   *          follows this request
   * 
   * @see com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest
   */
  void enqueue(SwingRequest request, boolean executeAlways) {
    // evaluate, if queuing of the request is allowed
    if (!isDisposed())
      myRequestQueue.enqueue(request, executeAlways);
  }

  /** get the current navigation */
  synchronized MoListNavigationEvent getNavigationEvent() {
    return myCurrentEvent;
  }

  /**
   * Check, whether loading procedure is running or not
   */
  boolean isLoading() {
    assert (SwingUtilities.isEventDispatchThread()) : "method must be called from "
        + "AWT Event Dispatch thread";

    return (getSwingRequest() != null);
  }

  /**
   * set the working set to be displayed
   * 
   * @param (MoListNavigationEvent)
   *          event This object will carry any data related to the working set
   */
  void setWorkingSet(MoListNavigationEvent event) {
    // Recording the event first makes storeNavigationEvent see this working set as current, so
    // back/forward navigation adds no new history entry.
    setNavigationEvent(event);
    setWorkingSet(event.getWorkingSet());
  }

  /**
   * stores a navigation event for the given working set, unless it is already
   * the current one
   * 
   * @param (DomainEntity)
   *          ws working set to navigate to
   */
  void storeNavigationEvent(DomainEntity ws) {
    // must be on AWT thread
    assert (SwingUtilities.isEventDispatchThread()) : "Method must be called on AWT Event Thread";

    // A new history entry is created only when there is no current event, or when a non-null
    // working set differs from it.
    if (myCurrentEvent == null || (ws != null && !ws.equals(myCurrentEvent.getWorkingSet()))) {

      MoListNavigationEvent event = new MoListNavigationEvent(getMyView(), ws);

      setNavigationEvent(event);

      // insert the navigation event into the navigation service
      NavigationService service = NavigationService.getDefault();
      service.storeNavigationEvent(getNavigationEvent());
    }
  }

  // **************************************************************************************************
  // public inner class MoListModelSwingRequest
  // **************************************************************************************************

  class MoListModelSwingRequest extends SwingRequest {
    /** reference to the working set domain entity */
    private final DomainEntity workingSetDomainEntity;

    /** standard constructor */
    public MoListModelSwingRequest(DomainEntity ws) {
      workingSetDomainEntity = ws;
    }

    /** return the object set under this working set */
    protected EntityIterator getEntityIterator() throws AgentException {
      return queryObjects(getDomainEntity());
    }

    /** request is performed in a non Swing thread */
    protected Object construct() throws AgentException, InterruptedException, NoSuchElementException {
    	// The handle is kept on the model so getprogressHandle() can reach it. It is finished in
    	// the finally block on every path, including an AgentException.
    	MoListModel.this.progressHandle = ProgressHandleFactory.createHandle(NbBundle.getMessage(
          MoListModel.class, "MoListModel.LoadingWS", MoListModel.this.getMyView().getToolName()));
      // progress
    	MoListModel.this.progressHandle.start();

      try {
        // check if the request is not interrupted
        if (!isInterrupted()) {
          performConstruct(progressHandle);
        }
      } // end of try
      catch (AgentException ae) { // Exception occured while loading objects
        // remove the working set from the list of recent working sets and
        // remove this object as a listener to the working set (on the AWT thread)
        final DomainEntity ws = getDomainEntity();
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            myRecentWorkingSets.remove(ws);
            // the failed working set is no longer the current one
            if (ws.equals(domainEntity))
              domainEntity = null;
            try {
              ws.removeDomainEntityListener(myWorkingSetListener);
            } catch (AgentException e) {
              ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
            }
          }
        });

        throw ae;
      } finally {
        // end the progress
    	  MoListModel.this.progressHandle.finish();
      }

      return this;
    }

    /** perform work in method Construct */
    void performConstruct(ProgressHandle handle) throws AgentException {
      EntityCollationKey key;
      EntityIterator entityIterator = getEntityIterator();
      // reference in swing thread
      final Lock lock = new Lock();
      final EntityTableModel model = MoListModel.this.getMyView().getTableModel();
      // buffer, which is used to store retrieved model objects
      List<EntityCollationKey> keys = new ArrayList<EntityCollationKey>(1024);
      long timeout = INITIAL_UPDATE_INTERVAL;
      long time = System.currentTimeMillis();
      boolean sortable = true;
      boolean firstBatch = true;
      int alreadyAdded = 0;

      // Loading stops once MAX_LIMIT keys have been flushed or buffered, when the iterator runs
      // out, or when the request is interrupted. Keys buffered after a failed flush still count
      // towards the limit.
      while ((alreadyAdded + keys.size() < MAX_LIMIT) && entityIterator.hasNext() && !isInterrupted()) {

        key = model.makeKey(entityIterator.next());

        // Once any key fails to compare with its predecessor, sortable stays false until the next
        // successful flush.
        sortable &= addKeyToBuffer(key, keys);

        // report the object count
        reportProgress(handle);

        if (System.currentTimeMillis() - time >= timeout) {
          // The flush interval doubles after each attempt and is capped at MAX_UPDATE_INTERVAL:
          // 100, 200, 400, 800, 1600, 3200, then 5000 ms from then on. Early rows appear quickly,
          // and later batches grow larger and less frequent.
          timeout = Math.min(MAX_UPDATE_INTERVAL, timeout + timeout);
          int currentlyAdded = keys.size();

          // A flush only happens when no earlier batch is still waiting on the table model. When
          // it is refused, the keys stay in the buffer and join the next attempt, so alreadyAdded,
          // sortable and firstBatch change only on success.
          if (flushKeysToModel(lock, keys, firstBatch, sortable)) {
            alreadyAdded += currentlyAdded;
            // The buffer was emptied by the flush, so the order check starts again for the next
            // batch.
            sortable = true;
            firstBatch = false;
          }

          time = System.currentTimeMillis();
        }// end if
      } // end of while

      // we are done release the entity iterator
      entityIterator.release();

      // we cannot directly sort, because this could lead to a wrong insertion
      // order
      // in this case, no thread is created anymore and complete list will be
      // added to table

      // again, add objects if not interrupted and sort order modified
      if (!isInterrupted()) {
        // lock model
        lock.setReady(true);
        // flush keys to model
        flushKeysToModel(lock, keys, firstBatch, sortable);
      }
    } // end of function

    /** invoked in the Swing thread when loading has ended */
    protected void finished() {
      // A request that was replaced by a newer setWorkingSet only resets the cursor. Only the
      // current request reports the end of loading and clears swingRequest, which is what
      // isLoading() checks.
      if (this == getSwingRequest()) {
        // throw the event to notify the listeners
        fireMoListEvent(MoListEvent.LOAD_STATUS_CHANGED, false);
        setSwingRequest(null);
      }

      if (!isDisposed())
        getMyView().setDefaultCursor();

      if (!isInterrupted())
        try {
          get();
        } catch (InterruptedException ie) {
        } catch (InvocationTargetException ie) {
          handleInvocationTargetException(ie);
        }
    }

    /**
     * @param ie
     *          exception raised while loading the working set
     */
    void handleInvocationTargetException(InvocationTargetException ie) {
      // A deleted working set is logged at INFORMATIONAL only. When the OES is not online, an
      // AgentException shows a warning dialog instead of being reported, and one that the list
      // model has already shown (shownLoadFailure) is not reported again. Any other cause is
      // reported at EXCEPTION level.
      int level = ErrorManager.EXCEPTION;
      // check if the exception is due to entity deleted
      if (ie.getCause() instanceof EntityDeletedException) {
        // reset the current working set
    	  MoListModel.this.domainEntity = null;

        // notify views that entity has been deleted
        fireMoListEvent(MoListEvent.WORKING_SET_CHANGED, false);
        level = ErrorManager.INFORMATIONAL;

        // Check from the error code on how to proceed
        ErrorManager.getDefault().getInstance("com.nokis.oss.tpftpt").notify(level, ie.getCause());
      }

      // Case of Admin State.
      // Do not show the exception, display the dialog box for Admin State.
      else if (ie.getCause() instanceof AgentException) {
        OESStateChangeListener listener = MoListModel.this.getListener();
        // If OES is No Longer Online display Message.
        if (!listener.isOESInOnlineState()) {

          String message = NbBundle.getMessage(MoListModel.class, "MoListModel.AdminStateMessage");
          NotifyDescriptor desc = new NotifyDescriptor.Message(message, NotifyDescriptor.WARNING_MESSAGE);
          DialogDisplayer.getDefault().notify(desc);
        }// end of inner if
        else if (ie.getCause() != shownLoadFailure) {
          ErrorManager.getDefault().getInstance("com.nokis.oss.tpftpt").notify(level, ie.getCause());
        }
      } // end of if for Exception as AgentException
      // Check from the error code on how to proceed
      else {
        ErrorManager.getDefault().getInstance("com.nokis.oss.tpftpt").notify(level, ie.getCause());
      }
    }// end of the function

    /** return the working set */
    public DomainEntity getDomainEntity() {
      return workingSetDomainEntity;
    }
  }

  // **************************************************************************************************
  // public static inner class Lock
  // **************************************************************************************************

  public static class Lock {
    // call backs nested
    /** current state of lock */
    private int myState = 0;

    /** is table ready */
    private boolean myReady;

    /** constructor */
    public Lock() {
      // Must not be true initially!
      myReady = false;
    }

    /** decrease state */
    private synchronized void down() {
      myState--;
    }

    /** returns, whether state is ready and must not be increased */
    private synchronized boolean isReady() {
      return (myReady || (myState == 0));
    }

    /** sets the ready state and does not modify it */
    protected synchronized void setReady(boolean ready) {
      myReady = ready;
    }

    /** increases state */
    private synchronized void up() {
      myState++;
    }
  }

  // **************************************************************************************************
  // class WorkingSetListener
  // **************************************************************************************************

  /**
   * Inner class to listen for cached objects/events like updated or deleted
   * etc.
   * <p>
   * For cached objects one needs to listen to the most recent working sets.
   * These working sets are most common types of special objects. These plays
   * containers of objects that we want to show in the Mo List UI
   */
  class WorkingSetListener extends DomainEntityAdapter {
    /** invoked when an object is updated */
    public void aspectChanged(DomainEntityEvent event) {
      // fireMoListEvent must run on the AWT thread, and entity events may arrive on other threads.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // Fire Aspect Changed event for refreshing Title;
          fireMoListEvent(MoListEvent.RECENT_WORKING_SETS_CHANGED);

          fireMoListEvent(MoListEvent.WORKING_SET_CHANGED);
        }
      });
    }

    /** invoked when working set has been deleted */
    public void entityDeleted(DomainEntityEvent event) {
      // get the working set which has been deleted
      DomainEntity ws = event.getEntity();

      // remove this working set from the list of most recent working sets
      removeFromMostRecentWorkingSets(ws);
    }
  }

  /**
   * this function does the actual work to query for the child objects of the
   * class
   * 
   * @param domainEntity
   *          DomainEntity for which the objects are to be displayed
   * 
   * @return EntityIterator Iterator for the child objects
   * 
   * @exception AgentException
   * 
   */
  protected EntityIterator queryObjects(DomainEntity domainEntity) throws AgentException {
    WorkingSetEntityAgent agent = (WorkingSetEntityAgent) AgentLookup.getDefault().lookup(
        "WorkingSetEntityAgent");
    // get the aspect IDs, which are requested
    String[] aspects = getMyView().getTableModel().getRequiredAspects();
    String[] aspectsWithUnknownStatus = getAspectsWithUnknownStatus(aspects);
    return agent.queryByWorkingSet(domainEntity, aspectsWithUnknownStatus);
  }

  /**
   * @param aspects
   *          requested aspect IDs
   * @return the aspect IDs including the unknown status aspect
   */
  protected String[] getAspectsWithUnknownStatus(String[] aspects) {
    int numberOfAspects = 0;
    boolean isHavingUnknownStatus = false;

    // Appends "UnknownStatus" unless it is already requested. {"A","B"} gives
    // {"A","B","UnknownStatus"}, and an empty array gives {"UnknownStatus"}. If the aspect is
    // present, the same array is returned unchanged.
    String[] aspectsWithUnknownStatus = new String[aspects.length + 1];
    // Check if unknownstatus already present. If so,return as it is.
    for (numberOfAspects = 0; numberOfAspects < aspects.length; numberOfAspects++) {
      if (isUnknownStatusAspect(aspects[numberOfAspects])) {
        aspectsWithUnknownStatus = aspects;
        isHavingUnknownStatus = true;
        break;
      }
      aspectsWithUnknownStatus[numberOfAspects] = aspects[numberOfAspects];
    }
    // Add unknownstatus aspect id
    if (!isHavingUnknownStatus) {
      aspectsWithUnknownStatus[numberOfAspects] = "UnknownStatus";
    }

    return aspectsWithUnknownStatus;
  }

  /**
   * @param someClass
   *          aspect ID to check
   * @return whether the aspect is the unknown status aspect
   */
  boolean isUnknownStatusAspect(String someClass) {
    return "UnknownStatus".equals(someClass);
  }

  /**
   * @return the listener
   */
  public OESStateChangeListener getListener() {
    return this.listener;
  }

/**
 * @return the myView
 */
public MoList getMyView() {
	return moList;
}

/**
 * @param myView the myView to set
 */
public void setMyView(MoList myView) {
	this.moList = myView;
}

/**
 * @return the swingRequest
 */
public SwingRequest getSwingRequest() {
	return swingRequest;
}

/**
 * @param swingRequest the swingRequest to set
 */
public void setSwingRequest(SwingRequest swingRequest) {
	this.swingRequest = swingRequest;
}

}
