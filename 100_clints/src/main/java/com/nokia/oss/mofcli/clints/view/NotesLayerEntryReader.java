package com.nokia.oss.mofcli.clints.view;

import java.util.ArrayList;
import java.util.List;

import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;

/**
 * This class is responsible for collecting information about the different type
 * of object for which would be a factory notification mechanism
 */
public class NotesLayerEntryReader {

    private static List<String> registeredObjectList;

    /**
     * Obtains the list of registered services by reading the Notes/clients
     * directory
     *
     * @return The list of registered Objects
     */
    public static List<String> getRegisteredObjectTypes() {

        // The list is built once, under the class lock, on the first call. Later changes to the
        // layer are not seen, and a missing Notes/clients folder is cached as an empty list.
        synchronized (NotesLayerEntryReader.class) {
            if (registeredObjectList == null) {
                registeredObjectList = new ArrayList<String>();
                FileObject fileObject = Repository.getDefault().getDefaultFileSystem()
                        .findResource("Notes/clients");
                if (fileObject != null) {
                    FileObject[] children = fileObject.getChildren();
                    for(int i = 0; i < children.length; i++) {
			// Each entry is the child's file name without its extension.
			registeredObjectList.add(children[i].getName());
		    }
                }
            }
        }

    // Every caller gets the same list instance.
    return registeredObjectList;
    }
}
