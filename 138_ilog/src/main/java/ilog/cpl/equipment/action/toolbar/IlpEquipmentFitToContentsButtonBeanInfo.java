/*
 * Gives JavaBeans introspection a description of the fit to contents button. It returns a bean
 * descriptor that names a resource bundle, reuses the superclass's property descriptors without
 * adding any, and loads one of four icon files by kind, otherwise deferring to the parent bean
 * info.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info class for the fit to contents button.
 */
public class IlpEquipmentFitToContentsButtonBeanInfo extends IlvBeanInfo {
    final private static Class beanClass = IlpEquipmentFitToContentsButton.class;

    public IlpEquipmentFitToContentsButtonBeanInfo() {
        super();
    } // IlpEquipmentFitToContentsButtonBeanInfo

    /**
     * The resource bundle is named after this bean info class, so localized bean text is looked up
     * under that name.
     */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentFitToContentsButtonBeanInfo" });
    } // getBeanDescriptor()

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    } // getAdditionalBeanInfo()

    /**
     * The local array is empty, so the merge yields only what the superclass bean info already
     * describes.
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
                img = loadImage("IlpEquipmentFitToContentsButtonColor16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpEquipmentFitToContentsButtonColor32.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpEquipmentFitToContentsButtonMono16.gif"); // NOI18N
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpEquipmentFitToContentsButtonMono32.gif"); // NOI18N
                break;
        }
        // A null image, from an unmatched kind or a failed load, makes the parent bean info choose
        // the icon.
        return img != null ? img : super.getIcon(iconKind);
    } // getIcon(int)
}
