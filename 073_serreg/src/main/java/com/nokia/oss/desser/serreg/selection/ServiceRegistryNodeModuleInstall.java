package com.nokia.oss.desser.serreg.selection;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.AttributeValuePropertyEditor;

import java.awt.EventQueue;
import java.beans.PropertyEditorManager;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

public class ServiceRegistryNodeModuleInstall extends ModuleInstall {
    private static final String CLASS_NAME = ServiceRegistryNodeModuleInstall.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(ServiceRegistryNodeModuleInstall.class.getName());

    /**
     * Returns at once. The registration runs on a RequestProcessor thread, and each add is then
     * deferred again to the event dispatch thread.
     */
    public void restored() {
        final String METHOD_NAME = "restored";
        
        LOGGER.entering(CLASS_NAME, METHOD_NAME);

        // Register the selection listeners in a background thread
        RequestProcessor.getDefault().post(new InstallerRunnable());
        // The editor of attribute values (AttributeValue registers it where it is first loaded):
        // the property editor manager keeps its editors per thread group, and the editors' views
        // look it up on the event dispatch thread.
        EventQueue.invokeLater(() -> PropertyEditorManager.registerEditor(AttributeValue.class, AttributeValuePropertyEditor.class));
        
        LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    }

    /**
     * This runnable registers the global selection listener for the registered object types.
     */
    class InstallerRunnable implements Runnable {
        
        public void run() {
            
            LOGGER.log(Level.FINER, "Installing service registry module started");
            // A RuntimeException stops the remaining registrations and is reported instead of
            // escaping the task. The completion message is logged either way.
            try {
                registerGlobalListener();
            }
            catch (RuntimeException e) {
                notifyError(e);
            }
            LOGGER.log(Level.FINER, "Installing service registry module completed");
        }
    }
    
    private void registerGlobalListener() {
    
        List<String> registeredObjects = ServiceRegistryNodeLayerEntryReader.getRegisteredObjectTypes();

        // A single listener serves all types, so ActiveNodeFetcher holds the nodes of whichever
        // type fired last.
        ActiveNodeFetcher.ActiveNodeListener activeNodeListener = new ActiveNodeFetcher.ActiveNodeListener();
        
        GlobalSelection globalSelection = GlobalSelection.getDefault();
        for ( String toBeRegisteredObject : registeredObjects) {
        
            // The add itself finishes later on the event dispatch thread, so exceptions raised
            // there are not caught by InstallerRunnable.
            DomainEntityType type = DomainModel.getDefault().lookupDomainType(toBeRegisteredObject);
            globalSelection.addEntitySelectionListener(type, activeNodeListener);            
        }
    }
    
    private void notifyError(Exception e) {
        LOGGER.log(Level.SEVERE, "Failed to install service registry module", e);
        ErrorManager.getDefault().annotate(e, "Failed to install service registry module");
        ErrorManager.getDefault().notify(e);
    }

}
