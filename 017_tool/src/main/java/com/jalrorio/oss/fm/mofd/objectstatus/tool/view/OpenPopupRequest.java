/*
 * Builds and shows the right-click menu for the first object in the tree table's current
 * selection, at the mouse position carried by the event data. run() calls createPopupMenu, which
 * starts from an empty menu and replaces it with one from the root or non-root menu creator,
 * depending on whether the selected object is a root object. If nothing is selected, or the
 * non-root creator throws, the empty menu is still shown; a thrown error is first logged and
 * reported in a dialog. The package-private factory and notify methods can be overridden by a
 * subclass in the same package.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.jalsalor.widgets.treetable.TreeTable;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.launch.NonRootPopupMenuCreator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.launch.RootPopupMenuCreator;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.util.DialogUtil;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPopupMenu;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.NbBundle;

/**
 * Shows the context (right click) popup menu for the selected treeTable
 * row.
 *
 */
public class OpenPopupRequest implements Runnable {

    private TreeTable treeTable;
    private String objectType;
    private ObjectStatusEventData data;

    private static final Logger LOGGER = Logger.getLogger(OpenPopupRequest.class.getName());

    public OpenPopupRequest(ObjectStatusEventData data, TreeTable treeTable, String objectType) {
        this.objectType = objectType;
        this.treeTable = treeTable;
        this.data = data;
    }

    @Override
    public void run() {
        // Whatever createPopupMenu returns is shown, even an empty menu, on the event's source
        // component at its x/y position.
        createPopupMenu().show(data.getSource(), data.getX(), data.getY());
    }

    private JPopupMenu createPopupMenu() {
        // The cast requires the tree table to use ObjectStausListSelectionModel; any other
        // selection model fails here with a ClassCastException.
        ObjectStausListSelectionModel selectionModel = (ObjectStausListSelectionModel) treeTable
                .getSelectionModel();
        Set<ObjectStatusData> selected = selectionModel.getSelectedObjects();
        // This empty menu is what gets returned when the selection is null or empty, or when the
        // non-root creator throws.
        JPopupMenu popupMenu = getPopupMenu();
        if (selected != null && selected.size() > 0) {
            // Only one object drives the menu: the first element of the set's array, so which one
            // wins follows the set's iteration order.
            ObjectStatusData dataModel = (ObjectStatusData) selected.toArray()[0];
            if (dataModel.isRootObject()) {
                // Root objects also need the object type given to the constructor; this branch
                // catches no exceptions.
                popupMenu = getRootPopupMenuCreator().createPopupMenu(objectType, dataModel);
            } else {
                // Each of the three catches leaves popupMenu as the empty menu, so a failure still
                // ends in an empty menu being shown.
                try {
                    popupMenu = getNonRootPopupMenuCreator().createPopupMenu(dataModel);
                } catch (EntityDeletedException e) {
                    // A deleted entity gets its own message naming the object's DN.
                    notifyError(
                            createDialogDescriptor(NbBundle.getMessage(OpenPopupRequest.class,
                                    "OpenPopupRequest.MODeleted", dataModel.getDN())), e);
                } catch (AgentException e) {
                    notifyError(
                            createDialogDescriptor(NbBundle.getMessage(OpenPopupRequest.class,
                                    "OpenPopupRequest.UnknownException", e.getMessage(),
                                    dataModel.getDN())), e);
                } catch (IllegalArgumentException e) {
                    // An IllegalArgumentException is reported with the same message key as
                    // AgentException, filled with the exception message and the DN.
                    notifyError(
                            createDialogDescriptor(NbBundle.getMessage(OpenPopupRequest.class,
                                    "OpenPopupRequest.UnknownException", e.getMessage(),
                                    dataModel.getDN())), e);
                }
            }
        }
        return popupMenu;
    }

    JPopupMenu getPopupMenu() {
        return new JPopupMenu();
    }

    NonRootPopupMenuCreator getNonRootPopupMenuCreator() {
        return NonRootPopupMenuCreator.getDefault();
    }

    RootPopupMenuCreator getRootPopupMenuCreator() {
        return RootPopupMenuCreator.getDefault();
    }

    private void notifyError(DialogDescriptor dialogDescriptor, Exception ae) {
        // The full stack trace goes to the log at SEVERE before the user sees the dialog.
        LOGGER.log(Level.SEVERE, "Unable to create right click popup menu: " + ae.getLocalizedMessage(), ae);
        notify(dialogDescriptor);
    }

    private DialogDescriptor createDialogDescriptor(String errorMessage) {
        // The message is the dialog body and the title comes from TreeTableMouseAdapter's bundle;
        // the last two arguments are passed as given.
        return DialogUtil.getDialogDescriptor(errorMessage, NbBundle.getMessage(
                TreeTableMouseAdapter.class, "TreeTableMouseAdapter.PopupCreationFailure"),
                0, null);
    }

    void notify(DialogDescriptor dialogDescriptor) {
        DialogDisplayer.getDefault().notify(dialogDescriptor);
    }
}
