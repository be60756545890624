package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

import java.util.Map;

/**
 * ViewEntityObject defines an object instance in a view.
 *
 * See {@link ViewContentsAspect}
 */

public interface ViewEntityObject {
    /**
     * -1 marks an object with no inventory id set.
     */
    public final static long INVENTORY_ID_NOT_SET = -1;
    /**
     * The empty string marks an object with no inventory type set, playing the same role as
     * INVENTORY_ID_NOT_SET.
     */
    public final static String INVENTORY_TYPE_NOT_SET = "";

    /**
     * Returns the itemFactory attribute.
     */
    String getItemFactory();

    /**
     * Returns the inventoryId of the object.
     */
    long getInventoryId();

    /**
     * Returns the inventoryType of the object.
     *
     * @return the object type name.
     */
    String getInventoryType();

    /**
     * Returns the object key in the view.
     *
     * @return the object key.
     */
    long getKey();

    /**
     * Returns the view associated with the object.
     */
    DomainEntity getSubview();

    /**
     * Returns the traits set for the object.
     */
    
    Map getTraits();

    /**
     * Distinguished name of the object. This interface imposes no format on it.
     */
    String getObjectDistinguishedName();
    
    /**
     * Sets the itemFactory attribute of the object.
     */
    void setItemFactory(String value);

    /**
     * Sets the inventory inventoryId of the object.
     *
     * @param id the inventory id to be set for the object.
     */
    void setInventoryId(long id);

    /**
     * Sets the inventory type of the object.
     *
     */
    void setInventoryType(String name);

    /**
     * Sets the object key in the view.
     */
    void setKey(long key);

    /**
     * Sets the view associated with the object.
     */
    void setSubview(DomainEntity value);

    /**
     * Sets the traits set for the objects.
     */
    void setTraits(Map traits);

    void setObjectDistinguishedName(String distinguishedName);

}
