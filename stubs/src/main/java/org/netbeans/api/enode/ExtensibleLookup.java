// Stand-in for NetBeans' org.netbeans.api.enode.ExtensibleLookup (enode module, served by no registry): a node's lookup from the layer.
package org.netbeans.api.enode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * Holds the instances registered under {@code ExtensibleNode/Lookup/<path>} in the layer for each
 * path of the node it is set to; empty until then. A folder's subfolders are the folders of deeper
 * node paths (other types' nodes), so only the folder's own files count.
 */
public class ExtensibleLookup extends ProxyLookup {

    private static final String LOOKUP = "ExtensibleNode/Lookup/";

    private static final Logger LOG = Logger.getLogger(ExtensibleLookup.class.getName());

    private static final Map<String, Lookup> FOLDERS = new HashMap<String, Lookup>();

    public ExtensibleLookup() {
    }

    public void setNode(ExtensibleNode node) {
        String[] paths = node.getPaths();
        Lookup[] lookups = new Lookup[paths.length];
        for (int i = 0; i < paths.length; i++) {
            lookups[i] = folderLookup(ExtensibleActions.folderPath(LOOKUP, paths[i]));
        }
        setLookups(lookups);
    }

    /** The instances of the files directly in the layer folder {@code path}, made on the first call. */
    private static synchronized Lookup folderLookup(String path) {
        Lookup lookup = FOLDERS.get(path);
        if (lookup == null) {
            List<Object> instances = new ArrayList<Object>();
            FileObject folder = FileUtil.getConfigFile(path);
            if (folder != null) {
                for (FileObject file : FileUtil.getOrder(Arrays.asList(folder.getChildren()), false)) {
                    if (file.isData()) {
                        try {
                            InstanceCookie cookie = DataObject.find(file).getLookup().lookup(InstanceCookie.class);
                            if (cookie != null) {
                                instances.add(cookie.instanceCreate());
                            }
                        } catch (IOException | ClassNotFoundException e) {
                            LOG.log(Level.WARNING, file.getPath(), e);
                        }
                    }
                }
            }
            lookup = Lookups.fixed(instances.toArray());
            FOLDERS.put(path, lookup);
        }
        return lookup;
    }
}
