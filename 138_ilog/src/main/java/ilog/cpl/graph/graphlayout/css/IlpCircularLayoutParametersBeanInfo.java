/*
 * Exposes the circular layout parameters to JavaBeans introspection. getPropertyDescriptors merges
 * the superclass BeanInfo's descriptors with a simple descriptor for starCenter and indexed
 * descriptors for clusterIds and index. Each resolves against the resource bundle named after this
 * class. getBeanDescriptor uses the same bundle, and getIcon maps the four standard icon kinds to
 * GIF resources with a fallback to the inherited icon.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo implementation for the IlpCircularLayoutParameters class.
 */
public class IlpCircularLayoutParametersBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpCircularLayoutParameters.class;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor descriptor = createBeanDescriptor(beanClass,
        new Object[] { "resourceBundle",
                          "ilog.cpl.graph.graphlayout.css.IlpCircularLayoutParametersBeanInfo"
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
      final BeanInfo superClassBeanInfo[] = getSuperClassBeanInfo(beanClass);
      // The first element of the superclass BeanInfo array supplies the inherited descriptors, so
      // that array must not be empty.
      superProperties = superClassBeanInfo[0].getPropertyDescriptors();
    }
    final int nSuperProperties = superProperties != null ? superProperties.length : 0;

    PropertyDescriptor[] properties = {
                                       createPropertyDescriptor(beanClass, "starCenter",
                                                                new Object[] { "displayName",
                                                                                  "star center",
                                                                                  "resourceBundle",
                                                                                  "ilog.cpl.graph.graphlayout.css.IlpCircularLayoutParametersBeanInfo"
                                                                                }),
                                       createIndexedPropertyDescriptor(beanClass, "clusterIds",
                                                                       new Object[] { "displayName",
                                                                                         "cluster ids",
                                                                                         "resourceBundle",
                                                                                         "ilog.cpl.graph.graphlayout.css.IlpCircularLayoutParametersBeanInfo"
                                                                                       }),
                                       createIndexedPropertyDescriptor(beanClass, "index",
                                                                       new Object[] { "resourceBundle",
                                                                                         "ilog.cpl.graph.graphlayout.css.IlpCircularLayoutParametersBeanInfo"
                                                                                       })
                                      };
    return mergePropertyDescriptors(beanClass, superProperties, properties, false);
  }

  public Image getIcon(int i) {
    Image image = null;
    switch (i) {
      case BeanInfo.ICON_COLOR_16x16 :
          image = loadImage( "IlpCircularLayoutParametersColor16.gif" );
          break;
      case BeanInfo.ICON_COLOR_32x32 :
          image = loadImage( "IlpCircularLayoutParametersColor32.gif" );
          break;
      case BeanInfo.ICON_MONO_16x16 :
          image = loadImage( "IlpCircularLayoutParametersMono16.gif" );
          break;
      case BeanInfo.ICON_MONO_32x32 :
          image = loadImage( "IlpCircularLayoutParametersMono32.gif" );
          break;
    }
    // Unknown icon kinds, or images that loadImage cannot supply, fall back to the inherited icon.
    return (image == null) ? super.getIcon(i) : image;
  }
}
