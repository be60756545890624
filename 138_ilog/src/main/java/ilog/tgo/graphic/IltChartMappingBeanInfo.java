/*
 * Describes IltChartMapping to bean tools. It supplies a bean descriptor bound to this class's
 * resource bundle, the superclass property descriptors merged with an own colorModifier
 * descriptor, and icons chosen by kind.
 */
package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltChartMappingBeanInfo extends IlvBeanInfo {
	private static final Class chartMappingClass = IltChartMapping.class;

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(chartMappingClass,
				new Object[] { "resourceBundle", "ilog.tgo.graphic.IltChartMappingBeanInfo" });
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Returning null means no additional BeanInfo objects are supplied.
		return null;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// The superclass descriptors come from the first entry returned by getSuperClassBeanInfo
		// and may be null, in which case they count as zero.
		PropertyDescriptor[] superDescriptors = getSuperClassBeanInfo(chartMappingClass)[0]
				.getPropertyDescriptors();
		int i = (superDescriptors != null) ? superDescriptors.length : 0;
		PropertyDescriptor[] ownDescriptors = { createPropertyDescriptor(chartMappingClass,
				"colorModifier", new Object[] { "displayName", "color modifier", "resourceBundle",
						"ilog.tgo.graphic.IltChartMappingBeanInfo" }) };

		return mergePropertyDescriptors(chartMappingClass, superDescriptors, ownDescriptors,
				false);
	}

	@Override
	public Image getIcon(int paramInt) {
		Image localImage = null;
		// Kinds 1 to 4 are the java.beans.BeanInfo constants for color 16x16, color 32x32, mono
		// 16x16 and mono 32x32. An unknown kind, or an image that fails to load, falls back to
		// super.getIcon.
		switch (paramInt) {
		case 1:
			localImage = loadImage("IltChartMappingColor16.gif");
			break;
		case 2:
			localImage = loadImage("IltChartMappingColor32.gif");
			break;
		case 3:
			localImage = loadImage("IltChartMappingMono16.gif");
			break;
		case 4:
			localImage = loadImage("IltChartMappingMono32.gif");
			break;
		}
		if (localImage == null)
			localImage = super.getIcon(paramInt);
		return localImage;
	}
}
