/*
 * Describes IlpAdapterCSSBean to the bean introspection used by CSS: one boolean property,
 * "adapter", with display texts taken from the resource bundle named after this class, and
 * optional icons. The descriptors come from IlvBeanInfo helpers keyed on the shared bean class.
 */
package ilog.cpl.datasource.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo class for IlpAdapterCSSBean.
 *
 */
public class IlpAdapterCSSBeanBeanInfo extends IlvBeanInfo {

  /**
   * Every descriptor below is built against this class, so renaming the bean's getter and setter
   * pair means the "adapter" property name must change here too.
   */
  private static final Class beanClass = IlpAdapterCSSBean.class;

  @Override
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass,
        new Object[]{
          "resourceBundle", "ilog.cpl.datasource.css.internal.IlpAdapterCSSBeanBeanInfo"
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
    // Only the "adapter" property is declared; there is no inherited descriptor set, so the merge
    // works on this single entry.
    PropertyDescriptor[] prop = new PropertyDescriptor[]{
      createPropertyDescriptor(beanClass,
          "adapter",
          new Object[]{
            "resourceBundle", "ilog.cpl.datasource.css.internal.IlpAdapterCSSBeanBeanInfo"
          }),
    };
    return mergePropertyDescriptors(beanClass,
                                          beanused,
                                          prop,
                                          false);
  }

  @Override
  public Image getIcon(int type) {
    Image img = null;
    // Each of the four standard icon kinds maps to its own image file; a type outside these, or a
    // file that fails to load, falls back to the superclass icon.
    switch (type) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpAdapterCSSBeanColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpAdapterCSSBeanColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpAdapterCSSBeanMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpAdapterCSSBeanMono32.gif");
        break;
    }
    return img == null ? super.getIcon(type) : img;
  }

}
