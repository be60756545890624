package ilog.cpl.tree.css.internal;

import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.views.util.css.IlvCSSModel;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * A CSS model that describes the structure of a tree, based on
 * its tree model.
 */
public class IlpTreeCSSModel extends IlpObjectCSSModel
    implements IlvCSSModel.Tree {

    /**
     * The model of the tree.
     */
    protected TreeModel model; 

    /**
     * Constructor.
     * @param context The context in which the CSS model is used.
     * @param model The model of the tree.
     * @see #model
     */
    public IlpTreeCSSModel(IlpViewCSSContext context, TreeModel model) {
        super(context);
        this.model = model;
    }

    /**
     * Returns the root object of the tree.
     * @return The root object of the tree.
     */
    @Override
    public Object getRoot() {
        return model.getRoot();
    }

    /**
     * Returns the children of the specified object.
     * @param object The object to get the children for.
     * @return The children of the specified object.
     */
    public Object[] getChildrenAsArray(Object object) {
        // Objects that are not TreeNode instances are reported as having no children.
        if (object instanceof TreeNode) {
            // Don't take into account the nodes that have not been
            // expanded yet.
            if(object instanceof IlpTreeNode) {
                IlpTreeNode node = (IlpTreeNode)object;
                IlpExpansionStrategy strategy = node.getExpansionStrategy();
                // Without an expansion strategy, no children are reported.
                if (strategy == null) {
                    // Checked before the model is queried, so a node whose children are not
                    // loaded, or that has no strategy, reports no children.
                    return null;
                }
                if(!strategy.areChildrenLoaded(node)) {
                    return null;
                }
            }
            // Zero children gives null, not an empty array. Callers must handle null in every
            // case.
            int nbChildren = model.getChildCount(object);
            if (nbChildren > 0) {
                Object[] children = new Object[nbChildren];
                for (int i = 0 ; i < nbChildren ; i++) {
                    children[i] = model.getChild(object, i);
                }
                return children;
            }
        }
        return null;
    }

    /**
     * Returns the parent object of the specified child object.
     * @param child The child to get the parent for.
     * @return The parent object of the specified child object.
     */
    public Object getParent(Object child) {
        // Tree nodes answer for themselves. Any other object except the root is treated as a
        // direct child of the root, and the root's parent is null.
        if (child instanceof IlpTreeNode) {
            return ((IlpTreeNode) child).getParent();
        }
        else if (child != model.getRoot()) {
            return model.getRoot();
        }
        return null;
    }
}
