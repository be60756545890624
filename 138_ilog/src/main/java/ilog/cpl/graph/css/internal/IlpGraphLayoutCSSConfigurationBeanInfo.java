/*
 * Describes IlpGraphLayoutCSSConfiguration to JavaBeans tools: a bean descriptor, the three
 * properties layouts, autoLayoutIndex and usePerObjectParameters, and icons for the four standard
 * icon kinds. Each descriptor names a resource bundle derived from the bean class name plus
 * "BeanInfo", so descriptions can be localized there. Missing icons fall back to the superclass.
 */
package ilog.cpl.graph.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo for <code>IlpGraphLayoutCSSConfiguration</code>.
 */
public class IlpGraphLayoutCSSConfigurationBeanInfo extends IlvBeanInfo {

  /**
   * Every descriptor and resource bundle name below is built from this class, so renaming or
   * moving the configuration class requires no change here.
   */
  private static final Class beanClass = ilog.cpl.graph.css.internal.IlpGraphLayoutCSSConfiguration.class;

  /*
   * Constructor IlpGraphLayoutCSSConfigurationBeanInfo
   */
  public IlpGraphLayoutCSSConfigurationBeanInfo() {
  }

  /*
   * @see SimpleBeanInfo#getBeanDescriptor
   */
  @Override
  public BeanDescriptor getBeanDescriptor() {
    // The options array is read as alternating key/value pairs: shortDescription, isContainer and
    // resourceBundle.
    return createBeanDescriptor(beanClass, new Object[] { "shortDescription",
                                                          "Graph Layout Renderer Configuration", "isContainer", Boolean.FALSE, "resourceBundle",
                                                          beanClass.getName() + "BeanInfo" });
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    // Null tells introspection there are no additional BeanInfo objects to consult.
    return null;
  }

  @Override
  public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] pds = null;
    int len = (pds != null ? pds.length : 0);
    // layouts is declared as an indexed property, matching the getLayouts(int) and setLayouts(int,
    // IlvGraphLayout) accessors alongside the whole-array ones; the other two properties also get
    // display names.
    pds = IlvBeanInfo.mergePropertyDescriptors(beanClass, pds,
                                               new PropertyDescriptor[] {
                                                 createIndexedPropertyDescriptor(beanClass, "layouts",
                                                                                 new Object[] { "resourceBundle",
                                                                                                beanClass.getName() + "BeanInfo" }),
                                                 createPropertyDescriptor(beanClass, "autoLayoutIndex",
                                                                          new Object[] { "displayName", "auto layout index", "resourceBundle",
                                                                                         beanClass.getName() + "BeanInfo" }),
                                                 createPropertyDescriptor(beanClass,
                                                                          "usePerObjectParameters",
                                                                          new Object[] { "displayName", "use per object parameters", "resourceBundle",
                                                                                         beanClass.getName() + "BeanInfo" })
  }, false);
    return pds;
  }

  /*
   * @see SimpleBeanInfo#getIcon
   */
  @Override
  public Image getIcon(int iconKind) {
    Image im = null;
    // Only the four standard icon kinds load an image; any other kind leaves im null.
    switch (iconKind) {
      case ICON_MONO_16x16:
        im = loadImage("IlpGraphLayoutCSSConfigurationMono16.gif");
        break;
      case ICON_MONO_32x32:
        im = loadImage("IlpGraphLayoutCSSConfigurationMono32.gif");
        break;
      case ICON_COLOR_16x16:
        im = loadImage("IlpGraphLayoutCSSConfigurationColor16.gif");
        break;
      case ICON_COLOR_32x32:
        im = loadImage("IlpGraphLayoutCSSConfigurationColor32.gif");
        break;
    }
    // The superclass icon is used when the kind is unknown or the image could not be loaded.
    return (im == null ? super.getIcon(iconKind) : im);
  }

}
