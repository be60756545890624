/*
 * Describes IlpEquipmentSelectButton to bean builders through the JavaBeans introspection hooks.
 * The bean descriptor, the property descriptors and the icons are each built by inherited
 * IlvBeanInfo helpers. Each helper is given beanClass and a resource bundle name, and that name is
 * this class's own qualified name. The property list takes the descriptors of the superclass bean
 * info and merges twelve interaction properties onto them, each with a readable display name.
 * Icons come from four GIF resources chosen by size and color, and the inherited lookup is the
 * fallback.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpEquipmentSelectButtonBeanInfo extends IlvBeanInfo {

  /**
   * Every descriptor and icon lookup below is keyed on this class, so renaming or moving
   * IlpEquipmentSelectButton must be mirrored here.
   */
  private static final Class beanClass = IlpEquipmentSelectButton.class;

  /**
   * The bundle name passed is this bean info's own qualified name, so localized bean texts are
   * expected in a bundle under that name.
   */
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
            new Object[]{"resourceBundle",
              "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
            });
  }

  /**
   * Null tells introspection that no additional BeanInfo objects are supplied; inherited
   * properties come in through the explicit merge in getPropertyDescriptors.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // Only the first element of the superclass bean info array is read, and its descriptor array
    // may be null, which the next statement allows for.
    PropertyDescriptor[] superClassDescriptors
            = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int superClassLength = superClassDescriptors != null
            ? superClassDescriptors.length : 0;
    // Each entry pairs a property name on the bean class with a display name and the shared bundle
    // name; a new property is exposed by adding an entry of the same shape.
    PropertyDescriptor[] descriptors
            = new PropertyDescriptor[]{
              createPropertyDescriptor(beanClass, "multipleSelectionMode",
                      new Object[]{"displayName",
                        "multiple selection mode",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "moveAllowed",
                      new Object[]{"displayName",
                        "move allowed",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "dragAllowed",
                      new Object[]{"displayName",
                        "drag allowed",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "editingAllowed",
                      new Object[]{"displayName",
                        "editing allowed",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "moveThreshold",
                      new Object[]{"displayName",
                        "move threshold",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "opaqueMove",
                      new Object[]{"displayName",
                        "opaque move",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "showingMovingObject",
                      new Object[]{"displayName",
                        "showing moving object",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "opaqueDragSelection",
                      new Object[]{"displayName",
                        "opaque drag selection",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "opaqueResize",
                      new Object[]{"displayName",
                        "opaque resize",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "opaquePolyPointsEdition",
                      new Object[]{"displayName",
                        "opaque poly points edition",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "multipleSelectionModifier",
                      new Object[]{"displayName",
                        "multiple selection modifier",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      }),
              createPropertyDescriptor(beanClass, "selectionModifier",
                      new Object[]{"displayName",
                        "selection modifier",
                        "resourceBundle",
                        "ilog.cpl.equipment.action.toolbar.IlpEquipmentSelectButtonBeanInfo"
                      })
            };
    // The superclass descriptors and the twelve new ones are combined into the one array handed
    // back to introspection.
    return mergePropertyDescriptors(beanClass, superClassDescriptors,
                    descriptors, false);
  }

  /**
   * Maps each of the four standard BeanInfo icon kinds to a GIF loaded through loadImage, so that,
   * for example, ICON_MONO_32x32 loads IlpEquipmentSelectButtonMono32.gif.
   */
  public java.awt.Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpEquipmentSelectButtonColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpEquipmentSelectButtonColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpEquipmentSelectButtonMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpEquipmentSelectButtonMono32.gif");
        break;
      // Any other kind leaves img null, so the inherited icon is used.
      default:
        ;
    }
    // A null image falls back to the superclass icon, whether the kind was unknown or loadImage
    // returned null.
    return img == null ? super.getIcon(iconKind) : img;
  }
}
