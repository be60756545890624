/*
 * Describes IlpEquipmentEditGroupButton to bean tools. It provides a bean descriptor tied to a
 * resource bundle, the superclass's properties with none added, and four icon images that fall
 * back to the inherited icon.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentEditGroupButtonBeanInfo</code> class is the
 * BeanInfo class for the <code>IlpEquipmentEditGroupButton</code> class.
 *
 *
 * @see IlpEquipmentEditGroupButton
 * @see IlvBeanInfo
 */

public class IlpEquipmentEditGroupButtonBeanInfo extends IlvBeanInfo {

    /**
     * Class that every descriptor in this BeanInfo is built for.
     */
    private static final Class beanClass =
        IlpEquipmentEditGroupButton.class;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
				    new Object[] {
					"resourceBundle",
					"ilog.cpl.equipment.action.toolbar.IlpEquipmentEditGroupButtonBeanInfo"
				    });
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // No additional BeanInfo objects are supplied.
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Starts from the first BeanInfo returned for the superclass and merges in an empty array,
        // so this button exposes only inherited properties.
        PropertyDescriptor [] pds =
	  getSuperClassBeanInfo (beanClass)[0].getPropertyDescriptors();
	PropertyDescriptor[] my_pds = new PropertyDescriptor[0];
	return (mergePropertyDescriptors(beanClass, pds, my_pds, false));
    }

    @Override
    public Image getIcon(int type) {
        Image img = null;
        switch (type) {
        case BeanInfo.ICON_COLOR_16x16:
	    img = loadImage("IlpEquipmentEditGroupButtonColor16.gif");
	    break;
	case BeanInfo.ICON_COLOR_32x32:
	    img = loadImage("IlpEquipmentEditGroupButtonColor32.gif");
	    break;
	case BeanInfo.ICON_MONO_16x16:
	    img = loadImage("IlpEquipmentEditGroupButtonMono16.gif");
	    break;
	case BeanInfo.ICON_MONO_32x32:
	    img = loadImage("IlpEquipmentEditGroupButtonMono32.gif");
	    break;
        }
	// An icon type outside the four constants, or a null result from loadImage, yields the
	// inherited icon.
	return (img == null) ? super.getIcon(type) : img;
    }
}
