/*
 * Supplies JavaBeans metadata for IltCardCSSBean: a bean descriptor tied to a resource bundle, one
 * indexed property and four icons. The single "types" descriptor corresponds to the bean's array
 * and per-position accessors, and the per-position setter grows the array when needed.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltCardCSSBeanBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltCardCSSBean.class;

	public IltCardCSSBeanBeanInfo() {
		super();
	}

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltCardCSSBeanBeanInfo"});
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor superDescriptors[] = null;
		int superCount = (superDescriptors == null) ? 0 : superDescriptors.length;
		// There is one slot for the one "types" property, and superDescriptors stays null, so
		// nothing inherited is merged in.
		PropertyDescriptor thisDescriptors[] = new PropertyDescriptor[1];

		thisDescriptors[0] = createIndexedPropertyDescriptor(beanClass, "types", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltCardCSSBeanBeanInfo"});
		return mergePropertyDescriptors(beanClass, superDescriptors, thisDescriptors, false);
	}

	/**
	 * For example, ICON_MONO_32x32 loads IltCardCSSBeanMono32.gif. An unlisted kind, or a load
	 * that returns null, yields super.getIcon(iconType).
	 */
	public Image getIcon(int iconType) {
		Image img = null;
		switch (iconType) {
			case BeanInfo.ICON_COLOR_16x16 :
				img = loadImage("IltCardCSSBeanColor16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32 :
				img = loadImage("IltCardCSSBeanColor32.gif");
				break;

			case BeanInfo.ICON_MONO_16x16 :
				img = loadImage("IltCardCSSBeanMono16.gif");
				break;

			case BeanInfo.ICON_MONO_32x32 :
				img = loadImage("IltCardCSSBeanMono32.gif");
				break;
		}
		return img == null ? super.getIcon(iconType) : img;
	}
}
