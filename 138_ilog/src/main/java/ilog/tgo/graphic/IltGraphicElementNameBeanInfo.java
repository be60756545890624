package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo for <tt>IltGraphicElementName</tt>.
 * @see ilog.tgo.graphic.IltGraphicElementName
 */
public class IltGraphicElementNameBeanInfo
extends IlvBeanInfo
{
  private static final Class beanClass =
    ilog.tgo.graphic.IltGraphicElementName.class;

  /**
   * Creates the bean description of <tt>IltGraphicElementName</tt>.
   * @return <tt>{@link ilog.tgo.graphic.IltGraphicElementName}</tt>
   * bean descriptor.
   * @see ilog.tgo.graphic.IltGraphicElementName
   */
  @Override
  public BeanDescriptor getBeanDescriptor() {
    // Descriptor texts are looked up in the resource bundle named after this BeanInfo class.
    return createBeanDescriptor(
       beanClass, new Object[] { 
          "resourceBundle",
          "ilog.tgo.graphic.IltGraphicElementNameBeanInfo"});
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    // Returning null declares no additional BeanInfo objects.
    return null;
  }

  /**
   * Generates the bean descriptions for the <i>name</i> of
   * <tt>IltGraphicElementName</tt>.
   * @return an array of <tt>PropertyDescriptor</tt> with one
   * element describing the <i>name</i> property.
   */
  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Inherited properties come from the first superclass BeanInfo. The only property added on top
    // of them is "name".
    PropertyDescriptor list[] =
      getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
    int size = (list != null)?list.length:0;
    PropertyDescriptor prop[] = new PropertyDescriptor[1];
    // The "name" descriptor uses the same resource bundle as the bean descriptor.
    prop[0] = createPropertyDescriptor(
      beanClass,"name",
      new Object[] { "resourceBundle",
         "ilog.tgo.graphic.IltGraphicElementNameBeanInfo" });
    return mergePropertyDescriptors(
	  beanClass, list, prop,false);
  }

  /**
   * Loads the representations of <tt>IltGraphicElementName</tt>
   * @param iconKind the icon category : <tt>ICON_COLOR_16x16</tt>,
   * <tt>ICON_COLOR_32x32</tt>, <tt>ICON_MONO_16x16</tt>,
   * <tt>ICON_MONO_32x32</tt>.
   * @return the representations associated with the icon category.
   * @see java.beans.BeanInfo#ICON_COLOR_16x16
   * @see java.beans.BeanInfo#ICON_COLOR_32x32
   * @see java.beans.BeanInfo#ICON_MONO_16x16
   * @see java.beans.BeanInfo#ICON_MONO_32x32
   */
  @Override
  public Image getIcon(int iconKind) {
    Image image = null;
    switch(iconKind) {
      case ICON_COLOR_16x16:
        image = loadImage("IltGraphicElementNameColor16.gif");
        break;
      case ICON_COLOR_32x32:
        image = loadImage("IltGraphicElementNameColor32.gif");
        break;
      case ICON_MONO_16x16:
        image = loadImage("IltGraphicElementNameMono16.gif");
        break;
      case ICON_MONO_32x32:
        image = loadImage("IltGraphicElementNameMono32.gif");
        break;
    }
    // If the icon kind is unknown or the image fails to load, the superclass icon is used instead.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
