/*
 * Bean info for IlpEquipmentUnZoomViewButton. It supplies a bean descriptor, merges a single
 * gridMode property onto the superclass bean info's descriptors, and picks one of four GIF icons
 * by kind, falling back to the inherited icon. Each descriptor carries this class's qualified name
 * as its resource bundle name.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpEquipmentUnZoomViewButtonBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpEquipmentUnZoomViewButton.class;

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
            new Object[]{"resourceBundle",
              "ilog.cpl.equipment.action.toolbar.IlpEquipmentUnZoomViewButtonBeanInfo"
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
    // gridMode is backed by the button's isGridMode and setGridMode, which read and write the
    // unzoom interactor's grid mode.
    PropertyDescriptor[] descriptors
            = new PropertyDescriptor[]{
              createPropertyDescriptor(beanClass, "gridMode",
                      new Object[]{"displayName",
                        "grid mode",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentUnZoomViewButtonBeanInfo"
                      })
            };
    return mergePropertyDescriptors(beanClass, superClassDescriptors,
                    descriptors, false);
  }

  public java.awt.Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpEquipmentUnZoomViewButtonColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpEquipmentUnZoomViewButtonColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpEquipmentUnZoomViewButtonMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpEquipmentUnZoomViewButtonMono32.gif");
        break;
      default:
        ;
    }
    // An unknown icon kind and a null result from loadImage both yield the inherited icon.
    return img == null ? super.getIcon(iconKind) : img;
  }
}
