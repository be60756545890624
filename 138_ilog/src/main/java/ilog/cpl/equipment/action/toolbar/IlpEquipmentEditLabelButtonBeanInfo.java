/*
 * Describes IlpEquipmentEditLabelButton to bean tools. It adds the labelAttribute property to the
 * properties inherited from the superclass, and supplies four icons that fall back to the
 * inherited one.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentEditLabelButtonBeanInfo</code> class is the BeanInfo
 * class for the <code>IlpEquipmentEditLabelButton</code> class.
 * 
 * @see ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLabelButton
 * @see ilog.views.util.beans.IlvBeanInfo
 */

public class IlpEquipmentEditLabelButtonBeanInfo extends IlvBeanInfo {

	/**
	 * Class that every descriptor in this BeanInfo is built for.
	 */
	private static final Class beanClass = IlpEquipmentEditLabelButton.class;

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass, new Object[] {
				"resourceBundle",
				"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLabelButtonBeanInfo" });
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// No additional BeanInfo objects are supplied.
		return null;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] pds = getSuperClassBeanInfo(beanClass)[0]
				.getPropertyDescriptors();
		// Declares labelAttribute, which matches the button's getLabelAttribute and
		// setLabelAttribute pair, with the display name "label attribute" and the same resource
		// bundle as the bean descriptor.
		PropertyDescriptor[] my_pds = new PropertyDescriptor[] { createPropertyDescriptor(
				beanClass, "labelAttribute", new Object[] { //$NON-NLS-1$
						"displayName",
						"label attribute", //$NON-NLS-1$
						"resourceBundle",
						"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLabelButtonBeanInfo" }), //$NON-NLS-1$
		};
		// Merges the descriptors inherited from the first superclass BeanInfo with the one
		// declared here.
		return (mergePropertyDescriptors(beanClass, pds, my_pds, false));
	}

	@Override
	public Image getIcon(int type) {
		Image img = null;
		switch (type) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("IlpEquipmentEditLabelButtonColor16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IlpEquipmentEditLabelButtonColor32.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IlpEquipmentEditLabelButtonMono16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IlpEquipmentEditLabelButtonMono32.gif"); //$NON-NLS-1$
			break;
		}
		// An icon type outside the four constants, or a null result from loadImage, yields the
		// inherited icon.
		return (img == null) ? super.getIcon(type) : img;
	}

}
