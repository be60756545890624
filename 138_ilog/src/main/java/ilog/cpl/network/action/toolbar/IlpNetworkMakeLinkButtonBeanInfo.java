/*
 * Publishes IlpNetworkMakeLinkButton as a JavaBean. The bean descriptor names a resource bundle,
 * the property list merges the superclass properties with three link-specific ones, and icon
 * lookup picks one of four image files by kind. The three added properties are
 * linkConnectionPortMode, portsColor and selfLinkAllowed, and they map to the is/get and set pairs
 * that the button forwards to its IltMakeLinkInteractor.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The Bean info for a make link action button placed on the toolbar, 
 * providing a way to link nodes within a  {@link ilog.cpl.network.IlpNetworkView network view}.
 * 
 * @see ilog.cpl.network.action.toolbar.IlpNetworkMakeLinkButton IlpNetworkMakeLinkButton
 */

public class IlpNetworkMakeLinkButtonBeanInfo
    extends IlvBeanInfo  {

    /**
     * Every method uses this class, and descriptors created against it resolve property names on
     * the button class.
     */
    private static final Class beanClass = IlpNetworkMakeLinkButton.class;


    /* Get bean descriptor */
    public BeanDescriptor getBeanDescriptor() {
        // Uses this class's own name as the bundle, which matches the resourceBundle entry
        // repeated in each property descriptor.
        return createBeanDescriptor(beanClass,
                                    new Object[]
                                    { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkMakeLinkButtonBeanInfo" });
    }


    /**
     * If you have more BeanInfo data to return.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells the introspector that there is no further BeanInfo to consult.
        return null;
    }


    /**
     * Gets the property descriptors.  Merges super class property
     * descriptors with bean property descriptors to create complete
     * list.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Index 0 must exist, because an empty array from getSuperClassBeanInfo would throw
        // ArrayIndexOutOfBoundsException here.
        PropertyDescriptor[] propDescs =
            getSuperClassBeanInfo(beanClass)[0].
            getPropertyDescriptors();
        // Each entry pairs a property name with alternating key/value options, here a displayName
        // and the bundle. Each name follows bean naming, so that, for example, portsColor finds
        // getPortsColor and setPortsColor.
        PropertyDescriptor thisPropDescs[] = {
            createPropertyDescriptor(beanClass,
                                     "linkConnectionPortMode",
                                     new Object[] {
                                         "displayName",
                                         "link connection port mode",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakeLinkButtonBeanInfo"
                                     }),
            createPropertyDescriptor(beanClass,
                                     "portsColor",
                                     new Object[] {
                                         "displayName",
                                         "ports color",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakeLinkButtonBeanInfo"
                                     }),
            createPropertyDescriptor(beanClass,
                                     "selfLinkAllowed",
                                     new Object[] {
                                         "displayName",
                                         "self link allowed",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakeLinkButtonBeanInfo"
                                     }),
        };
        return mergePropertyDescriptors(beanClass, propDescs,
                                        thisPropDescs, false);
    }


    public Image getIcon(int iconKind) {
        Image icon = null;
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage("IlpNetworkMakeLinkButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage("IlpNetworkMakeLinkButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage("IlpNetworkMakeLinkButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage("IlpNetworkMakeLinkButtonMono32.gif");
            break;
        }
        // An unknown kind and a failed load both leave icon null, so the superclass icon is
        // returned instead.
        return icon == null ? super.getIcon(iconKind) : icon;
    }
}
