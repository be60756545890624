/*
 * Describes IlpDefaultTableViewInteractor to the JavaBeans introspector with a bean descriptor,
 * four icon files and a property list. The bean descriptor is tied to a resource bundle named
 * after this BeanInfo class. The properties are exactly those of the superclass BeanInfo, since
 * the array merged with them here is empty.
 */
package ilog.cpl.table.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info class.
 */
public class IlpDefaultTableViewInteractorBeanInfo extends IlvBeanInfo {

	private static final Class beanClass = IlpDefaultTableViewInteractor.class;

	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.util.beans.IlvBeanInfo#getBeanDescriptor()
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		return this
				.createBeanDescriptor(
						beanClass,
						new Object[] {
								"resourceBundle",
								"ilog.cpl.table.interactor.IlpDefaultTableViewInteractorBeanInfo" });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.util.beans.IlvBeanInfo#getAdditionalBeanInfo()
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// A null result means the introspector has no additional BeanInfo objects to combine.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.util.beans.IlvBeanInfo#getPropertyDescriptors()
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Reads the descriptors from the first BeanInfo found for the superclass,
		// IlpDefaultViewInteractor.
		PropertyDescriptor[] superDescriptors = IlvBeanInfo
				.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int superSize = superDescriptors != null ? superDescriptors.length : 0;
		int size = 0;
		// Left empty because size is 0; declaring a new property means sizing and filling this
		// array.
		PropertyDescriptor[] descriptors = new PropertyDescriptor[size];
		// Merge our property descriptors with those descriptors.
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superDescriptors,
				descriptors, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.BeanInfo#getIcon(int)
	 */
	@Override
	public Image getIcon(int iconKind) {
		Image im = null;
		switch (iconKind) {
		case SimpleBeanInfo.ICON_COLOR_16x16:
			im = this.loadImage("IlpDefaultTableViewInteractorColor16.gif");
			break;
		case SimpleBeanInfo.ICON_COLOR_32x32:
			im = this.loadImage("IlpDefaultTableViewInteractorColor32.gif");
			break;
		case SimpleBeanInfo.ICON_MONO_16x16:
			im = this.loadImage("IlpDefaultTableViewInteractorMono16.gif");
			break;
		case SimpleBeanInfo.ICON_MONO_32x32:
			im = this.loadImage("IlpDefaultTableViewInteractorMono32.gif");
			break;
		}
		// Icon kinds outside the four cases, or a file that loadImage cannot supply, fall back to
		// the superclass icon.
		if (im == null) {
			return super.getIcon(iconKind);
		} else {
			return im;
		}
	}
}
