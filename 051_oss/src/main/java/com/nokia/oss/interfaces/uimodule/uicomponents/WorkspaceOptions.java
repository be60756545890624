package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataObjectNotFoundException;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

/**
 * A class offering the Workspace menu actions as API calls.
 */
public class WorkspaceOptions {

    private static final Logger LOGGER = Logger.getLogger(WorkspaceOptions.class.getName());
    
    /**
     * Performs the save and reload workspace operations of the platform GUI.
     *
     * In case of an error, a message will be displayed and false is returned.
     *
     * @return boolean, indicating if the operations succeeded or not
     */
    public boolean saveAndReload() {
        // A failing save throws before reloadWorkspace is reached, so the workspace is reloaded
        // only after a successful save.
        boolean success = true;
        try {
            saveWorkspace();
            reloadWorkspace();
        }
        catch ( ClassNotFoundException | IOException | RuntimeException e ) {
            // The message key is read from the resource bundle of UserNotifier's package, which is
            // also this class's package.
            String errorMsg = NbBundle.getMessage(UserNotifier.class, "SaveAndReloadError");
            notifyError(errorMsg, e);
            success = false;
        }
        return success;
    }
    
    /**
     * Performs the reload workspace action.
     *
     * In case of an error, a message will be displayed and false is returned.
     *
     * @return boolean, indicating if the reload succeeded or not
     */
    public boolean reload() {
        boolean success = true;
        try {
            reloadWorkspace();
        }
        catch ( ClassNotFoundException | IOException | RuntimeException e ) {
            String errorMsg = NbBundle.getMessage(UserNotifier.class, "ReloadError");
            notifyError(errorMsg, e);
            success = false;
        }
        return success;
    }
    
    /**
     * This is package-private and not final, so a subclass in this package can replace the lookup.
     */
    FileSystem getDefaultFileSystem() {
        return Repository.getDefault().getDefaultFileSystem();
    }
    
    DataObject findDataObject( FileObject fo ) throws DataObjectNotFoundException {
        return DataObject.find(fo);
    }
    
    private void saveWorkspace() throws ClassNotFoundException, IOException {
        String path = "Menu/Window/SaveWorkspace.shadow";
        performAction(path);
    }
    
    private void reloadWorkspace() throws ClassNotFoundException, IOException {
        String path = "Menu/Window/ReloadWorkspace.shadow";
        performAction(path);
    }
    
    /**
     * The path names a .shadow entry of the platform's Window menu. The entry's instance is
     * created and its action runs on the calling thread.
     */
    private void performAction( String path) throws ClassNotFoundException, IOException {
        FileObject fo = getDefaultFileSystem().findResource(path);
        DataObject dataObject = findDataObject(fo);
        InstanceCookie cookie = dataObject.getCookie(InstanceCookie.class);
        // An instance that is not a CallableSystemAction fails here with a ClassCastException.
        // That is a RuntimeException, so callers report it like the I/O errors.
        CallableSystemAction callableSystemAction = (CallableSystemAction) cookie.instanceCreate();
        callableSystemAction.performAction();
    }
    
    private void notifyError( String errorMsg, Exception e ) {
        // The error is logged at once, on the caller's thread.
        LOGGER.log(Level.SEVERE, errorMsg, e);
        final NotifyDescriptor message =
                new NotifyDescriptor.Message(errorMsg,
                NotifyDescriptor.ERROR_MESSAGE);
        // The dialog is queued on the event dispatch thread, so the caller gets false back before
        // the message is shown. The descriptor is final because the anonymous Runnable captures
        // it.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                DialogDisplayer.getDefault().notify(message);
            }
        });
    }
}
