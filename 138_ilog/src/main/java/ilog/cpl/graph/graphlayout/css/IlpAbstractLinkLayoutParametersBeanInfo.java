/*
 * Describes the abstract link parameters class to JavaBeans introspection. It gives a bean
 * descriptor tied to a resource bundle named after this BeanInfo class, and property descriptors
 * that add nothing to those inherited from the superclass. getIcon maps the four standard icon
 * kinds to GIF resources and falls back to the inherited icon.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo implementation for the IlpAbstractLinkLayoutParameters class.
 */
public class IlpAbstractLinkLayoutParametersBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpAbstractLinkLayoutParameters.class;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor descriptor = createBeanDescriptor(beanClass,
        new Object[] { "resourceBundle",
                          "ilog.cpl.graph.graphlayout.css.IlpAbstractLinkLayoutParametersBeanInfo"
                        });
    return descriptor;
  }

  public BeanInfo[] getAdditionalBeanInfo() {
    // Returns null, so introspection gets no additional BeanInfo objects from here.
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    final PropertyDescriptor[] superProperties;
    {
      final BeanInfo superClassBeanInfo[] = getSuperClassBeanInfo(beanClass);
      // Index 0 of the superclass BeanInfo array supplies the inherited descriptors, so that array
      // must hold at least one element.
      superProperties = superClassBeanInfo[0].getPropertyDescriptors();
    }
    final int nSuperProperties = superProperties != null ? superProperties.length : 0;

    // Empty, so the merge combines the superclass descriptors with none of this class's own. The
    // three link getters get no descriptor here.
    PropertyDescriptor[] properties = {
                                      };
    return mergePropertyDescriptors(beanClass, superProperties, properties, false);
  }

  public Image getIcon(int i) {
    Image image = null;
    switch (i) {
      case BeanInfo.ICON_COLOR_16x16 :
          image = loadImage( "IlpAbstractLinkLayoutParametersColor16.gif" );
          break;
      case BeanInfo.ICON_COLOR_32x32 :
          image = loadImage( "IlpAbstractLinkLayoutParametersColor32.gif" );
          break;
      case BeanInfo.ICON_MONO_16x16 :
          image = loadImage( "IlpAbstractLinkLayoutParametersMono16.gif" );
          break;
      case BeanInfo.ICON_MONO_32x32 :
          image = loadImage( "IlpAbstractLinkLayoutParametersMono32.gif" );
          break;
    }
    // A null image means an icon kind outside the four cases, or a GIF that loadImage could not
    // supply. Both fall back to the inherited icon.
    return (image == null) ? super.getIcon(i) : image;
  }
}
