/*
 * Describes the make linear group button to bean tools. Besides the descriptor and the
 * superclass's inherited properties, it declares one local property, grid mode, which the button
 * forwards to its interactor. Icons come from four named files, with the parent's icon used for
 * any miss.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info class for the make linear group button.
 */
public class IlpEquipmentMakeLinearGroupButtonBeanInfo extends IlvBeanInfo {
    /**
     * Every property descriptor here is resolved against this class's accessor methods.
     */
    final private static Class beanClass = IlpEquipmentMakeLinearGroupButton.class;

    public IlpEquipmentMakeLinearGroupButtonBeanInfo() {
        super();
    } // IlpEquipmentMakeLinearGroupButtonBeanInfo

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeLinearGroupButtonBeanInfo" });
    } // getBeanDescriptor()

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } // getAdditionalBeanInfo()

    /**
     * Builds the local descriptor, then merges it with the superclass descriptors into the final
     * array.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] superPds =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superSize = superPds != null ? superPds.length : 0;
        // The array length must equal the number of local properties filled in below, one for grid
        // mode.
        PropertyDescriptor[] pds =
            new PropertyDescriptor[1];
        // The name "gridMode" is matched to the button's isGridMode and setGridMode pair by
        // JavaBeans naming, so renaming those methods requires changing this string; the display
        // name is read through this class's bundle.
        pds[0] = createPropertyDescriptor(beanClass,
                                                      "gridMode", // NOI18N
                                                      new Object[] {"displayName", "grid mode", // NOI18N
                                                                    "resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentMakeLinearGroupButtonBeanInfo"}); // NOI18N

        // Merge with the super class descriptors.
        pds = mergePropertyDescriptors(beanClass, superPds, pds, false);

        return pds;
    } // getPropertyDescriptors()

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch(iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpEquipmentMakeLinearGroupButtonColor16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpEquipmentMakeLinearGroupButtonColor32.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpEquipmentMakeLinearGroupButtonMono16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpEquipmentMakeLinearGroupButtonMono32.gif"); // NOI18N
                break;
        }
        // Unmatched kinds or missing files return the superclass's icon instead of null.
        return img != null ? img : super.getIcon(iconKind);
    } // getIcon(int)
}
