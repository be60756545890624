/*
 * Handles copy, paste, drag and drop for the event table. Incoming data is classified by
 * FilterDnDUtil.acceptDataFlavors, which also receives whether transfer is disabled for this view.
 * Filter and managed object flavors go to a new EntityDnDHelper, and all other flavors fall back
 * to the ETableTransferHandler import. Copy puts the selected alarms on the clipboard as text.
 * Drag wraps the table's own transferable together with a DomainEntityTransferable of the selected
 * alarms' entities. The clipboard is the one registered in Lookup when present, otherwise the
 * system clipboard.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityTransferable;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.util.FilterDnDUtil;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;

import org.netbeans.swing.etable.ETableTransferHandler;
import org.netbeans.swing.etable.ETableTransferable;
import org.openide.util.Lookup;

/**
* This class handles the copying and pasting of alarms and the data transfer 
* between the netbeans framework and the pasting view component.
*
*/
public class EntityTransferHandler extends ETableTransferHandler 
        implements ClipboardOwner {
    private static final long serialVersionUID = 2150117705797349679L;
    private static final String CLASS_NAME = EntityTransferHandler.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(EntityTransferHandler.class.getName());
    /**
     * Set to null by remove(). Most methods dereference it, so the handler must not be used after
     * remove.
     */
    private DesktopController desktopController;

    public EntityTransferHandler(DesktopController desktopController) {
        this.desktopController = desktopController;
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
    }

    /**
     * Checks whether one of the given flavors can be imported.
     *
     * @param comp
     * @param transferFlavors
     *
     * @return true if one of the flavors corresponds to an Entity transferred. 
     */
    @Override
    public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
        // Answers true whenever the classification is anything other than BAD_FLAVOR, so a flavor
        // that later reaches the default branch of dropEntities is still accepted here.
        return FilterDnDUtil.EntityFlavor.BAD_FLAVOR != FilterDnDUtil.acceptDataFlavors(
             shouldDnDBeDisabled(), transferFlavors);
    }

    @Override
    public boolean importData(JComponent comp, Transferable t) {
        LOGGER.entering(CLASS_NAME, "importData");
        boolean result = dropEntities(comp, t);
        LOGGER.exiting(CLASS_NAME, "importData", "result: " + result);
        return result;
    }
    
    /**
     * Pastes the entities if possible. 
     */
    public void paste() {
        LOGGER.entering(CLASS_NAME, "paste");    
        Transferable transferable = getClipboard().getContents(this);
        // A null component is passed because a paste does not come from a drop target, and it is
        // forwarded unchanged to the default import.
        boolean result = dropEntities(null, transferable);
        LOGGER.exiting(CLASS_NAME, "paste", "result: "+result); 
    }
    
    /**
     * Copies the selected alarms of the active controller to the clipboard
     * as text.
     */
    public void copy() {
        try {
            String selectedValues = DesktopController.getActiveController()
                .getSelectedAlarmList();
            // A null selection leaves the clipboard untouched.
            if (selectedValues != null) {
                final StringSelection stringSelection =
                        new StringSelection(selectedValues);
                getClipboard().setContents(stringSelection, this);
            }
        } catch (NotSelectedException e) {
            LOGGER.log(Level.SEVERE, 
                "NotSelectedException occurred while copying: "+e.getMessage(), 
                e);
            ToolLogger.notifyError(e, 65536);
        }
    }
    
    /**
     * Drop Entities.
     *
     * @param comp
     * @param transferable
     *
     * @return true if successful drop otherwise false.
     */
    private boolean dropEntities(JComponent comp, Transferable transferable) {
        // Stays true for the three entity flavors even if the helper ignores data of the wrong
        // type. Otherwise it reflects the default import, including after a caught error.
        boolean result = true;
        try {
            DataFlavor[] transferredDataFlavors = transferable.getTransferDataFlavors();
            EntityDnDHelper entityDnDHelper = getEntityDnDHelper();
            switch (FilterDnDUtil.acceptDataFlavors(shouldDnDBeDisabled(), transferredDataFlavors)) {
                case FILTER_ENTITY_FLAVOR:
                    entityDnDHelper.dropAlarmFilter(transferable);
                    break;
                case MO_ENTITY_FLAVOR:
                    entityDnDHelper.dropManagedObject(transferable);
                    break;
                case MO_ENTITIES_FLAVOR:
                    entityDnDHelper.dropManagedObjects(transferable);
                    break;
                default:
                    // Flavors other than the entity ones use the table's normal import behaviour.
                    result = super.importData(comp, transferable);
            }   
        } catch (UnsupportedFlavorException e) {
            // Each checked failure is logged and reported to the user, and the default import is
            // then still attempted. Runtime exceptions are not caught here and propagate.
            result = notifyErrorAndCallDefaultImport(
                    "UnsupportedFlavorException occurred: "+e.getMessage(), 
                    e, comp, transferable);
        } catch (IOException e) {
            result = notifyErrorAndCallDefaultImport(
                    "IOException occurred: "+e.getMessage(), 
                    e, comp, transferable);
        } catch (EventListException e) {
            result = notifyErrorAndCallDefaultImport(
                    "EventListException occurred: "+e.getMessage(), 
                    e, comp, transferable);
        } catch (EntityDeletedException e) {
            result = notifyErrorAndCallDefaultImport(
                    "EntityDeletedException occurred: "+e.getMessage(), 
                    e, comp, transferable);
        } catch (AgentException e) {
            result = notifyErrorAndCallDefaultImport(
                    "AgentException occurred: "+e.getMessage(), e, comp, transferable);
        } finally {
            // Runs on every outcome, including a thrown runtime exception, so focus returns to the
            // desktop view after any drop or paste.
            desktopController.getDesktopView().requestActive();
        }
        return result;
    }
    
    /**
     * Gets the clipboard as returned by Lookup, or the system clipboard.
     * 
     * @return 
     */
    private Clipboard getClipboard() {
        Clipboard clipboard = Lookup.getDefault().lookup(Clipboard.class);
        if (clipboard == null) {   
            clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        }
        return clipboard;
    }
    
    boolean acceptClipboardContents() {
        boolean accept = false;
        Transferable transferable = getClipboard().getContents(this);
        // An empty clipboard gives null contents, which is treated as not acceptable.
        if (transferable != null) {
            DataFlavor[] flavors = transferable.getTransferDataFlavors();
            accept = FilterDnDUtil.EntityFlavor.BAD_FLAVOR != FilterDnDUtil.acceptDataFlavors
                     (shouldDnDBeDisabled(), flavors);
        }    
        return accept;
    }

    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
        // do nothing
    }

    /**
     * Checks so that DnD is not possible on any unchanged page i.e. on the 
     * page in which the desktop view currently is frozen and on all event 
     * correlation pages. 
     * 
     * @return true if DnD should be disabled, false otherwise. 
     */
    private boolean shouldDnDBeDisabled() {
        // Transfer is disabled when the view is frozen or the dialog type is "EventCorrelation".
        return desktopController.getDesktopView().isFreezedMode() || 
                "EventCorrelation".equals(
                                    desktopController.getDialogType());   
    }

    /**
     * Removes the instance from the memory. 
     */
    public void remove() {
        desktopController = null;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        List<AlarmModelObject> selectedAlarmsList = 
            desktopController.getSelectionModel().getSelectedObjects();
        final DomainEntity[] selectedAlarmEntities = 
                new DomainEntity[selectedAlarmsList.size()];
        // Starting at -1 with pre-increment fills indices 0 to n-1. For example, 3 selected alarms
        // go to slots 0, 1 and 2, in the selection model's order.
        int i=-1;
        for (AlarmModelObject alarmModelObject : selectedAlarmsList) {
            selectedAlarmEntities[++i] = alarmModelObject.getDomainEntity();
        }
        DomainEntityTransferable entityTransferable = 
                createDomainEntityTransferable(selectedAlarmEntities);
        return createTableViewETableTransferable(c, entityTransferable);
    }
    
    private TableViewETableTransferable createTableViewETableTransferable(
            final JComponent c,
            final DomainEntityTransferable entityTransferable) {
        // The cast relies on the superclass producing an ETableTransferable for this component.
        return new TableViewETableTransferable(
                (ETableTransferable)super.createTransferable(c),
                entityTransferable);
    }

    private DomainEntityTransferable createDomainEntityTransferable(
                final DomainEntity[] selectedAlarmEntities) {
        return new DomainEntityTransferable(selectedAlarmEntities);
    }
    
    private boolean notifyErrorAndCallDefaultImport(
            final String errorMessage, final Exception e,
            final JComponent comp, final Transferable transferable) {
        LOGGER.log(Level.SEVERE, errorMessage, e);
        ToolLogger.notifyError(e, 65536);
        return super.importData(comp, transferable);
    }
    
    /**
     * A new helper is made for each drop, so it always sees the current desktopController.
     */
    private EntityDnDHelper getEntityDnDHelper() {
        return new EntityDnDHelper(desktopController);
    }
    
}
