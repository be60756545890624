/*
 * Bean info for the equipment label layout renderer. It gives a non-container descriptor with a
 * short description and a resource bundle. The property list merges the superclass properties with
 * a labelLayout entry. Icons come from a GIF for each standard kind, with a fallback to the
 * inherited icon.
 */
package ilog.cpl.equipment.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpLabelLayoutRendererBeanInfo
extends IlvBeanInfo
{
  /**
   * The class passed to every descriptor factory call in this bean info.
   */
  private static final Class beanClass = IlpLabelLayoutRenderer.class;

  public BeanDescriptor getBeanDescriptor()
  {
    // The array holds name-value pairs: shortDescription, isContainer set to false, and
    // resourceBundle.
    return createBeanDescriptor(beanClass,
                                new Object[] {
                                    "shortDescription",
                                    "Renderer for Label Layout",
                                    "isContainer",
                                    Boolean.FALSE,
                                    "resourceBundle",
                                    "ilog.cpl.equipment.renderer.IlpLabelLayoutRendererBeanInfo",
                                    }
    );
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    BeanInfo[] info = getSuperClassBeanInfo(beanClass);
    PropertyDescriptor[] superD = info[0].getPropertyDescriptors();
    int superCount = superD != null ? superD.length : 0;
    // labelLayout resolves through getLabelLayout/setLabelLayout on IlpLabelLayoutRenderer;
    // renaming either accessor breaks this descriptor.
    PropertyDescriptor[] thisD = new PropertyDescriptor[] {
        createPropertyDescriptor(beanClass,
                                 "labelLayout",
                                 new Object[] {
                                     "displayName",
                                     "label layout",
                                     "resourceBundle",
                                     "ilog.cpl.equipment.renderer.IlpLabelLayoutRendererBeanInfo",
                                 }),
    };
    // Inherited descriptors and the labelLayout entry are merged for the same bean class.
    return mergePropertyDescriptors(beanClass, superD, thisD, false);
  }

  public Image getIcon(int iconKind) 
  {
    Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IlpLabelLayoutRendererColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IlpLabelLayoutRendererColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IlpLabelLayoutRendererMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IlpLabelLayoutRendererMono32.gif");
        break;
    }
    // For example, BeanInfo.ICON_MONO_32x32 loads IlpLabelLayoutRendererMono32.gif. An unmatched
    // kind or a null load returns the superclass icon.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
