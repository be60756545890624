package com.nokia.oss.mofcli.client.properties;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollationKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFDialogPanel;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.mofcli.client.impl.ObjectSelectionListener;
import com.nokia.oss.mofcli.client.model.MofObject;
import com.nokia.oss.mofcli.client.utility.ToolStatusUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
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
import javax.swing.JTable;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Cancellable;
import org.openide.util.NbBundle;

/**
 * Custom Property Editor for MoF's Managed Object (MO) Selector.
 * 
 */
public class MofObjectChooserCustomEditor extends DFDialogPanel implements PropertyChangeListener, Cancellable, ListSelectionListener, ActionListener {

    /** Delay in ms required to complete first sublist. */
    private static final long INITIAL_UPDATE_INTERVAL = 100L;
    
    /** Maximum time in ms required to complete any sublist. */
    private static final long MAX_UPDATE_INTERVAL = 5000L;

    /** Check Box for selecting an Empty MO Selection. */
    private JCheckBox myEmptySelectionBox;

    /** MoFCLI MO table model for storing MO names. */
    private EntityTableModel myModel;

    /** MoFCLI MO Property editor for maintaining MO value. */
    private MofObjectPropertyEditor myPropertyEditor;

    /** Task Queue for processing requests in Swing thread. */
    private SwingRequestQueue myRequestQueue;

    /** Flag identifying initial GUI state. */
    private boolean myStarting = true;

    /** MoFCLI MO Management Table. */
    private EntityTable myTable;

    private static final String SELECT_VISIBIBLE_COLUMN_ACTION_KEY = "SelectVisibleColumnsAction";

    /** Object Logger. */
    private static final Logger theLogger = Logger.getLogger(MofObjectChooserCustomEditor.class.getPackage().getName());

    /**
     * Creates a new MofObjectChooserCustomEditor.
     * 
     * @param propertyEditor the MoFCLI properties editor instance
     */
    public MofObjectChooserCustomEditor(MofObjectPropertyEditor propertyEditor) {
        // The constructor calls getTable() before anything else uses myModel, so myModel and
        // myTable are never null on an instance built this way.
        super(new BorderLayout());
        myPropertyEditor = propertyEditor;
        myRequestQueue = new SwingRequestQueue("MOF Object Chooser", false);
        add(getSelectionCheckBox(), BorderLayout.NORTH);
        add(new JScrollPane(getTable()));
        addTabActionToTable();
        addSelectVisibleColumnAction();
        setFocusTraversalPolicyProvider(true);
        setFocusTraversalPolicy(new LayoutFocusTraversalPolicy());
    }
    
    /**
     * Leaves every field null; only the public constructor builds the panel and its table.
     */
    MofObjectChooserCustomEditor () {}

    /**
     * Gets the (lazy constructed) table of MoFCLI MO choices.
     * 
     * @return the table for MO selection
     */
    JTable getTable() {
        // The model is created together with the table here; no other code in this class assigns
        // myModel.
        if (myTable == null) {
            myModel = new EntityTableModel("MOFCLI_MofObject");
            myTable = new EntityTable(myModel);
            myTable.setName("MOTable");
            myTable.setQuickLaunchEnabled(false);
            String progressTitle = NbBundle.getMessage(MofObjectChooserCustomEditor.class,
                "MofObjectChooserCustomEditor.ProgressTitle", myPropertyEditor.getObjectClass());
            myTable.setProgressTitle(progressTitle);
            // Bean attribute names of the entity type, shown in this order.
            String[] columns =
                new String[] { "distinguishedName", "instance", "classDef", "globalId" };
            myTable.setVisibleColumns(columns);
            // Must run after myTable is assigned, because it calls getTable() again.
            setEntityTableSelectionMode();

        }
        return myTable;
    }
    
    /**
     * Checks if the user is power user or whether the user has the permission to propagate the NMS->RNC MO Binding.
     * <br>
     * 
     * @return true if checkbox propagate (MR/Site) is checked by power user/permitted user.<br>
     *         false otherwise
     */
    public boolean isPowerUserOrUserWithGlobalScope() {
        // A failed permission lookup is logged at FINEST and counts as denied. Editors of any
        // other type always count as permitted.
        if (myPropertyEditor instanceof MaintenancePropertyEditor) {
            MaintenancePropertyEditor mrEditor = (MaintenancePropertyEditor) myPropertyEditor;
            try {
                return mrEditor.checkIfUserHasPropagatePermission();
            } catch (AgentException e) {
                theLogger.log(Level.FINEST, e.getMessage());
                return false;
            }
        } if (myPropertyEditor instanceof SiteRelPropertyEditor) {
            SiteRelPropertyEditor siteEditor = (SiteRelPropertyEditor) myPropertyEditor;
            try {
                return siteEditor.checkIfUserHasPropagatePermission();
            } catch (AgentException e) {
                theLogger.log(Level.FINEST, e.getMessage());
                return false;
            }
        }
        return true;
    }
    
    /**
     * Enable Table based on selected regional node or
     * maintenance region.
     */
    private void setEntityTableSelectionMode() {
        if (myPropertyEditor.isMultipleSelectionAllowed()) {
            getTable().setEnabled(true);
            getSelectionCheckBox().setEnabled(true);
        } else {
            // In single-selection mode, the table and the check box are disabled when any selected
            // node is a maintenance region or site, or when the user lacks the propagate
            // permission.
            getTable().setEnabled(!checkIfManagedObjectsAreMROrSite() && isPowerUserOrUserWithGlobalScope());
            getSelectionCheckBox().setEnabled(!checkIfManagedObjectsAreMROrSite() && isPowerUserOrUserWithGlobalScope());
        }
       
    }

    /**
     * Checks if the selected Managed Objects are Maintenance Region or Site Node.
     * 
     * @return true if the selected Managed Object is Maintenance Region or Site Node <br>
     *         false otherwise
     */
    private boolean checkIfManagedObjectsAreMROrSite() {
        for (Node selectedNode : ObjectSelectionListener.getSelectedNode()) {
            if (isMaintenanceRegionOrSite(selectedNode)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Checks if the selected node is a MR or SITE.
     * @param selectedNode the selected Node in parent explorer
     * @return true if the selected Node in ServiceTree is a maintenance region<br>
     *         false otherwise
     */
    boolean isMaintenanceRegionOrSite (Node selectedNode) {
        // Casting through Object lets this check compile whatever the declared relation between
        // Node and ServiceRegistryNode is.
        if ((Object)selectedNode instanceof ServiceRegistryNode) {
            ServiceRegistryNode serviceRegistryNode = (ServiceRegistryNode)(Object)selectedNode;
            DomainEntity domainEntity = serviceRegistryNode.getDomainEntity();
            if (isDomainEntityOfMOFType(domainEntity)) {
                try {
                    String[] supportedAspects = domainEntity.getSupportedAspects();
                    for (String aspect : supportedAspects) {
                        if (isMaintenanceRegion(aspect) || isSite(aspect)){
                            return true;
                        }    
                    }
                } catch (EntityDeletedException exception) {
                    // After an error is reported, the node counts as neither a maintenance region
                    // nor a site.
                    ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, exception);
                } catch (AgentException exception) {
                    ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, exception);
                }  
            }
        }
        return false;
    }
    
    /**
     * Checks if the Domain Entity is a MoF object.
     * 
     * @param domainEntity the DomainEntity (Model Representation) of a particular ManagedObject
     * @return true if the Domain Entity is of the MoF object type<br>
     *         false otherwise
     */
    private boolean isDomainEntityOfMOFType(DomainEntity domainEntity) {
        return domainEntity.getTypeId().equals("MOFCLI_MofObject");
    }
    
    private boolean isMaintenanceRegion (String aspect){
        if (aspect.equals(MofObject.MAINTENANCE_REGION_ASPECT)){
            return true;
        }
        return false;
    }
    
    private boolean isSite (String aspect) {
        if (aspect.equals(MofObject.SITE_ASPECT)){
            return true;
        }
        return false;
    }

    /**
     * Gets the (lazy constructed) Check box for empty selection.
     * 
     * @return the Empty Selection CheckBox
     */
    private JCheckBox getSelectionCheckBox() {
        if (myEmptySelectionBox == null) {
            String emptySelectionCheckBoxTitle = NbBundle.getMessage(MofObjectChooserCustomEditor.class,
                "MofObjectChooserCustomEditor.EmptyCheckBox", myPropertyEditor.getObjectClass());
            myEmptySelectionBox = new JCheckBox(emptySelectionCheckBoxTitle);
            myEmptySelectionBox.setName("EmptySelectionCheckBox");
        }
        return myEmptySelectionBox;
    }

    /**
     * Called when the check box is selected.
     * 
     * {@inheritDoc}
     */
    public void actionPerformed(ActionEvent e) {
        // Checking the box clears the table selection. Unchecking it leaves the table unchanged.
        if (myEmptySelectionBox.isSelected()) {
            myTable.setSelectedEntities(new EntityList("MOFCLI_MofObject"));
        }
    }

    /**
     * "Added to visibility hierarchy": adds listeners and queues the GUI update request.
     * 
     * @see java.awt.Component#removeNotify
     * 
     */
    public void addNotify() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";

        // Any code involving GUI needs to be executed in the Swing event
        // dispatch thread
        super.addNotify();
        entityListNotify();
        myTable.setPopupSupport(null); // disable default popup support

    }

    /**
     * Fills the table with the current selection first and queues loading of the remaining MOs.
     */
    private void entityListNotify() {
        EntityList selection = getValue();
        // Checked when the editor value is null or empty.
        myEmptySelectionBox.setSelected((selection == null) || (selection.size() == 0));

        if ((selection != null) && (selection.size() > 0)) {
            // load n lines immediately to avoid unselected initial
            // display
            myModel.setEntities(new EntityList(selection));
            // The selection is set before the listeners are attached. Otherwise this programmatic
            // change would fire valueChanged and be written back into the editor.
            SwingRequest selectionRequest = new SwingRequest() {

                protected Object construct() throws Exception {
                    return null;
                }

                protected void finished() {
                    super.finished();

                    EntityList myList = getValue();
                    // Add the selected entities in a copy list
                    myTable.setSelectedEntities(new EntityList(myList));
                    myPropertyEditor.addPropertyChangeListener(MofObjectChooserCustomEditor.this);
                    myTable.getSelectionModel().addListSelectionListener(MofObjectChooserCustomEditor.this);
                    myEmptySelectionBox.addActionListener(MofObjectChooserCustomEditor.this);
                    // A copy of the preloaded entities goes to the loader, which skips them so
                    // they are not shown twice.
                    myRequestQueue.enqueue(new AddNotifySwingRequest(new EntityList(myList))); // load other
                    // lines
                    // later
                }
            };

            myModel.getRequestQueue().enqueue(selectionRequest);

        } else {
            myModel.clear();
            myPropertyEditor.addPropertyChangeListener(this);
            myTable.getSelectionModel().addListSelectionListener(this);
            myEmptySelectionBox.addActionListener(this);
            // With an empty skip list, every queried MO is loaded.
            myRequestQueue.enqueue(new AddNotifySwingRequest(new EntityList("MOFCLI_MofObject"))); // load
            // all
            // lines
            // later
        }

    }

    /**
     * @return true
     */
    public boolean cancel() {
        // This panel is passed as the Cancellable of the progress handle, so cancelling progress
        // lands here. It always reports the cancel as accepted.
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";

        // Cancel any updates already queued
        myRequestQueue.enqueue(new SwingRequest() {

            protected Object construct() throws Exception {
                return null;
            }
        });
        return true;
    }

    /**
     * Updates table and check box.
     * 
     * @param evt
     *            {@inheritDoc}
     */
    public void propertyChange(PropertyChangeEvent evt) {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";

        updateSelection(true);
    }

    /**
     * "Removed from the visibility hierarchy": queues cleanup request and removes listeners.
     * 
     * @see java.awt.Component#addNotify
     * 
     */
    public void removeNotify() {
        assert SwingUtilities.isEventDispatchThread() : "Method must be called on AWT Event Thread";
        // Undoes addNotify: the model is emptied so the next display reloads it, and the listeners
        // are detached so they are not added twice on re-show.
        super.removeNotify();
        cancel();
        myModel.clear();
        myPropertyEditor.removePropertyChangeListener(this);
        myTable.getSelectionModel().removeListSelectionListener(this);
        myEmptySelectionBox.removeActionListener(this);
    }

    /**
     * Updates table and check box.
     * 
     * @param e
     *            {@inheritDoc}
     */
    public void valueChanged(ListSelectionEvent e) {

        // Intermediate events are ignored so the editor is updated once per finished gesture.
        if (!e.getValueIsAdjusting()) {
            entityListValueChanged();
        }

    }

    /**
     * Synchronizes the property editor value with the table selection.
     */
    private void entityListValueChanged() {
        EntityList tableSelection = myTable.getSelectedEntities();
        EntityList editorSelection = getValue();

        // The first event after display decides the direction. A non-empty editor value is pushed
        // into the table; otherwise a non-empty table selection is pushed into the editor.
        if (myStarting) {
            // Set table to current editor settings
            if ((editorSelection != null) && (editorSelection.size() > 0)) {
                myTable.setSelectedEntities(new EntityList(editorSelection));
                myEmptySelectionBox.setSelected(false);
                myStarting = false;
            } else {
                if (tableSelection.size() == 0) {
                    myStarting = false;
                } else if (tableSelection.size() > 0) {
                    setValue(new EntityList(tableSelection));
                    myStarting = false;
                } else {
                    myStarting = false;
                }
            }
        }
        else if ((((editorSelection != null) && ((editorSelection.size() > 0) || ((editorSelection
                .size() <= 0) != tableSelection.isEmpty()))) || ((editorSelection == null) != tableSelection
                .isEmpty()))
                && (!isEqual(editorSelection, tableSelection))) {

            EntityList value = new EntityList("MOFCLI_MofObject");
            // Empty table with the box checked means an explicitly empty value. Empty table
            // without the box keeps the editor value.
            if (tableSelection.isEmpty() && myEmptySelectionBox.isSelected()) {
                value = new EntityList("MOFCLI_MofObject");
            } else if (tableSelection.size() <= 0) {
                value = editorSelection;
            } else {
                value = tableSelection;
            }

            setValue(value);
        }

        // The check box always mirrors whether the table selection is empty.
        myEmptySelectionBox.setSelected(tableSelection.isEmpty());

    }

    /**
     * 
     * @param list1 the first entity list
     * @param list2 the second entity list
     * @return true if the list1 and list2 are same<br>
     *          false otherwise
     */
    private boolean isEqual (EntityList list1, EntityList list2) {
        // Null equals only null. Otherwise the lists are compared as sets of equal size, ignoring
        // order.
        if (list1 == null || list2 == null) {
            return list1 == list2;
        }
        boolean same = false;
        if (list1.size()== list2.size()) {
            if (list1.containsAll(list2) && list2.containsAll(list1)) {
                same = true;
            }
        }
        return same;
    }

    /**
     * Adds EntityCollationKey to List Buffer. First checks if we are sorting list or not. Only
     * check is adding to sorted segment.
     * 
     * @param key
     * @param keys
     * @return <code>boolean</code> true if added to sorted section false if unsorted
     */
    private boolean addKeyToBuffer(EntityCollationKey key, List keys) {

        boolean sortable = true;

        // A buffer stays sortable only while each new key is comparable with the key added before
        // it.
        if (keys.size() > 0) {
            EntityCollationKey last = (EntityCollationKey) keys.get(keys.size() - 1);
            sortable = last.isComparable(key);
        }
        keys.add(key);
        return sortable;

    }

    /**
     * Moves the buffered keys into the table model and waits until they are added.
     * 
     * @param keys the buffered keys, cleared afterwards
     * @param sortable whether the keys can be sorted before adding
     */
    private void flushKeysToModel(List keys, boolean sortable) {

        // The buffer is copied and cleared so the loader can keep filling it while this chunk is
        // handed to the model.
        final EntityCollationKey[] array =
            (EntityCollationKey[]) keys.toArray(new EntityCollationKey[keys
                .size()]);
        keys.clear();
        if (sortable) {
            Arrays.sort(array);
        }

        final boolean key = sortable;
        SwingRequest modelRequest = new SwingRequest() {

            protected Object construct() {
                return null;
            }

            protected void finished() {
                // A chunk whose request was interrupted is dropped instead of being added to the
                // model.
                if (!isInterrupted()) {
                    myModel.addKeys(array, key);
                }
            }
        };

        // Blocks the loader thread until the model has taken the chunk, so chunks reach the model
        // in query order.
        myModel.getRequestQueue().enqueue(modelRequest, true);
        try {
            modelRequest.waitFinished();
        } catch (Exception e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(
                ErrorManager.EXCEPTION, e);
        }

    }

    /**
     * Synchronizes the table selection with the property editor value.
     * 
     * @param scrollToSelection not used
     */
    private void updateSelection(boolean scrollToSelection) {
        EntityList tableSelection = myTable.getSelectedEntities();
        EntityList editorSelection = getValue();

        // Does the selection need to be updated?
        if ((((editorSelection != null) && ((editorSelection.size() > 0) || ((editorSelection
                .size() <= 0) != tableSelection.isEmpty()))) || ((editorSelection == null) != tableSelection
                .isEmpty()))
                && (!isEqual(editorSelection, tableSelection))) {
            // Selection needs to be updated

            tableSelection.clear();
            // A null or empty editor value leaves the table selection empty.
            if ((editorSelection != null) && (editorSelection.size() > 0)) {
                tableSelection.addAll(editorSelection);
            }

            myTable.setSelectedEntities(new EntityList(tableSelection));

        }
    }

    /**
     * Loads the queried MOs into the table model in chunks, skipping the already shown selection.
     */
    private class AddNotifySwingRequest extends SwingRequest {
        /**
         * Entities already in the model; queried entities found here are skipped.
         */
        private EntityList mySelection;

        /**
         * @param selection the entities already in the table model
         */
        public AddNotifySwingRequest(EntityList selection) {
            mySelection = selection;
        }

        protected Object construct() throws Exception {

            String progressTitle = NbBundle.getMessage(MofObjectChooserCustomEditor.class,
                "MofObjectChooserCustomEditor.ProgressTitle", myPropertyEditor.getObjectClass());
            ProgressHandle handle =
                ProgressHandleFactory.createHandle(progressTitle, MofObjectChooserCustomEditor.this);

            // Reset in finished(), which runs whether or not the request was interrupted.
            myTable.setBusyCursor(true);
            handle.start();
            try {

                if (!isInterrupted()) {
                    EntityIterator mos = myPropertyEditor.queryObjects();
                    List keys = new ArrayList(1024);

                    // Chunks are flushed after 100 ms, then 200, 400, 800, 1600, 3200 ms. After
                    // that the interval stays at the 5000 ms cap. The first rows appear quickly
                    // while later flushes stay infrequent.
                    long timeout = INITIAL_UPDATE_INTERVAL;
                    int count = 0;
                    long time = System.currentTimeMillis();
                    boolean sortable = true; // can the next chunk be sorted

                    while (mos.hasNext() && !isInterrupted()) {

                        DomainEntity next = mos.next();
                        // Entities already loaded from the selection are not added again.
                        if (mySelection == null || (!mySelection.contains(next))) {
                            sortable = addKeyToBuffer(myModel.makeKey(next), keys) && sortable;
                            count++;

                            // For progress message
                            Object[] args =
                                new Object[] { new Integer(count),
                                    myPropertyEditor.getObjectClass() };
                            String message =
                                NbBundle.getMessage(MofObjectChooserCustomEditor.class,
                                    "MofObjectChooserCustomEditor.ProgressMessage", args);
                            handle.progress(message);

                            // Elapsed time is measured from the previous flush.
                            if ((System.currentTimeMillis() - time) >= timeout) {
                                timeout = Math.min(MAX_UPDATE_INTERVAL, timeout + timeout);

                                if (!isInterrupted()) {
                                    flushKeysToModel(keys, sortable);
                                }

                                // Sortability is judged per chunk, so each new buffer starts
                                // sortable.
                                sortable = true;
                                time = System.currentTimeMillis();
                            }
                        }

                    }

                    // Flush remaining keys
                    if (!isInterrupted()) {
                        flushKeysToModel(keys, sortable);
                    }
                }
            } finally {
                // In finally, so the progress indicator stops even when the query throws.
                handle.finish();
            }
            return this;
        }

        protected void finished() {

            myTable.setBusyCursor(false);

            if (!isInterrupted()) {
                try {
                    get();

                } catch (InterruptedException e) {
                } catch (InvocationTargetException e) {
                    int level = ErrorManager.EXCEPTION;
                    // A deleted entity is reported at USER level; any other failure is reported as
                    // an exception.
                    if (e.getCause() instanceof EntityDeletedException) {
                        level = ErrorManager.USER;
                    }
                    ErrorManager.getDefault().getInstance("com.nokis.oss.mofcli")
                        .notify(level, e.getCause());

                }
            }
        }
    }


    /**
     * Gets the value of the property editor as an entity list.
     * 
     * @return the value (Domain Entity or EntityList always)
     */
    private EntityList getValue() {
        // Anything other than a DomainEntity or an EntityList, including null, yields null.
        Object value = myPropertyEditor.getValue();
        EntityList entityList = null;
        if (value instanceof DomainEntity) {
            entityList = new EntityList((DomainEntity) value);
        } else if (value instanceof EntityList) {
            entityList = (EntityList) value;
        }
        return entityList;
    }

    /**
     * Updates the property editor with the selected value from the table.
     * 
     * @param entityList
     *            the {@link DomainEntity} or {@link EntityList} selection
     */
    private void setValue(EntityList entityList) {
        if (myPropertyEditor.isMultipleSelectionAllowed()) {
            myPropertyEditor.setValue(entityList);
        } else {
            // In single-selection mode, only the first entity is kept, and an empty list sets the
            // value to null.
            DomainEntity domainEntity = entityList.size() > 0 ? entityList.get(0) : null;
            myPropertyEditor.setValue(domainEntity);
        }
    }
    
    /**
     * Registers the action that clicks the Select visible Columns button.
     */
    void addSelectVisibleColumnAction () {
        // Only registers the action under its key; the key stroke must be bound elsewhere.
        getActionMap().put(SELECT_VISIBIBLE_COLUMN_ACTION_KEY, new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                getSelectVisibleColumnsButton().doClick();
            }
        });
    }
    /**
     * Gets the Select visible Columns button in the table corner.
     * @return the Select visible Columns button
     */
    private JButton getSelectVisibleColumnsButton () {
        // Assumes the table's corner component is a JButton; any other component throws
        // ClassCastException.
        return (JButton) myTable.getCornerComponent();
    }
    
    /**
     * Adding the Tab Key action that focuses the Managed Object OK button.
     */
    private void addTabActionToTable() {
        // Replaces the table's "next" action, so Tab moves focus to the OK button instead of to
        // the next cell.
        getTable().getActionMap().put("next", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                ToolStatusUtil.setFocusOnOKButtonBasedOnText(getTable(), "OK");
            }
        });
    }
}
