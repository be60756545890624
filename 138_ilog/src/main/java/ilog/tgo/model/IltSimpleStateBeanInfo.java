/*
 * Supplies JavaBeans metadata for IltSimpleState. It provides a bean descriptor and a default
 * property, both described from the same resource bundle, the properties inherited from the
 * superclass, and four icon images.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltSimpleStateBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltSimpleState.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass,
			new Object[] { "resourceBundle" , 
			"ilog.tgo.model.IltSimpleStateBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Starts from the superclass bean info's descriptors and merges in one extra default
		// property described from the same bundle.
		BeanInfo[] bi = getSuperClassBeanInfo(beanClass);
		PropertyDescriptor[] pd = bi[0].getPropertyDescriptors();
		int cnt = (pd == null) ? 0 : pd.length;
		PropertyDescriptor[] pdt = new PropertyDescriptor[1];
		pdt[0] = createPropertyDescriptor(beanClass, "default",
			new Object[] { "resourceBundle" , 
			"ilog.tgo.model.IltSimpleStateBeanInfo" });
		return mergePropertyDescriptors(beanClass, pd, pdt, false);
	}

	public Image getIcon(int iconKind) {
		Image result = null;

		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				result = loadImage( "IltSimpleStateColor16.gif" );
				break;
			case BeanInfo.ICON_COLOR_32x32:
				result = loadImage( "IltSimpleStateColor32.gif" );
				break;
			case BeanInfo.ICON_MONO_16x16:
				result = loadImage( "IltSimpleStateMono16.gif" );
				break;
			case BeanInfo.ICON_MONO_32x32:
				result = loadImage( "IltSimpleStateMono32.gif" );
				break;
		}

		// An icon kind other than the four listed, or an image that fails to load, falls back to
		// the superclass icon.
		return result == null ? super.getIcon(iconKind) : result;
	}
}
