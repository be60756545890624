package com.nokia.oss.tpftpt.tpterm.action;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofObject;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Allows the user to upload alarms of a managed object.
 *
 */
public class AlarmUploadAction extends RexecAction {

	/**
	 * Fixed serialization version for this action class.
	 */
	private static final long serialVersionUID = 1L;

	public static final String PACKAGE_NAME = "com.nokia.oss.tpftpt.tpterm";

    private final String BUNDLE_PREFIX_KEY = "AlarmUploadAction.";

    private FileObject myFileObject;

    /** The menu item name. */
    private String myMenuEntry;

    /** Map of concreted action instances. */
    private static Map theActionMap = new HashMap();

    /** The help tag. */
    private static final String HELP_TAG = "mofdesktop,Uploading Alarms Help";

    /** Help context for this action. */
    private static HelpCtx theHelpContext = new HelpCtx(HELP_TAG);

    /** Package TPFTPT runtime logger instance */
    private static final Logger THELOGGER = Logger.getLogger(AlarmUploadAction.class
            .getPackage().getName());

    /**
     * Returns an instance. If a different file object is passed in a new
     * instance will be created and added to the instance map.
     *
     * @param fo
     *            file object representing the context
     * @return Object action instance
     */
    public static Object instance(FileObject fo) {
        // Actions are cached per file object path, so every call with the same path returns the
        // same instance and its context.
        AlarmUploadAction action;
        if (theActionMap.containsKey(fo.getPath())) {
            action = (AlarmUploadAction) theActionMap.get(fo.getPath());
        }
        else {
            // initialize with the name of the class and save initialized
            // instance
            action = new AlarmUploadAction();
            // The file object must be set before the name is read, because getName builds the
            // bundle key from it.
            action.myFileObject = fo;
            // "Name" is the key Swing uses for the menu text; for a file named "upload" the key
            // looked up is "AlarmUploadAction.upload".
            action.putValue("Name", action.getName());
            theActionMap.put(fo.getPath(), action);
        }
        return action;
    }

    /**
     * Enables the menu entry only if exactly one O2ML domain node is selected
     * and its domain entity supports the managed object aspect.
     *
     * @param nds
     *            array of node objects
     * @return boolean true if conditions are satisfied to enable otherwise
     *         false
     */
    public boolean enable(Node[] nds) {

        // initially disabled
        boolean enable = false;

        // only enable this if there is only one node and it is created from a
        // o2ml file.
        if ((nds.length == 1) && (nds[0] instanceof O2MLDomainNodeIF)) {

            O2MLDomainNodeIF node = (O2MLDomainNodeIF) nds[0];
            // The entity is checked without a null test, so a failure surfaces in the generic
            // catch and leaves the action disabled.
            DomainEntity de = getDomainEntity(node);

            try {
                // check to see whether the mdl supports this aspect
                enable = de.isAspectSupported(MofObject.MANAGED_OBJECT_ASPECT);
            }
            catch (EntityDeletedException e) {
                // A deleted entity is expected during refresh, so it is only logged and the action
                // stays disabled.
                THELOGGER.log(Level.FINE, e.getMessage());
            }
            catch (Exception e) {
                // catch all other exceptions
                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
                        .notify(ErrorManager.EXCEPTION, e);
            }
        }
        // Any exception leaves this false, so an error never enables the menu entry.
        return enable;
    }

    /**
     * Returns the menu entry name for the action context, read from the bundle
     * using the bundle prefix followed by the name of the context file object.
     *
     * @return name for the menu entry.
     */
    public String getName() {

        String bundleKey = BUNDLE_PREFIX_KEY;
        if (myFileObject != null) {
            bundleKey = bundleKey + myFileObject.getName();

            myMenuEntry = NbBundle.getMessage(AlarmUploadAction.class,
                    bundleKey);
        }
        else {
            // Without a context file object the key falls back to "AlarmUploadAction.default" and
            // a warning is logged.
            myMenuEntry = NbBundle.getMessage(AlarmUploadAction.class,
                    bundleKey + "default");
            THELOGGER
                    .warning("OEWTPT001: Unable to construct correct context menu for Alarm Upload related actions.");
        }
        return myMenuEntry;
    }

    /**
     * Gets the help context for the implementing action.
     *
     * @return the help context.
     */
    public HelpCtx getHelpCtx() {
        return theHelpContext;
    }

    /**
     * Assumes the action came from instance(), since the file object is not null-checked here.
     */
    @Override
    public String getActionCommand() {

        // the action command is the lookup context attribute of the file object
        return (String) myFileObject.getAttribute("dbLookupContext");
    }
}
