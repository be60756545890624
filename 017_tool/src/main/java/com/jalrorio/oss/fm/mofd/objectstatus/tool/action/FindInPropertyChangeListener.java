/*
 * Drives a find-in sequence on an object status tree table by reacting to property change events
 * the table fires. On "rootObjectsLoaded" it starts a worker that expands the root child matching
 * mrSiteDN. Each "topAssociatedObjectsLoaded" either expands the next DN from dnMap or, once the
 * map is used up, starts the selection worker. "findInActionCompleted" detaches the listener,
 * clears the path and repaints.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.tool.action;

import com.jalrorio.oss.fm.mofd.objectstatus.tool.model.ObjectStatusTreeNode;
import com.jalrorio.oss.fm.mofd.objectstatus.tool.view.ObjectStatusTreeTable;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class FindInPropertyChangeListener implements PropertyChangeListener {

    private String selectedDN;
    private String mrSiteDN;

    private static final Logger LOGGER = Logger.getLogger(FindInPropertyChangeListener.class.getName());

    /**
     * The same list object goes to every worker, and each worker appends the nodes it expands, so
     * the path grows from the root down across successive events.
     */
    private List<ObjectStatusTreeNode> pathList = new ArrayList<>();

    /**
     * Starts at 1 because key 0 holds the MRSite DN already expanded on "rootObjectsLoaded". With
     * a map {0, 1}, the first "topAssociatedObjectsLoaded" expands entry 1 and the second starts
     * selection. With a map of just {0}, the first event goes straight to selection.
     */
    private int index = 1;

    private Map<Integer, String> dnMap;

    /**
     * Constructor accepts the DN to be search and DN of MRSite whose tree has to be opened
     *
     * @param selectedDN DN of the element which was selected
     * @param mrSiteDN   MrSite DN of SRAN
     * @param dnMap      List containing all associated MRSite which has to be expand
     */
    public FindInPropertyChangeListener(String selectedDN, String mrSiteDN, Map<Integer, String> dnMap) {
        this.selectedDN = selectedDN;
        this.mrSiteDN = mrSiteDN;
        this.dnMap = dnMap;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        ObjectStatusTreeTable treeTable = (ObjectStatusTreeTable) evt.getSource();
        String propertyName = evt.getPropertyName();
        if ("rootObjectsLoaded".equals(propertyName)) {
            FindInExpandSwingWorker expandSwingWorker = new FindInExpandSwingWorker(treeTable, mrSiteDN, pathList);
            execute(expandSwingWorker);
        } else if ("topAssociatedObjectsLoaded".equals(propertyName)) {
            if (index < dnMap.size()) {
                FindInExpandChildrenSwingWorker dummySwingWorker
                        = new FindInExpandChildrenSwingWorker(treeTable, dnMap.get(index), pathList);
                execute(dummySwingWorker);
                index++;
            } else {
                FindInSelectionSwingWorker findInSelectionSwingWorker
                        = new FindInSelectionSwingWorker(treeTable, selectedDN, pathList);
                execute(findInSelectionSwingWorker);
            }
        } else if ("findInActionCompleted".equals(propertyName)) {
            // Removing the listener under every find-in name keeps it from reacting to events of a
            // later find-in run.
            for (String property : FindInSRANAction.getFindInPropertyNames()) {
                treeTable.removePropertyChangeListener(property, this);
            }
            // Cleared so no stale nodes stay in a path that the workers still hold.
            pathList.clear();
            repaintUI(treeTable);
        } else {
            logWarning();
        }
    }

    /**
     * Revalidation and repaint run on the event dispatch thread, and are posted there with
     * invokeLater when this is called from another thread.
     */
    private void repaintUI(final ObjectStatusTreeTable treeTable) {
        if (isEventDispatcherThread()) {
            reDrawGui(treeTable);
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    reDrawGui(treeTable);
                }
            });
        }
    }

    boolean isEventDispatcherThread() {
        return SwingUtilities.isEventDispatchThread();
    }

    private void reDrawGui(final ObjectStatusTreeTable treeTable) {
        treeTable.revalidate();
        treeTable.repaint();
    }

    void logWarning() {
        LOGGER.log(Level.WARNING, "Un supported property in FindInPropertyChangeListener");
    }

    /**
     * SwingWorker.execute runs doInBackground off the event thread, then process and done on the
     * event dispatch thread.
     */
    void execute(SwingWorker<Object, Object> swingWorker) {
        swingWorker.execute();
    }
}
