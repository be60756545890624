/*
 * Provides bean information for the make link button. It declares three local properties, link
 * connection port mode, ports color and self link allowed, each of which the button passes
 * straight to its make link interactor, and merges them with the superclass's descriptors. Icons
 * are loaded by kind from four files, with the parent bean info covering any gap.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info class for the make link button.
 */
public class IlpEquipmentMakeLinkButtonBeanInfo extends IlvBeanInfo {
    /**
     * All three local descriptors and the merge resolve accessors on this class.
     */
    final private static Class beanClass = IlpEquipmentMakeLinkButton.class;

    public IlpEquipmentMakeLinkButtonBeanInfo() {
        super();
    } // IlpEquipmentMakeLinkButtonBeanInfo

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeLinkButtonBeanInfo" });
    } // getBeanDescriptor()

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } // getAdditionalBeanInfo()

    /**
     * Creates the three local descriptors first, then merges them with what the superclass bean
     * info reports.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] superPds =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superSize = superPds != null ? superPds.length : 0;
        // Sized for exactly three entries; adding a property means growing this array and filling
        // the new slot, or the merge receives a null element.
        PropertyDescriptor[] pds =
            new PropertyDescriptor[3];
        // "linkConnectionPortMode" relies on the button's boolean isLinkConnectionPortMode and
        // setLinkConnectionPortMode pair.
        pds[0] = createPropertyDescriptor(beanClass,
                                                      "linkConnectionPortMode", // NOI18N
                                                      new Object[] {"displayName", "link connection port mode", // NOI18N
                                                                    "resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeLinkButtonBeanInfo"}); // NOI18N
        // "portsColor" maps to getPortsColor and setPortsColor, which take and return a Color, so
        // bean editors treat it as a color property.
        pds[1] = createPropertyDescriptor(beanClass,
                                                      "portsColor", // NOI18N
                                                      new Object[] {"displayName", "ports color", // NOI18N
                                                                    "resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeLinkButtonBeanInfo"}); // NOI18N
        // "selfLinkAllowed" maps to the final isSelfLinkAllowed and setSelfLinkAllowed methods, so
        // subclasses cannot change how this property reaches the interactor.
        pds[2] = createPropertyDescriptor(beanClass,
                                                      "selfLinkAllowed", // NOI18N
                                                      new Object[] {"displayName", "self link allowed", // NOI18N
                                                                    "resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeLinkButtonBeanInfo"}); // NOI18N

        // Merge with the super class descriptors.
        pds = mergePropertyDescriptors(beanClass, superPds, pds, false);

        return pds;
    } // getPropertyDescriptors()

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch(iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpEquipmentMakeLinkButtonColor16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpEquipmentMakeLinkButtonColor32.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpEquipmentMakeLinkButtonMono16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpEquipmentMakeLinkButtonMono32.gif"); // NOI18N
                break;
        }
        // Falls back to the parent bean info when the kind is not one of the four handled or the
        // file fails to load.
        return img != null ? img : super.getIcon(iconKind);
    } // getIcon(int)
}
