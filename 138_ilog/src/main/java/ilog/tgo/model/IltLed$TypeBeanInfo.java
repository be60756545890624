/*
 * Supplies JavaBeans metadata for IltLed.Type: a bean descriptor tied to a resource bundle, the
 * superclass's property descriptors merged with an empty local set, and four icons. Tools call
 * getBeanDescriptor, getPropertyDescriptors and getIcon independently, and the methods share
 * nothing but the fixed bean class.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLed$TypeBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IltLed.Type.class;

  @Override
  public BeanDescriptor getBeanDescriptor() {
    Object[] fields = {
        "resourceBundle", "ilog.tgo.model.IltLed.TypeBeanInfo",};
    return createBeanDescriptor(beanClass, fields);
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] superProperties = getSuperClassBeanInfo(beanClass)[0]
        .getPropertyDescriptors();
    int superSize = 0;
    if (superProperties != null) {
      superSize = superProperties.length;
    }
    // There are no properties of its own, so the merge yields only what the superclass BeanInfo
    // declares.
    PropertyDescriptor[] properties = {};
    return mergePropertyDescriptors(beanClass,
        superProperties, properties, false);
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  @Override
  public Image getIcon(int iconKind) {
    Image icon = null;
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      icon = loadImage("IltLed.TypeColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32:
      icon = loadImage("IltLed.TypeColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16:
      icon = loadImage("IltLed.TypeMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32:
      icon = loadImage("IltLed.TypeMono32.gif");
      break;
    }
    // An icon kind outside the four cases, or an image loadImage could not produce, falls back to
    // the inherited icon.
    if (icon == null)
      icon = super.getIcon(iconKind);
    return icon;

  }

}
