/*
 * Describes IltAlarmCSSBean to JavaBeans tooling with a bean descriptor, seven property
 * descriptors and a set of bean icons. getPropertyDescriptors builds descriptors for the four
 * Image properties and the three array properties, then passes them to the inherited merge helper.
 * getIcon maps the standard icon kinds to image files.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltAlarmCSSBeanBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltAlarmCSSBean.class;

	public IltAlarmCSSBeanBeanInfo() {
		super();
	}

	/**
	 * The Object array holds alternating key and value pairs; its one pair names a resource bundle
	 * that reuses this class's fully qualified name.
	 */
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
			beanClass,
			new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo"});
	}

	/**
	 * Under the JavaBeans contract, returning null means there is no additional BeanInfo to
	 * consult.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Null here means no inherited descriptors are merged in, only the seven built below.
		PropertyDescriptor superDescriptors[] = null;
		int superCount = (superDescriptors == null) ? 0 : superDescriptors.length;
		// The size of 7 is four icon properties plus three indexed ones, and it must equal the
		// number of slots filled below.
		PropertyDescriptor thisDescriptors[] = new PropertyDescriptor[7];

		thisDescriptors[0] =
			createPropertyDescriptor(
				beanClass,
				"rawIcon",
				new Object[] { "displayName", "raw icon", "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		thisDescriptors[1] =
			createPropertyDescriptor(
				beanClass,
				"impactIcon",
				new Object[] { "displayName", "impact icon", "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		thisDescriptors[2] =
			createPropertyDescriptor(
				beanClass,
				"rawSeverityIcon",
				new Object[] { "displayName", "raw severity icon", "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		thisDescriptors[3] =
			createPropertyDescriptor(
				beanClass,
				"impactSeverityIcon",
				new Object[] { "displayName", "impact severity icon", "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		// Indexed descriptors match the bean's paired array and per-index accessors, such as
		// setSeverities(int, value). This entry and the traps entry give no displayName.
		thisDescriptors[4] =
			createIndexedPropertyDescriptor(
				beanClass,
				"severities",
				new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		thisDescriptors[5] =
			createIndexedPropertyDescriptor(
				beanClass,
				"impactSeverities",
				new Object[] { "displayName", "impact severities", "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		thisDescriptors[6] =
			createIndexedPropertyDescriptor(
				beanClass,
				"traps",
				new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.components.IltAlarmCSSBeanBeanInfo" });
		return mergePropertyDescriptors(beanClass, superDescriptors, thisDescriptors, false);
	}

	/**
	 * Each of the four standard kinds maps to a gif named from the bean, Color or Mono, and 16 or
	 * 32. Any other kind, or a load that yields null, falls back to super.getIcon.
	 */
	public Image getIcon(int iconType) {
		Image img = null;
		switch (iconType) {
			case BeanInfo.ICON_COLOR_16x16 :
				img = loadImage("IltAlarmCSSBeanColor16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32 :
				img = loadImage("IltAlarmCSSBeanColor32.gif");
				break;

			case BeanInfo.ICON_MONO_16x16 :
				img = loadImage("IltAlarmCSSBeanMono16.gif");
				break;

			case BeanInfo.ICON_MONO_32x32 :
				img = loadImage("IltAlarmCSSBeanMono32.gif");
				break;
		}
		return img == null ? super.getIcon(iconType) : img;
	}
}
