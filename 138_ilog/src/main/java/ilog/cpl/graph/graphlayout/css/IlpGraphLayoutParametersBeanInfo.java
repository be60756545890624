/*
 * Exposes the base layout parameters to JavaBeans introspection. It gives a bean descriptor tied
 * to the resource bundle named after this class, descriptors for the fixed and layoutIgnored
 * properties, and GIF icons for the four standard icon kinds. Unlike the subclass BeanInfo
 * classes, it merges its descriptors with no inherited ones, because its bean class extends only
 * Object.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo implementation for the IlpGraphLayoutParameters class.
 */
public class IlpGraphLayoutParametersBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpGraphLayoutParameters.class;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor descriptor = createBeanDescriptor(beanClass,
        new Object[] { "resourceBundle",
                          "ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParametersBeanInfo"
                        });
    return descriptor;
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    // Null means no additional BeanInfo objects are offered.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    final PropertyDescriptor[] superProperties;
    {
      // No superclass BeanInfo is consulted, so the merge works from this class's own two
      // descriptors only.
      superProperties = null;
    }
    final int nSuperProperties = superProperties != null ? superProperties.length : 0;

    PropertyDescriptor[] properties = {
                                       createPropertyDescriptor(beanClass, "fixed",
                                                                new Object[] { "resourceBundle",
                                                                                  "ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParametersBeanInfo"
                                                                                }),
                                       createPropertyDescriptor(beanClass, "layoutIgnored",
                                                                new Object[] { "displayName",
                                                                                  "layout ignored",
                                                                                  "resourceBundle",
                                                                                  "ilog.cpl.graph.graphlayout.css.IlpGraphLayoutParametersBeanInfo"
                                                                                })
                                      };
    return mergePropertyDescriptors(beanClass, superProperties, properties, false);
  }

  public Image getIcon(int i) {
    Image image = null;
    switch (i) {
      case BeanInfo.ICON_COLOR_16x16 :
          image = loadImage( "IlpGraphLayoutParametersColor16.gif" );
          break;
      case BeanInfo.ICON_COLOR_32x32 :
          image = loadImage( "IlpGraphLayoutParametersColor32.gif" );
          break;
      case BeanInfo.ICON_MONO_16x16 :
          image = loadImage( "IlpGraphLayoutParametersMono16.gif" );
          break;
      case BeanInfo.ICON_MONO_32x32 :
          image = loadImage( "IlpGraphLayoutParametersMono32.gif" );
          break;
    }
    // Falls back to the inherited icon for other kinds, or when the GIF cannot be loaded.
    return (image == null) ? super.getIcon(i) : image;
  }
}
