/*
 * Describes IltInformationWindowCSSBean, which declares no properties of its own, so its property
 * list comes from the BeanInfo of its superclass. The bean descriptor and the icons follow the
 * same bundle and file-name pattern as the other beans in this package.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltInformationWindowCSSBeanBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltInformationWindowCSSBean.class;

	public IltInformationWindowCSSBeanBeanInfo() {
		super();
	}

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
			beanClass,
			new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltInformationWindowCSSBeanBeanInfo"});
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// This takes the first BeanInfo returned for the superclass and relies on that array being
		// non-empty; an empty array would throw here.
		PropertyDescriptor superDescriptors[] = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int superCount = (superDescriptors == null) ? 0 : superDescriptors.length;
		// The empty array means the merge receives only the inherited descriptors.
		PropertyDescriptor thisDescriptors[] = new PropertyDescriptor[0];

		return mergePropertyDescriptors(beanClass, superDescriptors, thisDescriptors, false);
	}

	/**
	 * For example, ICON_COLOR_32x32 loads IltInformationWindowCSSBeanColor32.gif. Any unmatched
	 * kind, or a null load, falls back to super.getIcon.
	 */
	public Image getIcon(int iconType) {
		Image img = null;
		switch (iconType) {
			case BeanInfo.ICON_COLOR_16x16 :
				img = loadImage("IltInformationWindowCSSBeanColor16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32 :
				img = loadImage("IltInformationWindowCSSBeanColor32.gif");
				break;

			case BeanInfo.ICON_MONO_16x16 :
				img = loadImage("IltInformationWindowCSSBeanMono16.gif");
				break;

			case BeanInfo.ICON_MONO_32x32 :
				img = loadImage("IltInformationWindowCSSBeanMono32.gif");
				break;
		}
		return img == null ? super.getIcon(iconType) : img;

	}
}
