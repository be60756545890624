/*
 * Root node of the role explorer. The no-argument constructor builds real children from
 * RoleExplorerRootChildren and sets a bundle display name and tooltip. The other constructor takes
 * any children and names itself RoleExplorerFakeRoot, with no display name. Cloning always gives a
 * fresh real root, and every instance has the same hash code.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class RoleExplorerRootNode extends ExtensibleNode {

    private static String rootNodePath = "RoleExplorerRootNode";

    public RoleExplorerRootNode() {
        super(new RoleExplorerRootChildren(), rootNodePath, false);
        architect();
    }

    public RoleExplorerRootNode(Children children) {
        super(children, rootNodePath, false);
        this.setName("RoleExplorerFakeRoot");
        setShortDescription(NbBundle.getMessage(PEMDataModel.class,"RoleExplorerTooltip"));
    }

    private void architect() {
        this.setName("RoleExplorerRoot");
        setDisplayName(NbBundle.getMessage(PEMDataModel.class,"RoleExplorerRootNodeDisplayName"));
        setShortDescription(NbBundle.getMessage(PEMDataModel.class,"RoleExplorerTooltip"));
    }

    @Override
    public HelpCtx getHelpCtx() {
        // The help ID is read from the bundle key RoleExplorerToolHelp.
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class, 
                "RoleExplorerToolHelp"));
    }

    @Override
    public Node cloneNode() {
        // Builds a new root with its own children instead of copying this node, so cloning a fake
        // root yields a real one.
        return new RoleExplorerRootNode();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Always 31 (31 * 1); no field enters the hash.
        result = prime * result ;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The superclass check must pass before the type check.
        if (!super.equals(obj))
            return false;
        if (!(obj instanceof RoleExplorerRootNode))
            return false;
        return true;
    }

}
