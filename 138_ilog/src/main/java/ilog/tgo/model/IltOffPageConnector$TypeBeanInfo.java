/*
 * Supplies JavaBeans introspection data for the IltOffPageConnector.Type enumeration: a bean
 * descriptor tagged with a resource bundle name, property descriptors and icons by kind.
 * getPropertyDescriptors starts from the superclass descriptors and merges in one "name"
 * descriptor declared here.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo class for the IltOffPageConnector.Type enumeration.
 */
public class IltOffPageConnector$TypeBeanInfo extends IlvBeanInfo
{
  public IltOffPageConnector$TypeBeanInfo()
  {
  }

  private static final Class beanClass = IltOffPageConnector.Type.class;

  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.model.IltOffPageConnector.TypeBeanInfo" });
  }

  public BeanInfo[] getAdditionalBeanInfo()
  {
    // Null tells introspection there are no additional BeanInfo objects to consult.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Only the first BeanInfo returned for the superclass supplies the inherited descriptors.
    PropertyDescriptor[] superproperties = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    PropertyDescriptor[] properties;
    PropertyDescriptor[] nonInheritedProperties = new PropertyDescriptor[] {
      createPropertyDescriptor(beanClass, "name", new Object[] { "resourceBundle", "ilog.tgo.model.IltOffPageConnector.TypeBeanInfo" })
    };

    // The result combines the inherited descriptors with the "name" descriptor declared above.
    properties = mergePropertyDescriptors(beanClass, superproperties, nonInheritedProperties, false);

    return properties;
  }

  public Image getIcon(int iconKind)
  {
    Image img = null;

    switch (iconKind) {
      case java.beans.BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IltOffPageConnector.TypeColor16.gif");
        break;
      case java.beans.BeanInfo.ICON_COLOR_32x32:
	img = loadImage("IltOffPageConnector.TypeColor32.gif");
        break;
      case java.beans.BeanInfo.ICON_MONO_16x16:
        img = loadImage("IltOffPageConnector.TypeMono16.gif");
        break;
      case java.beans.BeanInfo.ICON_MONO_32x32:
        img = loadImage("IltOffPageConnector.TypeMono32.gif");
        break;
    }

    // An unmatched icon kind, or an image that fails to load, leaves img null, so the superclass
    // icon is returned.
    return (img == null) ?  super.getIcon(iconKind) : img;
  }

}
