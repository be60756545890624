/*
 * Base Swing panel for choosing the one managed object to associate with another, or choosing
 * none. A clear-selection checkbox and a single-selection entity table are kept consistent with
 * each other, and both write the chosen object and the dissociated flag into the shared
 * controller. The OK button is enabled when a row is chosen or the checkbox is checked. When the
 * panel is attached, a loader streams the controller's query results into the table model in
 * growing batches, then preselects the object that was associated at construction. Detaching the
 * panel evicts the loaded entities from the object filter cache, and closeProgressBarHandle stops
 * an unfinished load.
 */
package com.nokia.oss.mofcli.client.relationship.ui;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desexp.explor.table.ObjectFilterCacheRemoveSwingWorker;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollationKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFDialogPanel;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.relationship.controller.RelationshipController;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public abstract class BaseRelationshipView extends DFDialogPanel
        implements RelationshipView, HelpCtx.Provider {

    private static final long serialVersionUID = 8498016337987887751L;
    /**
     * The flush interval for streamed results starts at 100 ms and doubles after each flush up to
     * the 5000 ms cap: 100, 200, 400, 800, 1600, 3200, then 5000 from then on.
     */
    private static final long INITIAL_UPDATE_INTERVAL = 100;
    private static final long MAX_UPDATE_INTERVAL = 5000;
    private JCheckBox selectionCheckBox = null;
    private EntityTable entityTable = null;
    private SwingRequestQueue swingRequestQueue = null;
    /**
     * Shared with subclasses and the listeners below; it receives the chosen object and the
     * dissociated flag, and it supplies the query and the initially associated object.
     */
    protected final RelationshipController controller;
    /**
     * Captures the associated object at construction; that object, not any later choice, is what
     * gets preselected after loading.
     */
    private final RelationshipObjectsLoader objectLoader;
    private JButton okButton;
    private static final Logger LOGGER = Logger.getLogger(BaseRelationshipView.class.getName());

    public BaseRelationshipView(RelationshipController controller) {
        // Must be assigned before buildUI, because building the selection checkbox reads the
        // controller.
        this.controller = controller;
        objectLoader = new RelationshipObjectsLoader(controller.getAssociatedObject());
        buildUI();
    }

    @Override
    public void addNotify() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";

        super.addNotify();
        // Enqueues the loader on this view's request queue each time the panel is attached.
        entityListNotify();
        entityTable.setPopupSupport(null);
    }

    @Override
    public void removeNotify() {
        // Eviction only happens when the cache is enabled and the model is the relationship model,
        // which is the one that added the entities; all loaded entities go to one worker as a
        // single batch.
        if (CustomSettings.isObjectFilterCacheEnabled()) {
            //remove domain entities from cache
            EntityTable table = getTable();
            if (table.getModel() instanceof RelationShipViewEntityTableModel) {
                EntityList entities = ((RelationShipViewEntityTableModel) table.getModel()).getEntities();
                DomainEntity[] domainEntities = entities.toArray();
                //remove keys from cache in batch
                ObjectFilterCacheRemoveSwingWorker removeDomainEntities = new ObjectFilterCacheRemoveSwingWorker(domainEntities);
                removeDomainEntities.execute();
            }
        }
        super.removeNotify();
    }

    private void buildUI() {
        swingRequestQueue = new SwingRequestQueue("Association view", false); // NOI18N
        setLayout(new BorderLayout(5, 5));
        // okButton must exist before getSelectionCheckBox runs, because that method may enable it.
        // Bundle messages call getObjectClassName, and getTableModel calls getAspects, while the
        // subclass is still being constructed, so overrides of those methods cannot rely on
        // subclass fields.
        okButton = new JButton(getNbBundleMessage("BaseRelationshipView.OkButton.label")); //NOI18N
        okButton.setName("okButton"); // NOI18N
        // The checkbox is created before the table, so the table's selection listener always finds
        // selectionCheckBox set.
        add(getSelectionCheckBox(), BorderLayout.NORTH);
        add(new JScrollPane(getTable()));
        addSelectVisibleColumnAction();
    }

    private void addSelectVisibleColumnAction() {
        getActionMap().put("SelectVisibleColumnsAction", new AbstractAction() {// NOI18N

            @Override
            public void actionPerformed(ActionEvent e) {
                // Assumes the table's corner component is a JButton; clicking it programmatically
                // runs that button's own action.
                getSelectVisibleColumnsButton().doClick();
            }
        });
    }

    private JButton getSelectVisibleColumnsButton() {
        return ((JButton) entityTable.getCornerComponent());
    }

    private void entityListNotify() {
        swingRequestQueue.enqueue(objectLoader);
    }

    public JButton getOkButton() {
        return okButton;
    }

    protected JCheckBox getSelectionCheckBox() {
        if (selectionCheckBox == null) {
            String title = getNbBundleMessage("BaseRelationshipView.SelectionCheckBox.label");
            selectionCheckBox = new JCheckBox(title);
            selectionCheckBox.setName("ClearSelectionCheckBox");
            // With no associated object, the view starts in the dissociated state: checkbox
            // checked, controller marked dissociated, and OK enabled so the user can confirm
            // leaving it unset.
            if (null == getController().getAssociatedObject()) {
                selectionCheckBox.setSelected(true);
                getController().setDissociated(true);
                okButton.setEnabled(true);
            } else {
                selectionCheckBox.setSelected(false);
            }
            selectionCheckBox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // OK follows the checkbox. Checking it clears the table selection and
                    // dissociates; clearSelection also fires the table listener with an empty
                    // selection, which repeats the same settings. Unchecking only disables OK and
                    // leaves the controller untouched until a row is picked.
                    boolean selected = selectionCheckBox.isSelected();
                    okButton.setEnabled(selected);
                    if (selected) {
                        entityTable.clearSelection();
                        getController().setAssociatedObject(null);
                        getController().setDissociated(true);
                    }
                }
            });
        }
        return selectionCheckBox;
    }

    @Override
    public RelationshipController getController() {
        return controller;
    }

    /**
     * This simply avoid the need to implement this method for each subclass of
     * Relationship view. This method should return a name for an object (
     * Example: Birthday site ) for the selection object browser. In case anyone
     * does not override this method it returns a placeholder name.
     *
     * @return name of the object for the selection object browser
     */
    public String getObjectClassName() {
        // This value also fills the {0} argument of every message built by getNbBundleMessage, so
        // subclasses that do not override it show the placeholder text.
        return "<ClassName>";
    }

    public void closeProgressBarHandle() {
        // Only sets the loader's interrupted state. construct checks it between entities and
        // before each flush, and its finally block still finishes the progress handle.
        objectLoader.interrupt();
    }

    public EntityTable getTable() {
        if (entityTable == null) {
            EntityTableModel tableModel = getTableModel();
            entityTable = getEntityTable(tableModel);
            // Single selection means the listener's get(0) is the only chosen entity.
            entityTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            entityTable.setName("EntityTable");// NOI18N
            entityTable.setQuickLaunchEnabled(false);
            entityTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Adjusting events are skipped so that each completed change updates the
                    // controller once. A non-empty selection associates the row, unchecks the box
                    // and enables OK. An empty selection checks the box and dissociates without
                    // changing OK, since setSelected fires no action event.
                    if (!e.getValueIsAdjusting()) {
                        EntityList selectedEntities = entityTable.getSelectedEntities();

                        if (isEntityTableSelected(selectedEntities)) {
                            controller.setAssociatedObject(selectedEntities.get(0));
                            selectionCheckBox.setSelected(false);
                            controller.setDissociated(false);
                            okButton.setEnabled(true);
                        } else {
                            selectionCheckBox.setSelected(true);
                            controller.setAssociatedObject(null);
                            controller.setDissociated(true);
                        }
                    }
                }
            });
            String[] columns = getDefaultColumnNames();
            entityTable.setVisibleColumns(columns);
        }
        return entityTable;
    }

    protected EntityTable getEntityTable(EntityTableModel tableModel) {
        return new EntityTable(tableModel) {
            @Override
            public void addNotify() {
                super.addNotify();
                //keep the enclosing scroll pane from being a focus cycle root
                JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
                // Relies on the table being wrapped in a JScrollPane, as buildUI does; otherwise
                // the ancestor lookup returns null.
                scrollPane.setFocusCycleRoot(false);
            }
        };
    }

    protected EntityTableModel getTableModel() {
        // Every view's model uses the same type string; subclasses vary only the aspects.
        return new RelationShipViewEntityTableModel("MOFCLI_MofObject", getAspects());
    }

    /**
     * Default implementation returns a fixed set of column names. If
     * more specific configuration of columns is needed, this method should be
     * overidden
     *
     * @return default column names
     */
    protected String[] getDefaultColumnNames() {

        String[] columns = {"name", "distinguishedName", "instance", "globalId"};
        return columns;
    }

    /**
     * Request that streams the query results into the table model in batches and then restores the
     * original selection; addNotify enqueues it on the view's request queue.
     */
    public class RelationshipObjectsLoader extends SwingRequest {

        private DomainEntity entitySelection;

        public RelationshipObjectsLoader(DomainEntity selection) {
            entitySelection = selection;
        }

        @Override
        public Object construct() throws Exception {

            String progressTitle = getNbBundleMessage("BaseRelationshipView.ProgressTitle");
            ProgressHandle handle = createNewProgressHandle(progressTitle);
            // The busy cursor is cleared in finished before the interrupted check, so an
            // interrupted load still resets it.
            entityTable.setBusyCursor(true);
            handle.start();
            try {
                if (!isInterrupted()) {

                    EntityIterator mos = controller.queryObjects();
                    List<EntityCollationKey> keys = new ArrayList<EntityCollationKey>(1024);
                    long timeout = INITIAL_UPDATE_INTERVAL;
                    long time = System.currentTimeMillis();
                    boolean sortable = true;
                    while (mos.hasNext() && !isInterrupted()) {
                        DomainEntity next = mos.next();
                        // The non-short-circuit & keeps calling addKeyToBuffer after sortable
                        // turns false, so every entity is still buffered. sortable stays true only
                        // if every adjacent pair in the current batch is comparable.
                        sortable = sortable
                                & addKeyToBuffer(((RelationShipViewEntityTableModel) entityTable.getModel()).makeKey(next), keys);
                        // flush to model periodically, doubling the interval
                        if (System.currentTimeMillis() - time >= timeout) {
                            timeout = Math.min(MAX_UPDATE_INTERVAL, timeout + timeout);
                            if (!isInterrupted()) {
                                flushKeysToModel(keys, sortable);
                            }

                            // The flush emptied the buffer, so comparability is tracked afresh for
                            // the next batch.
                            sortable = true;
                            time = System.currentTimeMillis();
                        }
                    }
                    // Flushes the remainder, which may be empty if the last periodic flush took
                    // everything.
                    if (!isInterrupted()) {
                        flushKeysToModel(keys, sortable);
                    }
                    // Runs after the final flush so the target row is already in the model; it is
                    // skipped when the view opened with no associated object.
                    if (entitySelection != null) {
                        selectEntities(new EntityList(entitySelection));
                    }
                }
            } finally {
                handle.finish();
            }

            return this;
        }

        @Override
        protected void finished() {
            entityTable.setBusyCursor(false);
            // get rethrows a failure from construct wrapped in InvocationTargetException. A
            // deleted entity is reported at informational level and anything else as an exception;
            // interrupted loads report nothing.
            if (!isInterrupted()) {
                try {
                    get();
                } catch (InterruptedException e) {
                } catch (InvocationTargetException e) {

                    int level = ErrorManager.EXCEPTION;
                    if (e.getCause() instanceof EntityDeletedException) {
                        level = ErrorManager.INFORMATIONAL;
                    }

                    ErrorManager errorManager = ErrorManager.getDefault().getInstance("com.nokis.oss.mofcli");
                    errorManager.notify(level, e.getCause());
                }
            }
        }

        /**
         * Overridable factory for the progress handle used by construct.
         */
        protected ProgressHandle createNewProgressHandle(String progressTitle) {
            return ProgressHandleFactory.createHandle(progressTitle);
        }
    }

    private void selectEntities(final EntityList entityList) {

        try {
            // invokeAndWait applies the selection on the event thread and blocks the loader until
            // it is done; it cannot be called from the event thread itself. An interrupted or
            // failed selection is ignored.
            SwingUtilities.invokeAndWait(new Runnable() {
                @Override
                public void run() {
                    entityTable.setSelectedEntities(entityList);
                    entityTable.scrollToSelection();
                }
            });
        } catch (InterruptedException ex) {
        } catch (InvocationTargetException ex) {
        }
    }

    /**
     * Returns whether the new key is comparable with the previous key in the buffer; the first key
     * of a batch counts as comparable. The key is appended either way.
     */
    private boolean addKeyToBuffer(EntityCollationKey key, List<EntityCollationKey> keys) {
        boolean sortable = true;
        if (keys.size() > 0) { // check comparability
            EntityCollationKey last = keys.get(keys.size() - 1);
            sortable = last.isComparable(key);
        }

        keys.add(key);

        return sortable;
    }

    private void flushKeysToModel(List<EntityCollationKey> keys, boolean sortable) {
        // The array copy lets the buffer be cleared and refilled while the model request still
        // holds this batch.
        final EntityCollationKey[] array = keys.toArray(new EntityCollationKey[keys.size()]);
        final boolean fsortable = sortable;

        // empty the buffer for the next batch
        keys.clear();
        // Sorting is applied only when every adjacent pair was comparable; otherwise the batch is
        // passed unsorted with sortable false.
        if (fsortable) {
            Arrays.sort(array); // ensure order
        }

        // add the array of results and sort order on the model's request queue
        SwingRequest modelRequest = new SwingRequest() {
            @Override
            protected Object construct() {
                return null;
            }

            @Override
            protected void finished() {
                // The keys reach the model through the model's own request queue. The loader waits
                // for each request, so batches arrive in order and at most one is outstanding.
                if (!isInterrupted()) {
                    ((RelationShipViewEntityTableModel) entityTable.getModel()).addKeys(array, fsortable);
                }
            }
        };
        ((RelationShipViewEntityTableModel) entityTable.getModel()).getRequestQueue().enqueue(modelRequest, true);

        waitFinished(modelRequest);

    }

    /**
     * An interruption while waiting is logged, and the load goes on with the next batch.
     */
    protected void waitFinished(SwingRequest modelRequest) {
        try {
            modelRequest.waitFinished();
        } catch (InterruptedException ex) {
            LOGGER.log(Level.WARNING, "Exception , Reason : ", ex);
        }
    }

    private String getNbBundleMessage(String resourceName) {
        return NbBundle.getMessage(BaseRelationshipView.class, resourceName, new Object[]{getObjectClassName()});
    }
    private boolean isEntityTableSelected(EntityList selectedEntities) {
        // Null and empty lists both count as no selection.
        return ((selectedEntities != null) && (selectedEntities.size() > 0));
    }
}
