// Stand-in for NetBeans' org.netbeans.api.enode.ExtensibleLookup (enode module, served by no registry): a node's lookup from the layer.
package org.netbeans.api.enode;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;
import org.openide.util.lookup.ProxyLookup;

/**
 * Holds the instances registered under {@code ExtensibleNode/Lookup/<path>} in the layer for each
 * path of the node it is set to; empty until then.
 */
public class ExtensibleLookup extends ProxyLookup {

    private static final String LOOKUP = "ExtensibleNode/Lookup/";

    public ExtensibleLookup() {
    }

    public void setNode(ExtensibleNode node) {
        String[] paths = node.getPaths();
        Lookup[] lookups = new Lookup[paths.length];
        for (int i = 0; i < paths.length; i++) {
            lookups[i] = Lookups.forPath(ExtensibleActions.folderPath(LOOKUP, paths[i]));
        }
        setLookups(lookups);
    }
}
