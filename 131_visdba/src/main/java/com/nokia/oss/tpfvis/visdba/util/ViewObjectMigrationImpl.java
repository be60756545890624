/*
 * A ViewObjectImpl variant that adds a subviewName attribute and registers it with the
 * AttributeManager next to the regular ones, so it can be set, marked dirty and checked like them.
 * ViewObjectUpdateGenerator detects this exact class on insert. For it, the generator looks up the
 * external id by subquery, and it points the subview at the view being written when subviewName
 * matches that view's name.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.tpfvis.visdba.ViewObjectImpl;
import com.nokia.oss.tpfvis.visirp.ViewObject;

import javax.oss.ManagedEntityKey;

public class ViewObjectMigrationImpl extends ViewObjectImpl implements ViewObject {
    private static final long serialVersionUID = 1L;
    public static final String SUBVIEW_NAME = "subviewName";

    private static final String[] settableAttributeNames = { "key", "implementationClass", "inventoryId", "inventoryType", "subviewKey",
                                                             "subviewName", "traits" };
    /**
     * Static, so all instances share the manager created by the latest makeAttributeManager call.
     */
    private static AttributeManager myAttributeManager;
    private static final String[] attributeNames = { "key", "implementationClass", "inventoryId", "inventoryType", "subviewKey",
                                                     "subviewName", "traits" };

    private String subviewName = null;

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

    /**
     * Marks the attribute dirty before storing the new name.
     */
    public void setSubviewName(String subviewName) {
        setDirtyAttribute(SUBVIEW_NAME);
        this.subviewName = subviewName;
    }

    public String getSubviewName() {
        checkAttribute(SUBVIEW_NAME);
        return this.subviewName;
    }

    /**
     * Always throws, so callers cannot get a key from this method.
     */
    public ManagedEntityKey makeManagedEntityKey() {
        throw new IllegalArgumentException("makeManagedEntityKey() is not supported for this interface.");
    }

}
