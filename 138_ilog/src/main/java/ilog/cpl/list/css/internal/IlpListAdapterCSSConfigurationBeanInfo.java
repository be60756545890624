/*
 * Publishes JavaBeans metadata for IlpListAdapterCSSConfiguration: a bean descriptor, its property
 * list and its icons. getPropertyDescriptors takes the descriptors from the superclass's bean info
 * and merges in two of its own, representationObjectFactory and acceptedClass. Display texts come
 * from a resource bundle named after this bean info class.
 */
package ilog.cpl.list.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <CODE>IlpListAdapterCSSConfigurationBeanInfo</CODE> class describes the
 * JavaBeans properties that should be exposed in an IDE for the Adapter
 * configuration class.
 */
public class IlpListAdapterCSSConfigurationBeanInfo
    extends IlvBeanInfo {
  /**
   * Every descriptor built here describes the configuration class, not this bean info class.
   */
  private static final Class beanClass = IlpListAdapterCSSConfiguration.class;

  public IlpListAdapterCSSConfigurationBeanInfo() {
  }

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass, new Object[]{
        "shortDescription",
        "Representation Object Configuration for the Adapter",
        "isContainer",
        Boolean.FALSE,
        "resourceBundle",
        "ilog.cpl.list.css.internal.IlpListAdapterCSSConfigurationBeanInfo"});
  }

  public BeanInfo[]getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[]getPropertyDescriptors() {
    // Only the first entry returned by getSuperClassBeanInfo is used, as the source of the
    // inherited properties.
    PropertyDescriptor[]superprops =
        getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int sz = superprops != null ? superprops.length : 0;

    // These two property names must match the configuration class's getter and setter names, such
    // as getAcceptedClass and setAcceptedClass, for introspection to bind them.
    PropertyDescriptor[]descriptors = new PropertyDescriptor[] {
        createPropertyDescriptor(beanClass,"representationObjectFactory", new Object[]{
            "displayName",
            "representation object factory",
            "resourceBundle",
            "ilog.cpl.list.css.internal.IlpListAdapterCSSConfigurationBeanInfo"
                                               }),
                                               createPropertyDescriptor(beanClass,"acceptedClass",new Object[]{
                                                   "displayName","accepted class",
                                                   "resourceBundle",
                                               "ilog.cpl.list.css.internal.IlpListAdapterCSSConfigurationBeanInfo"})
    };

    return mergePropertyDescriptors(beanClass,superprops,descriptors,false);
  }

  public Image getIcon(int arg0) {
    Image image = null;
    // Each of the four standard BeanInfo icon kinds maps to its own image file, read through
    // loadImage.
    switch (arg0) {
      case BeanInfo.ICON_COLOR_16x16: {
          image  = loadImage("IlpListAdapterCSSConfigurationColor16.gif");
          break;
      }
      case BeanInfo.ICON_COLOR_32x32: {
          image  = loadImage("IlpListAdapterCSSConfigurationColor32.gif");
          break;
      }
      case BeanInfo.ICON_MONO_16x16: {
          image  = loadImage("IlpListAdapterCSSConfigurationMono16.gif");
          break;
      }
      case BeanInfo.ICON_MONO_32x32: {
          image  = loadImage("IlpListAdapterCSSConfigurationMono32.gif");
          break;
      }
    };
    // An icon kind outside the four cases, or a load that yields null, falls back to the inherited
    // icon.
    return image == null ? super.getIcon(arg0) : image;
  }
}
