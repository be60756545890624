/*
 * Holds a query by filter type with a single attribute, type, tracked through an attribute
 * manager. setType marks the attribute dirty before storing it, and getType calls checkAttribute
 * before returning. makeAttributeManager builds the manager, and this name is registered with it
 * before the superclass adds its own.
 */
package com.nokia.oss.desfis.fisdba;

import com.nokia.oss.desfis.filtif.QueryFilterByTypeValue;
import com.nokia.oss.ods.odsoci.AttributeAccessImpl;
import com.nokia.oss.ods.odsoci.AttributeManager;

public class QueryFilterByTypeValueImpl extends AttributeAccessImpl
    implements QueryFilterByTypeValue {

    private static final long serialVersionUID = 1L;

    protected void addAttributesTo(AttributeManager anAttributeManager) {
        anAttributeManager.addAttributes(attributeNames);
        super.addAttributesTo(anAttributeManager);
    }

    protected void configureAttributes(AttributeManager anAttributeManager) {
        anAttributeManager.setSettableAttributes(settableAttributeNames);
        super.configureAttributes(anAttributeManager);

    }

    protected AttributeManager getAttributeManager() {
        return myAttributeManager;
    }

    protected AttributeManager makeAttributeManager() {
        myAttributeManager = new AttributeManager();
        return myAttributeManager;
    }

    private static final String[] attributeNames = {"type"};
    /**
     * Type is the only attribute, and it is settable.
     */
    private static final String[] settableAttributeNames = {"type"};

    private String type;

    AttributeManager myAttributeManager;

    public QueryFilterByTypeValueImpl() {
    }

    /**
     * Constructor.
     * 
     * @param type
     *            filter type.
     */
    public QueryFilterByTypeValueImpl(String type) {
        // Going through setType marks the attribute dirty already during construction, which the
        // no-argument constructor does not do.
        setType(type);
    }

    /**
     * Getter for filter type.
     * 
     * @return Value of filter type.
     */
    public String getType() {
        checkAttribute("type");
        return type;
    }

    /**
     * Setter for filter type.
     * 
     * @param type
     *            filter type.
     */
    public void setType(String type) {
        setDirtyAttribute("type");
        this.type = type;
    }

    /***************************************************************************
     * Creates and returns a copy of this object.
     */
    public Object clone() {
        QueryFilterByTypeValueImpl query = null;
        // Nothing beyond super.clone is done here; the type is an immutable String, so sharing it
        // cannot let one copy change the other.
        query = (QueryFilterByTypeValueImpl) super.clone();
        return query;
    }

}
