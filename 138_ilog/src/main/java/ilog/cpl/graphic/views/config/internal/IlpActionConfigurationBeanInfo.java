/*
 * Describes the action configuration bean to design tools. It supplies a bean descriptor and the
 * key and gesture properties, each tied to a resource bundle named after this class, merged with
 * the superclass's properties, plus four icon images.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information for {@link IlpActionConfiguration}.
 */
public class IlpActionConfigurationBeanInfo extends IlvBeanInfo {

  private final static Class beanClass = IlpActionConfiguration.class;

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
        new Object[] { "resourceBundle",
            "ilog.cpl.graphic.views.config.internal.IlpActionConfigurationBeanInfo" });
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    // No additional BeanInfo is supplied, since inherited properties are merged in
    // getPropertyDescriptors instead.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Only the first BeanInfo returned for the superclass supplies the inherited descriptors that
    // the key and gesture descriptors are merged with.
    PropertyDescriptor[] superDescriptors =
        getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int size = superDescriptors != null ? superDescriptors.length : 0;
    PropertyDescriptor[] descriptors =
        new PropertyDescriptor[] {
        createPropertyDescriptor(beanClass, "key",
            new Object[] { "resourceBundle",
                "ilog.cpl.graphic.views.config.internal.IlpActionConfigurationBeanInfo" }),
        createPropertyDescriptor(beanClass, "gesture",
            new Object[] { "resourceBundle",
                "ilog.cpl.graphic.views.config.internal.IlpActionConfigurationBeanInfo" }) };
    return mergePropertyDescriptors(beanClass, superDescriptors, descriptors,
        false);
  }

  public java.awt.Image getIcon(int type) {
    java.awt.Image image = null;

    switch (type) {
    case ICON_COLOR_16x16:
      image = loadImage("IlpActionConfigurationColor16.gif");
      break;
    case ICON_COLOR_32x32:
      image = loadImage("IlpActionConfigurationColor32.gif");
      break;
    case ICON_MONO_16x16:
      image = loadImage("IlpActionConfigurationMono16.gif");
      break;
    case ICON_MONO_32x32:
      image = loadImage("IlpActionConfigurationMono32.gif");
      break;
    }

    // When an image fails to load, or the type matches none of the four constants, the
    // superclass's icon is used.
    return image == null ? super.getIcon(type) : image;
  }
}
