/*
 * Exposes the generic equipment interactor button to bean builders. A descriptor with a resource
 * bundle, the inherited property descriptors with no local ones, and per-kind icon files make up
 * its bean information, with the parent's icon used when none is found here.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info class for the interactor button.
 */
public class IlpEquipmentInteractorButtonBeanInfo extends IlvBeanInfo {
    /**
     * Class object passed to every descriptor and merge call below.
     */
    final private static Class beanClass = IlpEquipmentInteractorButton.class;

    public IlpEquipmentInteractorButtonBeanInfo() {
        super();
    } // IlpEquipmentInteractorButtonBeanInfo

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentInteractorButtonBeanInfo" });
    } // getBeanDescriptor()

    /**
     * Per the java.beans contract, null means there is no extra BeanInfo to combine with this one.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } // getAdditionalBeanInfo()

    /**
     * The superclass's bean info is taken from the first array element and merged with a
     * zero-length local list.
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
                img = loadImage("IlpEquipmentInteractorButtonColor16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpEquipmentInteractorButtonColor32.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpEquipmentInteractorButtonMono16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpEquipmentInteractorButtonMono32.gif"); // NOI18N
                break;
        }
        // Falls back to the superclass result when the switch matched nothing or the load returned
        // null.
        return img != null ? img : super.getIcon(iconKind);
    } // getIcon(int)
}
