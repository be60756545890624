/*
 * Composite filter value that holds an array of child filter values plus an optional conjunctive
 * compound child, and keeps their result class key in step with its own. Setting the children or
 * the compound child first checks them against this filter's key, throwing
 * IllegalArgumentException on a mismatch, then copies this filter's key into every child. Changing
 * this filter's key through setResultClassKey pushes the new key down the same way. Only
 * "children" is registered with the attribute manager, as both a readable and a settable
 * attribute, and clone copies the whole child tree.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.CompositeFilterValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.ods.odsmet.EntityClassKey;
import com.nokia.oss.ods.odsoci.AttributeManager;

import java.io.Serializable;

public class CompositeFilterValueImpl extends FilterValueImpl implements
        Serializable, CompositeFilterValue {
    private static final long serialVersionUID = 1L;

    private static final String[] ATTRIBUTE_NAMES = { "children" };
    private static final String[] SETTABLE_ATTRIBUTE_NAMES = { "children" };
    /**
     * Created by makeAttributeManager and handed out by getAttributeManager; it stays null until
     * makeAttributeManager runs.
     */
    AttributeManager myAttributeManager;

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(SETTABLE_ATTRIBUTE_NAMES);
        super.configureAttributes(anAttributeManager);
    }

    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }

    private FilterValue[] children;
    private FilterValue compoundChildren;

    public CompositeFilterValueImpl() {

        // Starts as an empty array rather than null, so clone can loop over it at once.
        children = new FilterValueImpl[0];
    }

    /**
     * Creates a CompositeFilterValue initialized with the parameter values.
     */
    public CompositeFilterValueImpl(String name, EntityClassKey resultKey,
            FilterValueImpl[] children) {
        // The result class key is set before the children, so setChildren can compare the children
        // against it and copy it into them.
        super(resultKey, name);
        setChildren(children);
    }

    /** Getter for the child expressions of the CRFilter tree */
    public FilterValue[] getChildren() {
        // Returns the stored array itself, so writes to its slots change this filter's children.
        checkAttribute("children");
        return children;
    }

    /** Getter for the children as a conjunctive FilterValue */
    public FilterValue getCompoundChildren() {
        return compoundChildren;
    }

    public Object clone() {
        CompositeFilterValueImpl result = (CompositeFilterValueImpl) super
                .clone();

        // children.clone() gives a new array of the same length, and each slot is then overwritten
        // with a clone of its child, so the copy shares no child objects with the original.
        result.children = children.clone();

        for (int i = 0; i < children.length; i++) {

            result.children[i] = (FilterValueImpl) children[i].clone();
        }

        // set the compound children also ...
        if (compoundChildren != null)
            result.compoundChildren = (FilterValue) compoundChildren.clone();
        return result;
    }

    /** Sets the children in a convenience style */
    public void setChildren(FilterValue[] impls) {
        // The check runs before any field changes, so a mismatch leaves the old children in place.
        // Example: with this filter's key A, a child populated with key B throws, while a child
        // with no populated key passes and is then given A.
        checkMatchingResultClass(impls);
        setDirtyAttribute("children");
        children = impls;
        setResultClassInChildren();
    }

    /** Sets the children combined by AND */
    public void setCompoundChildren(FilterValue filterValue) {
        // compoundChildren is not one of the managed attribute names, so unlike setChildren this
        // method sets no dirty flag.
        checkMatchingResultClass(filterValue);
        compoundChildren = filterValue;
        setResultClassInChildren();
    }

    private void checkMatchingResultClass(FilterValue[] filterValues) {

        for (FilterValue filterValue : filterValues) {
            // A child is rejected only when both it and this filter have resultClassKey populated
            // and the two keys are not equal.
            if (isResultClassKeyAttributePresent(filterValue)
                    && resultClassKeyNotMatching(filterValue))
                throwIllegalArgumentException(filterValue);

        }
    }

    private void throwIllegalArgumentException(FilterValue filterValue) {
        throw new IllegalArgumentException("ResultClass in composite filter ("
                + getResultClassKey()
                + ") is different from ResultClass in child filter ("
                + filterValue.getResultClassKey() + ")");
    }

    private boolean resultClassKeyNotMatching(FilterValue filterValue) {
        return !getResultClassKey().equals(filterValue.getResultClassKey());
    }

    private boolean isResultClassKeyAttributePresent(FilterValue filterValue) {
        return filterValue.isPopulated("resultClassKey")
                && isPopulated("resultClassKey");
    }

    private void checkMatchingResultClass(FilterValue filterValue) {

        if (isResultClassKeyAttributePresent(filterValue)
                && resultClassKeyNotMatching(filterValue))
            throwIllegalArgumentException(filterValue);

    }

    private void setResultClassInChildren() throws IllegalArgumentException {

        // children stays null until setChildren runs in the second constructor, so this guard
        // covers key changes made before then; if this filter's key is not populated, nothing is
        // copied.
        if (isPopulated("resultClassKey") && children != null ) {
            EntityClassKey result=getResultClassKey();
            for (int i = 0; i < children.length; i++) {
                children[i].setResultClassKey(result);
            }
        }
        if (isPopulated("resultClassKey") && compoundChildren != null) {
            compoundChildren.setResultClassKey(getResultClassKey());
        }
    }

    public void accept(Visitor visitor) {
        // Hands this object to the visitor twice, first as a composite filter and then as a
        // compound filter, in that order.
        visitor.visitCompositeFilter(this);
        visitor.visitCompoundFilter(this);
    }

    public void setResultClassKey(EntityClassKey resultKey) {

        // The superclass is updated first, so getResultClassKey already returns the new key when
        // it is copied into the children.
        super.setResultClassKey(resultKey);
        setResultClassInChildren();
    }
}
