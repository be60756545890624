/*
 * Gives JavaBeans introspection the descriptors and icons for IlpEquipmentZoomViewButton by
 * calling IlvBeanInfo helpers. A shared resource bundle name is attached to the bean descriptor
 * and to the gridMode property. That property is appended to the superclass descriptors. getIcon
 * chooses a GIF for each of the four standard icon kinds and otherwise uses the inherited icon.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentZoomViewButtonBeanInfo</code> class is the
 * BeanInfo class for the <code>IlpEquipmentZoomViewButton</code> class.
 * 
 * @see IlpEquipmentZoomViewButton
 */
public class IlpEquipmentZoomViewButtonBeanInfo extends IlvBeanInfo {

    // ================================================================
    // Static members
    // ================================================================
    private static final Class beanClass = IlpEquipmentZoomViewButton.class;

    /**
     * Constructs a <code>IlpEquipmentZoomViewButtonBeanInfo</code> object.
     */
    public IlpEquipmentZoomViewButtonBeanInfo() {
        super();
    }

    /*
     * @see java.beans.BeanInfo#getBeanDescriptor()
     */
    public BeanDescriptor getBeanDescriptor() {
        // The array is a list of alternating keys and values; its one pair sets the localization
        // bundle.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                                  "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomViewButtonBeanInfo", });
    }

    /*
     * @see java.beans.BeanInfo#getAdditionalBeanInfo()
     */
    public BeanInfo[] getAdditionalBeanInfo() {
    	// Returning null signals that no further BeanInfo objects contribute to this bean.
    	return null;
    }

    /*
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The code reads only element 0 of the superclass BeanInfo array, which therefore must not
        // be empty.
        PropertyDescriptor superDescriptors[] = 
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superDescriptorsLength = 
            (superDescriptors != null ? superDescriptors.length : 0);
        
        // gridMode corresponds to isGridMode/setGridMode on the button, which read and write the
        // grid mode of its IlvZoomViewInteractor. Its display name is set to "grid mode".
        PropertyDescriptor descriptors[] = new PropertyDescriptor[] {
            // property: gridMode
            createPropertyDescriptor(beanClass,
                                     "gridMode", 
                                     new Object[] { "displayName",
                                                    "grid mode",
                                                    "resourceBundle",
                                                    "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomViewButtonBeanInfo", }),
        };      
        // The inherited descriptors and gridMode are returned together as one array.
        return mergePropertyDescriptors(beanClass,
                                        superDescriptors, descriptors, false);
    }

    /*
     * @see java.beans.BeanInfo#getIcon()
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        // A recognized icon kind selects its GIF, for example ICON_COLOR_16x16 selects the Color16
        // file. An unrecognized kind matches no case and leaves img null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("IlpEquipmentZoomViewButtonColor16.gif");
            break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("IlpEquipmentZoomViewButtonColor32.gif");
            break;
            case BeanInfo.ICON_MONO_16x16 :
                img = loadImage("IlpEquipmentZoomViewButtonMono16.gif");
            break;
            case BeanInfo.ICON_MONO_32x32 : 
                img = loadImage("IlpEquipmentZoomViewButtonMono32.gif");
            break;
        }
        // A null img, whether from an unknown kind or a failed load, falls back to the superclass
        // icon.
        return (img == null ? super.getIcon(iconKind) : img);
    }
} // IlpEquipmentZoomViewButtonBeanInfo
