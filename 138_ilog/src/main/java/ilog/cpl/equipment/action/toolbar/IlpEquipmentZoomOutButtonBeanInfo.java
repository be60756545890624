/*
 * Supplies JavaBeans introspection data for IlpEquipmentZoomOutButton through IlvBeanInfo helper
 * calls. The bean descriptor and each property descriptor name the same resource bundle.
 * getPropertyDescriptors adds the button's verbose and zoomFactor properties to those reported for
 * its superclass. getIcon maps each of the four standard BeanInfo icon kinds to a GIF and falls
 * back to the inherited icon when no image is loaded.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentZoomOutButtonBeanInfo</code> class is the
 * BeanInfo class for the <code>IlpEquipmentZoomOutButton</code> class.
 * 
 * @see IlpEquipmentZoomOutButton
 */
public class IlpEquipmentZoomOutButtonBeanInfo extends IlvBeanInfo {

    // ================================================================
    // Static members
    // ================================================================
    private static final Class beanClass = IlpEquipmentZoomOutButton.class;

    /**
     * Constructs a <code>IlpEquipmentZoomOutButtonBeanInfo</code> object.
     */
    public IlpEquipmentZoomOutButtonBeanInfo() {
        super();
    }

    /*
     * @see java.beans.BeanInfo#getBeanDescriptor()
     */
    public BeanDescriptor getBeanDescriptor() {
        // The Object array is read as name/value pairs; its only pair names the resource bundle
        // used to localize this descriptor.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                                  "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomOutButtonBeanInfo", });
    }

    /*
     * @see java.beans.BeanInfo#getAdditionalBeanInfo()
     */
    public BeanInfo[] getAdditionalBeanInfo() {
    	// Under the JavaBeans contract, null means no additional BeanInfo objects are supplied.
    	return null;
    }

    /*
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first BeanInfo returned for the superclass is read, so that call must yield at
        // least one entry.
        PropertyDescriptor superDescriptors[] = 
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superDescriptorsLength = 
            (superDescriptors != null ? superDescriptors.length : 0);
        
        // Only zoomFactor is given an explicit display name; verbose passes just the bundle pair.
        PropertyDescriptor descriptors[] = new PropertyDescriptor[] {
            // property: verbose
            createPropertyDescriptor(beanClass,
                                     "verbose",
                                     new Object[] { "resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomOutButtonBeanInfo", }),
            // property: zoomFactor
            createPropertyDescriptor(beanClass,
                                     "zoomFactor", 
                                     new Object[] { "displayName",
                                                    "zoom factor",
                                                    "resourceBundle",
                                                    "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomOutButtonBeanInfo", }),
        };      
        // The inherited descriptors and the two local ones are combined into the single array
        // handed to the introspector.
        return mergePropertyDescriptors(beanClass,
                                        superDescriptors, descriptors, false);
    }

    /*
     * @see java.beans.BeanInfo#getIcon()
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        // Any iconKind other than the four BeanInfo constants leaves img null. For example,
        // ICON_MONO_32x32 loads the Mono32 GIF, while an unrecognized kind goes straight to the
        // inherited icon.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("IlpEquipmentZoomOutButtonColor16.gif");
            break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("IlpEquipmentZoomOutButtonColor32.gif");
            break;
            case BeanInfo.ICON_MONO_16x16 :
                img = loadImage("IlpEquipmentZoomOutButtonMono16.gif");
            break;
            case BeanInfo.ICON_MONO_32x32 : 
                img = loadImage("IlpEquipmentZoomOutButtonMono32.gif");
            break;
        }
        // The same fallback covers a listed kind whose image loadImage did not produce.
        return (img == null ? super.getIcon(iconKind) : img);
    }
} // IlpEquipmentZoomOutButtonBeanInfo
