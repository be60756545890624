/*
 * Event carrying the view item values from before and after an attribute change. Both attributes
 * follow one pattern: the setter marks its name dirty through setDirtyAttribute and stores the
 * array, and the getter runs checkAttribute on the same name before returning a copy. The
 * attribute names are registered with a manager held in a static field, so all instances of this
 * event class share it.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueAttributeValueChangeEvent;

public class ViewItemValueAttributeValueChangeEventImpl
  extends EventImpl
  implements ViewItemValueAttributeValueChangeEvent {

  private static final String [] settableAttributeNames =
    new String [] {
      "newViewItemValues",
      "oldViewItemValues",
    };

  private static AttributeManager myAttributeManager = null;
  
  private static final String[] attributeNames = new String[] { 
    "newViewItemValues",
    "oldViewItemValues"
  };

  private ViewItemValue []  oldViewItemValues = null;
  private ViewItemValue []  newViewItemValues = null;

  /**
   * Registers this class's names first, then the parent's through super, so the manager knows both
   * sets.
   */
  protected void addAttributesTo(AttributeManager anAttributeManager)
  {
    anAttributeManager.addAttributes(attributeNames);
    
    super.addAttributesTo(anAttributeManager);
  }

  protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);

    super.configureAttributes(anAttributeManager);
  }

  protected AttributeManager getAttributeManager()
  {
    return myAttributeManager;
  }
  
  protected AttributeManager makeAttributeManager()
  {
    myAttributeManager = new AttributeManager();
    return myAttributeManager;
  }

  public ViewItemValueAttributeValueChangeEventImpl() {}

  public ViewItemValue[] getNewViewItemValues()
    throws IllegalStateException
  {
    checkAttribute("newViewItemValues");

    // clone copies only the array, so the elements are the same objects, but a caller replacing an
    // entry does not change the event.
    return newViewItemValues.clone(); 
  }

  public void setNewViewItemValues(ViewItemValue [] viewItemValues)
    throws IllegalArgumentException
  {
    setDirtyAttribute("newViewItemValues");

    newViewItemValues = viewItemValues;
  }

  public ViewItemValue[] getOldViewItemValues()
    throws IllegalStateException
  {
    checkAttribute("oldViewItemValues");

    return oldViewItemValues.clone(); 
  }

  public void setOldViewItemValues(ViewItemValue [] viewItemValues)
    throws IllegalArgumentException
  {
    setDirtyAttribute("oldViewItemValues");

    oldViewItemValues = viewItemValues;
  }

  public Object clone() {
    return super.clone();
  }

}
