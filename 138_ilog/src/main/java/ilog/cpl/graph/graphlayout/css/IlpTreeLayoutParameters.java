package ilog.cpl.graph.graphlayout.css;

import ilog.cpl.model.IlpRepresentationObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.tree.IlvTreeLayout;

/**
 * Parameters of an {@link ilog.views.graphlayout.tree.IlvTreeLayout}.
 */
public class IlpTreeLayoutParameters extends IlpGraphLayoutParameters {
    /**
     * Alignment and the root settings apply to nodes; link style applies to links.
     */
    private int alignment;
    private int linkStyle;
    private boolean root;
    private int rootPreference;

    /**
     * Resets the parameters to their default values.
     */
    public void reset() {
        // Root starts false, so after a reset a node's root preference is applied instead of a
        // root flag.
        super.reset();
        this.alignment = 0;
        this.linkStyle = 1;
        this.root = false;
        this.rootPreference = -1;
    }

    /**
     * Applies these parameters to the given graphic in the given layout. 
     * @param layout The {@link ilog.views.graphlayout.IlvGraphLayout}
     * @param ro The representation object 
     * @param gr The corresponding diagram node or link
     * @return <code>true</code> if any parameter has changed; 
     *         <code>false</code> otherwise.
     */
    public boolean apply(IlvGraphLayout layout,
                         IlpRepresentationObject ro,
                         IlvGraphic gr) {
        // The superclass result is kept, so a change made there still returns true even when
        // nothing below differs.
        boolean changed = super.apply(layout, ro, gr);
        if (layout instanceof IlvTreeLayout) {
            IlvTreeLayout treeLayout = (IlvTreeLayout) layout;
            // Nodes get alignment and root settings, links get link style, and any other graphic
            // gets only the superclass parameters.
            if (treeLayout.getGraphModel().isNode(gr)) {
                if (treeLayout.getAlignment(gr) != alignment) {
                    treeLayout.setAlignment(gr, alignment);
                    changed = true;
                }
                // When root is set, the node is made the specified root only if it is not one
                // already, so a repeated apply reports no change.
                if (root) {
                    if (!treeLayout.isSpecRoot(gr)) {
                        treeLayout.setRoot(gr);
                        changed = true;
                    }
                } else {
                    // setRoot(null) is called only when this very node is the specified root, so a
                    // node with root false never clears a root set on another node.
                    if (treeLayout.isSpecRoot(gr)) {
                        treeLayout.setRoot(null);
                        changed = true;
                    }
                    // Root preference is applied only in the non-root branch; with root true the
                    // node's preference is left as it is.
                    if (treeLayout.getRootPreference(gr) != rootPreference) {
                        treeLayout.setRootPreference(gr, rootPreference);
                        changed = true;
                    }
                }
            } else if (treeLayout.getGraphModel().isLink(gr)) {
                if (treeLayout.getLinkStyle(gr) != linkStyle) {
                    treeLayout.setLinkStyle(gr, linkStyle);
                    changed = true;
                }
            }
        }
        return changed;
    }
    
    /**
     * Sets the alignment. 
     * This parameter allows to set the alignment of 
     * nodes relatively to the origin.
     * @param alignment The alignment
     * @see IlvTreeLayout#setAlignment 
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Returns the alignment. 
     * This parameter allows to set the alignment of 
     * nodes relatively to the origin.
     * @return The alignment
     */
    public int getAlignment() {
        return alignment;
    }

    /**
     * Sets the style of the links. 
     * @param linkStyle The link style
     * @see IlvTreeLayout#setLinkStyle 
     */
    public void setLinkStyle(int linkStyle) {
        this.linkStyle = linkStyle;
    }

    /**
     * Returns the style of the links. 
     * @return The link style 
     */
    public int getLinkStyle() {
        return linkStyle;
    }

    /**
     * Sets whether the current node is a root.
     * @param root The root state
     */
    public void setRoot(boolean root) {
        this.root = root;
    }

    /**
     * Returns whether the current node is a root.
     * @return The root state
     */
    public boolean isRoot() {
        return root;
    }

    /**
     * Sets the preference of the current node to be a root in the tree.
     * The preference is only applied when the node is not set as root.
     * @param rootPreference The preference  
     * @see IlvTreeLayout#setRootPreference
     */
    public void setRootPreference(int rootPreference) {
        this.rootPreference = rootPreference;
    }

    /**
     * Returns the preference of the current node to be a root in the tree.
     * @return The preference  
     */
    public int getRootPreference() {
        return rootPreference;
    }
    
}
