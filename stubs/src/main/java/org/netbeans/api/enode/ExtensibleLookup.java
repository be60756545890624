// Stand-in for NetBeans' org.netbeans.api.enode.ExtensibleLookup (enode module, served by no registry): a node's lookup from the layer.
package org.netbeans.api.enode;

import java.io.IOException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileUtil;
import org.openide.loaders.DataObject;
import org.openide.util.Lookup;
import org.openide.util.lookup.AbstractLookup;
import org.openide.util.lookup.InstanceContent;
import org.openide.util.lookup.ProxyLookup;

/**
 * Holds the instances registered under {@code ExtensibleNode/Lookup/<path>} in the layer for each
 * path of the node it is set to; empty until then. Each path gives the instance files directly in
 * its folder (a subfolder is the folder of a deeper path, another node's), made when first asked for.
 */
public class ExtensibleLookup extends ProxyLookup {

    private static final String LOOKUP = "ExtensibleNode/Lookup/";

    private static final Logger LOG = Logger.getLogger(ExtensibleLookup.class.getName());

    public ExtensibleLookup() {
    }

    public void setNode(ExtensibleNode node) {
        String[] paths = node.getPaths();
        Lookup[] lookups = new Lookup[paths.length];
        for (int i = 0; i < paths.length; i++) {
            lookups[i] = folderLookup(FileUtil.getConfigFile(ExtensibleActions.folderPath(LOOKUP, paths[i])));
        }
        setLookups(lookups);
    }

    private static Lookup folderLookup(FileObject folder) {
        InstanceContent content = new InstanceContent();
        if (folder != null && folder.isFolder()) {
            for (FileObject file : FileUtil.getOrder(Arrays.asList(folder.getChildren()), false)) {
                InstanceCookie cookie = cookie(file);
                if (cookie != null) {
                    content.add(cookie, INSTANCES);
                }
            }
        }
        return new AbstractLookup(content);
    }

    private static InstanceCookie cookie(FileObject file) {
        if (file.isFolder()) {
            return null;
        }
        try {
            return DataObject.find(file).getLookup().lookup(InstanceCookie.class);
        } catch (IOException e) {
            LOG.log(Level.WARNING, "Cannot read " + file.getPath(), e);
            return null;
        }
    }

    /** Makes an instance file's object when a lookup first asks for its class. */
    private static final InstanceContent.Convertor<InstanceCookie, Object> INSTANCES =
        new InstanceContent.Convertor<InstanceCookie, Object>() {
            @Override
            public Object convert(InstanceCookie cookie) {
                try {
                    return cookie.instanceCreate();
                } catch (IOException | ClassNotFoundException e) {
                    LOG.log(Level.WARNING, "Cannot make " + cookie.instanceName(), e);
                    return null;
                }
            }

            @Override
            public Class<? extends Object> type(InstanceCookie cookie) {
                try {
                    return cookie.instanceClass();
                } catch (IOException | ClassNotFoundException e) {
                    LOG.log(Level.WARNING, "Cannot load " + cookie.instanceName(), e);
                    return Void.class;
                }
            }

            @Override
            public String id(InstanceCookie cookie) {
                return cookie.instanceName();
            }

            @Override
            public String displayName(InstanceCookie cookie) {
                return cookie.instanceName();
            }
        };
}
