/*
 * Describes IltSelectInteractor to bean tools. It supplies a descriptor with a short description
 * and toolbar and folder grouping, the superclass's properties plus an invokeObjectInteractor
 * property, and color and mono icons at 16 and 32 pixels. Descriptor and property texts name a
 * resource bundle keyed to this class.
 */
package ilog.tgo.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltSelectInteractorBeanInfo extends IlvBeanInfo {

	private static final Class beanClass = IltSelectInteractor.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
				beanClass,
				new Object[] { "shortDescription",
						"Interactor that lets you select, move and edit objects", "TOOLBAR",
						"JTGO", "FOLDER",
						"JTGO", "resourceBundle",
						"ilog.tgo.interactor.IltSelectInteractorBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		// Null means no additional bean info is supplied.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {

		// Only the first bean info returned for the superclass is used as the source of inherited
		// properties.
		PropertyDescriptor[] superArray = getSuperClassBeanInfo(beanClass)[0]
				.getPropertyDescriptors();
		int superArrayLength = (superArray != null) ? superArray.length : 0;

		PropertyDescriptor[] customArray = new PropertyDescriptor[] {
				createPropertyDescriptor(beanClass, "invokeObjectInteractor",
				new Object[] { "displayName",
						"invoke object interactor",
						"resourceBundle",
						"ilog.tgo.interactor.IltSelectInteractorBeanInfo" }),
		};

		// The custom invokeObjectInteractor descriptor is merged with the inherited descriptors.
		return mergePropertyDescriptors(beanClass,superArray,customArray,false);
	}

	public Image getIcon(int iconKind) {
		Image img = null;
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("beanicons/IltSelectInteractorColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("beanicons/IltSelectInteractorColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("beanicons/IltSelectInteractorMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("beanicons/IltSelectInteractorMono32.gif");
			break;
		}
		// An unknown icon kind, or an image that fails to load, falls back to the superclass icon.
		return (img == null) ? super.getIcon(iconKind) : img;
	}
}
