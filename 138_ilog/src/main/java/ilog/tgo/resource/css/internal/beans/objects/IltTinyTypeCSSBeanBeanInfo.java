/*
 * Supplies JavaBeans introspection data for IltTinyTypeCSSBean, whose one property holds the
 * renderer factory that the bean copies to and from a ".Renderer" settings key. The property gets
 * the display name "tiny renderer", and both descriptors pass this class's name under the
 * resourceBundle key. Icons come from per-size gifs, with a fallback to the inherited lookup.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltTinyTypeCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Introspected class; getTinyRenderer and setTinyRenderer on it back the tinyRenderer
	 * property.
	 */
	private static final Class beanClass = IltTinyTypeCSSBean.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
				beanClass,
				new Object[] {
					"resourceBundle",
					"ilog.tgo.resource.css.internal.beans.objects.IltTinyTypeCSSBeanBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		int propIndex = 0;
		// With no superclass descriptors, length is 0 and the array holds only the tinyRenderer
		// descriptor.
		PropertyDescriptor[] superProperties = null;
		int length = superProperties != null ? superProperties.length : 0;
		PropertyDescriptor[] properties = new PropertyDescriptor[length + 1];
		//Create properties
		properties[propIndex++] = createPropertyDescriptor(
			beanClass, "tinyRenderer",
			new Object[] {
				"displayName", "tiny renderer",
				"resourceBundle",
				"ilog.tgo.resource.css.internal.beans.objects.IltTinyTypeCSSBeanBeanInfo" });
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superProperties, properties, false);
	}

	/**
	 * Only the four standard BeanInfo icon constants load a gif. Other kinds, or a null image,
	 * defer to the superclass.
	 */
	public Image getIcon(int iconType) {
		java.awt.Image image = null;
		switch(iconType) {
			case BeanInfo.ICON_COLOR_16x16:
				image = loadImage("IltTinyTypeCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				image = loadImage("IltTinyTypeCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				image = loadImage("IltTinyTypeCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				image = loadImage("IltTinyTypeCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		return (image == null) ? super.getIcon(iconType) : image;
	}
}
