/*
 * Exposes one attribute group to the CSS engine as a two-level tree: the group is the root, typed
 * "object", and each of its attributes is a child typed "attribute" whose parent is the root. CSS
 * class names for both levels come from IlpModelUtilities.getAttributeGroupNames and are cached
 * per node. The model carries no ID.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeGroup;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.views.util.css.IlvCSSModel;

import java.util.HashMap;
import java.util.Map;

/**
 * This bean implement a CSS model for an IlpTable, accepting a Tree with
 * root IlpAttributeGroup and with children IlpAttribute.
 */
public class IlpTableAttributeCSSModel extends IlpObjectCSSModel implements IlvCSSModel.Tree {

    /**
     * The attribute group at the top of the tree; nodes are compared to it by identity, not
     * equals.
     */
    protected IlpAttributeGroup root;
    /**
     * Maps a node to its computed CSS class string; entries are never removed in this class, so
     * each name is computed once per node.
     */
    protected Map cssClassesCache;

    /**
     * Creates an IlpTableAttributeCSSModel.
     */
    public IlpTableAttributeCSSModel(final IlpViewCSSContext context, final IlpAttributeGroup root) {
        super(context);
        this.root = root;
        this.cssClassesCache = new HashMap();
    }

    /*
     * (non-Javadoc)
     *
     * @see ilog.views.util.css.IlvCSSModel#getType(java.lang.Object)
     */
    public String getType(final Object o) {
        // Only the exact root instance is typed "object"; another group with equal content is not.
        if (o == root) {
            return "object";
        } else if (o instanceof IlpAttribute) {
            return "attribute";
        }

        // Any object that is neither the root nor an attribute has no CSS type.
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see ilog.views.util.css.IlvCSSModel#getCSSclasses(java.lang.Object)
     */
    public String getCSSclasses(final Object o) {
        // A null lookup covers both a miss and a stored null, so a null name is recomputed on each
        // call; objects that are neither root nor attribute are not cached and yield null.
        String names = (String) cssClassesCache.get(o);
        if (names == null) {
            if (root == o) {
                // Passing null as the attribute asks for the names of the group itself.
                names = IlpModelUtilities.getAttributeGroupNames(root, null);
                cssClassesCache.put(o, names);
            } else if (o instanceof IlpAttribute) {
                names = IlpModelUtilities.getAttributeGroupNames(root, (IlpAttribute) o);
                cssClassesCache.put(o, names);
            }
        }
        return names;
    }

    /*
     * (non-Javadoc)
     *
     * @see ilog.views.util.css.IlvCSSModel#getID()
     */
    public String getID() {
        return null;
    }

    // /////////////Tree////////////////////////

    public Object getRoot() {
        return root;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * ilog.views.util.css.IlvCSSModel.Tree#getChildrenAsArray
     * (java.lang.Object)
     */
    public Object[] getChildrenAsArray(final Object o) {
        // Only the root has children, taken from its attribute list; everything else, including
        // null, is a leaf.
        if (o != null && o == root) {
            return root.getAttributes().toArray();
        }
        return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
    }

    /*
     * (non-Javadoc)
     *
     * @see ilog.views.util.css.IlvCSSModel.Tree#getParent(java.lang.Object)
     */
    public Object getParent(final Object o) {
        // The root has no parent, and every other object, even one not among the root's
        // attributes, reports the root.
        return o == root ? null : root;
    }
}
