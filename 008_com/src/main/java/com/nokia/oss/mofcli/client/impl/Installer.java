/*
 * NetBeans module installer that does its setup off the startup thread. restored posts a runnable
 * to the default RequestProcessor, which registers property editors for EnumerationValue and
 * ClassDef[] on the Swing event thread and waits for that to finish. It then registers one shared
 * ObjectSelectionListener with GlobalSelection for each domain type named by a child of the
 * "Notes/clients" folder in the default file system. Failures are logged and reported through
 * ErrorManager without being rethrown.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.selection.GlobalSelection;
import com.nokia.oss.mofcli.client.properties.ClassDefArrayPropertyEditor;
import com.nokia.oss.mofcli.client.properties.GenericEnumerationPropertyEditor;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.ods.odsmet.EnumerationValue;

import java.beans.PropertyEditorManager;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

/**
 * Mofd client installer
 */
public class Installer extends ModuleInstall {
    private static final String CLASS_NAME = Installer.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(Installer.class.getName());


    public void restored() {
        getLogger().entering(CLASS_NAME, "restored");
        // restored returns at once; setup runs later on a worker thread, so the editors and
        // listeners may not exist yet when it returns.
        RequestProcessor.getDefault().post(new InstallerRunnable());
        getLogger().exiting(CLASS_NAME, "restored");
    }


    Logger getLogger() {
        return LOGGER;
    }

    class InstallerRunnable implements Runnable {
        public void run() {
            LOGGER.log( Level.FINER, "Installing mofd client module started" );
            try {
                // invokeAndWait blocks this worker until the editors are registered on the event
                // thread, so registration finishes before the listeners are added.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        /*
                         * The property editor manager will create an instance
                         * of this class and set the value and pass the instance
                         * to the property sheet
                         */
                        PropertyEditorManager.registerEditor(EnumerationValue.class,
                                GenericEnumerationPropertyEditor.class);

                        /*
                         * Register our own property editor for ClassDef[].
                         */
                        PropertyEditorManager.registerEditor(ClassDef[].class,
                                ClassDefArrayPropertyEditor.class);
                    }
                });
                // Reached only if the event-thread work completed normally; any exception there
                // skips listener registration.
                registerGlobalListener();
            } catch (InvocationTargetException exp) {
                notifyException(exp);
            } catch (InterruptedException exp) {
                notifyException(exp);
            } catch (RuntimeException exp) {
                notifyException(exp);
            }

            // Logged whether or not installation failed.
            LOGGER.log( Level.FINER, "Installing mofd client module completed" );
        }
    }

    void registerGlobalListener() {
        List<String> registeredObjects = getRegisteredObjectTypes();
        // A single listener instance is shared by every registered type.
        ObjectSelectionListener listener = new ObjectSelectionListener();
        GlobalSelection globalSelection = GlobalSelection.getDefault();
        for (String toBeRegisteredObject : registeredObjects) {
            // Each folder child's name must be a domain type name known to DomainModel.
            DomainEntityType type = DomainModel.getDefault().lookupDomainType(
                    toBeRegisteredObject);
            globalSelection.addEntitySelectionListener(type, listener);
        }
    }

    private List<String> getRegisteredObjectTypes() {
        List<String> registeredObjectList = new ArrayList<String>();
        // Locking on the class keeps folder reads from different Installer instances from running
        // at the same time.
        synchronized (Installer.class) {
            FileObject fileObject =
                    Repository.getDefault().getDefaultFileSystem().findResource("Notes/clients"); //NOI18N
            // A missing folder gives an empty list, so no listeners are registered.
            if (fileObject != null) {
                FileObject children[] = fileObject.getChildren();
                for (int i = 0; i < children.length; i++) {
                    // FileObject.getName returns the file name without its extension.
                    registeredObjectList.add(children[i].getName());
                }
            }
        }
        return registeredObjectList;
    }

    private void notifyException(Exception exp) {
        LOGGER.log(Level.SEVERE, "Failed to install mofd client module", exp);
        // The message is attached to the exception before it is reported, so the report shows it
        // alongside the original cause.
        ErrorManager.getDefault().annotate(exp, "Failed to install mofd client module");
        ErrorManager.getDefault().notify(exp);
    }

}
