/*
 * Describes IlpEquipmentZoomResetButton to JavaBeans introspection using the IlvBeanInfo helpers.
 * The bean descriptor and the single local property descriptor share one resource bundle name. The
 * verbose property is merged with the superclass descriptors. getIcon picks one of four GIFs by
 * icon kind and defers to the inherited implementation when nothing is loaded.
 */
package ilog.cpl.equipment.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentZoomResetButtonBeanInfo</code> class is the
 * BeanInfo class for the <code>IlpEquipmentZoomResetButton</code> class.
 * 
 * @see IlpEquipmentZoomResetButton
 */
public class IlpEquipmentZoomResetButtonBeanInfo extends IlvBeanInfo {

    // ================================================================
    // Static members
    // ================================================================
    private static final Class beanClass = IlpEquipmentZoomResetButton.class;

    /**
     * Constructs a <code>IlpEquipmentZoomResetButtonBeanInfo</code> object.
     */
    public IlpEquipmentZoomResetButtonBeanInfo() {
        super();
    }

    /*
     * @see java.beans.BeanInfo#getBeanDescriptor()
     */
    public BeanDescriptor getBeanDescriptor() {
        // The trailing array holds key/value pairs; here it carries only the resource bundle name.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                                  "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomResetButtonBeanInfo", });
    }

    /*
     * @see java.beans.BeanInfo#getAdditionalBeanInfo()
     */
    public BeanInfo[] getAdditionalBeanInfo() {
    	// A null result tells the introspector there is no extra BeanInfo to consult.
    	return null;
    }

    /*
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Index 0 is read directly, so the superclass lookup must return a non-empty array.
        PropertyDescriptor superDescriptors[] = 
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superDescriptorsLength = 
            (superDescriptors != null ? superDescriptors.length : 0);
        
        // verbose maps to the isVerbose/setVerbose pair on the button, which forwards to its
        // IlpEquipmentZoomResetAction.
        PropertyDescriptor descriptors[] = new PropertyDescriptor[] {
            // property: verbose
            createPropertyDescriptor(beanClass,
                                     "verbose",
                                     new Object[] { "resourceBundle", "ilog.cpl.equipment.action.toolbar.IlpEquipmentZoomResetButtonBeanInfo", }),
        };      
        // The result holds the superclass properties together with verbose.
        return mergePropertyDescriptors(beanClass,
                                        superDescriptors, descriptors, false);
    }

    /*
     * @see java.beans.BeanInfo#getIcon()
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        // Each BeanInfo icon constant selects a matching color or mono GIF at 16 or 32 pixels. Any
        // other value skips every case.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("IlpEquipmentZoomResetButtonColor16.gif");
            break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("IlpEquipmentZoomResetButtonColor32.gif");
            break;
            case BeanInfo.ICON_MONO_16x16 :
                img = loadImage("IlpEquipmentZoomResetButtonMono16.gif");
            break;
            case BeanInfo.ICON_MONO_32x32 : 
                img = loadImage("IlpEquipmentZoomResetButtonMono32.gif");
            break;
        }
        // When img is still null, because the kind was unknown or loading failed, the superclass
        // icon is returned.
        return (img == null ? super.getIcon(iconKind) : img);
    }
} // IlpEquipmentZoomResetButtonBeanInfo
