/*
 * Event that carries the view values whose content changed, built on the EventImpl attribute
 * framework. Its one attribute, viewValues, is registered and made settable in a class-wide
 * AttributeManager. The setter marks the attribute dirty before storing it, and the getter checks
 * it before returning it, so both go through the superclass's bookkeeping.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.tpfvis.visirp.ViewValue;
import com.nokia.oss.tpfvis.visirp.ViewValueContentChangeEvent;

public class ViewValueContentChangeEventImpl
  extends EventImpl
  implements ViewValueContentChangeEvent {

  private static final long serialVersionUID = 1L;

  private static final String [] settableAttributeNames =
    new String [] {
      "viewValues",
    };

  /**
   * Static, so every instance shares one manager; each call of makeAttributeManager replaces it,
   * and getAttributeManager returns the latest, or null before the first is made.
   */
  private static AttributeManager myAttributeManager = null;

  private static final String[] attributeNames = new String[] { "viewValues" };

  private ViewValue[] viewValues = null;

  protected void addAttributesTo(AttributeManager anAttributeManager)
  {
    anAttributeManager.addAttributes(attributeNames);
    // This class's own names are added before the superclass adds its own.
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

  public ViewValueContentChangeEventImpl() {}

  public void setViewValues(ViewValue[] viewValues)
    throws IllegalArgumentException
  {
    // The attribute is marked dirty before the value is stored, so setting null still counts as a
    // set.
    setDirtyAttribute("viewValues");
    this.viewValues = viewValues;
  }

  public ViewValue[] getViewValues()
    throws IllegalStateException
  {
    checkAttribute("viewValues");
    // The stored array is handed out as is, not copied, so a caller's changes reach this event.
    return viewValues;
  }

  public Object clone() {
    return super.clone();
  }

}
