/*
 * Describes IltObjectDefaultRenderer to JavaBeans introspection. It builds a bundle-backed bean
 * descriptor, passes on only the inherited properties, and provides four icons with a superclass
 * fallback.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltObjectDefaultRendererBeanInfo extends IlvBeanInfo {

	private static final Class beanClass = IltObjectDefaultRenderer.class;
	
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass, 
			new Object[] {"resourceBundle", "ilog.tgo.model.IltObjectDefaultRendererBeanInfo"});
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		// Null means there is no additional BeanInfo to merge.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Requires at least one superclass BeanInfo; element zero of an empty array throws
		// ArrayIndexOutOfBoundsException.
		BeanInfo super_info = getSuperClassBeanInfo(beanClass)[0];
		PropertyDescriptor[] parentProps = super_info.getPropertyDescriptors();
		int superSize = (parentProps != null) ? parentProps.length : 0;

		// An empty array means this renderer declares no properties of its own, so the merge gets
		// only the inherited descriptors.
		PropertyDescriptor[] props = new PropertyDescriptor[0];
		return mergePropertyDescriptors(beanClass, parentProps, props, false);
	}

	public java.awt.Image getIcon(int iconKind) {
		Image icon = null;
		switch(iconKind) {
			case ICON_COLOR_16x16:
				icon = loadImage("IltObjectDefaultRendererColor16.gif");
				break;
			case ICON_COLOR_32x32:
				icon = loadImage("IltObjectDefaultRendererColor32.gif");
				break;
			case ICON_MONO_16x16:
				icon = loadImage("IltObjectDefaultRendererMono16.gif");
				break;
			case ICON_MONO_32x32:
				icon = loadImage("IltObjectDefaultRendererMono32.gif");
				break;
		}
		// Falls back to super.getIcon for unmatched kinds or when loadImage returns null.
		return (icon != null) ? icon : super.getIcon(iconKind);
	}
}
