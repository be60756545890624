/*
 * Holds the notes model, the view, and a lookup whose contents track the selected nodes, as one
 * lazily created instance reached through getController. Table selection changes go to the
 * LookupController, which holds them back on a timer, while getLookup(true) and updateLookup apply
 * the pending selection at once. After dispose, lookupController is null, so selectionChanged
 * returns early, but updateLookup and getLookup(true) must not be called.
 */
package com.nokia.oss.mofcli.clints.model;

import com.nokia.oss.mofcli.clints.view.NotesTool;

import javax.swing.event.ListSelectionEvent;

import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

public class NotesController {
    private NotesModel notesModel;
    private InstanceContent lookupContent;
    private AbstractLookup lookup;
    private LookupController lookupController;
    private boolean isDisposed;
    private NotesTool notesTool;

    protected NotesController(NotesModel model) {
        this.notesModel = model;
        this.lookupContent = new InstanceContent();
        this.lookup = new AbstractLookup(this.lookupContent);
        this.lookupController = new LookupController(this);
    }

    public static NotesController getController() {
        return NotesControllerHolder.controller;
    }

    public NotesModel getModel() {
        return this.notesModel;
    }

    /**
     * The JVM creates the controller when getController is first used, and class initialization
     * ensures it is created only once.
     */
    private static class NotesControllerHolder {
        private static NotesController controller = new NotesController(new NotesModel());
    }

    public Lookup getLookup(boolean flushSelection) {
        if (flushSelection) {
            this.lookupController.flushSelectedNodes();
        }

        return this.lookup;
    }

    public InstanceContent getLookupContent() {
        return this.lookupContent;
    }

    public NotesTool getView() {
        return this.notesTool;
    }

    public boolean isDisposed() {
        return this.isDisposed;
    }

    public void dispose() {
        this.isDisposed = true;
        this.lookupController.dispose();
        this.lookupController = null;
    }

    public void selectionChanged(ListSelectionEvent event) {
        // Ignores events while the selection is still adjusting.
        if (!(event.getValueIsAdjusting() || isDisposed())) {
            Node[] nodes = getView().getTable().getSelectedNodes();
            this.lookupController.setSelectedNodes(nodes);
        }
    }

    public void updateLookup(Node[] nodes) {
        // Flushing straight after setting applies the selection without waiting for the timer.
        // flushSelectedNodes asserts it runs on the event thread, and setSelectedNodes called off
        // that thread only queues the update, so this method belongs on the event thread.
        this.lookupController.setSelectedNodes(nodes);
        this.lookupController.flushSelectedNodes();
    }

    public void setView(NotesTool view) {
        this.notesTool = view;
    }
}
