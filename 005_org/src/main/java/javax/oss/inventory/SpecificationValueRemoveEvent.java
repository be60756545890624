package javax.oss.inventory;

import javax.oss.Event;

/******************************************************************
 * <br>
 * Fired when the entity specification value is removed.<br>
 *<br>
 *@see javax.oss.cbe.EntitySpecificationValue
 *@see javax.oss.inventory.SpecificationValueAttributeChangedEvent
 **/

public interface SpecificationValueRemoveEvent extends Event {
    // This interface has only inherited methods
}
