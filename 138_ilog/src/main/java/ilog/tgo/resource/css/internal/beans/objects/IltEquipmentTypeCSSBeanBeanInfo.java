/*
 * Describes IltEquipmentTypeCSSBean to JavaBeans introspection. It adds a tinyRenderer property on
 * top of the descriptors of the bean's superclass IltTypeCSSBean. It also provides a bean
 * descriptor and four GIF icons, tied to a resource bundle named after this class.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltEquipmentTypeCSSBeanBeanInfo extends IlvBeanInfo 
{
  /**
   * Descriptors are built against this class, so "tinyRenderer" must match
   * getTinyRenderer/setTinyRenderer.
   */
  private static final Class beanClass = IltEquipmentTypeCSSBean.class;

  public IltEquipmentTypeCSSBeanBeanInfo()
  {
  }

  /**
   * @return the BeanDescriptor of the bean.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltEquipmentTypeCSSBeanBeanInfo" });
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
    // Takes the descriptors of the first BeanInfo returned for the superclass, so properties
    // described for IltTypeCSSBean appear here too. This needs that lookup to return at least one
    // element.
    PropertyDescriptor[] superPds = IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int superPdsLength = superPds != null ? superPds.length : 0;

    // Only the tiny renderer is declared here, and it is shown as "tiny renderer".
    PropertyDescriptor[] p = 
    {
      createPropertyDescriptor(beanClass, "tinyRenderer", new Object[] { "displayName", "tiny renderer", "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltEquipmentTypeCSSBeanBeanInfo" }),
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

    // For instance, ICON_MONO_16x16 loads IltEquipmentTypeCSSBeanMono16.gif, while kinds that are
    // not listed leave image null.
    switch(iconKind) 
    {
      case BeanInfo.ICON_COLOR_16x16:   
        image = loadImage("IltEquipmentTypeCSSBeanColor16.gif"); 
      break;
      case BeanInfo.ICON_COLOR_32x32:   
        image = loadImage("IltEquipmentTypeCSSBeanColor32.gif"); 
      break;
      case BeanInfo.ICON_MONO_16x16: 
        image = loadImage("IltEquipmentTypeCSSBeanMono16.gif"); 
      break;
      case BeanInfo.ICON_MONO_32x32:   
        image = loadImage("IltEquipmentTypeCSSBeanMono32.gif"); 
      break;
      default:
      break;
    }

    // A null image defers to the inherited getIcon.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
