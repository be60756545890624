/*
 * Describes IltLedImageBaseRendererFactory to JavaBeans tools. It supplies a bean descriptor, five
 * named properties (source image, source image name, base image, base image name and bright
 * threshold) with display names, and an icon for each of the four standard icon kinds. Each
 * descriptor is built fresh on every call from beanClass, and the bean descriptor and every
 * property name the same resource bundle.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean info for {@link IltLedImageBaseRendererFactory}.
 */
public class IltLedImageBaseRendererFactoryBeanInfo extends IlvBeanInfo
{

  /**
   * Class being described; every create call below passes it.
   */
  private static final Class beanClass = IltLedImageBaseRendererFactory.class;

  /*
    Default constructor.
   */
  public IltLedImageBaseRendererFactoryBeanInfo()
  {
  }

  @Override
  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[]{
        "resourceBundle",
        "ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactoryBeanInfo"
    });
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo()
  {
    // Under the java.beans.BeanInfo contract, null means there are no additional BeanInfo objects
    // to consult.
    return null;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // Superclass descriptors stay null here, so spl is 0 and only the five properties in ps are
    // handed to the merge.
    PropertyDescriptor[] sps = null;
    int spl = (sps != null) ? sps.length : 0;
    PropertyDescriptor[] ps = {

        createPropertyDescriptor(beanClass, "sourceImage", new Object[]{
            "displayName",
            "source image",
            "resourceBundle",
            "ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactoryBeanInfo"
        }),

        createPropertyDescriptor(beanClass, "sourceImageName", new Object[]{
            "displayName",
            "source image name",
            "resourceBundle",
            "ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactoryBeanInfo"
        }),

        createPropertyDescriptor(beanClass, "baseImage", new Object[]{
            "displayName",
            "base image",
            "resourceBundle",
            "ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactoryBeanInfo"
        }),

        createPropertyDescriptor(beanClass, "baseImageName", new Object[]{
            "displayName",
            "base image name",
            "resourceBundle",
            "ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactoryBeanInfo"
        }),

        createPropertyDescriptor(beanClass, "brightThreshold", new Object[]{
            "displayName",
            "bright threshold",
            "resourceBundle",
            "ilog.tgo.graphic.renderer.IltLedImageBaseRendererFactoryBeanInfo"
        })
    };

    return mergePropertyDescriptors(beanClass, sps, ps, false);
  }

  @Override
  public java.awt.Image getIcon(int iconKind)
  {
    java.awt.Image image = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        image = loadImage("IltLedImageBaseRendererFactoryColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        image = loadImage("IltLedImageBaseRendererFactoryColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        image = loadImage("IltLedImageBaseRendererFactoryMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        image = loadImage("IltLedImageBaseRendererFactoryMono32.gif");
        break;
    }

    // Any iconKind other than the four BeanInfo constants, or a null from loadImage, falls back to
    // the superclass icon.
    return (image != null) ? image : super.getIcon(iconKind);
  }

}
