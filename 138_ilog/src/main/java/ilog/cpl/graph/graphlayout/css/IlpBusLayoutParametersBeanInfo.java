/*
 * Exposes the bus layout parameters to JavaBeans introspection. getPropertyDescriptors merges the
 * superclass BeanInfo's descriptors with descriptors for bus, index and verticalAlignment. All of
 * these resolve against a resource bundle named after this BeanInfo class. getBeanDescriptor uses
 * the same bundle. getIcon maps the four standard icon kinds to GIF names and falls back to the
 * inherited icon.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.graphlayout.bus.beans.editor.IlvBusGlobalVerticalAlignmentEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo implementation for the IlpBusLayoutParameters class.
 */
public class IlpBusLayoutParametersBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpBusLayoutParameters.class;

  public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor descriptor = createBeanDescriptor(beanClass,
        new Object[] { "resourceBundle",
                          "ilog.cpl.graph.graphlayout.css.IlpBusLayoutParametersBeanInfo"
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
      // Index 0 of the superclass BeanInfo array is taken as the parent's description, so the
      // array must hold at least one element.
      superProperties = superClassBeanInfo[0].getPropertyDescriptors();
    }
    final int nSuperProperties = superProperties != null ? superProperties.length : 0;

    // Each name must match accessors in IlpBusLayoutParameters. bus pairs with isBus and setBus;
    // index and verticalAlignment pair with their int getters and setters.
    PropertyDescriptor[] properties = {
                                       createPropertyDescriptor(beanClass, "bus",
                                                                new Object[] { "resourceBundle",
                                                                                  "ilog.cpl.graph.graphlayout.css.IlpBusLayoutParametersBeanInfo"
                                                                                }),
                                       createPropertyDescriptor(beanClass, "index",
                                                                new Object[] { "resourceBundle",
                                                                                  "ilog.cpl.graph.graphlayout.css.IlpBusLayoutParametersBeanInfo"
                                                                                }),
                                       createPropertyDescriptor(beanClass, "verticalAlignment",
                                                                new Object[] { "propertyEditorClass",
                                                                                  IlvBusGlobalVerticalAlignmentEditor.class,
                                                                                  "displayName",
                                                                                  "vertical alignment",
                                                                                  "resourceBundle",
                                                                                  "ilog.cpl.graph.graphlayout.css.IlpBusLayoutParametersBeanInfo"
                                                                                })
                                      };
    return mergePropertyDescriptors(beanClass, superProperties, properties, false);
  }

  public Image getIcon(int i) {
    Image image = null;
    switch (i) {
      case BeanInfo.ICON_COLOR_16x16 :
          image = loadImage( "IlpBusLayoutParametersColor16.gif" );
          break;
      case BeanInfo.ICON_COLOR_32x32 :
          image = loadImage( "IlpBusLayoutParametersColor32.gif" );
          break;
      case BeanInfo.ICON_MONO_16x16 :
          image = loadImage( "IlpBusLayoutParametersMono16.gif" );
          break;
      case BeanInfo.ICON_MONO_32x32 :
          image = loadImage( "IlpBusLayoutParametersMono32.gif" );
          break;
    }
    // Icon kinds other than the four listed, or a GIF that could not be loaded, fall back to the
    // superclass icon.
    return (image == null) ? super.getIcon(i) : image;
  }
}
