// Stand-in for NetBeans' org.netbeans.modules.enode.SubMenuCache (enode module, served by no registry): the items of layer action folders.
package org.netbeans.modules.enode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.JSeparator;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataFolder;
import org.openide.loaders.DataObject;
import org.openide.loaders.DataShadow;

/**
 * Holds, per layer folder, the items made from its files in folder order: an action for each
 * instance that is an Action, a null for each JSeparator, a SubMenuAction for each subfolder (or
 * shadow of a folder). Under ExtensibleNode/Actions a plain subfolder is the folder of a deeper node
 * path, not a submenu: there only shadows of folders give submenus. Each folder is read once.
 */
public final class SubMenuCache {

    private static final Logger LOG = Logger.getLogger(SubMenuCache.class.getName());

    private static final Map<String, List<ActionEntry>> CACHE = new HashMap<String, List<ActionEntry>>();

    private SubMenuCache() {
    }

    /** The items of {@code folder}, read on the first call. */
    public static List<ActionEntry> getEntries(FileObject folder) {
        synchronized (CACHE) {
            List<ActionEntry> entries = CACHE.get(folder.getPath());
            if (entries != null) {
                return entries;
            }
        }
        List<ActionEntry> entries = new ArrayList<ActionEntry>();
        for (FileObject file : FileUtil.getOrder(Arrays.asList(folder.getChildren()), false)) {
            try {
                DataObject data = DataObject.find(file);
                boolean shadow = data instanceof DataShadow;
                if (shadow) {
                    data = ((DataShadow) data).getOriginal();
                }
                if (data instanceof DataFolder) {
                    if (!shadow && (folder.getPath() + "/").startsWith("ExtensibleNode/Actions/")) {
                        continue;
                    }
                    entries.add(new ActionEntry(new SubMenuAction(data.getPrimaryFile())));
                    continue;
                }
                InstanceCookie cookie = data.getLookup().lookup(InstanceCookie.class);
                Object instance = cookie == null ? null : cookie.instanceCreate();
                if (instance instanceof Action) {
                    entries.add(new ActionEntry(instance));
                } else if (instance instanceof JSeparator) {
                    entries.add(new ActionEntry(null));
                }
            } catch (IOException e) {
                LOG.log(Level.WARNING, "Cannot read " + file.getPath(), e);
            } catch (ClassNotFoundException e) {
                LOG.log(Level.WARNING, "Cannot read " + file.getPath(), e);
            }
        }
        entries = Collections.unmodifiableList(entries);
        synchronized (CACHE) {
            CACHE.put(folder.getPath(), entries);
        }
        return entries;
    }

    /** One item of a folder: an Action, or null for a separator. */
    public static final class ActionEntry {

        private final Object actionObject;

        ActionEntry(Object actionObject) {
            this.actionObject = actionObject;
        }

        public Object getActionObject() {
            return actionObject;
        }
    }
}
