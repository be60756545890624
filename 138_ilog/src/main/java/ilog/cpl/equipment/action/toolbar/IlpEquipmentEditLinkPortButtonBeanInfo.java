/*
 * Describes IlpEquipmentEditLinkPortButton to bean tools. Three properties of its own are merged
 * with the superclass's, and icons come in four variants that fall back to the inherited icon.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.tgo.interactor.beans.editor.IltEditLinkPortInteractorModeEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentEditLinkPortButtonBeanInfo</code> class is the
 * BeanInfo class for the <code>IlpEquipmentEditLinkPortButton</code> class.
 * 
 * @see ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLinkPortButton
 * @see ilog.views.util.beans.IlvBeanInfo
 */

public class IlpEquipmentEditLinkPortButtonBeanInfo extends IlvBeanInfo {

	/**
	 * Class that every descriptor in this BeanInfo is built for.
	 */
	private static final Class beanClass = IlpEquipmentEditLinkPortButton.class;

	@Override
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass, new Object[] {
				"resourceBundle",
				"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLinkPortButtonBeanInfo" }); //$NON-NLS-1$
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
		// mode gets IltEditLinkPortInteractorModeEditor as its property editor, so tools show that
		// editor rather than a plain int field, and the chosen value goes straight to the
		// interactor through setMode; activeColor and inactiveColor get readable display names,
		// and all three share the descriptor's resource bundle.
		PropertyDescriptor[] my_pds = new PropertyDescriptor[] { createPropertyDescriptor(
				beanClass, "mode", new Object[] { //$NON-NLS-1$
						"propertyEditorClass",
						IltEditLinkPortInteractorModeEditor.class,
						"resourceBundle",
				"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLinkPortButtonBeanInfo" }), //$NON-NLS-1$
				createPropertyDescriptor(beanClass, "activeColor", new Object[] { //$NON-NLS-1$
						"displayName", "active color", //$NON-NLS-1$
						"resourceBundle",
						"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLinkPortButtonBeanInfo" //$NON-NLS-1$
				}),
				createPropertyDescriptor(beanClass, "inactiveColor", new Object[] { //$NON-NLS-1$
						"displayName", "inactive color", //$NON-NLS-1$
						"resourceBundle",
						"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditLinkPortButtonBeanInfo" //$NON-NLS-1$
				}), };
		// Merges the descriptors inherited from the first superclass BeanInfo with the three
		// declared here.
		return (mergePropertyDescriptors(beanClass, pds, my_pds, false));
	}

	@Override
	public Image getIcon(int type) {
		Image img = null;
		// Picks one of four image files by icon type; any other type leaves img null.
		switch (type) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("IlpEquipmentEditLinkPortButtonColor16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IlpEquipmentEditLinkPortButtonColor32.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IlpEquipmentEditLinkPortButtonMono16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IlpEquipmentEditLinkPortButtonMono32.gif"); //$NON-NLS-1$
			break;
		}
		// A null image, from an unknown type or from loadImage, yields the inherited icon.
		return (img == null) ? super.getIcon(type) : img;
	}
}
