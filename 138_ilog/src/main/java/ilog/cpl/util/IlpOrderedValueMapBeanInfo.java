/*
 * Describes IlpOrderedValueMap to bean tools in the same way as the indexed map's bean info. The
 * difference is that keys and values are declared as plain properties with an array property
 * editor, matching the map's whole-array setKeys and setValues. The property list is the
 * superclass bean info's descriptors merged with these two, and icons are loaded per standard kind
 * with the inherited icon as fallback.
 */
package ilog.cpl.util;

import ilog.views.util.beans.IlvBeanInfo;
import ilog.views.util.beans.editor.IlvArrayPropertyEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * To provide BeanInfo for {@link IlpOrderedValueMap}.
 */
public class IlpOrderedValueMapBeanInfo extends IlvBeanInfo {

  /**
   * All descriptors and merges below are built for this class.
   */
  private static final Class beanClass = IlpOrderedValueMap.class;

  /*
   * Bean descriptor
   */
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(
        beanClass,
        new Object[] {
          "shortDescription", "Ordered value map implementation",
            "resourceBundle", "ilog.cpl.util.IlpOrderedValueMapBeanInfo"});
  }

  /*
   * No additional bean information objects.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  /**
   * Return the property descriptors.
   * @see java.beans.BeanInfo#getPropertyDescriptors()
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] declaredProperties = null;

    // Reads only the first superclass bean info, so the lookup must return at least one entry.
    final BeanInfo[] superBeanInfos = IlvBeanInfo.getSuperClassBeanInfo(beanClass);
    PropertyDescriptor[] properties = superBeanInfos[0].getPropertyDescriptors();
    
    final int l = properties!=null?properties.length:0;
    declaredProperties = new PropertyDescriptor[2];

    // Not an indexed descriptor: the map exposes only setKeys(Object[]), so a tool edits the keys
    // as one array through IlvArrayPropertyEditor. The property is not bound, so no change events
    // are promised.
    declaredProperties[0] =
        createPropertyDescriptor(
            beanClass,
            "keys",
            new Object[] {
              "bound",
              Boolean.FALSE,
              "propertyEditorClass",
              IlvArrayPropertyEditor.class,
              "resourceBundle", "ilog.cpl.util.IlpOrderedValueMapBeanInfo" });

    // Same settings as keys, for the values array set through setValues(Object[]).
    declaredProperties[1] =
        createPropertyDescriptor(
            beanClass,
            "values",
            new Object[] {
              "bound",
              Boolean.FALSE,
              "propertyEditorClass",
              IlvArrayPropertyEditor.class,
              "resourceBundle", "ilog.cpl.util.IlpOrderedValueMapBeanInfo" });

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
        img = loadImage("IlpOrderedValueMapColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32 :
        img = loadImage("IlpOrderedValueMapColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16 :
        img = loadImage("IlpOrderedValueMapMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32 :
        img = loadImage("IlpOrderedValueMapMono32.gif");
        break;
    }
    return (img == null) ? super.getIcon(iconKind) : img;
  }
}
