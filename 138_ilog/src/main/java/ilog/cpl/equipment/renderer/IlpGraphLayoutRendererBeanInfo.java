/*
 * Bean info for the equipment graph layout renderer. getBeanDescriptor labels the class as a
 * non-container renderer for node layout, tied to a resource bundle. getPropertyDescriptors
 * fetches the superclass bean info, takes its descriptors and merges in four of its own. getIcon
 * maps the four standard icon kinds to GIF names and otherwise defers to the superclass.
 */
package ilog.cpl.equipment.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpGraphLayoutRendererBeanInfo
extends IlvBeanInfo
{
  /**
   * The class named in every descriptor; its accessors decide which property names resolve.
   */
  private static final Class beanClass = IlpGraphLayoutRenderer.class;

  public BeanDescriptor getBeanDescriptor()
  {
    // The array alternates attribute names and values: shortDescription, isContainer and
    // resourceBundle.
    return createBeanDescriptor(beanClass,
                                new Object[] {
                                    "shortDescription",
                                    "Renderer for node layout",
                                    "isContainer",
                                    Boolean.FALSE,
                                    "resourceBundle",
                                    "ilog.cpl.equipment.renderer.IlpGraphLayoutRendererBeanInfo",
                                    }
    );
  }

  /**
   * Returns null, so no bean info is supplied beyond what this class describes.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Only the first element of the returned array is read.
    BeanInfo[] info = getSuperClassBeanInfo(beanClass);
    PropertyDescriptor[] superD = info[0].getPropertyDescriptors();
    int superCount = superD != null ? superD.length : 0;
    // layouts is built with the indexed factory because the renderer offers both array accessors
    // and getLayouts(int)/setLayouts(int, IlvGraphLayout). It is the only one of the four entries
    // without a displayName.
    PropertyDescriptor[] thisD = new PropertyDescriptor[] {
        createIndexedPropertyDescriptor(beanClass,
                                        "layouts",
                                        new Object[] {
                                          "resourceBundle",
                                          "ilog.cpl.equipment.renderer.IlpGraphLayoutRendererBeanInfo",
                                        }),
        createPropertyDescriptor(beanClass,
                                 "autoLayoutIndex",
                                 new Object[] {
                                     "displayName",
                                     "auto layout index",
                                     "resourceBundle",
                                     "ilog.cpl.equipment.renderer.IlpGraphLayoutRendererBeanInfo",
                                 }),
        createPropertyDescriptor(beanClass,
                                 "nodeLayout",
                                 new Object[] {
                                     "displayName",
                                     "node layout",
                                     "resourceBundle",
                                     "ilog.cpl.equipment.renderer.IlpGraphLayoutRendererBeanInfo",
                                 }),
        createPropertyDescriptor(beanClass,
                                 "usePerObjectParameters",
                                 new Object[] {
                                     "displayName",
                                     "use per object parameters",
                                     "resourceBundle",
                                     "ilog.cpl.equipment.renderer.IlpGraphLayoutRendererBeanInfo",
                                 }),
    };
    // Merges the inherited and own descriptors for the same bean class, passing the same false
    // flag as the other bean infos in this package.
    return mergePropertyDescriptors(beanClass, superD, thisD, false);
  }

  public Image getIcon(int iconKind) 
  {
    Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IlpGraphLayoutRendererColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IlpGraphLayoutRendererColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IlpGraphLayoutRendererMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IlpGraphLayoutRendererMono32.gif");
        break;
    }
    // For example, BeanInfo.ICON_COLOR_16x16 loads IlpGraphLayoutRendererColor16.gif. Any other
    // kind, or a null load result, returns super.getIcon(iconKind).
    return image == null ? super.getIcon(iconKind) : image;
  }
}
