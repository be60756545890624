/*
 * Event carrying the view item values that were created, under the single attribute name
 * viewItems. The setter marks that name dirty and keeps the array it is given; the getter checks
 * the name and returns a shallow copy. Its attribute manager sits in a static field shared by
 * every instance of this class.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemValue;
import com.nokia.oss.tpfvis.visirp.ViewItemValueCreateEvent;

public class ViewItemValueCreateEventImpl
  extends EventImpl
  implements ViewItemValueCreateEvent {

  private static final long serialVersionUID = 4715075641316185868L;

  private static final String [] settableAttributeNames =
    new String [] {
      "viewItems",
    };
  private static AttributeManager myAttributeManager = null;
  
  /**
   * This name must match the strings used in setViewItems and getViewItems, even though the field
   * is called viewItemValues.
   */
  private static final String[] attributeNames = new String[] { "viewItems" };

  private ViewItemValue []  viewItemValues = null;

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

  public ViewItemValueCreateEventImpl() {}

  public void setViewItems(ViewItemValue [] viewItems)
    throws IllegalArgumentException
  {
    setDirtyAttribute("viewItems");
    this.viewItemValues = viewItems;
  }

  public ViewItemValue[] getViewItems()
    throws IllegalStateException
  {
    checkAttribute("viewItems");
    // Shallow copy: the entries are the same objects that the event holds.
    return viewItemValues.clone(); 
  }

  public Object clone() {
    return super.clone();
  }

}
