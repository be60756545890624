/*
 * Describes IlpKeyStrokeAction to JavaBeans tools through the IlvBeanInfo helpers. It gives a bean
 * descriptor tied to a resource bundle, the superclass's properties merged with a keyStroke
 * property, and icons in two sizes, each in colour and mono. When no image is loaded it falls back
 * to the inherited icon.
 */
package ilog.cpl.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo object associated with IlpKeyStrokeAction.
 * 
 */
public class IlpKeyStrokeActionBeanInfo extends IlvBeanInfo {
	private static final Class beanClass =
		ilog.cpl.interactor.IlpKeyStrokeAction.class;

	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bd =
			createBeanDescriptor(
				beanClass,
				new Object[] {
					"resourceBundle",
					"ilog.cpl.interactor.IlpKeyStrokeActionBeanInfo" })
		;

		return bd;
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {

		// Starts from the descriptors in the first BeanInfo returned for the bean class's
		// superclass, so inherited properties are listed alongside keyStroke.
		PropertyDescriptor[] own =
			IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int ownCount = own != null ? own.length : 0;

		// The keyStroke descriptor shares its resource bundle with the bean descriptor above.
		PropertyDescriptor[] superClassProperties = { createPropertyDescriptor(
				beanClass,
				"keyStroke",
				new Object[] { "displayName", "key stroke",
						"resourceBundle",
						"ilog.cpl.interactor.IlpKeyStrokeActionBeanInfo" }), };

		return mergePropertyDescriptors(
			beanClass,
			own,
			superClassProperties,
			false);
	}

	public java.awt.Image getIcon(int iconType) {
		Image img = null;
		switch (iconType) {
			case ICON_COLOR_16x16 :
				img =
					loadImage("IlpKeyStrokeActionColor16.gif");
				break;
			case ICON_COLOR_32x32 :
				img =
					loadImage("IlpKeyStrokeActionColor32.gif");
				break;
			case ICON_MONO_16x16 :
				img =
					loadImage("IlpKeyStrokeActionMono16.gif");
				break;
			case ICON_MONO_32x32 :
				img =
					loadImage("IlpKeyStrokeActionMono32.gif");
				break;
		}
		// An unmatched icon type, or a null result from loadImage, leaves img null and defers to
		// the superclass.
		return (img != null) ? img : super.getIcon(iconType);
	}
}
