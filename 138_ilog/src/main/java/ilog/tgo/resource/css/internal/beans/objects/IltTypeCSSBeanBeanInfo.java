/*
 * Supplies JavaBeans introspection data for IltTypeCSSBean. Its renderer property is merged with
 * the properties inherited from IltEnumerationCSSBean, so editors see both. Descriptors pass this
 * class's name under the resourceBundle key, and icons come from per-size gifs with a fallback to
 * the inherited lookup.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltTypeCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * IltTypeCSSBean extends IltEnumerationCSSBean, so its superclass BeanInfo carries the
	 * inherited properties.
	 */
	private static final Class beanClass = IltTypeCSSBean.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
				beanClass,
				new Object[] {
					"resourceBundle",
					"ilog.tgo.resource.css.internal.beans.objects.IltTypeCSSBeanBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		int propIndex = 0;
		// Inherited descriptors come from the first superclass BeanInfo rather than being left
		// null. The merge below combines them with this class's own descriptor.
		PropertyDescriptor[] superProperties = IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int length = superProperties != null ? superProperties.length : 0;
		// Sized 1 whatever the inherited count, because inherited descriptors stay in
		// superProperties and are only combined during the merge.
		PropertyDescriptor[] properties = new PropertyDescriptor[1];
		//Create properties
		properties[propIndex++] = createPropertyDescriptor(
			beanClass, "renderer",
			new Object[] {
				"resourceBundle",
				"ilog.tgo.resource.css.internal.beans.objects.IltTypeCSSBeanBeanInfo" });
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superProperties, properties, false);
	}

	/**
	 * Unmatched icon kinds, or a null from loadImage, return the superclass icon.
	 */
	public Image getIcon(int iconType) {
		java.awt.Image image = null;
		switch(iconType) {
			case BeanInfo.ICON_COLOR_16x16:
				image = loadImage("IltTypeCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				image = loadImage("IltTypeCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				image = loadImage("IltTypeCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				image = loadImage("IltTypeCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		return (image == null) ? super.getIcon(iconType) : image;
	}
}
