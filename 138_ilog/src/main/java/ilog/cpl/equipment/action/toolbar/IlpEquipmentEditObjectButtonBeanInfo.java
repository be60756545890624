/*
 * Describes the edit object button to JavaBeans tools. It supplies a bean descriptor tied to a
 * resource bundle, the property list inherited from the button's superclass with nothing added,
 * and icons in four size and color variants, handing back to the parent bean info when an icon is
 * not found.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info class for the edit object button.
 */
public class IlpEquipmentEditObjectButtonBeanInfo extends IlvBeanInfo {
    /**
     * The button class that the bean descriptor, the superclass lookup and the descriptor merge
     * are all built for.
     */
    final private static Class beanClass = IlpEquipmentEditObjectButton.class;

    public IlpEquipmentEditObjectButtonBeanInfo() {
        super();
    } // IlpEquipmentEditObjectButtonBeanInfo

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentEditObjectButtonBeanInfo" });
    } // getBeanDescriptor()

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } // getAdditionalBeanInfo()

    /**
     * Fetches the superclass's descriptors and merges them with an empty local array, so this
     * button adds no properties of its own.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] superPds =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superSize = superPds != null ? superPds.length : 0;
        PropertyDescriptor[] pds =
            new PropertyDescriptor[0];

        // Merge with the super class descriptors.
        pds = mergePropertyDescriptors(beanClass, superPds, pds, false);

        return pds;
    } // getPropertyDescriptors()

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch(iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpEquipmentEditObjectButtonColor16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpEquipmentEditObjectButtonColor32.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpEquipmentEditObjectButtonMono16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpEquipmentEditObjectButtonMono32.gif"); // NOI18N
                break;
        }
        // Any other icon kind, or a file that loadImage cannot find, leaves img null and falls
        // back to the parent's icon.
        return img != null ? img : super.getIcon(iconKind);
    } // getIcon(int)
}
