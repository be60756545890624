/*
 * Describes IlpBeanConfiguration to JavaBeans introspection. It gives a bean descriptor tied to a
 * resource bundle named after this class, no extra BeanInfo, and no local property descriptors, so
 * the merged set comes only from the base helper. Icons are loaded by kind from GIF resources, and
 * the superclass icon is used when none is found.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean info for IlpBeanConfiguration.
 */
public class IlpBeanConfigurationBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpBeanConfiguration.class;

  public IlpBeanConfigurationBeanInfo() {
  }

  @Override
  public BeanDescriptor getBeanDescriptor() {
    Object[] objs = new Object[] {
          "resourceBundle",
          "ilog.cpl.graphic.views.config.internal.IlpBeanConfigurationBeanInfo",
    };
    return createBeanDescriptor(beanClass, objs);
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] pds = null;

    int extra = (pds != null ? pds.length : 0);
    PropertyDescriptor[] pdsArray;
    
    // Empty, so only what the merge helper supplies for the class is exposed.
    pdsArray = new PropertyDescriptor[] {
          
    };
    
    return IlvBeanInfo.mergePropertyDescriptors(beanClass, pds, pdsArray, false);
  }
  
  @Override
  public java.awt.Image getIcon(int iconKind) {
    java.awt.Image image = null;
   
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      image = loadImage("IlpBeanConfigurationColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32:
      image = loadImage("IlpBeanConfigurationColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16:
      image = loadImage("IlpBeanConfigurationMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32:
      image = loadImage("IlpBeanConfigurationMono32.gif");
      break;
    default:
      break;
    }
    // Falls back to the superclass icon for an unknown kind or when loading returns null.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
