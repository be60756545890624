package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

import org.netbeans.swing.etable.ETableColumnModel;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.windows.Mode;

/**
 * The implementation of the preference controller. One or more
 * PreferenceController instances can be stored at each
 * <code>DesktopController</code> instance. The PreferenceController stores the
 * user best settings in runtime per tool and allows for further restore.
 */
public final class PreferenceController {
    /**
     * One default controller per dialog type, created on first request and shared for the life of
     * the class.
     */
    private static final Map EVENT_TOOL_USER_DEFAULT_CONTROLLERS = new HashMap();

    /**
     * Retrieves the preference view registered for the given dialog type,
     * falling back to the event history preference view.
     * 
     * @param dialogType
     *            the dialog type of the tool
     * @return PreferenceView for the dialog type
     */
    private static PreferenceView retrievePreferenceView(String dialogType) {
        // use the dialog type to retrieve the suitable
        // 'PreferenceView*' by name
        String lookupDialogName = "Services/com-nokia-oss-monfmt-fmtevl-"
                + dialogType + "PreferenceView.settings";

        // Falls back to the event history view when the type has no settings file. For example,
        // "EventHistory" resolves to DEFAULT_PREF_DIALOG_NAME itself.
        final FileSystem fs = Repository.getDefault()
                .getDefaultFileSystem();
        PreferenceView prefView = null;
        FileObject fo = null;
        try {
            fo = fs.findResource(lookupDialogName);
            if (fo == null) {
                // This constant is declared below, but as a compile-time constant it is already
                // set here.
                fo = fs.findResource(DEFAULT_PREF_DIALOG_NAME);
            }
            DataObject dobj = DataObject.find(fo);

            InstanceCookie ic = dobj
                    .getCookie(InstanceCookie.class);
            // Any failure (no file, no cookie, wrong type) is reported, and a plain event history
            // view is returned instead, so the result is never null.
            prefView = (PreferenceView) ic.instanceCreate();
        } catch (Exception e) {
            String message = PropertiesHandler.getMessage(
                    PreferenceController.class,
                    "PreferenceController.PreferenceInitFailed", dialogType);
            ToolLogger
                    .notifyError(new EventListException(message, e));
            prefView = new PreferenceView("EventHistory");
        }
        return prefView;
    }

    /*
     * Resource name of the default preference dialog.
     */
    private static final String DEFAULT_PREF_DIALOG_NAME = "Services/com-nokia-oss-monfmt-fmtevl-EventHistoryPreferenceView.settings";
    /**
     * Views cached per dialog type and filled by instance(). The launch and save methods read this
     * cache, so instance() must have run for their type first.
     */
    private final static Map EVENT_TOOL_PREF_DIALOGS = new HashMap();
    private ClassPreference myClassPreference;
    private DesktopController myDesktopController;
    /*
     * Flag to notify user whether to show a warning dialog for added column.
     */
    static boolean showWarningForColumnAdded = true;
    /**
     * Created by startListeningTableColumnModel and cleared by remove.
     */
    private TableColumnModelAdapter myTableColumnModelAdapter;

    /**
     * The listener is detached before the controller reference is dropped, because the table is
     * reached through that controller.
     */
    void remove() {
        ToolLogger.getTraceLog().fine(
                "Remove Preference Controller resources");
        JTable tableView = getDesktopController().getDesktopView()
                .getTable();
        if (myTableColumnModelAdapter != null) {
            tableView.getColumnModel().removeColumnModelListener(
                    myTableColumnModelAdapter);
            myTableColumnModelAdapter = null;
        }
        myDesktopController = null;
    }

    /**
     * Launches the preference dialog for the selected tool. Then, sets the
     * default preference dialog view.
     */
    public void launchPreferenceDialog() {
        ToolLogger.getTraceLog().fine("Launching a preference dialog");
        // Upload the css to store the proper reference to the properties
        myClassPreference.uploadCSS();
        // Column changes stop uploading the CSS while the dialog holds the settings. This needs a
        // prior startListeningTableColumnModel.
        stopListeningTableColumnModel();
        PreferenceView prefDialog = (PreferenceView) EVENT_TOOL_PREF_DIALOGS
                .get(myDesktopController.getDialogType());
        // The shared default for this type; "EventCorrelation" resolves to the "EventHistory"
        // default.
        PreferenceController defaultController = getUserDefaultController(prefDialog
                .getSupportedDialogType());
        defaultController.myClassPreference
                .setPreferenceController(defaultController);
        // The dialog's edits of the default reach the columns of the tool that launched it.
        defaultController.myDesktopController = myDesktopController;

        // Set the TopComponent in the desired mode, with respect to the
        // previous user settings.
        if (!prefDialog.isOpened()) {

            // Docking, save and init happen only when the dialog is not yet open; an open dialog
            // is only activated.
            String[] preferredModes = WindowsManager
                    .getDefaultPreferredModeIDs();
            Mode myMode = WindowsManager.getPreferredMode(preferredModes);

            if (myMode != null) {
                myMode.dockInto(prefDialog);
                ToolLogger.getTraceLog().fine(
                        "Dock component:" + prefDialog.getName());
            }

            // Copies this tool's settings into the default's preference before init reads from the
            // default.
            prefDialog.save(this, defaultController.myClassPreference);
            prefDialog.init(defaultController);

            // now open
            prefDialog.open();
        }

        // finally request to be activated
        prefDialog.requestActive();
    }

    /**
     * Saves the current preference values as the user's default preference
     * and notifies the changed properties.
     * 
     * @throws IOException
     */
    public void saveAsDefaultPreference() throws IOException {
        // Upload the css to store the proper reference to the properties
        myClassPreference.uploadCSS();
        // Throws NullPointerException unless instance() has already cached a view for this dialog
        // type.
        PreferenceView prefDialog = (PreferenceView) EVENT_TOOL_PREF_DIALOGS
                .get(myDesktopController.getDialogType());
        PreferenceController defaultController = getUserDefaultController(prefDialog
                .getSupportedDialogType());
        defaultController.myClassPreference
                .setPreferenceController(defaultController);

        // Store new column header in default controller.
        prefDialog.save(this, defaultController.myClassPreference);
        prefDialog.init(defaultController);

        //save old properties
        Properties oldProps = new Properties();
        // Snapshot taken before applying, so each key can be fired with its old and new value.
        prefDialog.writeProperties(oldProps);

        // Apply default controller.
        defaultController.applyCurrent(this);

        //Notify new properties 
        Properties newProps = new Properties();
        // Only keys present after applying are fired. A key that is new has null as its old value.
        prefDialog.writeProperties(newProps);
        Iterator iter = newProps.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            prefDialog.firePropertyChange(key, oldProps.getProperty(key),
                    (String) entry.getValue());
        }
    }

    /**
     * Initializes and returns the preferenceController. A clone is used for the
     * initialization
     * 
     * @param controller
     *            the <code>DesktopController</code> itself.
     * @return the initialized <code>PreferenceController</code>
     */
    public static PreferenceController instance(
            DesktopController controller, ClassPreference classPreference) {
        // The controller starts from the given preference, or from a clone of the type default, so
        // its edits never change the shared default.
        PreferenceController prefController = new PreferenceController(
                controller);
        ClassPreference defaultClassPreference = classPreference;
        if (classPreference == null) {
            PreferenceView eventToolPrefView = (PreferenceView) EVENT_TOOL_PREF_DIALOGS
                    .get(controller.getDialogType());
            if (eventToolPrefView == null) {
                eventToolPrefView = retrievePreferenceView(controller
                        .getDialogType());
                EVENT_TOOL_PREF_DIALOGS.put(controller.getDialogType(),
                        eventToolPrefView);
            }
            // The default is looked up by the view's supported dialog type, which need not equal
            // the controller's dialog type.
            defaultClassPreference = (ClassPreference) getUserDefaultController(
                    eventToolPrefView.getSupportedDialogType()).myClassPreference
                    .clone();
            ToolLogger.getTraceLog().fine(
                    "Default existing, do preference cloning");
        }

        prefController.myClassPreference = defaultClassPreference;
        // Every preference points back to the controller that owns it, including a clone.
        prefController.myClassPreference
                .setPreferenceController(prefController);
        prefController.myDesktopController = controller;

        ToolLogger.getTraceLog().fine("Done");
        return prefController;
    }

    /**
     * Retrieve the PreferenceController associated a dialog type. If it does
     * not yet exist, create a new one
     * 
     * @param controllerType
     *            a dialog type that identifies this controller
     * @return a user's default preference controller
     */
    static PreferenceController getUserDefaultController(String controllerType) {
        // Event correlation shares the event history default controller
        String controller = "EventCorrelation".equals(controllerType)
                ? "EventHistory"
                : controllerType;
        
        PreferenceController createdDefault = (PreferenceController) EVENT_TOOL_USER_DEFAULT_CONTROLLERS
                .get(controller);
        if (createdDefault == null) {
            // A default controller gets its DesktopController when a tool launches the dialog.
            createdDefault = getNewPreferenceController();
            EVENT_TOOL_USER_DEFAULT_CONTROLLERS.put(controller, createdDefault);
        }

        return createdDefault;
    }

    // To manage the creation/cloning of PreferenceController objects in a
    // single location
    private static PreferenceController getNewPreferenceController() {
        return new PreferenceController(null);
    }

    void startListeningTableColumnModel() {
        // A repeated call only resumes the existing adapter, so the listener is never registered
        // twice.
        if (myTableColumnModelAdapter == null) {
            myTableColumnModelAdapter = new TableColumnModelAdapter();
            JTable tableView = getDesktopController().getDesktopView()
                    .getTable();
            tableView.getColumnModel().addColumnModelListener(
                    myTableColumnModelAdapter);
        } else {
            myTableColumnModelAdapter.resume();
        }
    }

    void stopListeningTableColumnModel() {
        // Requires a prior startListeningTableColumnModel; before that the adapter is null.
        myTableColumnModelAdapter.stop();
    }

    /**
     * Restores the given class preference.
     * 
     * @param originalClassPreference
     *            the class preference to restore
     */
    void restore(ClassPreference originalClassPreference) {
        myClassPreference = originalClassPreference;
    }

    /**
     * <code>PreferenceController</code> constructor.
     * 
     * @param dctrl
     *            the <code>DesktopController</code> itself.
     */
    PreferenceController(DesktopController dctrl) {
        myDesktopController = dctrl;
    }

    /**
     * Applies a clone of the candidate controller's class preference to this
     * controller.
     * 
     * @param currentPrefController
     *            preference of the candidate controller
     */
    void applyCurrent(PreferenceController currentPrefController) {
        // Cloned so this controller never shares preference state with the candidate; the
        // back-pointer is then reset to this.
        myClassPreference = (ClassPreference) currentPrefController.myClassPreference
                .clone();
        myClassPreference.setPreferenceController(this);
    }

    /**
     * Writes the <code>alarm spec.</code> to the nb defaults.
     * 
     * @param props
     *            nb defaults
     */
    void writeSettings(Properties props) {
        // Failures are reported to the user and not rethrown to the caller.
        try {
            ToolLogger.getTraceLog().fine("Writing Properties");
            if (myClassPreference != null) {
                myClassPreference.writeSettings(props);
            } else {
                ToolLogger.getTraceLog().fine(
                        "No property can be saved");
            }
        } catch (Exception e) {
            String message = PropertiesHandler.getMessage(
                    PreferenceController.class,
                    "PreferenceController.WritePropertiesFailed");
            ToolLogger
                    .notifyError(new EventListException(message, e));
        }
    }

    /**
     * Reads the <code>alarm spec.</code> from the nb defaults.
     * 
     * @param props
     *            nb defaults
     */
    void readSettings(Properties props) {
        ToolLogger.getTraceLog().fine("reading properties");

        // A controller without a preference, such as a fresh default, gets a new one bound to the
        // alarm class before reading.
        if (myClassPreference == null) {
            myClassPreference = new ClassPreference();
            myClassPreference.setPreferenceController(this);
            myClassPreference
                    .setClassName("com.nokia.oss.monfmt.fmtevl.Alarm");
        }

        myClassPreference.readSettings(props);
    }

    /**
     * Returns the ETableColumnModel.
     * 
     * @return ETableColumnModel
     */
    ETableColumnModel getColumnModel() {
        return (ETableColumnModel) myDesktopController.getDesktopView()
                .getTable().getColumnModel();
    }

    /**
     * Returns the desktop controller.
     * 
     * @return DesktopController
     */
    DesktopController getDesktopController() {
        return myDesktopController;
    }

    /**
     * Returns the class preference of this controller.
     * 
     * @return ClassPreference for a given controller.
     */
    public ClassPreference getClassPreference() {
        return myClassPreference;
    }

    /*
     * Keeps the class preference synchronized with the table column model.
     */
    private class TableColumnModelAdapter implements TableColumnModelListener {

        /**
         * While set, add, remove and move events skip the CSS upload. columnAdded still sets up
         * the renderer and schedules the reload.
         */
        private boolean myStopFlag = false;
        /**
         * Zero delay queues the reload right after the CSS upload.
         */
        private static final int AFTER_UPLOAD_CSS_RELOAD_DELAY = 0;

        public void columnAdded(TableColumnModelEvent e) {
            int toIndex = e.getToIndex();
            invokeUploadCSS();
            DesktopController controller = getDesktopController();
            TableView.TableViewETable table = (TableView.TableViewETable) controller
                    .getDesktopView().getTable();
            
            // The added column gets its header renderer at its target index.
            table.initHeaderRenderer(toIndex);

            //reload the business objects with a delay
            controller.reloadBusinessObjectsWithDelay(
                    4,
                    AFTER_UPLOAD_CSS_RELOAD_DELAY);
        }

        public void columnRemoved(TableColumnModelEvent e) {
            invokeUploadCSS();
        }

        /*
         * Uploads the CSS when a column is moved
         */
        public void columnMoved(TableColumnModelEvent e) {
            invokeUploadCSS();
        }

        public void columnMarginChanged(ChangeEvent e) {
            // do nothing
        }

        public void columnSelectionChanged(ListSelectionEvent e) {
            // do nothing
        }

        public void stop() {
            myStopFlag = true;
        }

        public void resume() {
            myStopFlag = false;
        }

        private void invokeUploadCSS() {
            if (!myStopFlag) {
                myClassPreference.uploadCSS();
            }
        }
    }
}
