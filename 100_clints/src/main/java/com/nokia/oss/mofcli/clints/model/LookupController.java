package com.nokia.oss.mofcli.clints.model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.InstanceContent;

/**
 * Class provides access to the controller's Lookup by first flushing any
 * pending selection events. This prevents a client from having to wait for
 * a pending selection event to be fired.
 */
public class LookupController {
    NotesController notesController;
    // last set of selected nodes
    private Node[] lastSelection;
    // last time nodes were selected
    private long selectionTime;
    // selection event is flush after 100 miliseconds.
    private static final long SELECTION_TIMEOUT = 100L;
    private Timer selectionTimer;

    LookupController(NotesController controller) {
        notesController = controller;

        // The timer ticks every 100 ms but flushes only after the selection has been quiet for
        // more than 100 ms, so a burst of selections delivers just the last one. Example:
        // selections at 0 and 80 ms; the tick at 100 ms sees 20 ms elapsed and waits; the tick at
        // 200 ms sees 120 ms and flushes.
        selectionTimer = new Timer((int) SELECTION_TIMEOUT, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                long elapsed = System.currentTimeMillis() - selectionTime;

                if (elapsed > SELECTION_TIMEOUT) {
                    flushSelectedNodes();
                    selectionTimer.stop();
                }
            }
        });
        // It must repeat so it keeps checking until the quiet period has passed; the listener
        // stops it after a flush.
        selectionTimer.setRepeats(true);
    }

    private Lookup getLookup(boolean flushSelection) {
        return notesController.getLookup(flushSelection);
    }

    private InstanceContent getLookupContents() {
        return notesController.getLookupContent();
    }

    /**
     * @return Set of non node objects in the lookup. Method should handle the case where
     * Method is called on and off AWT Event Thread.
     */
    private Set getStaticLookupContents() {
        // A one-element array lets the Runnable that runs on the event thread hand its result back
        // to this call.
        final Set[] contents = new Set[1];

        // Off the event thread, the same method is re-run on it and invokeAndWait blocks until it
        // ends. If that throws, contents[0] stays null and null is returned.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (contents) {
                                contents[0] = getStaticLookupContents();
                            }
                        }
                    });
            } catch (Exception e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                        .notify(ErrorManager.EXCEPTION, e);
            }
        } else {
            // Nodes are left out so the caller can add the new selection without keeping the old
            // one. The set is empty when disposed.
            contents[0] = new HashSet();

            if (!isDisposed()) {
                // Passing false means reading the lookup here never starts another flush.
                Lookup.Result result = getLookup(false).lookup(new Lookup.Template(
                            Object.class));
                Iterator selected = result.allInstances().iterator();

                while (selected.hasNext()) {
                    Object object = selected.next();

                    if (!(object instanceof Node)) {
                        contents[0].add(object);
                    }
                }
            }
        }

        // Ensures that a set is return even if the AWT Event Thread is busy.
        synchronized (contents) {
            return contents[0];
        }
    }

    private void updateActivatedNodes(Node[] nodes) {
        // Avoids updating the activated nodes and causing listeners to fire
        // if the selection has not changed. this is an optimization.
        if (!isDisposed() && hasSelectionChanged(nodes)) {
            Set contents = getStaticLookupContents();

            for (int i = 0; i < nodes.length; i++) {
                contents.add(nodes[i]);
            }

            // This replaces the whole lookup content with the non-node objects plus the new nodes.
            getLookupContents().set(contents, null);
            notesController.getView().setActivatedNodes(nodes);
        }
    }

    void dispose() {
        notesController = null;
    }

    void flushSelectedNodes() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called " +
            "on AWT Event thread";

        // The pending selection is cleared once used, so a second flush with no new selection does
        // nothing.
        if (lastSelection != null) {
            updateActivatedNodes(lastSelection);
            lastSelection = null;
        }
    }

    boolean hasSelectionChanged(Node[] nodes) {
        boolean changed = true;
        Node[] selection = notesController.getView().getActivatedNodes();

        // Only two single-node arrays are compared. Any other sizes count as changed, even two
        // empty arrays.
        if (nodes.length == 1 && selection.length == 1) {
            // If both are 1 node arrays check if the same node.
            changed = !nodes[0].equals(selection[0]);
        } else {
            /* Neither node is a single node array so for now assume that the
             * selection changed. If an improvement where made this method could
             * be changed to do a deep (nodes are next in each array) copy compare
             * between the arrays, but for now this does not matter. */
        }

        return changed;
    }

    boolean isDisposed() {
        return (notesController == null) || notesController.isDisposed();
    }

    void setSelectedNodes(final Node[] nodes) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        setSelectedNodes(nodes);
                    }
                });
        } else {
            // This runs only on the event thread, which it shares with the timer and
            // flushSelectedNodes. Each call resets the quiet period.
            lastSelection = nodes;
            selectionTime = System.currentTimeMillis();
            selectionTimer.start();
        }
    }
}
