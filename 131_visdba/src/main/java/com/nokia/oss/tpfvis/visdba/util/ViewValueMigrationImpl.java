/*
 * A view value that adds two attributes, decoration and subviewNames, to the base view value. It
 * keeps its own static AttributeManager: makeAttributeManager creates and stores it, and
 * getAttributeManager returns that stored one. addAttributesTo registers the full name list, and
 * configureAttributes marks only the two new names settable, each before calling the superclass.
 * Getters call checkAttribute before returning a field, and setters mark the attribute dirty
 * before storing it.
 */
package com.nokia.oss.tpfvis.visdba.util;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.tpfvis.visdba.ViewValueImpl;
import com.nokia.oss.tpfvis.visirp.ViewValue;

import javax.oss.ManagedEntityKey;

public class ViewValueMigrationImpl extends ViewValueImpl implements ViewValue {
  
  private static final long serialVersionUID = 1L;
  public static final String DECORATION = "decoration";
  public static final String SUBVIEW_NAMES = "subviewNames";
  /**
   * Shared by all instances and null until makeAttributeManager has run; each call to that method
   * replaces it.
   */
  private static AttributeManager myAttributeManager;
  private static final String[] settableAttributeNames = 
      { DECORATION, SUBVIEW_NAMES };
  private static final String[] attributeNames = 
      { "key", "styleSheet", "parentFolder", "name", "layerCount", "objects", DECORATION, SUBVIEW_NAMES, "user" };

  private String decoration = null;
  private String[] subviewNames = null;

  @Override
  protected void addAttributesTo(final AttributeManager anAttributeManager) {
    anAttributeManager.addAttributes(attributeNames);
    super.addAttributesTo(anAttributeManager);
  }

  @Override
  protected void configureAttributes(final AttributeManager anAttributeManager) {
    anAttributeManager.setSettableAttributes(settableAttributeNames);
    super.configureAttributes(anAttributeManager);
  }

  @Override
  protected AttributeManager getAttributeManager() {
    return myAttributeManager;
  }

  @Override
  protected AttributeManager makeAttributeManager() {
    myAttributeManager = new AttributeManager();
    return myAttributeManager;
  }

  public String getDecoration()
  throws IllegalStateException {
    checkAttribute(DECORATION);
    return decoration;
  }

  public void setDecoration(String decoration)
  throws IllegalStateException {
    // The attribute is marked dirty before the field changes, so if setDirtyAttribute throws, the
    // old value stays in place.
    setDirtyAttribute(DECORATION);
    this.decoration = decoration;
  }

  public String[] getSubviewNames()
  throws IllegalStateException {
    checkAttribute(SUBVIEW_NAMES);
    return subviewNames;
  }

  public void setSubviewNames(String[] subviewNames)
  throws IllegalStateException {
    setDirtyAttribute(SUBVIEW_NAMES);
    this.subviewNames = subviewNames;
  }

  /**
   * Always throws IllegalArgumentException, so no key is ever built from this value.
   */
  public ManagedEntityKey makeManagedEntityKey() {
    throw new IllegalArgumentException("makeManagedEntityKey() is not supported for this interface."); 
  }
}
