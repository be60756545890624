/*
 * Listens for entity selection changes in other tools and, while the notes tool is open, refreshes
 * the shared notes model. A single selected node loads its notes, and any other number of selected
 * nodes clears the table. Selections from a Properties tool or from the notes tool itself are
 * ignored, so clicking inside the notes view does not reload it. The current selection is held in
 * a static array that all instances share and that getSelectedNode exposes.
 */
package com.nokia.oss.mofcli.clints.model;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.selection.EntitySelectionEvent;
import com.nokia.oss.desser.serreg.selection.EntitySelectionListener;
import com.nokia.oss.mofcli.clints.view.NotesFactory;
import com.nokia.oss.mofcli.clints.view.NotesTool;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.nodes.Node;

public class NoteFocusListener implements EntitySelectionListener {
    /**
     * Bound to the singleton when the listener is created; setController can replace it.
     */
    private NotesController myController = NotesController.getController();
    private static final Logger LOGGER = Logger.getLogger(NoteFocusListener.class.getPackage()
                                                                                 .getName());
    private static Node[] selectedNode = new Node[0];

    public void selectionChanged(EntitySelectionEvent event) {
        this.LOGGER.log(Level.FINEST, "handling selectionChanged {0}", event);

        if (!isPropertiesToolTopComponent(event)) {
            if (!isNotesTool(event)) {
                Set<ServiceRegistryNode> nodeSet = event.getSelection();
                // The static array is replaced before the open check, so it records the selection
                // even while the notes tool is closed.
                setSelectedNode(new ServiceRegistryNode[nodeSet.size()]);
                nodeSet.toArray(getSelectedNode());

                // Disable populating Notes Table, if Notes top component is closed
                if (NotesFactory.isNotesToolOpened()) {
                    if (isSingleNodeSelected()) {
                        this.myController.getModel().updateModel(getSelectedNode());
                    } else {
                        // Zero or several selected nodes pass an empty array to updateModel, which
                        // clears the notes.
                        setNoNotes();
                    }
                }
            }
        }
    }

    protected void setNoNotes() {
        ServiceRegistryNode[] nodes = new ServiceRegistryNode[0];
        this.myController.getModel().updateModel(nodes);
    }

    private boolean isSingleNodeSelected() {
        return getSelectedNode() != null && getSelectedNode().length == 1;
    }

    private boolean isNotesTool(EntitySelectionEvent event) {
        return event.getSource() instanceof NotesTool;
    }

    /**
    * @param event
    * @return true, if selection in Properties View
    */
    private boolean isPropertiesToolTopComponent(EntitySelectionEvent event) {
        final String PROPERTIES_INSTANCE = "Properties";

        // Matches by name suffix, so any tool whose name ends in "Properties" is skipped.
        return event.getTool().getName().endsWith(PROPERTIES_INSTANCE);
    }

    public void setController(NotesController myController) {
        this.myController = myController;
    }

    public void setSelectedNode(Node[] selectedNode) {
        NoteFocusListener.selectedNode = selectedNode;
    }

    public static Node[] getSelectedNode() {
        return selectedNode;
    }
}
