/*
 * Describes IltIconCSSBean, which IltLinkMediaCSSBean and IltLinkTechnologyCSSBean extend, to
 * JavaBeans introspection. It provides one icon property, a bean descriptor and four GIF icons,
 * all tied to a resource bundle named after this class.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltIconCSSBeanBeanInfo extends IlvBeanInfo 
{
  /**
   * The "icon" descriptor relies on getIcon/setIcon(Image) in this class.
   */
  private final static Class beanClass = IltIconCSSBean.class;

  public IltIconCSSBeanBeanInfo()
  {
  }

  /**
   * @return the BeanDescriptor of the bean.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltIconCSSBeanBeanInfo" });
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
    // This is null because IltIconCSSBean has no declared superclass, so no inherited descriptors
    // are merged.
    PropertyDescriptor[] superPds = null;
    int superPdsLength = superPds != null ? superPds.length : 0;

    // The icon is the single property declared for this bean.
    PropertyDescriptor[] p = 
    {
      createPropertyDescriptor(beanClass, "icon", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltIconCSSBeanBeanInfo" }),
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

    // For example, ICON_COLOR_32x32 loads IltIconCSSBeanColor32.gif, while other kinds leave image
    // null.
    switch(iconKind) 
    {
      case BeanInfo.ICON_COLOR_16x16:   
        image = loadImage("IltIconCSSBeanColor16.gif"); 
      break;
      case BeanInfo.ICON_COLOR_32x32:   
        image = loadImage("IltIconCSSBeanColor32.gif"); 
      break;
      case BeanInfo.ICON_MONO_16x16: 
        image = loadImage("IltIconCSSBeanMono16.gif"); 
      break;
      case BeanInfo.ICON_MONO_32x32:   
        image = loadImage("IltIconCSSBeanMono32.gif"); 
      break;
      default:
      break;
    }

    // A null image defers to the inherited getIcon.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
