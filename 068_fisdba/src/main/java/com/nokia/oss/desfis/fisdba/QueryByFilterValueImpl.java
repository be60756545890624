/*
 * Holds the parameters of a query by filter, tracked through an attribute manager: the filter, a
 * row limit and three further settings. Each setter marks its attribute dirty before storing the
 * value, and each getter calls checkAttribute before returning, so the inherited attribute
 * bookkeeping sees every access. makeAttributeManager builds the manager, and addAttributesTo and
 * configureAttributes fill it, registering this class's names before passing on to the superclass.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desfis.filtif.PreferredIterator;
import com.nokia.oss.desfis.filtif.QueryByFilterValue;
import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;

public class QueryByFilterValueImpl extends AttributeAccessImpl
        implements QueryByFilterValue {

    private static final long serialVersionUID = 1L;

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        // Registers all five attribute names with the manager before the superclass adds its own.
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        // All five attributes are settable, since both arrays list the same names.
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        super.configureAttributes(anAttributeManager);
    }

    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager() {
        // The new manager is kept in myAttributeManager, so getAttributeManager returns this same
        // instance.
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }

    /**
     * The accessors below pass these same strings to setDirtyAttribute and checkAttribute.
     */
    private static final String[] attributeNames = { "filter", "rownum",
            "includeChildren", "workingSetFilterApplied", "preferredIterator" };

    private static final String[] settableAttributeNames = { "filter", "rownum",
            "includeChildren", "workingSetFilterApplied", "preferredIterator" };

    /** Holds value of property workingSetFilterApplied. */
    private boolean workingSetFilterApplied;

    /** Holds value of property includeChildren. */
    private boolean includeChildren;

    /** Holds value of property preferredIterator. */
    private PreferredIterator preferredIterator;

    /** filter to be applied * */
    private FilterValue filter;

    /** max. rows * */
    private long rownum;

    AttributeManager myAttributeManager;

    public QueryByFilterValueImpl() {
    }

    public void setFilter(FilterValue filter) {
        setDirtyAttribute("filter");
        this.filter = filter;
    }

    /**
     * Getter for property filter.
     * 
     * @return Value of property filter.
     */
    public FilterValue getFilter() {
        checkAttribute("filter");
        return filter;
    }

    /**
     * Setter for property rownum.
     * 
     * @param rownum
     *            New value of property rownum.
     */
    public void setRownum(long rownum) {
        setDirtyAttribute("rownum");
        this.rownum = rownum;
    }

    /**
     * Getter for property rownum.
     * 
     * @return Value of property rownum.
     */
    public long getRownum() {
        checkAttribute("rownum");
        return rownum;
    }

    /***************************************************************************
     * Creates and returns a copy of this object; a populated filter is cloned as well.
     */
    public Object clone() {
        QueryByFilterValueImpl query = null;
        query = (QueryByFilterValueImpl) super.clone();

        // The filter is cloned only when it has been set and is not null, so the copy's filter can
        // change without altering this query. Otherwise the copy keeps whatever super.clone gave
        // it.
        if (isPopulated("filter") && filter != null) {
            query.filter = (FilterValue) this.filter.clone();
        }

        query.rownum = rownum;

        query.workingSetFilterApplied = this.workingSetFilterApplied;
        query.includeChildren = this.includeChildren;
        // The preferred iterator is shared by reference, not copied.
        query.preferredIterator = this.preferredIterator;

        return query;
    }

    public void setWorkingSetFilterApplied(boolean value) {
        setDirtyAttribute("workingSetFilterApplied");
        workingSetFilterApplied = value;
    }

    public void setIncludeChildren(boolean value) {
        setDirtyAttribute("includeChildren");
        includeChildren = value;
    }

    public boolean isWorkingSetFilterApplied() {
        checkAttribute("workingSetFilterApplied");
        return workingSetFilterApplied;
    }

    public boolean isIncludeChildren() {
        checkAttribute("includeChildren");
        return includeChildren;
    }

    public PreferredIterator getPreferredIterator() {
        checkAttribute("preferredIterator");
        return preferredIterator;
    }

    public void setPreferredIterator(PreferredIterator preferredIterator) {
        setDirtyAttribute("preferredIterator");
        this.preferredIterator = preferredIterator;
    }
}
