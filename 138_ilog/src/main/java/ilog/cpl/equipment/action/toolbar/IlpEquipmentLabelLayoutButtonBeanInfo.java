/*
 * Supplies JavaBeans introspection data for the label layout button: a bundle-backed descriptor,
 * the superclass's properties merged with an empty local set, and four icon variants, where the
 * parent bean info handles any icon kind or file this class lacks.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info class for the label layout button.
 */
public class IlpEquipmentLabelLayoutButtonBeanInfo extends IlvBeanInfo {
    final private static Class beanClass = IlpEquipmentLabelLayoutButton.class;

    public IlpEquipmentLabelLayoutButtonBeanInfo() {
        super();
    } // IlpEquipmentLabelLayoutButtonBeanInfo

    /**
     * The bundle name matches this class's fully qualified name, so any display text is keyed
     * here.
     */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentLabelLayoutButtonBeanInfo" });
    } // getBeanDescriptor()

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } // getAdditionalBeanInfo()

    /**
     * Since no local descriptors are created, the returned array holds only what the merge keeps
     * from the superclass.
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

    /**
     * Maps the four standard BeanInfo icon constants to file names; loadImage returning null leads
     * to the fallback below.
     */
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch(iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpEquipmentLabelLayoutButtonColor16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpEquipmentLabelLayoutButtonColor32.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpEquipmentLabelLayoutButtonMono16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpEquipmentLabelLayoutButtonMono32.gif"); // NOI18N
                break;
        }
        return img != null ? img : super.getIcon(iconKind);
    } // getIcon(int)
}
