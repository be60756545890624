/*
 * Supplies JavaBeans introspection data for IltStateCSSBean: a bean descriptor, a single icon
 * property and palette icons in four sizes and colours. The descriptor and the property both pass
 * this class's name under the resourceBundle key. The property list starts from no superclass
 * descriptors and goes through the shared merge helper.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltStateCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Introspected class that every descriptor and the property below are created for.
	 */
	private static final Class beanClass = IltStateCSSBean.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
				beanClass,
				new Object[] {
					"resourceBundle",
					"ilog.tgo.resource.css.internal.beans.objects.IltStateCSSBeanBeanInfo" });
	}

	/**
	 * Returning null adds no further BeanInfo objects to the introspection result.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		int propIndex = 0;
		// No superclass descriptors are fetched, so length is 0 and the array has exactly one
		// slot, which the icon property fills.
		PropertyDescriptor[] superProperties = null;
		int length = superProperties != null ? superProperties.length : 0;
		PropertyDescriptor[] properties = new PropertyDescriptor[length + 1];
		//Create properties
		properties[propIndex++] = createPropertyDescriptor(
			beanClass, "icon",
			new Object[] {
				"resourceBundle",
				"ilog.tgo.resource.css.internal.beans.objects.IltStateCSSBeanBeanInfo" });
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superProperties, properties, false);
	}

	/**
	 * Maps each of the four standard BeanInfo icon kinds to a gif of matching colour and size. Any
	 * other kind, or a null from loadImage, falls through to the inherited getIcon.
	 */
	public Image getIcon(int iconType) {
		java.awt.Image image = null;
		switch(iconType) {
			case BeanInfo.ICON_COLOR_16x16:
				image = loadImage("IltStateCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				image = loadImage("IltStateCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				image = loadImage("IltStateCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				image = loadImage("IltStateCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		return (image == null) ? super.getIcon(iconType) : image;
	}
}
