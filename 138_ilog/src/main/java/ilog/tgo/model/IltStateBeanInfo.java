/*
 * Supplies JavaBeans metadata for IltState: a bean descriptor and a description property, both
 * labelled from one resource bundle, plus four icon images with a superclass fallback.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltStateBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltState.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass,
			new Object[] { "resourceBundle" , "ilog.tgo.model.IltStateBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// No inherited descriptors are gathered here, so the merge receives only the description
		// property.
		PropertyDescriptor[] pd = null;
		int cnt = (pd == null) ? 0 : pd.length;
		PropertyDescriptor[] pdt = new PropertyDescriptor[1];
		// The setter is named explicitly as setDescription, because the matching getter,
		// getDescription, takes a context argument.
		pdt[0] = createPropertyDescriptor(beanClass, "description",
			new Object[] { "setterName" , "setDescription", "resourceBundle" , 
			"ilog.tgo.model.IltStateBeanInfo" });
		return mergePropertyDescriptors(beanClass, pd, pdt, false);
	}

	public Image getIcon(int iconKind) {
		Image result = null;

		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				result = loadImage( "IltStateColor16.gif" );
				break;
			case BeanInfo.ICON_COLOR_32x32:
				result = loadImage( "IltStateColor32.gif" );
				break;
			case BeanInfo.ICON_MONO_16x16:
				result = loadImage( "IltStateMono16.gif" );
				break;
			case BeanInfo.ICON_MONO_32x32:
				result = loadImage( "IltStateMono32.gif" );
				break;
		}

		// Unlisted icon kinds, or images that fail to load, fall back to the superclass icon.
		return result == null ? super.getIcon(iconKind) : result;
	}
}
