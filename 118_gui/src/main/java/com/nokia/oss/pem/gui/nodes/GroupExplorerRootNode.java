package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.PEMDataModel;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Root node of the group explorer. The group nodes are provided by its
 * children.
 * 
 */
public class GroupExplorerRootNode extends ExtensibleNode implements HelpCtx.Provider
{
    /**
     * Folder path used by ExtensibleNode for this node type.
     */
    private static String rootNodePath = "GroupExplorerRootNode";

    public GroupExplorerRootNode()
    {
        super(new GroupExplorerRootChildren(), rootNodePath, false);

        /**
         * Name is internal node, displayname is what is displayed to the user.
         */
        setName("GroupExplorerRoot");
        setDisplayName(NbBundle.getMessage(PEMDataModel.class,
                "GroupExplorerRootNodeDisplayName"));
        setShortDescription(NbBundle.getMessage(PEMDataModel.class,
                "GroupExplorerTooltip"));
    }

    /**
     * Create a fake root node with the given children.
     */
    public GroupExplorerRootNode(Children children)
    {
        // The fake root gets no display name and uses the given children as they are.
        super(children, rootNodePath, false);

        /**
         * Name is internal node, displayname is what is displayed to the user.
         */
        setName("GroupExplorerFakeRoot");
        setShortDescription(NbBundle.getMessage(PEMDataModel.class,
                "GroupExplorerTooltip"));
    }

    public HelpCtx getHelpCtx()
    {
        return new HelpCtx(NbBundle.getMessage(PEMDataModel.class,
                "GroupExplorerToolHelp"));
    }

    /**
     * Always returns a real root with new children, even when this instance is a fake root.
     */
    public Node cloneNode()
    {
        return new GroupExplorerRootNode();
    }

    /**
     * Every instance returns the same hash, 31 * 1 = 31, so any equals result stays consistent
     * with it.
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        result = prime * result;
        return result;
    }

    public boolean equals(Object obj)
    {
        if(this == obj) return true;
        // super.equals must agree first. The type check only narrows further.
        if(!super.equals(obj)) return false;
        if(!(obj instanceof GroupExplorerRootNode)) return false;
        return true;
    }
}
