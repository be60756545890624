/*
 * Describes the IltCard.Type class to JavaBeans tools: a bean descriptor and a "name" property,
 * both tagged with the same resource bundle name, merged with the properties inherited from the
 * superclass's bean info, plus icons picked by kind.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltCard$TypeBeanInfo extends IlvBeanInfo {
	private static final Class typeClass = IltCard.Type.class;

	// See BeanInfo.
	@Override
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(typeClass,
				new Object[] { "resourceBundle",
						"ilog.tgo.model.IltCard.TypeBeanInfo" });
	}

	// See BeanInfo.
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Under the BeanInfo contract, null means there is no additional bean info to consult.
		return null;
	}

	// See BeanInfo.
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Uses the first superclass bean info; a null descriptor array counts as length zero.
		PropertyDescriptor[] inheritedProperties = getSuperClassBeanInfo(typeClass)[0]
				.getPropertyDescriptors();
		int inheritedPropertiesLength = 0;
		if (inheritedProperties != null)
			inheritedPropertiesLength = inheritedProperties.length;

		PropertyDescriptor[] declaredProperties = new PropertyDescriptor[] {
		// name
				createPropertyDescriptor(typeClass, "name", new Object[] {
						"resourceBundle",
						"ilog.tgo.model.IltCard.TypeBeanInfo" })
		};
		return mergePropertyDescriptors(typeClass, inheritedProperties,
				declaredProperties, false);
	}

	// See BeanInfo.
	@Override
	public Image getIcon(int iconKind) {
		Image img = null;
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("IltCard.TypeColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IltCard.TypeColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IltCard.TypeMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IltCard.TypeMono32.gif");
			break;
		}
		// If the kind is not one of the four cases, or the image fails to load, the inherited icon
		// is used.
		if (img == null) {
			img = super.getIcon(iconKind);
		}
		return img;
	}
}
