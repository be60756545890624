/*
 * Describes the edit-equipment object interactor to bean tools. The bean descriptor points at a
 * resource bundle, the property list is taken from the superclass with nothing added, and icons
 * are loaded from GIF files. Any icon kind without a matching image falls back to the superclass
 * icon.
 */
package ilog.cpl.equipment.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpEditEquipmentObjectInteractorBeanInfo
extends IlvBeanInfo
{
  /**
   * The class that every descriptor built here describes.
   */
  private static final Class beanClass = IlpEditEquipmentObjectInteractor.class;

  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass,
                                new Object[] { "resourceBundle",
                                    "ilog.cpl.equipment.interactor.IlpEditEquipmentObjectInteractorBeanInfo", });
  }

  public BeanInfo[] getAdditionalBeanInfo()
  {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    BeanInfo[] info = getSuperClassBeanInfo(beanClass);
    PropertyDescriptor[] superD = info[0].getPropertyDescriptors();
    int superCount = superD != null ? superD.length : 0;
    PropertyDescriptor[] thisD = new PropertyDescriptor[] {};
    // The empty array adds no properties, so the merged result carries only what the superclass
    // bean info exposes.
    return mergePropertyDescriptors(beanClass, superD, thisD, false);
  }

  public Image getIcon(int iconKind)
  {
    Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IlpEditEquipmentObjectInteractorColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IlpEditEquipmentObjectInteractorColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IlpEditEquipmentObjectInteractorMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IlpEditEquipmentObjectInteractorMono32.gif");
        break;
    }
    // A kind outside the four cases, or a loadImage call that returns null, leaves image null and
    // hands over to the inherited icon.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
