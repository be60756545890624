package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo for <tt>IltGraphicRenderer</tt>.
 * @see ilog.tgo.graphic.IltGraphicRenderer
 */
public class IltGraphicRendererBeanInfo
    extends IlvBeanInfo
{
    private static final Class beanClass =
        ilog.tgo.graphic.IltGraphicRenderer.class;

    /**
     * Creates the bean description of <tt>IltGraphicRenderer</tt>.
     * @return <tt>{@link ilog.tgo.graphic.IltGraphicRenderer}</tt>
     * bean descriptor.
     * @see ilog.tgo.graphic.IltGraphicRenderer
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Descriptor texts are looked up in the resource bundle named after this BeanInfo class.
        return createBeanDescriptor(
           beanClass, new Object[] { 
              "resourceBundle",
              "ilog.tgo.graphic.IltGraphicRendererBeanInfo"});
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null declares no additional BeanInfo objects.
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
		// The renderer declares no properties: the merge receives a null inherited list and an
		// empty array of its own.
		PropertyDescriptor list[] = null;
        int size = (list != null)?list.length:0;
        PropertyDescriptor prop[] = new PropertyDescriptor[0];
        return mergePropertyDescriptors(
            beanClass, list, prop, false);
    }

    /**
     * Loads the representations of <tt>IltGraphicRenderer</tt>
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
            image = loadImage("IltGraphicRendererColor16.gif");
            break;
          case ICON_COLOR_32x32:
            image = loadImage("IltGraphicRendererColor32.gif");
            break;
          case ICON_MONO_16x16:
            image = loadImage("IltGraphicRendererMono16.gif");
            break;
          case ICON_MONO_32x32:
            image = loadImage("IltGraphicRendererMono32.gif");
            break;
        }
        // If the icon kind is unknown or the image fails to load, the superclass icon is used
        // instead.
        return image == null ? super.getIcon(iconKind) : image;
    }

}
