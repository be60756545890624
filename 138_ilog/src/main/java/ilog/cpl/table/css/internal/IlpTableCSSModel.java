/*
 * Presents one table cell at a time to the CSS engine as a small tree: the table model is the
 * root, the current representation object is its only child, and an attribute wrapper for the cell
 * sits below it. setCell must run first to fill the node arrays that getChildrenAsArray returns,
 * and each call replaces the previous cell. CSS classes come from attribute group names, and
 * property values are looked up as model properties, then on the representation object, then on
 * its business object.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCSSObject;
import ilog.cpl.css.internal.IlpCSSRepresentationObjectAttribute;
import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.internal.IlpModelUtilities;
import ilog.cpl.table.IlpTableModel;
import ilog.views.util.css.IlvCSSModel;

/**
 * This bean implement a CSS model for an IlpTable, accepting a Tree with
 * root IlpTableModel and with a single child as an IlpRepresentationObject.
 * and this object has an IlpRepresentationObjectAttribute for each attribute set.
 */
public class IlpTableCSSModel extends IlpObjectCSSModel implements IlvCSSModel.Tree {

    protected IlpTableModel model;

    /**
     * Single-element arrays filled by setCell for the current cell, or empty when no
     * representation object or attribute was given; objectNodes stays null until the first setCell
     * call.
     */
    private Object[] objectNodes;
    private Object[] attributeNodes;

    /**
     * Creates an IlpTableCSSModel.
     */
    public IlpTableCSSModel(final IlpViewCSSContext context, final IlpTableModel model) {
        super(context);
        this.model = model;
    }

    public IlpTableModel getTableModel() {
        return model;
    }

    public Object getRoot() {
        return model;
    }

    /**
     * Returns the node to style. For example setCell(ro, att) yields {ro} and {wrapper} and
     * returns the wrapper; setCell(ro, null) yields {ro} and an empty array and returns ro;
     * setCell(null, att) empties both and returns null.
     */
    public Object setCell(final IlpRepresentationObject ro, final IlpAttribute att) {
        attributeNodes = IlpCSSConstants.EMPTY_OBJECT_ARRAY;
        if (ro != null) {
            objectNodes = new Object[] { ro };
            if (att != null) {
                attributeNodes = new Object[] { new IlpCSSRepresentationObjectAttribute(ro, att) };
                return attributeNodes[0];
            }
            return ro;
        } else {
            objectNodes = IlpCSSConstants.EMPTY_OBJECT_ARRAY;
            return null;
        }
    }

    public Object[] getChildrenAsArray(final Object o) {
        // A null model gives null here rather than an empty array.
        if (model == null) {
            return null;
        }
        if (o == model) {
            // The root's children are the representation object from the last setCell call.
            return objectNodes;
        } else if (o == objectNodes) {
            return attributeNodes;
        } else {
            return IlpCSSConstants.EMPTY_OBJECT_ARRAY;
        }
    }

    public Object getParent(final Object o) {
        // Walks up the cell tree: a wrapper reports its representation object, a representation
        // object reports the model, and anything else, the model included, has no parent.
        return o instanceof IlpCSSRepresentationObjectAttribute ? ((IlpCSSRepresentationObjectAttribute) o).getRepresentationObject() : (o instanceof IlpRepresentationObject ? getRoot() : null);
    }

    public String getCSSclasses(final Object o) {
        // Cell wrappers and other IlpCSSObject nodes supply their own class names.
        if (o instanceof IlpCSSObject) {
            return ((IlpCSSObject) o).getCSSClasses();
        }

        IlpAttributeValueHolder avh = null;
        if (o instanceof IlpRepresentationObject) {
            final IlpRepresentationObject ro = (IlpRepresentationObject) o;
            avh = ro.getIlpObject();
            // A representation object without a business object uses its own attribute group; when
            // it has one, the business object's group is used below instead.
            if (avh == null) {
                return IlpModelUtilities.getAttributeGroupNames(ro.getAttributeGroup(), null);
            }
        } else if (o instanceof IlpObject) {
            avh = (IlpObject) o;
        }

        if (avh != null) {
            return IlpModelUtilities.getAttributeGroupNames(avh.getAttributeGroup(), null);
        }

        // Other nodes, such as the table model, get no CSS classes.
        return null;
    }

    public Object getValueAsObject(final Object o, final String property) {
        // A value returned by getModelProperty for this property takes priority over any value
        // held by the node.
        Object v = getModelProperty(property);
        if (v != null) {
            return v;
        }

        IlpAttributeValueHolder avh = null;
        IlpObject ro = null;
        if (o instanceof IlpRepresentationObject) {
            avh = (IlpRepresentationObject) o;
            ro = ((IlpRepresentationObject) avh).getIlpObject();
        } else if (o instanceof IlpCSSRepresentationObjectAttribute) {
            avh = ((IlpCSSRepresentationObjectAttribute) o).getRepresentationObject();
            ro = ((IlpRepresentationObject) avh).getIlpObject();
        } else if (o instanceof IlpObject) {
            avh = (IlpObject) o;
        }

        // The representation object is asked first and its business object only when that gives
        // null: if the property is missing on ro but set to 5 on its IlpObject, 5 is returned. A
        // plain IlpObject node has no such fallback.
        v = getValueFromAttributeHolder(avh, property);
        if (null == v && null != ro) {
            v = getValueFromAttributeHolder(ro, property);
        }

        return v;
    }
}
