/*
 * Keeps one explorer action per file-system path. The synchronized static instance method creates
 * the map on first use and returns the stored action for the file's path. When no action is stored
 * yet, it builds one from the file and stores it. Entries are never removed, so each path keeps
 * the same action for the life of the class.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desexp.explor.DomainEntityExplorerAction;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

public class OpenFilterExplorerAction extends DomainEntityExplorerAction {
    private static volatile Map theActionMap;

    /**
     * Creates a new instance of OpenFilterExplorerAction
     */
    public OpenFilterExplorerAction() {
        super();
    }

    public OpenFilterExplorerAction(FileObject aFile)
            throws ClassNotFoundException, InstantiationException,
            IllegalAccessException {
        super(aFile);
    }

    public static synchronized Object instance(FileObject aFile)
            throws IOException, ClassNotFoundException, InstantiationException,
            IllegalAccessException {

        OpenFilterExplorerAction action;
        if (theActionMap == null) {
            theActionMap = new HashMap();
        }
        // The path string is the key, so any FileObject with the same path gets the first action
        // created for it.
        if (theActionMap.containsKey(aFile.getPath())) {
            action = (OpenFilterExplorerAction) theActionMap.get(aFile
                    .getPath());
        } else {
            action = new OpenFilterExplorerAction(aFile);
            theActionMap.put(aFile.getPath(), action);
        }

        return action;
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Opening Alarm Filter Explorer Help");
    }
}
