/*
 * Debounces node selection in an MO list and publishes the settled selection into the lookup and
 * view of the controller. setSelectedNodes records the newest nodes and a timestamp on the AWT
 * event thread and starts a repeating timer. Once a tick finds more than 100 ms since the last
 * selection, flushSelectedNodes pushes that selection. Publishing keeps the non-node objects
 * already in the admin=false lookup, adds the nodes sorted by NodeComparator, and is skipped when
 * the view already shows the same nodes. dispose cuts the link to the controller, after which
 * updates are skipped.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.model.WorkingSetKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.InstanceContent;

public class LookupController {
    private static final NodeComparator NODE_COMPARATOR = new NodeComparator();
    private static final long SELECTION_TIMEOUT = 100;

    MoListController myMoListController;

    /**
     * Ticks every SELECTION_TIMEOUT ms while running and stops itself after a flush.
     */
    private Timer mySelectionTimer;

    private long mySelectionTime;
    
    /**
     * Latest selection not yet published; null after a flush.
     */
    private Node[] myLastSelection;

    LookupController(MoListController moListController) {
        myMoListController = moListController;
        mySelectionTimer = new Timer((int)SELECTION_TIMEOUT,
                new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Example: selections at 0 ms and 60 ms are flushed only on a tick more than 100
                // ms after 60 ms, so only the second reaches the lookup.
                long now = System.currentTimeMillis();
                long elapsed = now - mySelectionTime;
                if (elapsed > SELECTION_TIMEOUT) {
                    flushSelectedNodes();
                    mySelectionTimer.stop();
                }
            }
        });
        mySelectionTimer.setRepeats(true);
    }

    private Lookup getLookup(boolean admin) {
        return myMoListController.getLookup(admin);
    }

    private InstanceContent getLookupContents() {
        return myMoListController.getLookupContent();
    }

    private Set getStaticLookupContents() {
        final Set[] contents = new Set[1];
        // Off the AWT event thread, the method re-runs itself there and waits; the synchronized
        // blocks on contents make the value set there visible to the waiting thread. If the wait
        // fails, the error is reported and contents[0] stays null.
        if (!SwingUtilities.isEventDispatchThread()) {
            try {
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        synchronized (contents) {
                            contents[0] = getStaticLookupContents();
                        }
                    }
                });
            } catch (Exception ex) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify (ErrorManager.EXCEPTION,ex);
            }
        } else {
            // Keeps only non-Node objects so the nodes of the previous selection do not carry over
            // into the new contents.
            contents[0] = new HashSet();
            if (!isDisposed()) {
                Lookup.Template templ = new Lookup.Template(Object.class);
                Lookup.Result result = getLookup(false).lookup(templ);
                Iterator selected = result.allInstances().iterator();
                while (selected.hasNext()) {
                    Object object = selected.next();
                    if (!(object instanceof Node))
                        contents[0].add(object);
                }
            }
        }
        synchronized (contents) {
            return contents[0];
        }
    }

    private void updateActivatedNodes(Node[] activatedNodes) {
        if (!isDisposed() && hasSelectionChanged(activatedNodes)) {
           // The array is sorted in place before it becomes the activated nodes of the view,
           // because hasSelectionChanged binary-searches those with the same comparator.
           Arrays.sort(activatedNodes,NODE_COMPARATOR);
           Set contents = getStaticLookupContents();
           for (int i = 0; i < activatedNodes.length; i++) {
               contents.add(activatedNodes[i]);
           }
           // Replaces the whole lookup content in one set call.
           getLookupContents().set(contents, null);
           myMoListController.getView().setActivatedNodes(activatedNodes);
        }
    }

    void dispose() {
        myMoListController = null;
    }

    void flushSelectedNodes() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event thread";
        // Nothing is published when no selection has arrived since the last flush.
        if (myLastSelection != null) { 
            updateActivatedNodes(myLastSelection);
            myLastSelection = null;
        }
    }

    boolean hasSelectionChanged(Node[] selectedNodes) {
        boolean result = false;
        Node[] previousNodes = myMoListController.getView().getActivatedNodes();
        // A null on either side counts as unchanged.
        if (selectedNodes == null || previousNodes == null)
            return result;
        // Different lengths mean changed; otherwise each selected node is searched for in the
        // previous array. Example: previous [A,B] and selected [B,C]: B is found and C is not, so
        // the result is true; the same nodes in arrays of equal length give false.
        result = (previousNodes.length != selectedNodes.length);
        int i = 0;
        while (!result && i < selectedNodes.length) {
            result = (Arrays.binarySearch(previousNodes,selectedNodes[i],NODE_COMPARATOR) < 0);
            i++;
        }
        return result;
    }

    boolean isDisposed() {
        return myMoListController == null || myMoListController.isDisposed();
    }

    void setSelectedNodes(final Node[] nodes) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    setSelectedNodes(nodes);
                }
            });
        } else {
            // Only the newest nodes are kept; an earlier pending selection is overwritten.
            myLastSelection = nodes;
            mySelectionTime = System.currentTimeMillis();
            mySelectionTimer.start();
        }
    }

    /**
     * Both arguments must be ServiceRegistryNode. The key type of node1 picks the rule, and the
     * key of node2 is cast to that same type. MofKey keys order by gid, e.g. gid 5 against 9 gives
     * -1; WorkingSetKey keys order by distinguished name. Any other key type, or the same object,
     * compares as 0.
     */
    private static class NodeComparator implements Comparator, Serializable {
        public int compare(Object object1, Object object2) {
            int result = 0;
            if (object1 != object2) {
                ServiceRegistryNode node1 = (ServiceRegistryNode)object1;
                ServiceRegistryNode node2 = (ServiceRegistryNode)object2;
                if (node1.getDomainEntityKey() instanceof MofKey) {
                    long gid1 = ((MofKey)node1.getDomainEntityKey()).getGid();
                    long gid2 = ((MofKey)node2.getDomainEntityKey()).getGid();
                    result = (gid1 == gid2)
                            ? 0
                            : ((gid1 > gid2) ? 1 : -1);
                } else if (node1.getDomainEntityKey() instanceof WorkingSetKey) {
                    String dn1 = ((WorkingSetKey)node1.getDomainEntityKey()).getDistinguishedName();
                    String dn2 = ((WorkingSetKey)node2.getDomainEntityKey()).getDistinguishedName();
                    int compareResult = dn1.compareTo(dn2);
                    result = (compareResult == 0)
                            ? 0
                            : ((compareResult > 0) ? 1 : -1);
                }
            }
            return result;
        }
    }
}
