/*
 * Supplies JavaBeans metadata for IltAbstractImageBaseRendererFactory through IlvBeanInfo helpers.
 * It gives a bean descriptor and seven property descriptors that all point at the same resource
 * bundle, named after this BeanInfo class. It also picks one of four GIF icons by the requested
 * icon type. When the type has no case, or loadImage yields null, the superclass icon is returned
 * instead.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanInfo;

public class IltAbstractImageBaseRendererFactoryBeanInfo
    extends IlvBeanInfo {

  /**
   * The property names below match accessor pairs of that class, such as getSourceImage and
   * setSourceImage.
   */
  private static final Class beanClass =
    IltAbstractImageBaseRendererFactory.class;

  public java.beans.BeanDescriptor getBeanDescriptor() {
    // The only extra attribute is the resource bundle; it carries no display name of its own.
    return createBeanDescriptor(beanClass,
                                new Object[]{
                                  "resourceBundle", "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                                });
  }
  
  public java.beans.BeanInfo[] getAdditionalBeanInfo() {
    // Under the BeanInfo contract, null means there are no additional BeanInfo objects to merge.
    return null;
  }
  
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    // refPds is always null here, so nb evaluates to 0 and the merge receives only the descriptors
    // built in pd.
    java.beans.PropertyDescriptor[] refPds = null;
    int nb = refPds != null ? refPds.length : 0;
    // One descriptor per settable property, each with a lowercase display name; the trailing comma
    // after the last entry is legal in a Java array initializer.
    java.beans.PropertyDescriptor[] pd = {
      createPropertyDescriptor(beanClass,
                               "sourceImage",
                               new Object[]{
                                 "displayName", "source image",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
      createPropertyDescriptor(beanClass,
                               "sourceImageName",
                               new Object[]{
                                 "displayName", "source image name",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
      createPropertyDescriptor(beanClass,
                               "brightThreshold",
                               new Object[]{
                                 "displayName", "bright threshold",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
      createPropertyDescriptor(beanClass,
                               "darkThreshold",
                               new Object[]{
                                 "displayName", "dark threshold",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
      createPropertyDescriptor(beanClass,
                               "grayLevel",
                               new Object[]{
                                 "displayName", "gray level",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
      createPropertyDescriptor(beanClass,
                               "dottedBorderVisible",
                               new Object[]{
                                 "displayName", "dotted border visible",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
      createPropertyDescriptor(beanClass,
                               "polygonalBorder",
                               new Object[]{
                                 "displayName", "polygonal border",
                                 "resourceBundle",
                                 "ilog.tgo.graphic.renderer.IltAbstractImageBaseRendererFactoryBeanInfo"
                               }),
    };
    // The null reference set from above is passed together with pd.
    return
      mergePropertyDescriptors(beanClass, refPds, pd, false);
  }
  
  public java.awt.Image getIcon(int type) {
    java.awt.Image icon = null;
    // Only the four standard BeanInfo icon constants are handled; any other type leaves icon null.
    switch(type) {
    case BeanInfo.ICON_COLOR_16x16 :
      icon = loadImage("IltAbstractImageBaseRendererFactoryColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32 :
      icon = loadImage("IltAbstractImageBaseRendererFactoryColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16 :
      icon = loadImage("IltAbstractImageBaseRendererFactoryMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32 :
      icon = loadImage("IltAbstractImageBaseRendererFactoryMono32.gif");
      break;
    }
    // Covers both an unmatched type and a null result from loadImage.
    if (icon == null)
      return super.getIcon(type);
    else {
      return icon;
    }
  }
}
