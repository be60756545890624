package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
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

import org.openide.util.Lookup;

/**
 * Controller for handling copy and paste operations, both for
 * clipboard transactions as well as drag & drop.
 */
public class TransferController implements DropTargetListener, DragGestureListener,
  DragSourceListener, ClipboardOwner {

    private EntityDetailsController myController;

    TransferController(EntityDetailsController controller) {
        myController = controller;
    }

    /**
     * Checks to see if Alarm flavor(s) are present
     * in the system clipboard.
     */
    public boolean acceptClipboardContents() {

        // False when the clipboard is empty. True as soon as any offered flavor equals the alarm
        // collection flavor.
        boolean accept = false;

        Clipboard clipboard = getClipboard();
        Transferable transferable = clipboard.getContents(this);
        if (transferable != null) {
            DataFlavor[] flavors = transferable.getTransferDataFlavors();
            accept = acceptDataFlavors(flavors);
        }
        return accept;
    }

    public void copy() {
        try {
            EntityDetailsModel model = myController.getModel();
            Transferable transferable = null;
            EntitySet alarms = model.getAlarms();

            // Carries the model's alarms together with the controller's contents.
            transferable = new AlarmTransferable(alarms, myController.getContents());

            if (transferable != null) {
                Clipboard clipboard = getClipboard();
                // The clipboard calls lostOwnership again later, when other contents replace
                // these, which fires the same event a second time.
                clipboard.setContents(transferable, this);

                // Broadcast an event indicating clipboard data has changed.
                lostOwnership(clipboard, transferable);
            }
        } catch (Exception e) {
            // Any failure in copy is reported with code 16 and a localized message instead of
            // propagating.
            String message = PropertiesHandler.getMessage(getClass(), "TransferController.CopyFailed");
            EntityDetailsController.notify(16, message, e);
        }
    }

    /**
     * Replaces the model's alarms only when the clipboard offers the alarm flavor. Empty or
     * foreign contents leave the model unchanged.
     */
    public void paste() throws UnsupportedFlavorException, IOException {
        Clipboard clipboard = getClipboard();
        Transferable transferable = clipboard.getContents(this);

        // Make sure contents are contained in the clipboard
        // and of the appropriate flavor.
        if (transferable == null) {
            return;
        }
        DataFlavor[] flavors = transferable.getTransferDataFlavors();
        if (acceptDataFlavors(flavors)) {
            EntitySet alarms = getAlarms(transferable);
            myController.getModel().setAlarms(alarms);
        }
    }

    /** 
     * The owner has lost ownership of the system clipboard or clipboard 
     * contents have changed.
     *  
     * @param clipboard 
     *      The clipboard which has changed. 
     *      
     * @param contents 
     *      The transferable content that has been changed
     */ 
    public void lostOwnership(Clipboard clipboard, Transferable contents) {

        // Broadcast an event indicating clipboard data has changed.
        if (myController != null) {
            myController.fireEntityDetailsEvent(2);
        }
    }

    /** 
     * Reaction to the start of a drag gesture. 
     * 
     * @param event 
     *      The associated gesture event. 
     */ 
    public void dragGestureRecognized(DragGestureEvent event) {

        // A drag starts only for copy or move actions; other gestures are ignored.
        if ((event.getDragAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {
            try {

                myController.getView();
                // Always drag the entities of section 1.
                int section = 1;
                EntitySet objects = myController.getEntities(section);
                // An empty section starts no drag.
                if (objects.size() > 0) {
                    
                    Transferable transferable = new DomainEntityTransferable(objects);
                    DragSource source = event.getDragSource();

                    // Start the drag with the no-drop copy cursor.
                    Cursor cursor = DragSource.DefaultCopyNoDrop;
                    source.startDrag(event, cursor, transferable, this);
                }
            } catch (Exception e) {
                // Any failure while collecting the entities or starting the drag is reported with
                // code 1.
                EntityDetailsController.notify(1, e);
            }
        }
    }

    //
    // DragSourceListener
    //

    /**
     * Force the cursor to display the copy drop icon.
     */
    public void dragEnter(DragSourceDragEvent e) {
        // The source sets the cursor on every event, so enter and over always show copy and exit
        // reverts to no-drop. The target's accept or reject decides the actual drop.
        e.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    }

    public void dragOver(DragSourceDragEvent e) {
        e.getDragSourceContext().setCursor(DragSource.DefaultCopyDrop);
    }

    public void dropActionChanged(DragSourceDragEvent e) {
        // Nothing special here...  Let the DnD process take its course.
    }

    public void dragDropEnd(DragSourceDropEvent e) {
    }

    /**
     * Force the cursor to display "no-copy" mode when a drag is
     * happening over a component which is not an approved drop zone.
     */
    public void dragExit(DragSourceEvent e) {
        e.getDragSourceContext().setCursor(DragSource.DefaultCopyNoDrop);
    }

    //
    // DropTargetListener Interface
    //
    public void dragEnter(DropTargetDragEvent e) {
        acceptDragEvent(e);
    }

    public void dragOver(DropTargetDragEvent e) {
        acceptDragEvent(e);
    }

    public void drop(DropTargetDropEvent e) {

        // Both the action and the flavor must pass; anything else is rejected.
        if ((e.getDropAction() & DnDConstants.ACTION_COPY_OR_MOVE) != 0) {

            DataFlavor[] flavors = e.getCurrentDataFlavors();
            if (acceptDataFlavors(flavors)) {
                // There's really nothing that determines if
                // dropping is allowed (except the flavor).
                e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

                // acceptDrop has to come before the transfer data is read, because AWT does not
                // hand over data for an unaccepted drop.
                Transferable transferable = e.getTransferable();
                EntitySet alarms = getAlarms(transferable);
                myController.getModel().setAlarms(alarms);
                e.dropComplete(true);
            } else {
                e.rejectDrop();
            }
        } else {
            e.rejectDrop();
        }
    }

    public void dropActionChanged(DropTargetDragEvent e) {
        acceptDragEvent(e);
    }

    public void dragExit(DropTargetEvent e) {
    }

    private void acceptDragEvent(DropTargetDragEvent e) {

        // Currently dragging is allowed from
        // any source, as long as the potential
        // supported flavor is present.
        DataFlavor[] flavors = e.getCurrentDataFlavors();
        if (acceptDataFlavors(flavors)) {
            e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
        } else {
            e.rejectDrag();
        }
    }

    /**
     * Stops at the first match. An empty array gives false.
     */
    private boolean acceptDataFlavors(DataFlavor[] flavors) {
        boolean accepted = false;

        DataFlavor alarmFlavor = getAlarmFlavor();

        for (int i = 0; !accepted && i < flavors.length; i++) {
            accepted = alarmFlavor.equals(flavors[i]);
        }
        return accepted;
    }

    /**
     * Looked up from the domain model on every call.
     */
    private static DataFlavor getAlarmFlavor() {
        DomainModel model = DomainModel.getDefault();
        DomainEntityType type = model.lookupDomainType("MONFMC_Alarm");
        return type.getCollectionDataFlavor();
    }

    /**
     * Entities of other types are skipped. On any failure the error is reported with code 1 and
     * the entities collected so far are returned, so a failed read yields an empty or partial set
     * rather than an exception.
     */
    private static EntitySet getAlarms(Transferable transferable) {

        EntitySet alarms = new EntitySet("MONFMC_Alarm");
        try {
            DomainEntity[] entities = (DomainEntity[]) transferable.
              getTransferData(getAlarmFlavor());
              
            for (int i = 0; i < entities.length; i++) {
                if (entities[i].getTypeId().equals("MONFMC_Alarm")) {
                    alarms.add(entities[i]);
                }
            }
        } catch (Exception e) {
            EntityDetailsController.notify(1, e);
        }

        return alarms;
    }

    /**
     * Prefers the clipboard registered in the default Lookup and falls back to the system
     * clipboard only when none is registered.
     */
    private static Clipboard getClipboard() {
        Clipboard clipboard = Lookup.getDefault().lookup(Clipboard.class);
        if (clipboard == null) {
            clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        }
        return clipboard;
    }

    /**
     * Afterwards lostOwnership fires nothing, while the other methods dereference the controller
     * and fail.
     */
    void dispose() {
        myController = null;
    }
}
