package com.nokia.oss.tpfvis.visdba;

import com.nokia.oss.ods.odsoci.AttributeManager;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.nokia.oss.tpfvis.visirp.ViewKey;
import com.nokia.oss.tpfvis.visirp.ViewObject;
import com.nokia.oss.tpfvis.visirp.ViewValue;

/**
 * Value object for a view: a view item with a style sheet, a layer count and the objects drawn
 * in it.
 */
public class ViewValueImpl
  extends ViewItemValueImpl
  implements ViewValue {

  private static final long serialVersionUID = 1L;

  private static final String [] settableAttributeNames =
    new String [] {
      "layerCount",
      "objects",
      "styleSheet",
    };

  private static AttributeManager myAttributeManager = null;

  private static final String[] attributeNames = new String[] {
    "layerCount",
    "objects",
    "styleSheet",
  };

  private String styleSheet;
  private Integer layerCount;
  private ViewObject[] objects;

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

  public void setStyleSheet(String styleSheet)
  {
    setDirtyAttribute("styleSheet");
    this.styleSheet = styleSheet;
  }

  public String getStyleSheet()
  {
    checkAttribute("styleSheet");
    return styleSheet;
  }

  public void setLayerCount(Integer value)
  {
    setDirtyAttribute("layerCount");
    layerCount = value;
  }

  public Integer getLayerCount()
  {
    checkAttribute("layerCount");
    return layerCount;
  }

  public ViewObject[] getObjects()
  {
    checkAttribute("objects");
    return objects;
  }

  public void setObjects(ViewObject[] value)
  {
    setDirtyAttribute("objects");
    objects = value;
  }

  /**
   * Sets the key type to the ViewValue interface name, which tells view keys from folder keys.
   */
  public ViewKey makeViewKey()
  {
    ViewKey viewKey = new ViewKeyImpl();
    viewKey.setType(ViewValue.class.getName());
    return viewKey;
  }

  /**
   * Overridden so that callers of the generic makeKey also get a view-typed key.
   */
  public ViewItemKey makeKey()
  {
    return makeViewKey();
  }

  public ViewObject makeViewObject()
  {
    return new ViewObjectImpl();
  }

  /**
   * The view's content is its objects, style sheet and layer count; name and parent folder are
   * told by isAttributeChanged.
   */
  public boolean isContentChanged()
  {
    return isDirty("objects") ||
           isDirty("styleSheet") ||
           isDirty("layerCount");
  }

  public boolean equals(Object obj) {
    if(!(obj instanceof ViewValue)) {
      return false;
    }
    return super.equals(obj);
  }

  public int hashCode() {
    return super.hashCode();
  }

}
