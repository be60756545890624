/*
 * Describes IlpAdapterCSSConfiguration to the bean introspection used by CSS. It declares a plain
 * "filter" property and an indexed "excludedClasses" property, a bean-level short description, and
 * icons in four variants. Labels are drawn from the resource bundle named after this class.
 */
package ilog.cpl.datasource.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo class for IlpAdapterCSSConfiguration.
 */
public class IlpAdapterCSSConfigurationBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpAdapterCSSConfiguration.class;

  @Override
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
        new Object[]{
          "shortDescription", "Filter configuration for the adapter.",
          "isContainer", Boolean.FALSE,
          "resourceBundle", "ilog.cpl.datasource.css.internal.IlpAdapterCSSConfigurationBeanInfo"
        });
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] beanused = null;
    int n0 = (beanused != null) ? beanused.length : 0;
    // "excludedClasses" is declared as indexed, so introspection expects the array getter and
    // setter as well as the int-index getter and setter that the configuration class provides.
    // Removing either pair would break this descriptor.
    PropertyDescriptor[] prop = new PropertyDescriptor[]{
      createPropertyDescriptor(beanClass,
          "filter",
          new Object[]{
            "resourceBundle", "ilog.cpl.datasource.css.internal.IlpAdapterCSSConfigurationBeanInfo"
          }),
      createIndexedPropertyDescriptor(beanClass,
          "excludedClasses",
          new Object[]{
            "displayName", "excluded classes",
            "resourceBundle", "ilog.cpl.datasource.css.internal.IlpAdapterCSSConfigurationBeanInfo"
          }),
    };
    // There is no set of descriptors from a base bean to merge, so the merge combines only the two
    // entries above.
    return mergePropertyDescriptors(beanClass,
                                          beanused,
                                          prop,
                                          false);
  }

  @Override
  public Image getIcon(int type) {
    Image img = null;
    // The four standard icon kinds each load their own image. An unknown type, or an image that
    // could not be loaded, falls back to the superclass icon.
    switch (type) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpAdapterCSSConfigurationColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpAdapterCSSConfigurationColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpAdapterCSSConfigurationMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpAdapterCSSConfigurationMono32.gif");
        break;
    }
    return img == null ? super.getIcon(type) : img;
  }
}
