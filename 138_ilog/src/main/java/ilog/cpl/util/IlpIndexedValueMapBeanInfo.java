/*
 * Supplies bean information for IlpIndexedValueMap: a bean descriptor with a short description and
 * this class as resource bundle, plus an icon chosen by icon kind. Its property list is the
 * superclass's property descriptors merged with indexed keys and values properties.
 * getPropertyDescriptors relies on the superclass bean info lookup returning at least one entry.
 */
package ilog.cpl.util;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * To provide BeanInfo for {@link IlpIndexedValueMap}.
 */
public class IlpIndexedValueMapBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpIndexedValueMap.class;

  /*
   * Bean descriptor
   */
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(
        beanClass,
        new Object[] {
          "shortDescription", "Indexed value map implementation",
            "resourceBundle", "ilog.cpl.util.IlpIndexedValueMapBeanInfo"});

  }

  /*
   * No additional bean information objects.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    // Returning null tells the bean introspector there is no further BeanInfo to consult.
    return null;
  }

  /**
   * Return the property descriptors.
   * @see java.beans.BeanInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] declaredProperties = null;

    final BeanInfo[] superBeanInfos = IlvBeanInfo.getSuperClassBeanInfo(beanClass);
    // Only the first superclass bean info is read; an empty array from the lookup would throw
    // here.
    PropertyDescriptor[] properties = superBeanInfos[0].getPropertyDescriptors();
    
    final int l = properties!=null?properties.length:0;
    declaredProperties = new PropertyDescriptor[2];

    // Keys and values are described as indexed properties, matching the map's setKeys(int, Object)
    // and setValues(int, Object) accessors, and are marked as not bound.
    declaredProperties[0] =
        createIndexedPropertyDescriptor(
            beanClass,
            "keys",
            new Object[] { "bound", Boolean.FALSE, "resourceBundle", "ilog.cpl.util.IlpIndexedValueMapBeanInfo" });

    declaredProperties[1] =
        createIndexedPropertyDescriptor(
            beanClass,
            "values",
            new Object[] { "bound", Boolean.FALSE, "resourceBundle", "ilog.cpl.util.IlpIndexedValueMapBeanInfo" });

    return mergePropertyDescriptors(
        beanClass,
        properties,
        declaredProperties,
        false);
  }

  /**
   * Return an icon to represent this bean class.
   * @see java.beans.BeanInfo#getIcon(int)
   */
  public Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16 :
        img = loadImage("IlpIndexedValueMapColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32 :
        img = loadImage("IlpIndexedValueMapColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16 :
        img = loadImage("IlpIndexedValueMapMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32 :
        img = loadImage("IlpIndexedValueMapMono32.gif");
        break;
    }
    // Falls back to the inherited icon when the kind is not one of the four standard ones or the
    // image could not be loaded.
    return (img == null) ? super.getIcon(iconKind) : img;
  }
}
