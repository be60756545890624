/*
 * Describes IltEnumerationCSSBean to JavaBeans introspection through the bean-name-plus-BeanInfo
 * naming convention. It exposes the single label property and four sizes of GIF icon, with text
 * looked up in a resource bundle named after this class.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltEnumerationCSSBeanBeanInfo extends IlvBeanInfo 
{
  /**
   * Descriptors are built against this class, so "label" must match getLabel/setLabel there.
   */
  private final static Class beanClass = IltEnumerationCSSBean.class;

  public IltEnumerationCSSBeanBeanInfo()
  {
  }

  /**
   * @return the BeanDescriptor of the bean.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    // This is a key and value array in which only the resource bundle key is supplied.
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltEnumerationCSSBeanBeanInfo" });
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
    // This is null because the bean has no declared superclass, so no inherited descriptors join
    // the merge.
    PropertyDescriptor[] superPds = null;
    int superPdsLength = superPds != null ? superPds.length : 0;

    PropertyDescriptor[] p = 
    {
      createPropertyDescriptor(beanClass, "label", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltEnumerationCSSBeanBeanInfo" }),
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

    // Picks one of four GIFs by icon kind, for example ICON_COLOR_16x16 loads
    // IltEnumerationCSSBeanColor16.gif.
    switch(iconKind) 
    {
      case BeanInfo.ICON_COLOR_16x16:   
        image = loadImage("IltEnumerationCSSBeanColor16.gif"); 
      break;
      case BeanInfo.ICON_COLOR_32x32:   
        image = loadImage("IltEnumerationCSSBeanColor32.gif"); 
      break;
      case BeanInfo.ICON_MONO_16x16: 
        image = loadImage("IltEnumerationCSSBeanMono16.gif"); 
      break;
      case BeanInfo.ICON_MONO_32x32:   
        image = loadImage("IltEnumerationCSSBeanMono32.gif"); 
      break;
      default:
      break;
    }

    // A null image, from a kind that is not listed or from a failed load, defers to the inherited
    // getIcon.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
