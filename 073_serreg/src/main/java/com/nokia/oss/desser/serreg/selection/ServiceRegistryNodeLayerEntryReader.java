/*
 * Collects the names of the child entries in the ExtensibleNode/ManagedObject folder of the
 * default filesystem. The list is built once under the class lock and reused on every later call.
 */
package com.nokia.oss.desser.serreg.selection;

import java.util.ArrayList;
import java.util.List;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;

public class ServiceRegistryNodeLayerEntryReader {

    private static List<String> registeredObjectList;
    
    public static List<String> getRegisteredObjectTypes() {
        
        synchronized (ServiceRegistryNodeLayerEntryReader.class) {

            // Built only once; if the folder is missing, the empty list is cached and the folder
            // is not looked up again.
            if (registeredObjectList == null) {
                
                registeredObjectList = new ArrayList<String>();
                FileObject fileObject = Repository.getDefault().getDefaultFileSystem().findResource("ExtensibleNode/ManagedObject");
                
                if (fileObject != null ) {
                    FileObject[] children = fileObject.getChildren();
                    
                    for ( int i=0; i < children.length; i++) {
                        registeredObjectList.add(children[i].getName());
                    }
                }
            }
        }

        // Returns the shared cached list itself, so every caller gets the same instance.
        return registeredObjectList;
    }
}
