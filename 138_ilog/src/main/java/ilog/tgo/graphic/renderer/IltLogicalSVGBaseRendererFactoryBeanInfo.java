/*
 * Exposes IltLogicalSVGBaseRendererFactory to JavaBeans tools with the same properties as its
 * superclass. The superclass descriptors are merged with an empty array, so no properties are
 * added. The bean descriptor names a resource bundle, and icons are chosen by the requested kind.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLogicalSVGBaseRendererFactoryBeanInfo extends IlvBeanInfo
{

  private final static Class beanClass = IltLogicalSVGBaseRendererFactory.class;

  /*
    Default constructor.
   */
  public IltLogicalSVGBaseRendererFactoryBeanInfo()
  {
  }

  @Override
  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[]{
        "resourceBundle",
        "ilog.tgo.graphic.renderer.IltLogicalSVGBaseRendererFactoryBeanInfo"
    });
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo()
  {
    return null;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Reads the first superclass BeanInfo; an empty array here would raise an index exception.
    PropertyDescriptor[] sps = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int spl = (sps != null) ? sps.length : 0;
    PropertyDescriptor[] ps = new PropertyDescriptor[0];

    return mergePropertyDescriptors(beanClass, sps, ps, false);
  }

  @Override
  public java.awt.Image getIcon(int iconKind)
  {
    java.awt.Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IltLogicalSVGBaseRendererFactoryColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IltLogicalSVGBaseRendererFactoryColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IltLogicalSVGBaseRendererFactoryMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IltLogicalSVGBaseRendererFactoryMono32.gif");
        break;
    }

    // Other kinds, or a null from loadImage, defer to the superclass icon.
    return (image != null) ? image : super.getIcon(iconKind);
  }

}
