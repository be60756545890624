package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.TransferHandler;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.swing.etable.ETableColumnModel;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;

/**
 * Controller class for the MO list.
 * 
 */
public class MoListController {
    /**
     * Logs why a saved working set cannot be restored.
     */
    private static final Logger LOGGER = Logger.getLogger(MoListController.class.getName());
    /** Busy state. */
    private boolean myBusy;
    /** Lookup. */
    private Lookup myLookup;
    /**
     * Content of the lookup.
     */
    private InstanceContent myLookupContent;
    /** Lookup controller. */
    private LookupController myLookupController;
    /** True if there is progress in progress. */
    private boolean myProgress;
    /** Selection listener. */
    private ListSelectionListener mySelectionListener;
    /** MO list settings. */
    private MoListSettings mySettings;
    /** View. */
    private MoList myView;

    /**
     * Construct controller.
     * 
     * @param view
     *            view
     */
    public MoListController(MoList view) {
        // The view is stored first because the selection listener and the later steps read it.
        myView = view;
        myLookupContent = new InstanceContent();
        myLookup = new AbstractLookup(myLookupContent);
        myLookupController = new LookupController(this);
        mySelectionListener = new ListSelectionListenerImpl();
        // Registered here and removed in dispose(); otherwise the table keeps calling a controller
        // it no longer needs.
        myView.getTable().getSelectionModel().addListSelectionListener(mySelectionListener);
        mySettings = new MoListSettings();
    }

    /**
     * Cancels loading of the model.
     */
    public void cancelLoading() {
        MoListModel model = myView.getModel();
        model.cancel();
    }

    /**
     * Returns copy action.
     * 
     * @return copy action
     */
    public Action getCopyAction() {
        return TransferHandler.getCopyAction();
    }

    /**
     * Returns lookup depending to table selection.
     * 
     * @param flushSelection
     *            true to flush the selected nodes first
     * @return lookup
     */
    public Lookup getLookup(boolean flushSelection) {
        // Pass true to push the current selection into the lookup before returning it. Selection
        // events alone only record the nodes.
        if (flushSelection) {
            myLookupController.flushSelectedNodes();
        }
        return myLookup;
    }

    /**
     * Returns settings.
     * 
     * @return settings
     */
    public MoListSettings getSettings() {
        return mySettings;
    }

    /**
     * Reads global settings of the table.
     * 
     * @return settings
     */
    public Properties readGlobalTableSettings() {
        // Views without global settings get an empty Properties, so callers never receive null.
        return myView.isGlobalTableSettingsSupported() ? GlobalMoListSettings.getDefault().getDefaultTableSettings()
                : new Properties();
    }

    /**
     * Reloads the model.
     */
    public void reload() {
        MoListModel model = myView.getModel();
        // reload table from the working set
        DomainEntity ws = model.getWorkingSet();
        // Setting the model's own working set again is what reloads the rows.
        model.setWorkingSet(ws);
    }

    /**
     * Updates lookup based on current selection.
     * 
     * @param nodes
     *            nodes
     */
    public void updateLookup(Node[] nodes) {
        myLookupController.setSelectedNodes(nodes);
        // Unlike the selection listener, this also flushes, so the lookup shows the nodes at once.
        myLookupController.flushSelectedNodes();
    }

    /**
     * Writes global settings for the table.
     */
    public void writeGlobalTableSettings() {
        if (myView.isGlobalTableSettingsSupported()) {
            Properties properties = new Properties();
            ETableColumnModel model = myView.getColumnModel();
            // The "col_" prefix must match the one used in readSettings and writeSettings, or
            // stored columns are not found again.
            model.writeSettings(properties, "col_"); //NOI18N
            GlobalMoListSettings.getDefault().setDefaultTableSettings(properties);
        }
    }

    /**
     * Returns lookup content.
     * 
     * @return lookup content
     */
    protected InstanceContent getLookupContent() {
        return myLookupContent;
    }

    /**
     * Disposes of resources.
     */
    void dispose() {
        // myView is still needed here, so this runs before the fields are cleared. After this,
        // isDisposed() returns true and a second call would fail on the null view.
        myView.getTable().getSelectionModel().removeListSelectionListener(mySelectionListener);
        myLookupController.dispose();
        myLookupController = null;
        myView = null;
        mySelectionListener = null;
    }

    /**
     * Returns model.
     * 
     * @return model
     */
    MoListModel getModel() {
        return getView().getModel();
    }

    /**
     * Returns view.
     * 
     * @return view
     */
    MoList getView() {
        return myView;
    }

    /**
     * Returns true if the view is currently busy, ie. there is an
     * ongoing operation.
     * 
     * @return true for busy
     */
    synchronized boolean isBusy() {
        return myBusy;
    }

    /**
     * Returns true if controller is disposed.
     * 
     * @return true if disposed, otherwise false
     */
    boolean isDisposed() {
        // Also true when the view was disposed first, even though this controller's dispose() was
        // never called.
        return myView == null || myView.isDisposed();
    }

    /**
     * Returns true if there is a progress in progress.
     * 
     * @return true for progress in progress otherwise false
     */
    synchronized boolean isProgress() {
        return myProgress;
    }

    /**
     * Read settings.
     * 
     * @param settings
     *            settings
     */
    void readSettings(Properties settings) {
        // Column layout and table state are restored first. Then the working set is checked, and
        // the model is loaded only if the check passes.
        ETableColumnModel model = myView.getColumnModel();
        model.readSettings(settings, "col_", myView.getTable()); //NOI18N
        myView.getTable().readSettings(settings, "col_");
        mySettings.read(settings);
        DomainEntity workingSet = mySettings.getWorkingSet();
        if (null == workingSet) {
            // A missing working set stops loading with an IllegalStateException instead of showing
            // an empty list.
            IllegalStateException stateException = new IllegalStateException(mySettings.getMolistName()
                    + " tool cannot be loaded " + "since the corresponding working set was not saved before save current workspace operation was performed");
            throw stateException;
        } else {
            try {
                // The value is ignored. The call checks that the entity still exists, since a
                // deleted working set throws IllegalArgumentException.
                workingSet.getAttributeValue("distinguishedName");
            } catch (IllegalArgumentException e) {
                LOGGER.log(Level.INFO, "OEETPT007: Working set {0} was deleted and hence will not be loaded", new Object[] { mySettings.getDistinguishedName() });
                throwIllegalStateException(e);
            }
        }
        getModel().setWorkingSet(workingSet);
    }

    /**
     * Always throws, keeping the original exception as the cause.
     */
    private void throwIllegalStateException(Exception e) {
        IllegalStateException stateException = new IllegalStateException(e.getLocalizedMessage());
        stateException.initCause(e);
        ErrorManager.getDefault().log(ErrorManager.INFORMATIONAL, e.getLocalizedMessage());
        throw stateException;
    }

    /**
     * Changes busy state.
     * 
     * @param busy
     *            true for busy, otherwise false
     * @return true if state changed otherwise false
     */
    synchronized boolean setBusy(boolean busy) {
        // Returns true only on a real transition. For example, setBusy(true) while already busy
        // returns false.
        boolean change = myBusy != busy;
        myBusy = busy;
        return change;
    }

    /**
     * Sets progress state.
     * 
     * @param progress
     *            true when progress is in progress, otherwise false
     * @return true if state is changed otherwise false
     */
    synchronized boolean setProgress(boolean progress) {
        boolean change = myProgress != progress;
        myProgress = progress;
        return change;
    }

    /**
     * Stores settings for the MO list.
     * 
     * @param settings
     *            settings
     */
    void writeSettings(Properties settings) {
        // The tool name is copied into the settings before writing so it is saved with them.
        mySettings.setMoListName(myView.getToolName());
        ETableColumnModel model = myView.getColumnModel();
        model.writeSettings(settings, "col_"); //NOI18N
        mySettings.write(settings);
    }

    /**
     * Selection listener impl.
     * 
     */
    protected final class ListSelectionListenerImpl implements ListSelectionListener {
        /**
         * Updates the lookup and actions when the selection changes.
         */
        public void valueChanged(ListSelectionEvent event) {
            // Skips intermediate events while the selection is still being dragged, and events
            // that arrive after disposal.
            if (!event.getValueIsAdjusting() && !isDisposed()) {
                Node[] nodes = myView.getTable().getSelectedNodes();
                myLookupController.setSelectedNodes(nodes);
                myView.enableActions();
            }
        }
    }
}
