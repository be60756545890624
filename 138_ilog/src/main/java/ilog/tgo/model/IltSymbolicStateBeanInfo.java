/*
 * Describes IltSymbolicState to JavaBeans tools. It builds a bean descriptor and two properties,
 * "name" and "values", both tied to the same resource bundle, and adds them to the properties
 * inherited from the superclass. It also picks an icon for each of the four standard icon kinds.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo for the IltSymbolicState class.
 * 
 */
public class IltSymbolicStateBeanInfo
	extends IlvBeanInfo {

	static private final Class beanClass = IltSymbolicState.class;

	public IltSymbolicStateBeanInfo() {
	}

	// BeanInfo specific methods
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.model.IltSymbolicStateBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		// Under the BeanInfo contract, null means there is no additional BeanInfo to combine with
		// this one.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Super class's property descriptors
		BeanInfo[] superinfo = getSuperClassBeanInfo(beanClass);
		// Only the first superclass BeanInfo is read, so its descriptors form the inherited base
		// for the merge.
		PropertyDescriptor[] superprops = superinfo[0].getPropertyDescriptors();
		int count = (superprops == null) ? 0 : superprops.length;

		// Current properties descriptors
		PropertyDescriptor[] props = new PropertyDescriptor[] {
				createPropertyDescriptor(beanClass, "name", new Object[] { "resourceBundle", "ilog.tgo.model.IltSymbolicStateBeanInfo" }), //$NON-NLS-1$ //$NON-NLS-2$
				createPropertyDescriptor(beanClass, "values", new Object[] { "resourceBundle", "ilog.tgo.model.IltSymbolicStateBeanInfo" }), //$NON-NLS-1$ //$NON-NLS-2$
		};

		return mergePropertyDescriptors(beanClass, superprops, props, false);
	}

	public Image getIcon(int kind) {
		Image icon = null;
		switch (kind) {
			case BeanInfo.ICON_COLOR_32x32:
				icon = loadImage("IltSymbolicStateColor32.gif"); //$NON-NLS-1$
				break;
			case BeanInfo.ICON_MONO_32x32:
				icon = loadImage("IltSymbolicStateMono32.gif"); //$NON-NLS-1$
				break;
			case BeanInfo.ICON_MONO_16x16:
				icon = loadImage("IltSymbolicStateMono16.gif"); //$NON-NLS-1$
				break;
			case BeanInfo.ICON_COLOR_16x16:
				icon = loadImage("IltSymbolicStateColor16.gif"); //$NON-NLS-1$
				break;
		}
		// If the kind is not one of the four cases, or the image fails to load, the superclass
		// icon is returned instead.
		return icon == null ? super.getIcon(kind) : icon;
	}
}
