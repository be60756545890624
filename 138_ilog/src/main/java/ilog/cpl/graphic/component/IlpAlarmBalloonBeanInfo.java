/*
 * Describes IlpAlarmBalloon to JavaBeans tools: a bean descriptor tied to a resource bundle, the
 * pointerDistance and radius properties merged onto those inherited from the superclass's bean
 * info, and icons in four kinds. Each method builds its result on demand through IlvBeanInfo
 * helpers, keeping no state besides the bean class.
 */
package ilog.cpl.graphic.component;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class for the IlpAlarmBalloon.
 * 
 * @see IlpAlarmBalloon
 * @see IlpBalloon
 */
public class IlpAlarmBalloonBeanInfo extends IlvBeanInfo {
	/**
	 * The related bean class.
	 */
	private static final Class beanClass = IlpAlarmBalloon.class;

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null reports that no additional BeanInfo objects apply.
		return null;
	}

	@Override
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor result = createBeanDescriptor(
				beanClass,
				new Object[] {
						"resourceBundle", //$NON-NLS-1$
						"ilog.cpl.graphic.component.IlpAlarmBalloonBeanInfo" }); //$NON-NLS-1$
		return result;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Only the first bean info returned for the superclass supplies inherited properties.
		final BeanInfo[] superClassBeanInfo = getSuperClassBeanInfo(beanClass);
		PropertyDescriptor[] superDescriptors = superClassBeanInfo[0]
				.getPropertyDescriptors();
		int number = (superDescriptors != null) ? superDescriptors.length : 0;

		// Both added properties are declared unbound, so tools expect no change events; only
		// pointerDistance gets an explicit display name.
		PropertyDescriptor[] descriptors = {
				createPropertyDescriptor(
						beanClass,
						"pointerDistance", new Object[] { "bound", Boolean.FALSE, "displayName", "pointer distance", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								"resourceBundle", //$NON-NLS-1$
								"ilog.cpl.graphic.component.IlpAlarmBalloonBeanInfo" }), //$NON-NLS-1$
				createPropertyDescriptor(
						beanClass,
						"radius", new Object[] { "bound", Boolean.FALSE, "resourceBundle", //$NON-NLS-1$
								"ilog.cpl.graphic.component.IlpAlarmBalloonBeanInfo" }) }; //$NON-NLS-1$

		return mergePropertyDescriptors(beanClass, superDescriptors,
				descriptors, false);
	}

	@Override
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image img = null;
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("IlpAlarmBalloonColor16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IlpAlarmBalloonColor32.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IlpAlarmBalloonMono16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IlpAlarmBalloonMono32.gif"); //$NON-NLS-1$
			break;
		default:
			break;
		}
		// Unknown kinds, or an image that fails to load, fall back to the superclass icon.
		return img == null ? super.getIcon(iconKind) : img;
	}

}
