package com.nokia.oss.tpfvwt.vwtvie;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.O2mlKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLTransferNode;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityKey;
import com.nokia.oss.tpfvwt.vwtvie.background.ViewContents;
import com.nokia.oss.tpfvwt.vwtvie.background.ViewTransferable;
import com.nokia.oss.tpfvwt.vwtvie.util.ExceptionUtilities;
import com.nokia.oss.tpfvwt.vwtvie.util.MODataFlavor;
import com.nokia.oss.tpfvwt.vwtvie.view.ControllerAdapter;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemFactory;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItemTransformer;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewLink;

import ilog.cpl.IlpNetwork;
import ilog.cpl.graphic.IlpPoint;
import ilog.views.IlvGraphic;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.util.styling.IlvStylingException;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.io.NotSerializableException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;

/**
 * Handles drag and drop as well as copy and paste of entities, views and
 * view contents for a network view.
 */
public class TransferController implements DropTargetListener, DragGestureListener, DragSourceListener, ClipboardOwner {

    private static final Logger LOGGER = Logger.getLogger(TransferController.class.getPackage().getName());
    /** Represents the angle in the circular view. */
    private static final int ANGLE = 30;
    /** Doesn't represent a data flavor. */
    private static final int BAD_FLAVOR = -1;
    /** Represents the center point. */
    private static final IlpPoint CENTER_POINT = null;
    /** Represents the M.O. entity flavor index. */
    private static final int ENTITY_FLAVOR = -3;
    /** Represents the M.O. entities flavor index. */
    private static final int ENTITIES_FLAVOR = -4;
    /** Represents the full circle value. */
    private static final int FULL_CIRCLE = 360;
    /** Represents the half circle value. */
    private static final int HALF_CIRCLE = 180;
    /** A data flavor for an entity collection. */
    private static final DataFlavor MULTI_MO_FLAVOR = MODataFlavor.getMOFlavor(true);
    /** Represents the position of the first item on the circular view. */
    private static final int RADIUS = 100;
    /** A data flavor for an entity. */
    private static final DataFlavor SINGLE_MO_FLAVOR = MODataFlavor.getMOFlavor(false);
    /** Represents the View ViewItem data flavor. */
    private static final int VIEW_CONTENT_FLAVOR = -5;
    /** Represents the view flavor index. */
    private static final int VIEW_FLAVOR = -2;

	private NetworkViewController myController;

    /**
     * Prefers a clipboard found in the NetBeans default lookup, so copy and paste share the
     * platform clipboard. Falls back to the AWT system clipboard when the lookup has none.
     */
    private static java.awt.datatransfer.Clipboard getClipboard() {
        //use the netbeans clipboard if it is available
        java.awt.datatransfer.Clipboard clipboard =
            Lookup.getDefault().lookup(
                java.awt.datatransfer.Clipboard.class);

        if (null == clipboard) { //Default to AWT clipboard
            clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
        }

        return clipboard;
    }

    /**
     * Gets the view data flavor.
     *
     * @return the view flavor
     */
    protected DataFlavor getViewFlavor() {
        // The view flavor is taken from the TPFVWC_View domain type on every call.
        DomainModel model = DomainModel.getDefault();
        DomainEntityType type = model.lookupDomainType("TPFVWC_View");
        DataFlavor viewFlavor = type.getDataFlavor();

        return viewFlavor;
    }

    /**
     * Gets the dataflavour of the workingset
     * @param isMulti  Multi-select (single or multiple entities)
     * @param wSetClassDefName name of the class for working set
     * @return dataflavour object  else returns null;
     *
     */
    protected DataFlavor getWorkingSetFlavor(boolean isMulti, String wSetClassDefName) {

        DataFlavor dataFlavor = null;
        try {
            
            // Working set flavors are built from the latest release of this adaptation, and the
            // class definition is resolved within that same release.
            Adaptation adaptation = MetaModel.getDefault().getLatestAdaptation("com.jalrorio.netact.nasda.common");
           
            ClassDef classDef = MetaModel.getDefault().getClassDef(adaptation.getId(), adaptation.getRelease(), wSetClassDefName);

            dataFlavor = O2MLDomainNodeUtil.getDefault().getDataFlavor(adaptation.getId(), adaptation.getRelease(), classDef.getId(),
                    isMulti);
        
            } 
    catch (IllegalArgumentException ill) {
            LOGGER.log(Level.FINEST, " Illegal Argument  exception occured " + ill.getLocalizedMessage()); 
        } 
    if (dataFlavor != null) {

        return dataFlavor;
        } 
        
    return null;
       
  }

    /**
     * Matching uses isSameO2MLFlavor against the multi-entity flavor rather than
     * DataFlavor.equals.
     */
    boolean isEntityCollectionFlavor(DataFlavor flavor) {
        return O2MLDomainNodeUtil.getDefault().isSameO2MLFlavor(TransferController.MULTI_MO_FLAVOR, flavor);
    }

    /**
     * Used to read the selection from the clipboard. Returns true if the
     * selection contains entity(ies) else false.
     *
     * @param flavor
     *            the flavor that needs to be identified.
     *
     * @return true, if checks if is entity flavor
     */
    protected boolean isEntityFlavor(DataFlavor flavor) {
        return O2MLDomainNodeUtil.getDefault().isSameO2MLFlavor(TransferController.SINGLE_MO_FLAVOR, flavor);
    }

    public TransferController(NetworkViewController myController) {
        this.myController = myController;
    }

    @Override
    public void dragDropEnd(DragSourceDropEvent e) {
        // do nothing here
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DragSourceListener#dragEnter(java.awt.dnd.DragSourceDragEvent
     * )
     */
    @Override
    public void dragEnter(DragSourceDragEvent e) {
        e.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DropTargetListener#dragEnter(java.awt.dnd.DropTargetDragEvent
     * )
     */
    @Override
    public void dragEnter(DropTargetDragEvent e) {
        acceptDragEvent(e);
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DragSourceListener#dragExit(java.awt.dnd.DragSourceEvent)
     */
    @Override
    public void dragExit(DragSourceEvent e) {
        e.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop);
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DropTargetListener#dragExit(java.awt.dnd.DropTargetEvent)
     */
    @Override
    public void dragExit(DropTargetEvent e) {
    //Unused.
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DragGestureListener#dragGestureRecognized(java.awt.dnd.DragGestureEvent
     * )
     */
    @Override
    public void dragGestureRecognized(DragGestureEvent gestureEvent) {
        // Drags start only outside edit mode and only for copy or move gestures.
        if (!myController.isEditMode() && ((gestureEvent.getDragAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0)) {
            try {
                // The gesture must begin on an item, but the whole current selection is dragged,
                // not just the item under the pointer.
                ViewItem item = myController.getViewItem(gestureEvent.getDragOrigin());
                if (item != null) {
                    DomainEntity[] entities = myController.getSelectedEntities();
                    if (entities.length > 0) {
                        Transferable data = createTransferable(entities);
                        DragSource dragSource = gestureEvent.getDragSource();
                        // The drag begins with the no-drop cursor. dragEnter and dragOver switch
                        // it to the copy-drop cursor over a target, and dragExit switches it back.
                        Cursor cursor = DragSource.DefaultCopyNoDrop;
                        dragSource.startDrag(gestureEvent, cursor, data, this);
                    }
                }
            } catch (Exception e) {
                String message = NbBundle.getMessage(getClass(), "DragItemFailed");
                ErrorManager eh = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                eh.notify(ErrorManager.INFORMATIONAL, e);
                showMessage(myController.getModel().getView(), message);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DragSourceListener#dragOver(java.awt.dnd.DragSourceDragEvent
     * )
     */
    @Override
    public void dragOver(DragSourceDragEvent e) {
        e.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DropTargetListener#dragOver(java.awt.dnd.DropTargetDragEvent
     * )
     */
    @Override
    public void dragOver(DropTargetDragEvent e) {
        acceptDragEvent(e);
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DropTargetListener#drop(java.awt.dnd.DropTargetDropEvent)
     */
    @Override
    @SuppressWarnings("PMD.WhileLoopMustUseBraces")
    public void drop(DropTargetDropEvent recognizer) {
        // Drops whose action includes neither copy nor move are rejected outright.
        if ((recognizer.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {
            DataFlavor[] flavors = recognizer.getCurrentDataFlavors();
            int flavor = acceptDataFlavors(flavors);
            switch (flavor) {
                case BAD_FLAVOR:
                    recognizer.rejectDrop();
                    break;
                case VIEW_FLAVOR:
                    dropView(recognizer);
                    break;
                case ENTITY_FLAVOR:
                    dropEntity(recognizer);
                    break;
                case ENTITIES_FLAVOR:
                    dropEntities(recognizer);
                    break;
                // Values not matched above are used as an index into the controller adapter array.
                // The drop location is passed in component coordinates.
                default:
                    Point p = recognizer.getLocation();
                    delegateDropToAdapters(flavor, p, recognizer);
            }
        } else {
            recognizer.rejectDrop();
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DragSourceListener#dropActionChanged(java.awt.dnd.DragSourceDragEvent
     * )
     */
    @Override
    public void dropActionChanged(DragSourceDragEvent e) {
    //Unused.
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.dnd.DropTargetListener#dropActionChanged(java.awt.dnd.DropTargetDragEvent
     * )
     */
    @Override
    public void dropActionChanged(DropTargetDragEvent e) {
        // Re-runs acceptance so the accepted action follows the user's new choice.
        acceptDragEvent(e);
    }

    /*
     * (non-Javadoc)
     * @see
     * java.awt.datatransfer.ClipboardOwner#lostOwnership(java.awt.datatransfer
     * .Clipboard, java.awt.datatransfer.Transferable)
     */
    @Override
    public void lostOwnership(java.awt.datatransfer.Clipboard clipboard, Transferable contents) {
        // The controller is null after dispose, and may already be disposed, when the clipboard
        // later reports lost ownership.
        if (myController != null && !myController.isDisposed()) {
            // Another owner now holds the clipboard, so the view's actions are re-evaluated.
            myController.getViewComponent().enableActions();
        }
    }

    /**
     * Determines which of the given data flavors is accepted.
     *
     * @param flavors
     *            the list of flavors to test
     *
     * @return the accepted flavor index, otherwise BAD_FLAVOR
     */
    private int acceptDataFlavors(DataFlavor[] flavors) {
        // Precedence: any working set flavor vetoes the whole transfer, then a view flavor wins,
        // then the mode-specific checks decide.
        int acceptFlavor = BAD_FLAVOR;
        //Don't allow working set dataflavors
        for (int i = 0; i < flavors.length; i++) {
            if (containsBadFlavor(flavors[i])) {
                acceptFlavor = BAD_FLAVOR;
                return acceptFlavor;
            }
        }

        DataFlavor viewFlavor = getViewFlavor();
        for (int i = 0; i < flavors.length; i++) {
            if (viewFlavor.equals(flavors[i])) {
                acceptFlavor = VIEW_FLAVOR;
                break;
            }
        }
        // Edit mode accepts view contents and entities. View mode hands the decision to the
        // controller adapters.
        if (acceptFlavor == BAD_FLAVOR) {
            if (myController.isEditMode()) {
                acceptFlavor = acceptEditModeDataFlavors(flavors);
            } else {
                acceptFlavor = acceptViewModeDataFlavors(flavors);
            }
        }
        return acceptFlavor;
    }

    /*
     * Check if dataflavour is working set
     * @param dataFlavor
     * @return
     *
     */
    private boolean containsBadFlavor(DataFlavor dataFlavor) {
        //Don't allow working set dataflavor
        boolean result = false;
        // Both the WSETC and WSET class definitions count as working sets, and WSET is looked up
        // only when WSETC did not match. These lookups run for every offered flavor on each drag
        // event.
        DataFlavor singleWSet = getWorkingSetFlavor(false, "WSETC");
        DataFlavor multiWSet = getWorkingSetFlavor(true, "WSETC");
      
        if (checkIfWorkingSetFlavor(dataFlavor, singleWSet, multiWSet)) {
            result = true;
        } else {
            singleWSet = getWorkingSetFlavor(false, "WSET");
            multiWSet = getWorkingSetFlavor(true, "WSET");
         
            if (checkIfWorkingSetFlavor(dataFlavor, singleWSet, multiWSet)) {
                result = true;
            }
        }
        return result;
    }
    /**
     * Check if the dataflavor is either equal to first or second
     * @param dataFlavor
     * @param singleWSet
     * @param multiWSet
     * @return True if dataflavor is either equal to singleWSet or multiWSet
     */
    private boolean checkIfWorkingSetFlavor(DataFlavor dataFlavor, DataFlavor singleWSet,DataFlavor multiWSet) {
        // A flavor that could not be resolved is null and never matches.
        return ((singleWSet != null) && singleWSet.equals(dataFlavor)) || ((multiWSet != null) && multiWSet.equals(dataFlavor));
    }

    /**
     * Accept or reject a drag over the target.
     *
     * @param recognizer
     *            the drag acceptor
     *
     */
    private void acceptDragEvent(DropTargetDragEvent recognizer) {
        DataFlavor[] flavors = recognizer.getCurrentDataFlavors();
        // The drag is accepted with whatever action the user chose; the flavor check alone decides
        // acceptance.
        if (BAD_FLAVOR != acceptDataFlavors(flavors)) {
            recognizer.acceptDrag(recognizer.getDropAction());
        } else {
            recognizer.rejectDrag();
        }
    }

    /**
     * Determines if the type is accepted by the view when in edit mode.
     *
     * @param flavors
     *            the list of flavors to test
     *
     * @return the flavor as an integer if the data flavor is accepted,
     *         otherwise returns BAD_FLAVOR
     */
    private int acceptEditModeDataFlavors(DataFlavor[] flavors) {
        // Priority in edit mode is view contents first, then a single entity, then an entity
        // collection, each tested over all offered flavors.
        int acceptFlavor = BAD_FLAVOR;
        for (int i = 0; i < flavors.length; i++) {
            if (ViewContents.DATA_FLAVOR.equals(flavors[i])) {
                acceptFlavor = VIEW_CONTENT_FLAVOR;
                break;
            }
        }

        if (acceptFlavor == BAD_FLAVOR) {
            for (int i = 0; i < flavors.length; i++) {
                if (isEntityFlavor(flavors[i])) {
                    ViewExtensions ve = getViewExtensionsInstance();
                    // An entity flavor counts only if a view item factory can be loaded for it;
                    // otherwise the next flavor is tried.
                    if (ve.loadFactory(flavors[i]) != null) {
                        acceptFlavor = ENTITY_FLAVOR;
                        break;
                    }
                }
            }
        }
        if (acceptFlavor == BAD_FLAVOR) {
            for (int i = 0; i < flavors.length; i++) {
                // If you have been so far then it is "multi" this. Plus you have to be Edit mode.
                if (myController.isEditMode() && isEntityCollectionFlavor(flavors[i])) {
                    ViewExtensions ve = getViewExtensionsInstance();
                    if (ve.loadFactory(flavors[i]) != null) {
                        acceptFlavor = ENTITIES_FLAVOR;
                        break;
                    }
                }
            }
        }
        return acceptFlavor;
    }

    /**
     * Gets the view extensions instance.
     *
     * @return the view extensions instance
     */
    protected ViewExtensions getViewExtensionsInstance() {
        return ViewExtensions.singleton();
    }

    /**
     * Determines if the data flavors is a valid flavor when in view mode.
     *
     * @param flavors
     *            the list of data flavors
     *
     * @return the array index of the controller adapter if the data flavor is
     *         acceptable otherwise returns BAD_FLAVOR
     */
    protected int acceptViewModeDataFlavors(DataFlavor[] flavors) {
        int acceptFlavor = BAD_FLAVOR;
        ControllerAdapter[] adapters = ViewExtensions.singleton().getControllerAdapters();

        // Adapter order takes precedence over flavor order: the first adapter that accepts any
        // offered flavor wins, and its array index is returned. Drop and paste look the adapter up
        // again by this index, so the adapter array must keep the same order between acceptance
        // and use.
        for (int i = 0; (acceptFlavor == BAD_FLAVOR) && (i < adapters.length); ++i) {

            for (int j = 0; (acceptFlavor == BAD_FLAVOR) && (j < flavors.length); ++j) {

                if (adapters[i].accept(flavors[j])) {
                    acceptFlavor = i;
                }
            }
        }

        return acceptFlavor;
    }

    /**
     * Computes the next position.
     *
     * @param counter
     *            the distance from the center point
     * @param center
     *            the center point
     *
     * @return the next point
     */
    private IlpPoint computeNextPosition(int counter, IlpPoint center) {
        // The layout is computed in view component pixels around the centre of the visible
        // rectangle and converted to network coordinates below.
        IlpNetwork network = myController.getViewComponent().getNetwork();
        Point point = new Point();
        point.x = (int) network.getVisibleRect().getCenterX();
        point.y = (int) network.getVisibleRect().getCenterY();
        // Counter 0 keeps the centre of the visible area, so the first of several dropped entities
        // lands there and the rest are placed in rings around it.
        if (counter > 0) {
            --counter;
            // Twelve slots per ring (FULL_CIRCLE / ANGLE = 360 / 30). After the decrement,
            // counters 0..11 sit on the first ring at radius 100, 12..23 on the second at 200, and
            // so on. For example, counter 14 becomes 13, giving r = (13 / 12 + 1) * 100 = 200.
            int r = ((counter / (FULL_CIRCLE / ANGLE)) + 1) * RADIUS;
            // Slot angle in degrees, always a multiple of 30 below 360. For example, decremented
            // counter 13 gives (13 % 12) * 30 = 30 degrees.
            int a = (counter % (FULL_CIRCLE / ANGLE)) * ANGLE % FULL_CIRCLE;
            // Degrees to radians, because Math.cos and Math.sin take radians; 30 degrees becomes
            // about 0.524.
            double o = (Math.PI * a) / HALF_CIRCLE;
            double x = point.x + (float) r * (float) (Math.cos(o));
            double y = point.y + (float) r * (float) (Math.sin(o));
            point.x = (int) x;
            point.y = (int) y;
        }

        IlpPoint pt = myController.convertPoint(point);
        // CENTER_POINT is null, so this is a null test. With a real drop point the ring is shifted
        // by that point's offset from the controller's centre point. The layout then centres on
        // the drop location instead of the visible centre.
        if (center != CENTER_POINT) {
            IlpPoint c = myController.getCenterPoint();
            pt.x += (center.x - c.x);
            pt.y += (center.y - c.y);
        }
        return pt;
    }

    /**
     * Assembles a transferable object that contains all of the nodes from an
     * array of entities.
     *
     * @param entities
     *            the M.O. entities
     *
     * @return a composite Transferable object
     *
     */
    private Transferable createTransferable(DomainEntity[] entities) {
        // Each entity becomes an O2ML transfer node built from its adaptation, release, class
        // definition and keys.
        O2MLDomainNodeIF[] nodes = new O2MLDomainNodeIF[entities.length];
        for (int i = 0; i < nodes.length; ++i) {
            O2mlKey objKey = entities[i].getKey().getO2mlKey();
            nodes[i] =
                new O2MLTransferNode(objKey.getAdaptationId(), objKey.getAdaptationRelease(), objKey.getClassDefId(),
                    objKey.getKeys());
        }
        Transferable t0 =
            O2MLDomainNodeUtil.getDefault().getTransferable(nodes);
        Transferable t1 = new DomainEntityTransferable(entities);
        // The composite carries both the O2ML node form and the domain entity form, so a target
        // can read whichever flavor it understands.
        return new CompositeTransferable(t0, t1);
    }

    /**
     * Creates the view item.
     *
     * @param factory
     *            the factory
     * @param entity
     *            the entity
     * @param pt
     *            the pt
     * @return the view item
     * @throws AgentException
     *             the agent exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws IlvStylingException
     *             the ilv styling exception
     */
    public ViewItem createViewItem(ViewItemFactory factory, DomainEntity entity, IlpPoint pt)
             throws AgentException, IOException, IlvStylingException {
        IlpPoint point = pt;
        // A null position (CENTER_POINT) places the item at the controller's centre point.
        if (point == TransferController.CENTER_POINT) {
            point = myController.getCenterPoint();
        }

        // Each new item takes the next view index from the model.
        Long index = myController.getModel().nextViewIndex();
        return factory.create(index, point, entity);
    }

    /**
     * Delegate drop to adapters.
     *
     * @param pasteAdapter
     *            the paste adapter
     * @param point
     *            the point
     * @param recognizer
     *            the recognizer
     */
    private void delegateDropToAdapters(int pasteAdapter, Point point, DropTargetDropEvent recognizer) {
        try {
            // The drop is accepted before the adapter runs, and dropComplete then reports the
            // adapter's own result. Adapter exceptions are caught in delegatePasteToAdapters and
            // come back as false.
            recognizer.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
            Transferable transferable = recognizer.getTransferable();
            recognizer.dropComplete(delegatePasteToAdapters(pasteAdapter, point, transferable));
        } catch (Exception e) {
            Object[] args = { ExceptionUtilities.getMessage(e) };
            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            String message = NbBundle.getMessage(TransferController.class, "PasteEntityFailed", args);
            em.annotate(e, message);
            em.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Delegate paste to adapters.
     *
     * @param pasteAdapter
     *            the paste adapter
     * @param point
     *            the point
     * @param transferable
     *            the transferable
     *
     * @return true if successfully pasted
     */
    private boolean delegatePasteToAdapters(int pasteAdapter, Point point, Transferable transferable) {
        boolean success = false;
        try {
            ControllerAdapter[] adapters = ViewExtensions.singleton().getControllerAdapters();
            // pasteAdapter must be a valid index into the adapter array. Any exception here,
            // including an out-of-range index, is reported and yields false.
            success = adapters[pasteAdapter].drop(point, myController, transferable);
        } catch (Exception e) {
            Object[] args = { ExceptionUtilities.getMessage(e) };
            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            String message = NbBundle.getMessage(TransferController.class, "PasteEntityFailed", args);
            em.annotate(e, message);
            em.notify(ErrorManager.EXCEPTION, e);
        }
        return success;
    }

    /**
     * Drops multiple entities into the view.
     *
     * @param dropTargetDropEvent
     *            the drop event that contains the entities
     */
    private void dropEntities(DropTargetDropEvent dropTargetDropEvent) {
        dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        Transferable t = dropTargetDropEvent.getTransferable();
        IlpPoint pt = myController.convertPoint(dropTargetDropEvent.getLocation());
        // The result shows whether the paste was queued, not whether items were created, because
        // creation happens later in a request.
        dropTargetDropEvent.dropComplete(pasteEntities(t, pt));
        // Gives the view focus after the drop so that follow-up actions apply to it.
        myController.getViewComponent().requestActive();
    }

    /**
     * Drops a M.O. entity into the view.
     *
     * @param dropTargetDropEvent
     *            the drop event that contains the entity
     */
    void dropEntity(DropTargetDropEvent dropTargetDropEvent) {
        dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

        Transferable t = dropTargetDropEvent.getTransferable();
        IlpPoint pt = myController.convertPoint(dropTargetDropEvent.getLocation());
        dropTargetDropEvent.dropComplete(pasteEntity(t, pt));
        myController.getViewComponent().requestActive();
    }

    /**
     * Checks if is valid view.
     *
     * @param view
     *            the view
     *
     * @return true if it is a valid view
     */
    private boolean isValidView(DomainEntity view) {
        boolean success = false;
        if (view != null) {
            // The key must be a ViewEntityKey; any other key type throws ClassCastException.
            ViewEntityKey viewKey = (ViewEntityKey) view.getKey();
            // Folders are always refused, and in edit mode the view must also be editable. Both
            // cases show a message and return false; a null view returns false without a message.
            if (viewKey.isFolder()) {
                showMessage(view, "DropFolderFailed");
            } else if (myController.isEditMode() && !viewKey.isEditable()) {
                showMessage(view, "DropViewFailed");
            } else {
                success = true;
            }
        }
        return success;
    }

    /**
     * Show message.
     *
     * @param view
     *            the view
     * @param bundleKey
     *            the bundle key
     */
    private void showMessage(DomainEntity view, String bundleKey) {
        try {
            // getDisplayName can throw for a deleted entity, which is only logged at FINEST.
            Object[] args = { view.getDisplayName() };
            String msg = NbBundle.getMessage(getClass(), bundleKey, args);
            ProgressHandle handle = ProgressHandleFactory.createHandle(msg);
            handle.progress(msg);
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.FINEST, " Entity deleted exception occured "+ e.getLocalizedMessage());
         } catch (AgentException e) {
            ErrorManager eh = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            eh.notify(ErrorManager.INFORMATIONAL, e);
        }
    }

    /**
     * Answers true if the clipboard contains entity(ies) or a view.
     *
     * @return true, if checks if is editable paste contents
     */
    boolean acceptClipboardContents() {
        boolean accepted = false;
        java.awt.datatransfer.Clipboard c = getClipboard();

        // A null transferable means the clipboard is empty, and nothing is accepted.
        Transferable t = c.getContents(this);
        if (t != null) {
            DataFlavor[] flavors = t.getTransferDataFlavors();
            accepted = (BAD_FLAVOR != acceptDataFlavors(flavors));
        }
        return accepted;
    }

    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    void copy() {
        try {
            NetworkViewModel model = myController.getModel();
            ViewItem[] items = myController.getSelectedViewItems();

            // Always need to export the ends of links too, even if not
            // selected.
            List itemList = new ArrayList(items.length);
            for (int i = 0; i < items.length; ++i) {
                itemList.add(items[i]);
                // If a link is selected, add items at either end (if
                // they're not selected themselves).
                if (items[i] instanceof ViewLink) {
                    ViewLink link = (ViewLink) items[i];
                    // Link ends are resolved by view index from the model so that the pasted link
                    // has both of its ends.
                    ViewItem fromItem = model.getItem(link.getFromViewIndex());
                    ViewItem toItem = model.getItem(link.getToViewIndex());
                    // Selected ends are already in the list; unselected ones are appended after
                    // the link.
                    if (!myController.isSelected(fromItem)) {
                        itemList.add(fromItem);
                    }
                    if (!myController.isSelected(toItem)) {
                        itemList.add(toItem);
                    }
                }
            }
            // The array is rebuilt only when link ends were added.
            if (itemList.size() != items.length) {
                items = new ViewItem[itemList.size()];
                itemList.toArray(items);
            }
            DecorationsController decorations = myController.getDecorationsController();
            IlvGraphic[] selectedDecorations = decorations.getSelectedDecorations();
            // Nothing is put on the clipboard when neither items nor decorations are selected, so
            // the previous clipboard contents stay.
            if ((selectedDecorations.length > 0) || (items.length > 0)) {
                ViewContents viewContents = getViewContents(items, decorations);
                Transferable transferable = getViewTransferable(viewContents);
                java.awt.datatransfer.Clipboard c = getClipboard();
                // Registering this controller as owner makes lostOwnership fire when a later copy
                // replaces these contents.
                c.setContents(transferable, this);
            }
        } catch (NotSerializableException e) {
            Object[] args = { ExceptionUtilities.getMessage(e) };
            String message = NbBundle.getMessage(getClass(), "PasteViewContentsFailed", args);
            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            em.annotate(e, message);
            em.notify(ErrorManager.EXCEPTION, e);
        }
    }

    /**
     * Gets the view transferable.
     *
     * @param viewContents
     *            the ViewItem contents
     * @return the view transferable
     */
    ViewTransferable getViewTransferable(ViewContents viewContents) {
        return new ViewTransferable(viewContents);
    }

    /**
     * Gets the view contents.
     *
     * @param items
     *            the items
     * @param decorations
     *            the decorations
     *
     * @return the ViewItem contents
     *
     * @throws NotSerializableException
     */
    ViewContents getViewContents(ViewItem[] items, DecorationsController decorations) throws NotSerializableException {
        return new ViewContents(items, decorations.getTransferableDecorations());
    }

    /**
     * Remove circular references.
     */
    void dispose() {
        // Breaks the reference cycle with the controller. lostOwnership checks for the null; the
        // other methods assume a live controller.
        myController = null;
    }

    /**
     * Drops a M.O. view into the view.
     *
     * @param dropTargetDropEvent
     *            the drop event that contains the view
     */
    void dropView(DropTargetDropEvent dropTargetDropEvent) {
        dropTargetDropEvent.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        Transferable t = dropTargetDropEvent.getTransferable();
        dropTargetDropEvent.dropComplete(pasteView(t));
        myController.getViewComponent().requestActive();
    }

    /**
     * If the clipboard contains 1+ entities, a view or model contents, this
     * controller pastes the new model. The new entity(ies)/view are/is placed
     * at the specified point.
     *
     * @param point
     *            where to display the pasted object
     *
     */
    @SuppressWarnings("PMD.WhileLoopMustUseBraces")
    void paste(IlpPoint point) {
        java.awt.datatransfer.Clipboard c = getClipboard();
        Transferable t = c.getContents(this);

        DataFlavor[] flavors = t.getTransferDataFlavors();
        int flavor = acceptDataFlavors(flavors);
        switch (flavor) {
            // Only view contents use the given point. Entity pastes are laid out around the
            // controller's centre, and adapters get the centre of the view component in pixels.
            case VIEW_CONTENT_FLAVOR:
                pasteViewContents(point, t);
                break;
            case ENTITIES_FLAVOR:
                pasteEntities(t, TransferController.CENTER_POINT);
                break;
            case ENTITY_FLAVOR:
                pasteEntity(t, TransferController.CENTER_POINT);
                break;
            case VIEW_FLAVOR:
                pasteView(t);
                break;
            // An unacceptable clipboard is ignored without a message.
            case BAD_FLAVOR:
                break;
            default:
                Point p =
                    new Point(myController.getViewComponent().getWidth() / 2,
                        myController.getViewComponent().getHeight() / 2);
                delegatePasteToAdapters(flavor, p, t);
        }
    }

    /**
     * Pastes multiple entities into the view at the specified point.
     *
     * @param t
     *            the Transferable object that contains the entities
     * @param pt
     *            where to display the new object
     *
     * @return true if the entity(ies) was successfully pasted
     */
    boolean pasteEntities(Transferable t, IlpPoint pt) {
        boolean success = false;
        // No entities are added while the view is loading; the user is told and false is returned.
        if (myController.isLoading()) {
            showMessage(myController.getModel().getView(), "DropItemFailed");
        } else {
            try {
                DomainEntity[] nodes = (DomainEntity[]) t.getTransferData(MULTI_MO_FLAVOR);
                // success means the request was queued; the entities are created later, inside the
                // request.
                success = true;
                myController.getViewComponent().setWaitCursor();
                // The wait cursor and delayed updates started here are ended in the request's
                // finished method.
                myController.getViewComponent().startDelayingUpdates(true);
                SwingRequest request = createSwingRequestForDropEntities(pt, nodes);
                myController.getRequestQueue().enqueue(request, true);
            } catch (Exception e) {
                Object[] args = { ExceptionUtilities.getMessage(e) };
                ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                String message = NbBundle.getMessage(TransferController.class, "PasteEntityFailed", args);
                em.annotate(e, message);
                em.notify(ErrorManager.EXCEPTION, e);
            }
        }
        return success;
    }

    /**
     * Creates the swing request for drop entities.
     *
     * @param pt
     *            the pt
     * @param nodes
     *            the nodes
     * @return the swing request
     */
    protected SwingRequest createSwingRequestForDropEntities(final IlpPoint pt, final DomainEntity[] nodes) {
        return new SwingRequest() {
            protected Object construct() throws UnsupportedFlavorException, IOException, AgentException,
                    NoSuchElementException, ModelException, IlvStylingException {
                ViewItem[] result = null;
                List itemList = new ArrayList();
                // A null factory leaves the list empty, so nothing is added and null is returned.
                ViewItemFactory factory = viewFactoryInitialization();
                if (factory != null) {
                    // Collects the dropped entities so they are loaded in a single call.
                    EntityCollection entities = new EntitySet("MOFCLI_MofObject");
                    // isInterrupted is checked at every step, so a cancelled request stops and
                    // leaves the model untouched.
                    for (int i = 0; (i < nodes.length) && !isInterrupted(); ++i) {
                        DomainEntity node = nodes[i];
                        entities.add(node);
                    }
                    if (!isInterrupted()) {
                        EntityIterator ei = DomainModel.getDefault().loadEntities(entities);
                        int i = 0;
                        while (ei.hasNext() && !isInterrupted()) {
                            // The first loaded entity goes at the drop point (or centre), and each
                            // later one takes the next ring slot from computeNextPosition.
                            IlpPoint location = computeNextPosition(i, pt);
                            ViewItem item = createViewItem(factory, ei.next(), location);
                            itemList.add(item);
                            ++i;

                        }
                    }
                }
                // Items are added to the model in one batch, and only when at least one was
                // created and the request was not cancelled.
                if ((itemList.size() > 0) && !isInterrupted()) {
                    result = new ViewItem[itemList.size()];
                    result = (ViewItem[]) (itemList.toArray(result));
                    myController.getModel().addItems(result);
                }
                return result;
            }

            @Override
            protected void finished() {
                // Delayed updates and the wait cursor are reset before any result check, so they
                // are restored even when the request was cancelled.
                myController.getViewComponent().endDelayingUpdates(true);
                myController.getViewComponent().setDefaultCursor();
                if (!isInterrupted()) {
                    try {
                        ViewItem[] result = (ViewItem[]) (get());
                        if (result != null) {
                            // Selecting the new items is wrapped in its own delayed-update block.
                            myController.getViewComponent().startDelayingUpdates(true);
                            myController.select(result, true);
                            myController.getViewComponent().endDelayingUpdates(true);
                        }
                    } catch (InterruptedException ire) {
                        LOGGER.log(Level.FINEST, "Interrupted Exceptionoccured " + ire.getLocalizedMessage());
                    } catch (InvocationTargetException e) {
                        Object[] args = { ExceptionUtilities.getMessage(e.getCause()) };
                        ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                        String message = NbBundle.getMessage(TransferController.class, "PasteEntityFailed", args);
                        em.annotate(e, message);
                        em.notify(ErrorManager.EXCEPTION, e);
                    }
                }
            }
        };
    }

    /**
     * Pastes a M.O. entity into the view at the specified point.
     *
     * @param t
     *            the Transferable object that contains the entity
     * @param pt
     *            where to display the new object
     *
     * @return true if the entity was successfully pasted
     */
    boolean pasteEntity(Transferable t, IlpPoint pt) {
        boolean success = false;
        if (myController.isLoading()) {
            showMessage(myController.getModel().getView(), "DropItemFailed");
        } else {
            try {
                DomainEntity node = (DomainEntity) t.getTransferData(SINGLE_MO_FLAVOR);
                success = true;
                myController.getViewComponent().setWaitCursor();
                myController.getViewComponent().startDelayingUpdates(true);
                SwingRequest request = createNewSwingRequestForPasteEntity(pt, node);
                myController.getRequestQueue().enqueue(request, true);
            } catch (Exception e) {
                Object[] args = { ExceptionUtilities.getMessage(e) };
                ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                String message = NbBundle.getMessage(TransferController.class, "PasteEntityFailed", args);
                em.annotate(e, message);
                em.notify(ErrorManager.EXCEPTION, e);
            }
        }
        return success;
    }

    /**
     * Creates the new swing request for paste entity.
     *
     * @param pt
     *            the pt
     * @param node
     *            the node
     * @return the swing request
     */
    protected SwingRequest createNewSwingRequestForPasteEntity(final IlpPoint pt, final DomainEntity node) {
        return new SwingRequest() {
            protected Object construct() throws UnsupportedFlavorException, IOException, AgentException,
                    IlvStylingException {
                ViewItem item = null;
                // Uses the single-entity factory. When none can be loaded, nothing is created and
                // finished only resets the view.
                ViewItemFactory factory =
                    ViewExtensions.singleton().loadFactory(TransferController.SINGLE_MO_FLAVOR);
                if (factory != null) {
                    item = createViewItem(factory, node, pt);
                }
                return item;
            }

            @Override
            protected void finished() {
                if (!isInterrupted()) {
                    try {
                        ViewItem result = (ViewItem) get();
                        if (result != null) {
                            // Unlike the multi-entity path, the item is added to the model here in
                            // finished rather than in construct.
                            myController.getModel().addItem(result);
                            myController.select(result, true);
                        }
                    } catch (InterruptedException ire) {
                        LOGGER.log(Level.FINEST, " Interrupted exception occured "+ ire.getLocalizedMessage());
                 
                    } catch (InvocationTargetException e) {
                        Object[] args = { ExceptionUtilities.getMessage(e.getCause()) };
                        ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                        String message = NbBundle.getMessage(TransferController.class, "PasteEntityFailed", args);
                        em.annotate(e.getCause(), message);
                        em.notify(ErrorManager.EXCEPTION, e.getCause());
                    }
                }
                // The view is reset after the result handling, including when the request was
                // cancelled.
                myController.getViewComponent().endDelayingUpdates(true);
                myController.getViewComponent().setDefaultCursor();
            }
        };
    }

    /**
     * Pastes a M.O. view into the view.
     *
     * @param t
     *            the Transferable object that contains the view
     *
     * @return true if the view was successfully pasted
     */
    boolean pasteView(Transferable t) {
        boolean success = false;
        // Declared outside the try so error messages can name the view. It stays null if reading
        // the transferable fails.
        String name = null;
        try {
            DomainEntity node = (DomainEntity) t.getTransferData(getViewFlavor());
            name = node.getDisplayName();
            if (isValidView(node)) {
                success = myController.loadView(node, null);
            }
        } catch (EntityDeletedException ignore) {
            LOGGER.log(Level.FINEST, " Entity deleted exception occured "+ ignore.getLocalizedMessage());
       
        } catch (Exception e) {
            Object[] args = { name, ExceptionUtilities.getMessage(e) };
            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            String message = NbBundle.getMessage(TransferController.class, "PasteViewFailed", args);
            em.annotate(e, message);
            em.notify(ErrorManager.EXCEPTION, e);
        }
        return success;
    }

    /**
     * Pastes model contents into the view (previously cut or copied).
     *
     * @param pt
     *            where to display the objects
     * @param t
     *            the Transferable object that contains the ViewItem's contents
     *
     * @return true if the contents were successfully pasted
     */
    boolean pasteViewContents(IlpPoint pt, Transferable t) {
        // success stays true once the request is queued. Failures inside the request are reported
        // from finished.
        boolean success = true;
        try {
            ViewContents contents = (ViewContents) t.getTransferData(ViewContents.DATA_FLAVOR);

            // The centre of the contents' bounding box is moved onto the paste point. For example,
            // a paste at (500, 300) with box centre (120, 80) gives a translation of (380, 220).
            // This changes the caller's point object.
            IlvRect box = contents.getBoundingBox();
            pt.x -= (float)box.getCenterX();
            pt.y -= (float)box.getCenterY();

            // Create a transformer based on the paste point (relative to
            // the clipboard point).
            IlvTransformer transform = new IlvTransformer(pt);
            // The previous selection is cleared so the pasted items can be selected on their own.
            myController.clearSelection();
            // Add the decorations.
            if (contents.containsBackgroundDecorations()) {
                DecorationsController decorationsController = myController.getDecorationsController();
                // Decorations are pasted immediately; view items follow later in the queued
                // request.
                decorationsController.pasteFromClipboard(contents.getBackgroundDecorations(), transform);
            }

            // Transform the view items and add them to the model.
            myController.getViewComponent().setWaitCursor();
            SwingRequest request = new SwingRequest() {
                protected Object construct() {
                    ViewItem[] result = null;
                    if (contents.containsViewItems()) {
                        ViewItemTransformer vt = new ViewItemTransformer(transform);
                        result = contents.getViewItems(myController.getModel());
                        for (int i = 0; i < result.length; ++i) {
                            // Subviews are checked before the shift is applied.
                            result[i] = checksubview(result[i]);
                            vt.apply(result[i]);
                        }
                        // Items are added to the model in construct, and selection waits for
                        // finished.
                        myController.getModel().addItems(result);
                    }
                    return result;
                }

                @Override
                protected void finished() {
                    myController.getViewComponent().setDefaultCursor();
                    if (!isInterrupted()) {
                        try {
                            ViewItem[] result = (ViewItem[]) (get());
                            if (result != null) {
                                myController.getViewComponent().startDelayingUpdates(true);
                                try {
                                    // Selected with false, unlike the entity pastes. The finally
                                    // keeps the delayed-update block balanced if selection throws.
                                    myController.select(result, false);
                                } finally {
                                    myController.getViewComponent().endDelayingUpdates(true);
                                }
                            }
                        } catch (InterruptedException ire) {
                             LOGGER.log(Level.FINEST, " Interrupted exception occured "+ ire.getLocalizedMessage());
                        } catch (InvocationTargetException e) {
                            Object[] args = { ExceptionUtilities.getMessage(e.getCause()) };
                            String message = NbBundle.getMessage(getClass(), "PasteViewContentsFailed", args);
                            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
                            em.annotate(e.getCause(), message);
                            em.notify(ErrorManager.EXCEPTION, e.getCause());
                        }
                    }
                }
            };
            myController.getRequestQueue().enqueue(request, true);
        } catch (Exception e) {
            success = false;
            Object[] args = { ExceptionUtilities.getMessage(e) };
            String message = NbBundle.getMessage(getClass(), "PasteViewContentsFailed", args);
            ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");
            em.annotate(e, message);
            em.notify(ErrorManager.EXCEPTION, e);
        }
        return success;
    }

    private ViewItem checksubview(ViewItem item) {
        // Only a subview equal to the target view is cleared; other subviews are kept.
        if (item.hasSubview()) {
            DomainEntity subview = item.getSubview();
            if (subview.equals(myController.getModel().getView())) {
                item.setSubview(null); // This will avoid copying a viewitem which is on this view.
            }
        }

        return item;
    }

    /**
     * Viewfactory initializtion.
     * @return viewFactory
     */
    protected ViewItemFactory viewFactoryInitialization() {

        // The multi-entity flavor's factory is used for every item created by an entity-collection
        // drop. Null means no factory could be loaded, and nothing is created.
        ViewItemFactory vf = ViewExtensions.singleton().loadFactory(MULTI_MO_FLAVOR);

        return vf;
    }

    /**.
     * @return the myController
     */
    protected NetworkViewController getMyController() {
        return myController;
    }
}
