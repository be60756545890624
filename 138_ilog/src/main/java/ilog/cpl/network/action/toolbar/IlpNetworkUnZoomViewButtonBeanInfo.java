/*
 * Supplies bean-tool metadata for IlpNetworkUnZoomViewButton. Its one property, gridMode, matches
 * the button's isGridMode/setGridMode pair. That pair forwards to the IlvUnZoomViewInteractor the
 * button was constructed with. The property list is the superclass's descriptors merged with that
 * single entry, and the descriptor and the four icons are named after this class.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkUnZoomViewButtonBeanInfo extends IlvBeanInfo {

    /**
     * The button class that the descriptor and the gridMode entry describe.
     */
    private static final Class beanClass = IlpNetworkUnZoomViewButton.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkUnZoomViewButtonBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null tells introspection there is no additional BeanInfo.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] superBeanInfo = getSuperClassBeanInfo(beanClass);
        // The superclass BeanInfo array must hold at least one element, since index 0 is read
        // without a check.
        PropertyDescriptor[] superDescriptors = superBeanInfo[0].getPropertyDescriptors();
        int nbSuper = superDescriptors != null ? superDescriptors.length : 0;
        // gridMode is the only added property, displayed as grid mode.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "gridMode", new Object[] { "displayName", "grid mode", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkUnZoomViewButtonBeanInfo" }),
        };
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    public Image getIcon(int kind) {
        Image icon = null;
        // Any kind other than the four BeanInfo icon constants leaves icon null.
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage ("IlpNetworkUnZoomViewButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage ("IlpNetworkUnZoomViewButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage ("IlpNetworkUnZoomViewButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage ("IlpNetworkUnZoomViewButtonMono32.gif");
            break;
        }

        // An unknown kind or a failed image load defers to the inherited icon lookup.
        if (icon == null)
            return super.getIcon(kind);

        return icon;
    }
}
