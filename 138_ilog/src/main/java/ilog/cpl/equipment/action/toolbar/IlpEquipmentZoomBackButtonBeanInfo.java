/*
 * Bean info for IlpEquipmentZoomBackButton. It supplies a bean descriptor and merges a verbose
 * property onto the first superclass bean info's descriptors. It picks one of four GIF icons by
 * kind and uses the inherited icon otherwise. This class's qualified name serves as the resource
 * bundle name throughout.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpEquipmentZoomBackButtonBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpEquipmentZoomBackButton.class;

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
            new Object[]{"resourceBundle",
              "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomBackButtonBeanInfo"
            });
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // The superclass descriptor array may be null; only the first superclass bean info is read.
    PropertyDescriptor[] superClassDescriptors
            = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int superClassLength = superClassDescriptors != null
            ? superClassDescriptors.length : 0;
    // verbose is given only the bundle name, with no displayName entry, unlike the properties
    // described by the other bean infos here.
    PropertyDescriptor[] descriptors
            = new PropertyDescriptor[]{
              createPropertyDescriptor(beanClass, "verbose",
                      new Object[]{"resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomBackButtonBeanInfo"
                      })
            };
    return mergePropertyDescriptors(beanClass, superClassDescriptors,
                    descriptors, false);
  }

  public java.awt.Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpEquipmentZoomBackButtonColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpEquipmentZoomBackButtonColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpEquipmentZoomBackButtonMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpEquipmentZoomBackButtonMono32.gif");
        break;
      default:
        ;
    }
    // An unknown icon kind and a null result from loadImage both fall back to the inherited icon.
    return img == null ? super.getIcon(iconKind) : img;
  }
}
