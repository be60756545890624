/*
 * Supplies bean tooling with the metadata for IltLedCSSBean: a descriptor linked to a resource
 * bundle, a single indexed "types" property and four icons. The property matches the bean's array
 * setter, which copies element by element through the per-position setter.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLedCSSBeanBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltLedCSSBean.class;

	public IltLedCSSBeanBeanInfo() {
		super();
	}

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltLedCSSBeanBeanInfo"
		});
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor superDescriptors[] = null;
		int superCount = (superDescriptors == null) ? 0 : superDescriptors.length;
		// Exactly one descriptor is built; with superDescriptors null, nothing inherited is
		// merged.
		PropertyDescriptor thisDescriptors[] = new PropertyDescriptor[1];

		thisDescriptors[0] = createIndexedPropertyDescriptor(beanClass, "types", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltLedCSSBeanBeanInfo"
		});
		return mergePropertyDescriptors(beanClass, superDescriptors, thisDescriptors, false);
	}

	/**
	 * For example, ICON_MONO_16x16 loads IltLedCSSBeanMono16.gif. Unlisted kinds, or a missing
	 * image, return the superclass icon instead.
	 */
	public Image getIcon(int iconType) {
		Image img = null;
		switch (iconType) {
			case BeanInfo.ICON_COLOR_16x16 :
				img = loadImage("IltLedCSSBeanColor16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32 :
				img = loadImage("IltLedCSSBeanColor32.gif");
				break;

			case BeanInfo.ICON_MONO_16x16 :
				img = loadImage("IltLedCSSBeanMono16.gif");
				break;

			case BeanInfo.ICON_MONO_32x32 :
				img = loadImage("IltLedCSSBeanMono32.gif");
				break;
		}
		return img == null ? super.getIcon(iconType) : img;
	}
}
