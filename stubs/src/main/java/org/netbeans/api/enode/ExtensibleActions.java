// Stand-in for NetBeans' org.netbeans.api.enode.ExtensibleActions (enode module, served by no registry): actions of layer folders.
package org.netbeans.api.enode;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

import org.netbeans.modules.enode.SubMenuCache;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;

/**
 * The actions registered under {@code ExtensibleNode/Actions/<path>} in the layer: instances that
 * are actions, separators (null) and subfolders (as submenus), in folder order.
 */
public final class ExtensibleActions {

    static final String ACTIONS = "ExtensibleNode/Actions/";

    private final String[] paths;

    private ExtensibleActions(String[] paths) {
        this.paths = paths;
    }

    /**
     * The actions of {@code path}; with {@code hierarchical} those of its parent folders follow,
     * nearest first ("a/b" then "a").
     */
    public static ExtensibleActions getInstance(String path, boolean hierarchical) {
        return new ExtensibleActions(paths(path, hierarchical));
    }

    static ExtensibleActions getInstance(String[] paths) {
        return new ExtensibleActions(paths);
    }

    public Action[] getActions() {
        List<Action> actions = new ArrayList<Action>();
        for (String path : paths) {
            FileObject folder = FileUtil.getConfigFile(folderPath(ACTIONS, path));
            if (folder != null && folder.isFolder()) {
                for (SubMenuCache.ActionEntry entry : SubMenuCache.getEntries(folder)) {
                    actions.add((Action) entry.getActionObject());
                }
            }
        }
        return actions.toArray(new Action[actions.size()]);
    }

    /** "a/b/c" gives {"a/b/c"}, or {"a/b/c", "a/b", "a"} when hierarchical; null gives none. */
    static String[] paths(String path, boolean hierarchical) {
        List<String> result = new ArrayList<String>();
        if (path != null) {
            String p = trim(path);
            result.add(p);
            while (hierarchical && p.lastIndexOf('/') > 0) {
                p = p.substring(0, p.lastIndexOf('/'));
                result.add(p);
            }
        }
        return result.toArray(new String[result.size()]);
    }

    static String folderPath(String root, String path) {
        String p = trim(path);
        return p.length() == 0 ? root.substring(0, root.length() - 1) : root + p;
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
