/*
 * Shows or hides a note balloon on topology view items in response to ILOG object action events,
 * and keeps it current through model and selection events. A click first checks whether any item
 * carries the showNote pseudo class and clears it from all items; it then either subscribes to or
 * unsubscribes from entity events for the note-related types in the registered list. When no
 * balloon was visible, it shows one for the clicked item. The balloon holds the latest note,
 * fetched through the notes agent, with its text stored on the symbol. Later note creation or
 * deletion refreshes the balloon, a change to the item's aspect hides it, and a selection change
 * that does not leave exactly one entity selected clears it. Shared state is the current tool,
 * item and note id, plus the registered listeners; all of these are reset once the tool's view is
 * gone.
 */
package com.nokia.oss.tpfvwt.vwtmol.css;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.event.EventChannelURL;
import com.nokia.oss.desmdl.mdlcor.event.EventDispatcher;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.selection.EntitySelectionEvent;
import com.nokia.oss.desser.serreg.selection.EntitySelectionListener;
import com.nokia.oss.desser.serreg.selection.GlobalSelection;
import com.nokia.oss.mofcli.client.agent.NotesInterfaceAgent;
import com.nokia.oss.mofcli.client.model.NotesKey;
import com.nokia.oss.tpfvwt.vwtmol.TopologySymbol;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.NetworkViewModel;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import ilog.cpl.interactor.IlpGesture;
import ilog.cpl.interactor.IlpObjectActionEvent;
import ilog.cpl.model.AttributeValueEvent;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class NoteIndicatorAction extends AbstractAction implements DomainEntityListener, EntitySelectionListener {

    /**
     * Holds this instance while it is registered on an entity channel and null after removal;
     * removal looks the listener up by this field.
     */
    private DomainEntityListener myDomainEntityListener = null;
    /**
     * Non-null once this instance is registered for global selection; it prevents a second
     * registration on repeated events.
     */
    private EntitySelectionListener myEntitySelectionListener = null;
    /**
     * Item whose balloon is shown or was last clicked; it is cast to TopologySymbol when setting
     * notes and firing events, so it must be one.
     */
    private ViewItem myItem = null;
    private static final Logger LOGGER = Logger.getLogger( NoteIndicatorAction.class.getName(  ) );

    void setMyItem( ViewItem myItem ) {
        this.myItem = myItem;
    }

    /**
     * Reassigned on every click to the NetworkView that contains the clicked component.
     */
    private NetworkView myTool = null;

    void setMyTool( NetworkView myTool ) {
        this.myTool = myTool;
    }

    /**
     * noteID of the note currently displayed, compared with the key of deleted notes; it is 0 when
     * nothing is held.
     */
    private long myId = 0;
    /**
     * Shared by all instances and filled once from the names of the Notes/clients folder children.
     */
    private static List< String > registeredObjectList;

    static void setRegisteredObjectList( List< String > registeredObjectList ) {
        NoteIndicatorAction.registeredObjectList = registeredObjectList;
    }

    // Loads the object types registered for notes when the class is loaded
    static {
        // Fills the list before any click iterates it in toggleNoteBalloon, which does no null
        // check.
        getRegisteredObjectTypes(  );
    }

    /**
     * Uses a package-level logger, unlike LOGGER, which is named after the class.
     */
    private static Logger getLogger() {
        return Logger.getLogger( NoteIndicatorAction.class.getPackage().getName(  ) );
    }

    public NoteIndicatorAction() {
        super( NbBundle.getMessage( NoteIndicatorAction.class, "NoteIndicatorAction" ) );
    }

    @Override
    public void actionPerformed( ActionEvent e ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "handling actionPerformed {0}", e );
        }

        // Other ActionEvent types are ignored; the selection listener is attached on the first
        // object action event.
        if ( ( e instanceof IlpObjectActionEvent ) ) {
            addFocusListener(  );
            IlpObjectActionEvent event = ( IlpObjectActionEvent ) e;
            Container container = event.getView(  ).getContainer(  );

            IlpGesture gesture = event.getInteractionState(  ).getGesture(  );
            // Hovering shows a hand cursor, a single left click toggles the balloon, and other
            // gestures do nothing.
            if ( gesture.equals( IlpGesture.MOUSE_MOVED ) ) {
                container.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
            } else if ( gesture.equals( IlpGesture.BUTTON1_CLICKED ) ) {
                toggleNoteBalloon( event, container );
            }
        }
    }

    private void toggleNoteBalloon( IlpObjectActionEvent event, Container container ) {
        myTool =
                ( NetworkView ) SwingUtilities.getAncestorOfClass( NetworkView.class, container );
        // Must be read before removeAllPseudoClass, which would otherwise always make it false.
        // For example, with a balloon on item A, clicking A removes the listeners, while clicking
        // B only closes the balloon, because hasBalloon is true and no new one is invoked.
        boolean hasBalloon = isBalloonVisible(  );
        removeAllPseudoClass(  );
        ViewItem item = ( ViewItem ) event.getRepresentationObject(  ).getIlpObject(  );
        for ( String entityName : NoteIndicatorAction.registeredObjectList ) {
            // Only these two entity types get listeners, even if other client names are
            // registered.
            if ( !( "MOFCLI_MofObject".equals( entityName ) || ( "Notes_Entity".equals( entityName ) ) ) ) {
                continue;
            }
            if ( hasBalloon && item.equals( myItem ) ) {
                removeDomainEntityListener( entityName );
            } else {
                addDomainEntityListener( entityName );
            }
        }
        if ( !hasBalloon ) {
            myItem = item;
            invokeBalloon(  );
        }
    }

    /**
     * True if any item in the model carries showNote; the scan stops at the first match.
     */
    private boolean isBalloonVisible(  ) {
        boolean hasBalloon = false;
        NetworkViewModel model = myTool.getController(  ).getModel(  );
        ViewItem[] items = model.getAllItems(  );
        for ( ViewItem viewItem : items ) {
            if ( model.hasPseudoClass( viewItem, "showNote" ) ) {
                hasBalloon = true;
                break;
            }
        }
        return hasBalloon;
    }

    private void removeAllPseudoClass(  ) {
        NetworkViewModel model = myTool.getController(  ).getModel(  );
        ViewItem[] items = model.getAllItems(  );
        model.removePseudoClass( items, "showNote" );
    }

    /**
     * Runs addPseudoClass on the event dispatch thread, waiting for it to finish when called from
     * another thread; an interruption or a failure inside it is reported as informational instead
     * of being thrown.
     */
    private void invokeBalloon(  ) {

        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "adding PseudoClass" );
        }
        try {
            if ( SwingUtilities.isEventDispatchThread(  ) ) {
                addPseudoClass(  );
            } else {
                SwingUtilities.invokeAndWait( new Runnable() {
                    @Override
                    public void run(  ) {
                        addPseudoClass(  );
                    }
                } );
            }
        } catch ( InterruptedException e ) {
            ErrorManager.getDefault(  ).getInstance( "com.nokia.monitor.tpfvwt" ).notify( ErrorManager.INFORMATIONAL, e );
        } catch ( InvocationTargetException e ) {
            ErrorManager.getDefault(  ).getInstance( "com.nokia.monitor.tpfvwt" ).notify( ErrorManager.INFORMATIONAL, e );
        }

    }

    /**
     * Selects the item, then loads its latest note. With no note, it sets the aspect flag to
     * false, clears the symbol's note and shows a modal dialog, without adding showNote. Otherwise
     * it stores the note text and id and marks the item with showNote.
     */
    void addPseudoClass(  ) {
        final NetworkViewController controller = myTool.getController(  );

        controller.select( myItem, true );

        DomainEntity domainEntity = myItem.getDomainEntity(  );
        DomainEntity notesEntity = queryLatestNote( domainEntity );
        if ( notesEntity == null ) {
            try {
                domainEntity.setAttributeValue( "NotesIndicatorAspect", "notesIndicator",
                        Boolean.FALSE );
                setNote( null );
                showNoNotesAvailableDialog(  );
            } catch ( EntityDeletedException e ) {
                LOGGER.log( Level.SEVERE,
                        "EntityDeletedException while setting Notes Indicator Aspect value", e );
            } catch ( AgentException e ) {
                LOGGER.log( Level.SEVERE,
                        "AgentException while setting Notes Indicator Aspect value", e );
            }
            return;
        }

        String note =
                notesEntity.getAttributeValue( "noteDescription" ).toString(
                        );
        // noteID is parsed from its string form; entityDeleted later compares this value with the
        // deleted note's key.
        myId =
                Long.parseLong( notesEntity.getAttributeValue( "noteID" ).toString(  ) );

        setNote( note );
        NetworkViewModel model = myTool.getController(  ).getModel(  );
        model.addPseudoClass( myItem, "showNote" );
    }

    private void showNoNotesAvailableDialog(  ) {
        String dialogTitle = NbBundle.getMessage( NoteIndicatorAction.class,
                "NoteIndicatorAction.NoNotesAvailableDialogTitle" );
        String message = NbBundle.getMessage( NoteIndicatorAction.class,
                "NoteIndicatorAction.NoNotesAvailableDialogMessage" );
        Object[] options = { DialogDescriptor.OK_OPTION };
        // A modal dialog with OK as its only option.
        DialogDescriptor dialogDescriptor = new DialogDescriptor( message, dialogTitle, true,
                options, null, DialogDescriptor.DEFAULT_ALIGN, null, null );
        displayDialog( dialogDescriptor );
    }

    void displayDialog( DialogDescriptor dialogDescriptor ) {
        DialogDisplayer.getDefault(  ).notify( dialogDescriptor );
    }

    void setNote( String note ) {
        // Symbol has to handle null note
        ( ( TopologySymbol ) myItem ).setNote(
                note );
    }

    /**
     * Removes showNote from the held item only, returning whether it was present.
     */
    private boolean removePseudoClass(  ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "removing PseudoClass" );
        }

        NetworkViewModel model = myTool.getController(  ).getModel(  );
        if ( model.hasPseudoClass( myItem, "showNote" ) ) {
            model.removePseudoClass( myItem, "showNote" );
            return true;
        }
        return false;
    }

    /**
     * Looks up the note most recently added for the entity's distinguishedName. Agent or
     * deleted-entity exceptions are logged and give null, which addPseudoClass treats as having no
     * notes.
     */
    DomainEntity queryLatestNote( DomainEntity entity ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "handling queryNotes" );
        }
        DomainEntity domainEntity = null;

        try {
            NotesInterfaceAgent notesInterfaceAgent =
                    getNotesInterfaceAgent(  );
            String containedDN = ( String ) entity.getAttributeValue( "distinguishedName" );
            domainEntity = notesInterfaceAgent.getlastAddedNoteForObject( containedDN );
        } catch ( AgentException e ) {
            getLogger().log( Level.FINEST,
                    " Agent exception occured " + e.getLocalizedMessage(  ) );
        } catch ( EntityDeletedException e ) {
            getLogger().log( Level.FINEST,
                    " Entity deleted exception occured " + e.getLocalizedMessage(  ) );
        }
        return domainEntity;
    }

    NotesInterfaceAgent getNotesInterfaceAgent(  ) throws AgentException {
        return ( NotesInterfaceAgent ) AgentLookup.getDefault(  ).lookup( "NOTES_InterfaceAgent" );
    }

    /**
     * @return true if the tool and its model exist; otherwise releases the held state and returns false
     */
    private boolean isToolExists(  ) {
        if ( myTool != null && myTool.getController(  ).getModel(  ) != null ) {
            return true;
        }
        // Dispose also unregisters the selection listener, so a closed view stops receiving
        // selection events.
        dispose(  );
        return false;
    }

    private void dispose(  ) {
        removeFocusListener(  );
        myId = 0;
        myItem = null;
        myTool = null;
    }

    @Override
    public void aspectAdded( DomainEntityEvent event ) {
    }

    /**
     * The check runs later on the event dispatch thread and hides the balloon only when the
     * changed entity is the same instance as the held item's entity.
     */
    @Override
    public void aspectChanged( DomainEntityEvent event ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "handling aspectChanged {0}", event );
        }
        final DomainEntity domainEntity = event.getEntity(  );
        SwingUtilities.invokeLater( new Runnable() {
            @Override
            public void run(  ) {
                if ( isToolExists(  )
                        && ( myItem != null )
                        && ( myItem.getDomainEntity(  ) != null )
                        && ( myItem.getDomainEntity(  ) == domainEntity ) ) {
                    removePseudoClass(  );
                }
            }
        } );
    }

    @Override
    public void aspectRemoved( DomainEntityEvent event ) {
    }

    @Override
    public void entityCreated( DomainEntityEvent event ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "handling entityCreated {0}", event );
        }
        final DomainEntity domainEntity = event.getEntity(  );

        // Only a newly created Notes_Entity counts; its containedDN must match the held item's
        // distinguishedName while that item shows a balloon, so the new note replaces the old one.
        if ( isToolExists(  ) && myItem != null && myItem.getDomainEntity(  ) != null
                && ( "Notes_Entity".equals( domainEntity.getTypeId(  ) ) ) ) {
            String dn =
                    ( String ) domainEntity.getAttributeValue( "containedDN" );
            NetworkViewModel model = myTool.getController(  ).getModel(  );
            if ( dn.equals( ( String ) myItem.getDomainEntity(  ).getAttributeValue(
                    "distinguishedName" ) )
                    && model.hasPseudoClass( myItem, "showNote" ) ) {
                refreshNote(  );
            }
        }
    }

    @Override
    public void entityDeleted( DomainEntityEvent event ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "handling entityDeleted {0}", event );
        }
        final DomainEntity domainEntity = event.getEntity(  );
        if ( domainEntity == null || !( "Notes_Entity".equals( domainEntity.getTypeId(  ) ) ) ) {
            return;
        }
        // Stays -1 when the key is not a NotesKey; otherwise the note id comes from the key.
        long notesID = -1;
        if ( ( domainEntity.getKey(  ) ) instanceof NotesKey ) {
            NotesKey notesKey = ( NotesKey ) domainEntity.getKey(  );
            notesID = notesKey.getNotesID(  );
        }
        if ( isToolExists(  ) && myItem != null && myItem.getDomainEntity(  ) != null ) {
            NetworkViewModel model = myTool.getController(  ).getModel(  );

            // A refresh happens only when the deleted note is the one displayed, so the balloon
            // then falls back to the next latest note or to the no-notes dialog.
            if ( notesID == myId && model.hasPseudoClass( myItem, "showNote" ) ) {
                refreshNote(  );
            }
        }
    }

    /**
     * Clears showNote before invokeBalloon re-queries and may add it again. The NOTE attribute
     * event is queued afterwards on the event dispatch thread, so the symbol redraws with the
     * updated text.
     */
    void refreshNote(  ) {
        removePseudoClass(  );
        invokeBalloon(  );
        SwingUtilities.invokeLater( new Runnable() {
            @Override
            public void run(  ) {
                ( ( TopologySymbol ) myItem ).fireEvent( new AttributeValueEvent(
                        ( TopologySymbol ) myItem, TopologySymbol.NOTE ) );
            }
        } );
    }

    private void addDomainEntityListener( String entityName ) {
        EventChannelURL url = EventChannelURL.entityChannel( entityName );
        try {
            // The check avoids registering this instance twice on the same channel when an item is
            // clicked repeatedly.
            if ( !( EventDispatcher.getDefault(  ).isRegistered( url, this ) ) ) {
                EventDispatcher.getDefault(  ).addDomainEntityListener( url, this );
                myDomainEntityListener = this;
            }
        } catch ( Exception e ) {
            ErrorManager.getDefault(  ).getInstance( "com.nokia.monitor.tpfvwt" ).notify( ErrorManager.INFORMATIONAL, e );
        }
    }

    private void removeDomainEntityListener( String entityName ) {
        EventChannelURL url = EventChannelURL.entityChannel( entityName );
        try {
            if ( EventDispatcher.getDefault(  ).isRegistered( url, myDomainEntityListener ) ) {
                EventDispatcher.getDefault(  ).removeDomainEntityListener( url, myDomainEntityListener );
                myDomainEntityListener = null;
            }
        } catch ( Exception e ) {
            ErrorManager.getDefault(  ).getInstance(
                    "com.nokia.monitor.tpfvwt" ).notify(
                    ErrorManager.INFORMATIONAL, e );
        }
    }

    /**
     * Listens for selection of MOFCLI_MofObject entities, at most once until removeFocusListener
     * resets the field.
     */
    void addFocusListener(  ) {
        if ( myEntitySelectionListener == null ) {
            GlobalSelection globalSelection = GlobalSelection.getDefault(  );
            DomainEntityType type =
                    DomainModel.getDefault(  ).lookupDomainType( "MOFCLI_MofObject" );
            globalSelection.addEntitySelectionListener( type, this );
            myEntitySelectionListener = this;
        }
    }

    private void removeFocusListener(  ) {
        GlobalSelection globalSelection = GlobalSelection.getDefault(  );
        DomainEntityType type =
                DomainModel.getDefault(  ).lookupDomainType( "MOFCLI_MofObject" );
        globalSelection.removeEntitySelectionListener( type, myEntitySelectionListener );
        myEntitySelectionListener = null;
    }

    @Override
    public void selectionChanged( EntitySelectionEvent event ) {
        if ( getLogger().isLoggable( Level.FINEST ) ) {
            getLogger().log( Level.FINEST, "handling selectionChanged {0}", event );
        }
        if ( event != null && isToolExists(  ) ) {
            Set nodeSet = event.getSelection(  );
            TopComponent window = WindowManager.getDefault(  ).getRegistry(  ).getActivated(  );

            // A size other than one, such as an empty selection or two objects selected, clears
            // every balloon, but only while the tool is showing and the activated window is a
            // NetworkView.
            if ( nodeSet.size(  ) != 1 && myTool.isShowing(  ) && ( window instanceof NetworkView ) ) {
                removeAllPseudoClass(  );
            }
        }
    }

    public static List< String > getRegisteredObjectTypes(  ) {
        // Lazy loading under the class lock; a missing folder leaves an empty list, and the shared
        // list itself is returned.
        synchronized( NoteIndicatorAction.class ) {
            if ( registeredObjectList == null ) {
                registeredObjectList = new ArrayList<String>(  );
                FileObject dir =
                        Repository.getDefault(  ).getDefaultFileSystem(  ).findResource( "Notes/clients" );
                if ( dir != null ) {
                    FileObject[] children = dir.getChildren(  );
                    for ( int i = 0; i < children.length; i++ ) {
                        registeredObjectList.add( children[i].getName(  ) );
                    }
                }
            }
        }
        return registeredObjectList;
    }
}
