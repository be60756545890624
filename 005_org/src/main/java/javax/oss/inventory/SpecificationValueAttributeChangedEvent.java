package javax.oss.inventory;

import javax.oss.Event;
import javax.oss.cbe.EntitySpecificationValue;

/******************************************************************
 * <br>
 * Fired when the value of the entity specification value is changed.<br>
 *<br>
 *@see javax.oss.cbe.EntitySpecificationValue
 *@see javax.oss.inventory.SpecificationValueRemoveEvent
 **/

public interface SpecificationValueAttributeChangedEvent extends Event {
    /**
     * Name of the entity specification value property<br>
     * <br>
     **/
    public final static String ENTITY_SPECIFICATION_VALUE = "entitySpecificationValue";

    /**
     * Gets the value of the entity specification value property<br>
     * <br>
     *@return EntitySpecificationValue - the value of the entity specification value property
     **/
    public EntitySpecificationValue getEntitySpecificationValue() throws IllegalStateException;

    /**
     * Gets the array of entity identifier names for possible entity specification values<br>
     * <br>
     *@return String[] - the array of entity identifier names for possible entity specification values
     **/
    public String[] attributeTypeForEntitySpecificationValue();

    /**
     * Sets the value of the entity specification value property<br>
     * <br>
     *@param aValue - the entity specification value entity property<br>
     *@throws IllegalArgumentException - if [aValue] is not acceptable
     **/
    public void setEntitySpecificationValue(EntitySpecificationValue aValue) throws IllegalArgumentException;

}
