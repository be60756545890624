/*
 * Describes IltLinkTechnologyCSSBean to JavaBeans introspection. The superclass descriptors from
 * IltIconCSSBean are merged with a color descriptor declared here. It also provides a bean
 * descriptor and four GIF icons tied to a resource bundle named after this class.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLinkTechnologyCSSBeanBeanInfo extends IlvBeanInfo 
{
  /**
   * The "color" descriptor relies on getColor/setColor(Color) in this class.
   */
  private final static Class beanClass = IltLinkTechnologyCSSBean.class;

  public IltLinkTechnologyCSSBeanBeanInfo()
  {
  }

  /**
   * @return the BeanDescriptor of the bean.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltLinkTechnologyCSSBeanBeanInfo" });
  }

  /**
   * @return the additional BeanInfo.
   */
  public BeanInfo[] getAdditionalBeanInfo()
  {
    return null;
  }

  /**
   * @return the properties PropertyDescriptor.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // The first BeanInfo found for IltIconCSSBean supplies the inherited descriptors, including
    // icon.
    PropertyDescriptor[] superPds = IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int superPdsLength = superPds != null ? superPds.length : 0;

    // Only color is declared here; the icon is not repeated because it arrives through superPds.
    PropertyDescriptor[] p = 
    {
      createPropertyDescriptor(beanClass, "color", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltLinkTechnologyCSSBeanBeanInfo" }),
    };

    return mergePropertyDescriptors(beanClass, superPds, p, false);
  }

  /**
   * @param iconKind the kind of requested icon.
   * @return the specific icon for the bean.
   */
  public Image getIcon(int iconKind)
  {
    Image image = null;

    // For example, ICON_COLOR_16x16 loads IltLinkTechnologyCSSBeanColor16.gif, while other kinds
    // leave image null.
    switch(iconKind) 
    {
      case BeanInfo.ICON_COLOR_16x16:   
        image = loadImage("IltLinkTechnologyCSSBeanColor16.gif"); 
      break;
      case BeanInfo.ICON_COLOR_32x32:   
        image = loadImage("IltLinkTechnologyCSSBeanColor32.gif"); 
      break;
      case BeanInfo.ICON_MONO_16x16: 
        image = loadImage("IltLinkTechnologyCSSBeanMono16.gif"); 
      break;
      case BeanInfo.ICON_MONO_32x32:   
        image = loadImage("IltLinkTechnologyCSSBeanMono32.gif"); 
      break;
      default:
      break;
    }

    // A null image falls back to the inherited getIcon.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
