/*
 * Keeps the notes attached to the node currently selected in an explorer view and tells registered
 * listeners about each change. A selection goes through updateModel, which queues a request that
 * calls setContext. When the node really changes, listeners get CONTEXT_CHANGED, the notes are
 * fetched from the notes agent, the notes indicator is read from the node's NotesIndicatorAspect,
 * and UPLOAD_DATA follows. Notes added or deleted later, remotely or through the GUI, are applied
 * to the map on the Swing event thread through invokeLater and announced as ADDED or REMOVED
 * events. The notesIndicator field caches the last indicator value read, so aspectChanged can skip
 * updates that do not change it.
 */
package com.nokia.oss.mofcli.clints.model;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.agent.NotesInterfaceAgent;
import com.nokia.oss.mofcli.client.model.NotesKey;
import com.nokia.oss.mofcli.clints.view.NotesLayerEntryReader;
import com.nokia.oss.mofcli.clints.view.NotesUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.event.EventListenerList;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class NotesModel {
  private ServiceRegistryNode myNodeRef;

  /**
   * A TreeMap keyed by each note's lastModifiedTime, so iteration runs from oldest to newest; a
   * second note with the same timestamp replaces the first under that key.
   */
  private volatile Map<Date, Note> myNotes;

  private EventListenerList myNotesListeners;

  // this is the last known notes indicator value for myNodeRef.
  private volatile boolean notesIndicator = false;

  /**
   * Serial queue for the context-loading requests built in updateModel.
   */
  private SwingRequestQueue myRequestQueue =
      new SwingRequestQueue("notes_loader", false);

  /**
   * True once loadNotesIndicator finds a NotesIndicatorAspect on the current node, or once
   * toggleNotesIndicator stores a value; false when the node lacks the aspect.
   */
  private boolean notesIndicatorSupported;

  private static final Logger theLogger =
      Logger.getLogger(NotesModel.class.getPackage().getName());

  /**
   * Type id that isNoteForAlarm compares against the current node's type.
   */
  private static final String MONFMC_ALARM_TYPE = "MONFMC_Alarm";

  /**
   * getEventListenerList runs here, during construction, so an override of it cannot rely on
   * fields of a subclass being set yet.
   */
  NotesModel() {
    myNotes = new TreeMap<Date, Note>();
    myNotesListeners = getEventListenerList();
    notesIndicator = false;
    notesIndicatorSupported = false;
  }

  protected EventListenerList getEventListenerList() {
    return new EventListenerList();
  }

  /*
   * Receive notification of notes added remotely
   */
  public void addNote(final Note note) throws InterruptedException,
                                              InvocationTargetException {

    // The cast fails with ClassCastException if lastModifiedTime holds anything other than a Date.
    final Date date =
        (Date) note.getEntity().getAttributeValue("lastModifiedTime");

    // Filter out Notes with context other than that of the current
    // context.
    String noteContext =
        note.getEntity().getAttributeValue("containedDN").toString();
    String currentContext = getContainedDN();
    // With no current context getContainedDN returns null, equals is false, and the note is
    // dropped; notes for other DNs are dropped the same way.
    if (noteContext.equals(currentContext)) {
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // The map insert and the ADDED event happen later on the event thread, so addNote
            // returns before the note is in the map; a note the map already holds fires nothing.
            if (isNoteAddedToMap(date, note)) {
              theLogger.log(Level.INFO, "Note added via Remote Notification");
              fireNoteEvent(note, NotesModelEvent.ADDED);
            }
          }
        });
    }
  }

  /**
   * Returns true only when the note was inserted. Duplicates are found by a linear containsValue
   * scan using the Note's equals, so an equal note under a different date is still rejected; the
   * lock on the map guards the check and the put together.
   */
  public boolean isNoteAddedToMap(Date date, Note note) {
    synchronized (myNotes) {
      if (myNotes.containsValue(note)) {
        return Boolean.FALSE;
      } else {
        myNotes.put(date, note);
        return Boolean.TRUE;
      }
    }
  }

  public void addNotesModelListener(final NotesModelListener l) {
    myNotesListeners.add(NotesModelListener.class, l);
  }

  public void removeNotesModelListener(final NotesModelListener l) {
    myNotesListeners.remove(NotesModelListener.class, l);
  }

  /*
   * Delivers the event of the given type to every listener, the most
   * recently added first.
   */
  void fireNoteEvent(Note note, int type) {
    // Built lazily, so no event object is created when no NotesModelListener is registered, and
    // one instance is shared by all listeners.
    NotesModelEvent event = null;
    Object[] listeners = myNotesListeners.getListenerList();
    // The listener array holds (class, listener) pairs; with two listeners its length is 4, so i
    // takes 2 then 0 and listeners[i + 1] is the listener itself.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == NotesModelListener.class) {
        if (event == null) {
          event = getNotesModelEvent(note, type);
        }
        // Only ADDED and REMOVED pass the event on; the other handlers take no argument, which is
        // why callers pass a null note for them. Unknown type codes are ignored.
        switch (type) {
          case NotesModelEvent.ADDED:
            ((NotesModelListener) listeners[i + 1]).noteAdded(event);
            break;
          case NotesModelEvent.REMOVED:
            ((NotesModelListener) listeners[i + 1]).noteRemoved(event);
            break;
          case NotesModelEvent.CONTEXT_CHANGED:
            ((NotesModelListener) listeners[i + 1]).contextChanged();
            break;
          case NotesModelEvent.UPLOAD_DATA:
            ((NotesModelListener) listeners[i + 1]).uploadData();
            break;
          case NotesModelEvent.INDICATOR_UPDATED:
            ((NotesModelListener) listeners[i + 1]).updateIndicator();
            break;
          case NotesModelEvent.CLEAR_ALL_NOTES:
            ((NotesModelListener) listeners[i + 1]).clearAllNotes();
            break;              
          default:
            break;
        }
      }
    }
  }

  /**
   * Creates the event passed to the listeners.
   * 
   * @param note --
   *          the note to be transmitted to the event sink
   */
  protected NotesModelEvent getNotesModelEvent(Note note, int type) {
    return new NotesModelEvent(this, type, note);
  }

  public void deleteNote(final Note note) throws InterruptedException,
                                                 InvocationTargetException {
    // Stored notes are matched by the NotesKey notes ID, not by date or equals, so a copy of the
    // note with a newer lastModifiedTime still finds the stored entry.
    final long selectedNotesId =
        ((NotesKey) note.getEntity().getKey()).getNotesID();
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          Iterator keys = myNotes.keySet().iterator();
          while (keys.hasNext()) {
            Date key = (Date) keys.next();
            long notesId =
                ((NotesKey) myNotes.get(key).getEntity().getKey()).getNotesID();
            if (selectedNotesId != notesId) {
              continue;
            }

            // Removing through the map while its key iterator is live would make a later next()
            // throw ConcurrentModificationException, so the loop must break right after this; only
            // the first match is removed.
            myNotes.remove(key);
            // Deleting the last note clears the cached indicator locally; nothing is written back
            // to the entity.
            if (myNotes.size() == 0) {
              notesIndicator = false;
            }
            fireNoteEvent(note, NotesModelEvent.REMOVED);
            break;
          }
        }
      });
  }

  /**
   * Retrieves the set of notes affiliated with the selected Object and
   * populates the associated data structures.
   */
  protected void loadNotes() throws AgentException,
                                     InterruptedException,
                                     InvocationTargetException, EntityDeletedException {

    // The context is taken before clearing. The clear runs on the event thread, waiting with
    // invokeAndWait when called from elsewhere, so the map is empty before new notes go in.
    final String containedDN = getContainedDN();
    if (SwingUtilities.isEventDispatchThread()) {
      myNotes.clear();
    } else {
      SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            myNotes.clear();
          }
        });
    }

    // With no context the map stays empty and the agent is not queried.
    if (containedDN == null) {
      return;
    }

    theLogger.log(Level.FINEST, "fetching notes for {0}", containedDN);
    NotesInterfaceAgent notesInterfaceAgent =
        (NotesInterfaceAgent) AgentLookup.getDefault().lookup("NOTES_InterfaceAgent");
    List<DomainEntity> notesEntityList = notesInterfaceAgent.getNotesForDN(containedDN);

    if (notesEntityList.size() > 0) {
      for (int i = 0; i < notesEntityList.size(); i++) {
        DomainEntity notesEntity = notesEntityList.get(i);

        final Date date =
            (Date) notesEntity.getAttributeValue("lastModifiedTime");
        final Note note = new Note(notesEntity);

        // Each note is inserted on the event thread, and the calling thread blocks until each
        // insert completes; notes equal to one already held are skipped.
        if (SwingUtilities.isEventDispatchThread()) {
          isNoteAddedToMap(date, note);
        } else {
          SwingUtilities.invokeAndWait(new Runnable() {
              public void run() {
                isNoteAddedToMap(date, note);
              }
            });
        }
      }
    }
  }

  /**
   * Returns the data structure used internally to hold notes.
   */
  public Map getNotes() {
    // This is the live map, not a copy, so callers see every later insert and removal.
    return myNotes;
  }

  /**
   * Returns an identifier for the current DN context (if any).
   * 
   * @return String -- an identifier to be used in the restriction for notes
   *         loading. Returns null if there is no active DN context
   */
  public String getContainedDN() {
    // Null when no node is set or its type is not registered for notes. Otherwise the
    // distinguishedName attribute is used when present, else the node's name: a registered node
    // lacking that attribute yields its display name.
    String containedDN = null;

    if (myNodeRef != null) {
      DomainEntity parent = myNodeRef.getDomainEntity();
      String typeId = parent.getTypeId();
      List<String> registeredObjectTypes =
          NotesLayerEntryReader.getRegisteredObjectTypes();

      if (registeredObjectTypes.contains(typeId)) {
        if (isDNpopulated()) {
          containedDN =
              myNodeRef.getDomainEntity().getAttributeValue("distinguishedName").toString();
        } else {
          containedDN = myNodeRef.getName();
        }
      }
    }

    return containedDN;
  }

  /**
   * Needs a non-null myNodeRef; callers check that first.
   */
  protected boolean isDNpopulated() {
    // Checks whether the entity has a distinguishedName attribute
    String[] attributeNames =
        myNodeRef.getDomainEntity().getAttributeNames();
    for (String attributeName : attributeNames) {
      if (attributeName.equals("distinguishedName")) {
        return true;
      }
    }
    return false;
  }

  /*
   * State independent entry point for updating the model based on change of
   * select in the explorer view.
   */
  public void updateModel(final Node[] myNodes) {
    SwingRequest request = new SwingRequest() {
        protected Object construct() throws AgentException,
                                            EntityDeletedException {
          try {
            // The 100 ms pause comes before the context switch; an interrupt is only logged and
            // the switch is skipped.
            Thread.sleep(100);
            setContext(myNodes);
          } catch (AgentException e) {
            // Agent and deleted-entity failures are reported with the localized NoteRetrieveFailed
            // text and then rethrown, so they end the request rather than being swallowed.
            String desc =
                NbBundle.getMessage(NotesModel.class, "NotesModel.NoteRetrieveFailed");
            NotesUtil.notifyManager(e, desc);
            throw e;
          } catch (EntityDeletedException ede) {
            String desc =
              NbBundle.getMessage(NotesModel.class, "NotesModel.NoteRetrieveFailed");
           NotesUtil.notifyManager(ede, desc);
           throw ede;
          }  catch (InterruptedException e) {
            theLogger.log(Level.FINEST, e.getMessage());
          } catch (IllegalArgumentException e) {
            theLogger.log(Level.FINEST, e.getMessage());
          } catch (InvocationTargetException e) {
            theLogger.log(Level.FINEST, e.getMessage());
          }
          return null;
        }

        protected void finished() {
          // The result of getException is not used here.
          getException();
        }
      };

    myRequestQueue.enqueue(request);
  }

  /**
   * Configure this model such that it reflects the state represented by the
   * selected tree node.
   */
  protected void setContext(Node[] myNodes) throws InvocationTargetException,
                                                   AgentException,
                                                   InterruptedException, EntityDeletedException {
    ServiceRegistryNode nodeRef = null;
    // Only a single selected ServiceRegistryNode sets a context. An empty or multiple selection,
    // or another node type, clears the context and reloads, leaving the map empty. Reselecting the
    // same node does nothing, and a single node of an unregistered type leaves the previous
    // context in place.
    if ((myNodes.length == 1) && myNodes[0] instanceof ServiceRegistryNode) {
      nodeRef = (ServiceRegistryNode) myNodes[0];

      if (!nodeRef.equals(myNodeRef)) {
        String typeId = nodeRef.getDomainEntity().getTypeId();
        List<String> registeredObjectTypes =
            NotesLayerEntryReader.getRegisteredObjectTypes();
        if (registeredObjectTypes.contains(typeId)) {
          // Required to aquire notes for a Node
          myNodeRef = nodeRef;
          fireModelUpdateEvents();
        }
      }
    } else {
      myNodeRef = null;
      fireModelUpdateEvents();
    }
  }

  private void fireModelUpdateEvents() throws AgentException,
                                              InterruptedException,
                                              InvocationTargetException, EntityDeletedException {
    // The order matters: listeners reset on CONTEXT_CHANGED before the map is refilled, and
    // UPLOAD_DATA comes last, so listeners read both the new notes and the new indicator.
    fireNoteEvent(null, NotesModelEvent.CONTEXT_CHANGED);

    // load new set of notes
    loadNotes();
    loadNotesIndicator();
    fireNoteEvent(null, NotesModelEvent.UPLOAD_DATA);
  }

  public ServiceRegistryNode getNodeRef() {
    return myNodeRef;
  }


  public boolean getNotesIndicator() {
    return notesIndicator;
  }

  /**
   * Reloads the notes indicator when an update of the current context carries
   * a notes indicator value different from the last known one.
   * 
   *@throws EntityDeletedException
   */
  public void aspectChanged(DomainEntity entity) throws AgentException, EntityDeletedException {
    // Example: the cached value is false and an update for the current DN carries true, so the
    // indicator is reloaded and INDICATOR_UPDATED fires. An update carrying false, or a
    // non-Boolean value, fires nothing.
    String dn = (String) entity.getAttributeValue("distinguishedName");
    String currentContext = getContainedDN();

    if ((currentContext != null) && currentContext.equals(dn)) {
      // determine if the update is relevant to the notes indicator
      // attribute
      Object indicatorObject = entity.getAttributeValue("notesIndicator");
      if (indicatorObject instanceof Boolean) {
        boolean curNotesIndicator = ((Boolean) indicatorObject).booleanValue();

        if (notesIndicator != curNotesIndicator) {
          loadNotesIndicator();
          fireNoteEvent(null, NotesModelEvent.INDICATOR_UPDATED);
        }
      }
    }
  }

  void loadNotesIndicator() throws AgentException, EntityDeletedException {

    // With no node both indicator fields keep their previous values.
    if (myNodeRef != null) {
      theLogger.log(Level.FINEST, "loading notes indicator");
      DomainEntity managedObject = myNodeRef.getDomainEntity();

      if (managedObject.isAspectSupported("NotesIndicatorAspect")) {
        // The aspect is read while the entity is pinned and unpinned after the value is taken.
        Pin pin = managedObject.pin();
        Aspect aspect = managedObject.getAspect("NotesIndicatorAspect", pin);
        Object obj = aspect.getAttributeValue("notesIndicator");

        // A missing or non-Boolean value counts as false.
        notesIndicator = false;
        if (obj instanceof Boolean) {
          notesIndicator = ((Boolean) obj).booleanValue();
        }
        managedObject.unpin(pin);
        notesIndicatorSupported = true;
      } else {
        notesIndicatorSupported = false;
      }
    }
  }

  public void toggleNotesIndicator() throws AgentException, EntityDeletedException {
    if (myNodeRef != null) {
      theLogger.log(Level.FINEST, "toggle notes indicator");
      // Writes the negation of the cached value, then reloads so the cache and the supported flag
      // reflect what was actually stored.
      notesIndicatorSupported = storeNotesIndicator(myNodeRef.getDomainEntity(), !getNotesIndicator());

      // Refresh the notesIndicator
      loadNotesIndicator();
    }
  }

  /**
   * Writes the object's notes indicator through a modifiable clone and persists it (the object
   * keeps the stored value); false where the object has no notes indicator.
   */
  public static boolean storeNotesIndicator(DomainEntity managedObject, boolean notesIndicator)
      throws AgentException, EntityDeletedException {
    if (managedObject.isAspectSupported("NotesIndicatorAspect")) {
      // Changes go to a modifiable clone; updateEntity on the domain model is what persists them.
      DomainEntity clone = managedObject.getModifiableClone();

      Pin pin = clone.pin();

      Aspect aspect = clone.getAspect("NotesIndicatorAspect", pin);
      aspect.setAttributeValue("notesIndicator", notesIndicator);

      // Persist the change through the use of the DomainModel
      DomainModel model = NotesUtil.getDomainModel();
      model.updateEntity(clone);

      clone.unpin(pin);
      return true;

    } else {
      return false;
    }
  }

  /*
   * Receive notification of notes added locally
   */
  public void addLocalNote(final Note note) {

    // Same filtering and deferred insert as addNote; only the log message differs.
    final Date date =
        (Date) note.getEntity().getAttributeValue("lastModifiedTime");

    // Filter out Notes with context other than that of the current
    // context.
    String noteContext =
        note.getEntity().getAttributeValue("containedDN").toString();
    String currentContext = getContainedDN();
    if (noteContext.equals(currentContext)) {
      SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            if (isNoteAddedToMap(date, note)) {
              theLogger.log(Level.INFO, "Note added via GUI");
              fireNoteEvent(note, NotesModelEvent.ADDED);
            }
          }
        });
    }
  }

  public boolean isNotesIndicatorSupported() {
    return notesIndicatorSupported;
  }

  /*
   * Whether the current node is an alarm
   */
  public boolean isNoteForAlarm() {
    // False when no node is set.
    if (!(myNodeRef == null) &&
        MONFMC_ALARM_TYPE.equals(myNodeRef.getDomainEntity().getTypeId())) {
      return true;
    }

    return false;
  }

  /*
   * Returns the gid of the current node, or 0 if there is none
   */
  public long getGID() {
    // Zero when no node is set; a node lacking a Long gid attribute makes the cast or unboxing
    // throw.
    long gid = 0;
    if (!(myNodeRef == null)) {
      gid =
          ((Long) myNodeRef.getDomainEntity().getAttributeValue("gid")).longValue();
    }
    return gid;
  }

  /**
   * Setter for this.myNodeRef
   */
  public void setMyNodeRef(ServiceRegistryNode serviceRegistryNode) {
    // Unlike setContext, this fires no events and loads neither the notes nor the indicator.
    this.myNodeRef = serviceRegistryNode;

  }

  public void clearNotes() {
    // Runs on the calling thread rather than through invokeLater, and fires CLEAR_ALL_NOTES with a
    // null note.
    myNotes.clear();
    notesIndicator = false;
    fireNoteEvent(null, NotesModelEvent.CLEAR_ALL_NOTES);
  }

}
