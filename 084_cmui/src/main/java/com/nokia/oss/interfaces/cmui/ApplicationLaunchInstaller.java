/*
 * At module restore, posts a background task that walks the whole default filesystem. It deletes
 * each file whose instanceClass attribute names ApplicationLaunchAction and whose type has no
 * matching O2ML/CM/ApplicationLaunch/<type>.instance resource. An IOException from one delete is
 * only logged, and the walk goes on. Any other exception ends the walk and is logged at SEVERE and
 * shown through ErrorManager.
 */
package com.nokia.oss.interfaces.cmui;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.modules.ModuleInstall;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;

/**
 * Installs the application Launch module.
 * 
 */
public class ApplicationLaunchInstaller extends ModuleInstall {

    /**
     * Class name used in the logger's entering and exiting records.
     */
    private static final String CLASS_NAME = ApplicationLaunchInstaller.class.getSimpleName();

    private static final Logger LOGGER = Logger.getLogger(ApplicationLaunchInstaller.class.getName());

     @Override
    public void restored() {
        getLogger().entering(CLASS_NAME, "restored");
        // Posting the scan keeps restored from blocking module startup, so the scan may finish
        // after restored returns.
        RequestProcessor.getDefault().post(new InstallerRunnable());
        getLogger().exiting(CLASS_NAME, "restored");
    }

    Logger getLogger() {
        return LOGGER;
    }

    /**
     * Runnable responsible for performing the module installing.
     * 
     */
    class InstallerRunnable implements Runnable {

        public void run() {
            LOGGER.log(Level.FINER, "Installing application launch module started");

            try {
                checkFileObject();
            } catch (Exception t) {
                notifyError(t);
            }

            LOGGER.log(Level.FINER, "Installing application launch module completed");
        }

        private void notifyError(Throwable t) {
            LOGGER.log(Level.SEVERE, "Failed to install application launch module", t);
            ErrorManager.getDefault().annotate(t, "Failed to install application launch module");
            ErrorManager.getDefault().notify(t);
        }
    }

    void checkFileObject() {
        // The walk starts at the root of the default filesystem.
        checkFileObject(Repository.getDefault().getDefaultFileSystem().getRoot());
    }

    void checkFileObject(FileObject fileObject) {
        // Both messages are logged on every recursive call, so once per folder and per file.
        LOGGER.log(Level.FINER, "Deleting Invalid Application launches...");
        if (fileObject.isFolder()) {
            for (FileObject child : fileObject.getChildren()) {
                checkFileObject(child);
            }
        } else {
            deleteIfApplicationLaunchIsInvalid(fileObject);
        }
        LOGGER.log(Level.FINER, "Completed deleting Invalid Application launches.");
    }


    private  void deleteIfApplicationLaunchIsInvalid(FileObject childObject) {
        // A file without this attribute gives null and is left alone.
        String instanceClass = (String) childObject.getAttribute("instanceClass");
        // contains matches any class name that includes the action's simple name.
        if (instanceClass != null && instanceClass.contains(ApplicationLaunchAction.class.getSimpleName())) {
            String actionType = (String) childObject.getAttribute("type");
            // A matching file with no type attribute is kept.
            if (actionType != null) {
                if (!isActionFoundInFileSystem(actionType)) {
                    try {
                        childObject.delete();
                        logIfActionFoundInFileSystem(actionType);
                    } catch (IOException exception) {
                        // Only the exception message is logged, and the file stays.
                        LOGGER.log(Level.SEVERE, "Exception while deleting file object : {0}", exception.getMessage());
                    }
                }else{
                    logIfActionNotFoundInFileSystem(actionType, childObject);
                }
            } 
        }
    }
    
    
    boolean isActionFoundInFileSystem(String actionType) {
        // A type such as "Foo" becomes "O2ML/CM/ApplicationLaunch/foo.instance". The lower-casing
        // makes the match ignore the case of the type.
        StringBuilder buffer = new StringBuilder("O2ML/CM/ApplicationLaunch/");
        buffer.append(actionType.toLowerCase());
        buffer.append(".");
        buffer.append("instance");
        // Search for the actionType.instance file in the filesystem
         FileObject file = Repository.getDefault().getDefaultFileSystem().findResource(buffer.toString());
         // A found resource means the type is valid and the file is kept.
         return file !=null;
    }

    private void logIfActionFoundInFileSystem(String actionType) {
    // The guard skips the bundle lookup unless FINEST is enabled. This method is called only after
    // a successful delete.
    if(LOGGER.isLoggable(Level.FINEST)){
            String message = NbBundle.getMessage(ApplicationLaunchInstaller.class,"ApplicationLaunchInstaller.badActionType", "'"+ actionType + "'");
            LOGGER.log (Level.FINEST, message);
        }
    }
    
    private void logIfActionNotFoundInFileSystem(String actionType, FileObject childObject) {
        if(LOGGER.isLoggable(Level.FINEST)){
            // The command and actionURL attributes are concatenated in, so a missing attribute
            // prints as "null".
            String message=NbBundle.getMessage(ApplicationLaunchInstaller.class, "ApplicationLaunchInstaller.correctActionType", "'"+ actionType + "', action command :" + (String) childObject.getAttribute("command") +", action URL:" + (String) childObject.getAttribute("actionURL")); 
            LOGGER.log(Level.FINEST, message);
        }
    }
}
