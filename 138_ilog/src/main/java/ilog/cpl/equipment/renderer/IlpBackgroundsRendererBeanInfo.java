/*
 * Bean info for the equipment background renderer. The descriptor marks it as a non-container with
 * a short description and a resource bundle. The property list merges the superclass properties
 * with backgroundColor and backgroundPattern. getIcon picks a GIF for each standard icon kind and
 * otherwise falls back to the inherited icon.
 */
package ilog.cpl.equipment.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpBackgroundsRendererBeanInfo
extends IlvBeanInfo
{
  /**
   * The class passed to every descriptor factory call below; changing it retargets all of them.
   */
  private static final Class beanClass = IlpBackgroundsRenderer.class;

  public BeanDescriptor getBeanDescriptor()
  {
    // The array is a flat list of name-value pairs: shortDescription, then isContainer set to
    // false, then resourceBundle.
    return createBeanDescriptor(beanClass,
                                new Object[] { "shortDescription", "Background Renderer",
                                    "isContainer", Boolean.FALSE,
                                    "resourceBundle",
                                    "ilog.cpl.equipment.renderer.IlpBackgroundsRendererBeanInfo", });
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
    // Each property name has to match an accessor pair on IlpBackgroundsRenderer, here
    // getBackgroundColor/setBackgroundColor and getBackgroundPattern/setBackgroundPattern.
    PropertyDescriptor[] thisD = new PropertyDescriptor[] {
        createPropertyDescriptor(beanClass,
                                 "backgroundColor",
                                 new Object[] { "displayName", "background color",
                                     "resourceBundle",
                                     "ilog.cpl.equipment.renderer.IlpBackgroundsRendererBeanInfo", }),
        createPropertyDescriptor(beanClass,
                                 "backgroundPattern",
                                 new Object[] { "displayName", "background pattern",
                                     "resourceBundle",
                                     "ilog.cpl.equipment.renderer.IlpBackgroundsRendererBeanInfo", }), };
    return mergePropertyDescriptors(beanClass, superD, thisD, false);
  }

  public Image getIcon(int iconKind)
  {
    Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IlpBackgroundsRendererColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IlpBackgroundsRendererColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IlpBackgroundsRendererMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IlpBackgroundsRendererMono32.gif");
        break;
    }
    // An icon kind outside the four cases, or a null load, returns the superclass icon instead.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
