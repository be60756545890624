/*
 * Bean info for the equipment interactor renderer. It gives a non-container descriptor with a
 * short description and a resource bundle, the superclass property list merged with an empty list
 * of its own, and GIF icons for the four standard kinds with a fallback to the inherited icon.
 */
package ilog.cpl.equipment.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpInteractorRendererBeanInfo
extends IlvBeanInfo
{
  /**
   * The class named by all descriptors built below.
   */
  private static final Class beanClass = IlpInteractorRenderer.class;
  
  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass,
                                new Object[] {
                                    "shortDescription",
                                    "Interactor renderer",
                                    "isContainer",
                                    Boolean.FALSE,
                                    "resourceBundle",
                                    "ilog.cpl.equipment.renderer.IlpInteractorRendererBeanInfo",
                                    }
    );
  }

  /**
   * A null return reports no additional bean info.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    BeanInfo[] info = getSuperClassBeanInfo(beanClass);
    PropertyDescriptor[] superD = info[0].getPropertyDescriptors();
    int superCount = superD != null ? superD.length : 0;
    // None of the accessors declared on IlpInteractorRenderer is described here, so the merged
    // result holds only the inherited descriptors.
    PropertyDescriptor[] thisD = new PropertyDescriptor[] {
    };
    return mergePropertyDescriptors(beanClass, superD, thisD, false);
  }

  public Image getIcon(int iconKind) 
  {
    Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IlpInteractorRendererColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IlpInteractorRendererColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IlpInteractorRendererMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IlpInteractorRendererMono32.gif");
        break;
    }
    // A kind outside the four cases leaves image null and falls back to super.getIcon(iconKind).
    return image == null ? super.getIcon(iconKind) : image;
  }
}
