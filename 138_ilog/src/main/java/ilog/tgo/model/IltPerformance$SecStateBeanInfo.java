/*
 * Supplies JavaBeans introspection data for the IltPerformance.SecState class: a bean descriptor
 * tagged with a resource bundle name, property descriptors and icons by kind. No properties are
 * declared here, so the descriptors come from the superclass alone.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo class for the IltPerformance.SecState enumeration.
 */
public class IltPerformance$SecStateBeanInfo extends IlvBeanInfo
{
  public IltPerformance$SecStateBeanInfo()
  {
  }

  private static final Class beanClass = IltPerformance.SecState.class;

  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.model.IltPerformance.SecStateBeanInfo" });
  }

  public BeanInfo[] getAdditionalBeanInfo()
  {
    // Null means no additional BeanInfo objects are offered.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Only the first BeanInfo returned for the superclass is read.
    PropertyDescriptor[] superproperties = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    PropertyDescriptor[] properties;
    PropertyDescriptor[] nonInheritedProperties = new PropertyDescriptor[] {

    };

    // With an empty local array, the merge yields only the inherited descriptors.
    properties = mergePropertyDescriptors(beanClass, superproperties, nonInheritedProperties, false);

    return properties;
  }

  public Image getIcon(int iconKind)
  {
    Image img = null;

    switch (iconKind) {
      case java.beans.BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IltPerformance.SecStateColor16.gif");
        break;
      case java.beans.BeanInfo.ICON_COLOR_32x32:
	img = loadImage("IltPerformance.SecStateColor32.gif");
        break;
      case java.beans.BeanInfo.ICON_MONO_16x16:
        img = loadImage("IltPerformance.SecStateMono16.gif");
        break;
      case java.beans.BeanInfo.ICON_MONO_32x32:
        img = loadImage("IltPerformance.SecStateMono32.gif");
        break;
    }

    // An unmatched icon kind or a failed image load falls back to the superclass icon.
    return (img == null) ?  super.getIcon(iconKind) : img;
  }

}
