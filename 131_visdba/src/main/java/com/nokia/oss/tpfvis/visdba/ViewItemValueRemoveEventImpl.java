/*
 * Event carrying the keys of removed view items under the single attribute viewItemKeys. Setting
 * marks the attribute dirty, reading runs checkAttribute first, and the names are registered in a
 * manager held in a static field shared by all instances of this class.
 */
package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.ods.odsoci.EventImpl;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewItemValueRemoveEvent;

public class ViewItemValueRemoveEventImpl
  extends EventImpl
  implements ViewItemValueRemoveEvent {

  private static final long serialVersionUID = 1L;

  /**
   * Lists the attributes passed to setSettableAttributes; it names the same single attribute as
   * ATTRIBUTE_NAMES.
   */
  private static final String[] SET_TABLE_ATTRIBUTE_NAMES = new String[] {
    "viewItemKeys",
  };

  private static AttributeManager myAttributeManager = null;

  private static final String[] ATTRIBUTE_NAMES = new String[] {
    "viewItemKeys",
  };

  private ViewItemKey[] viewItemKeys = null; 
  
  protected void addAttributesTo(AttributeManager anAttributeManager) {
    anAttributeManager.addAttributes(ATTRIBUTE_NAMES);
    super.addAttributesTo(anAttributeManager);
  }

  protected void configureAttributes(AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(SET_TABLE_ATTRIBUTE_NAMES);
    super.configureAttributes(anAttributeManager);
  }

  protected AttributeManager getAttributeManager() {

    return myAttributeManager;
  }

  protected AttributeManager makeAttributeManager() {
    myAttributeManager = new AttributeManager();
    return myAttributeManager;
  }

  public ViewItemValueRemoveEventImpl() {
  }

  public ViewItemKey[] getViewItemKeys() throws IllegalStateException {
    checkAttribute("viewItemKeys");
    // Unlike the create and change events, this returns the stored array itself, so a caller
    // writing into it alters the event's keys.
    return viewItemKeys;
  }

  public void setViewItemKeys(ViewItemKey[] keys) throws IllegalArgumentException {
    setDirtyAttribute("viewItemKeys");
    this.viewItemKeys = keys;
  }

  public Object clone() {
    return super.clone();
  }

}
