/*
 * Describes IlpBackgroundPolicyConfiguration to JavaBeans introspection. Its bean descriptor and
 * property descriptors all point to a resource bundle named after this class. It exposes
 * "background" as an indexed property, matching the array and indexed getBackground/setBackground
 * pairs. It also exposes backgroundColor and backgroundPattern, each with a display name. Icons
 * are loaded by kind from GIF resources, and the superclass icon is used when none is found.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean info for IlpBackgroundPolicyConfiguration.
 */
public class IlpBackgroundPolicyConfigurationBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpBackgroundPolicyConfiguration.class;

  public IlpBackgroundPolicyConfigurationBeanInfo() {
  }

  @Override
  public BeanDescriptor getBeanDescriptor() {
    Object[] objs = new Object[] {
          "resourceBundle",
          "ilog.cpl.graphic.views.config.internal.IlpBackgroundPolicyConfigurationBeanInfo",
    };
    return createBeanDescriptor(beanClass, objs);
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    // With no inherited descriptors, the merged result holds only the three descriptors listed
    // below.
    PropertyDescriptor[] pds = null;

    int extra = (pds != null ? pds.length : 0);
    PropertyDescriptor[] pdsArray;
    
    // "background" is indexed so that tools can use both
    // getBackground(int)/setBackground(int,Object) and the array forms.
    pdsArray = new PropertyDescriptor[] {
          createIndexedPropertyDescriptor(beanClass, "background", 
		      new Object[] {
                "resourceBundle",
                "ilog.cpl.graphic.views.config.internal.IlpBackgroundPolicyConfigurationBeanInfo",
          }),
          createPropertyDescriptor(beanClass, "backgroundColor", 
          new Object[] {
		    "displayName",
		    "background color",
            "resourceBundle",
            "ilog.cpl.graphic.views.config.internal.IlpBackgroundPolicyConfigurationBeanInfo",
          }),
          createPropertyDescriptor(beanClass, "backgroundPattern", 
          new Object[] {
		    "displayName",
		    "background pattern",
            "resourceBundle",
            "ilog.cpl.graphic.views.config.internal.IlpBackgroundPolicyConfigurationBeanInfo",
          }),
       
    };
    
    // Combines the base and local descriptors through the bean info helper, with false as its
    // final flag.
    return IlvBeanInfo.mergePropertyDescriptors(beanClass, pds, pdsArray, false);
  }
  
  @Override
  public java.awt.Image getIcon(int iconKind) {
    java.awt.Image image = null;
   
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      image = loadImage("IlpBackgroundPolicyConfigurationColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32:
      image = loadImage("IlpBackgroundPolicyConfigurationColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16:
      image = loadImage("IlpBackgroundPolicyConfigurationMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32:
      image = loadImage("IlpBackgroundPolicyConfigurationMono32.gif");
      break;
    default:
      break;
    }
    // Falls back to the superclass icon for an unknown kind or when loading returns null.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
