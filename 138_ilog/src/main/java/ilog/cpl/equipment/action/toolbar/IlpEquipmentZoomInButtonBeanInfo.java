/*
 * Bean info for IlpEquipmentZoomInButton. It supplies a bean descriptor and merges two properties,
 * verbose and zoomFactor, onto the first superclass bean info's descriptors. It picks one of four
 * GIF icons by kind, with the inherited icon as the fallback. This class's qualified name is
 * passed as the resource bundle name.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpEquipmentZoomInButtonBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpEquipmentZoomInButton.class;

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
            new Object[]{"resourceBundle",
              "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomInButtonBeanInfo"
            });
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Only the first superclass bean info is consulted, and its descriptor array may be null.
    PropertyDescriptor[] superClassDescriptors
            = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int superClassLength = superClassDescriptors != null
            ? superClassDescriptors.length : 0;
    // verbose carries only the bundle name, while zoomFactor also gets the display name zoom
    // factor.
    PropertyDescriptor[] descriptors
            = new PropertyDescriptor[]{
              createPropertyDescriptor(beanClass, "verbose",
                      new Object[]{"resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomInButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "zoomFactor",
                      new Object[]{"displayName",
                        "zoom factor",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomInButtonBeanInfo"
                      })
            };
    return mergePropertyDescriptors(beanClass, superClassDescriptors,
                    descriptors, false);
  }

  public java.awt.Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpEquipmentZoomInButtonColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpEquipmentZoomInButtonColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpEquipmentZoomInButtonMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpEquipmentZoomInButtonMono32.gif");
        break;
      default:
        ;
    }
    // An unknown icon kind and a null result from loadImage both yield the inherited icon.
    return img == null ? super.getIcon(iconKind) : img;
  }
}
