/*
 * Supplies bean-tool metadata for IlpNetworkPanButton: a descriptor, a property list and four
 * icons. Its two property entries, opaquemove and opaqueMove, match the button's two accessor
 * pairs. Both pairs read and write the opaque-move flag of the same IlvPanInteractor, so editing
 * either one changes the value the other reports. The superclass properties are fetched first and
 * then merged with these two entries.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkPanButtonBeanInfo extends IlvBeanInfo {

    /**
     * The button class that the descriptor and both property entries describe.
     */
    private static final Class beanClass = IlpNetworkPanButton.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkPanButtonBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Null means introspection has no additional BeanInfo to combine with this one.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] superBeanInfo = getSuperClassBeanInfo(beanClass);
        // This assumes the superclass BeanInfo array is non-empty, because element 0 is read
        // directly.
        PropertyDescriptor[] superDescriptors = superBeanInfo[0].getPropertyDescriptors();
        int nbSuper = superDescriptors != null ? superDescriptors.length : 0;
        // Only opaqueMove is given a display name; opaquemove carries just the bundle name,
        // although it maps to isOpaquemove/setOpaquemove and reaches the same interactor flag.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "opaquemove", new Object[] { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkPanButtonBeanInfo" }),
            createPropertyDescriptor(beanClass, "opaqueMove", new Object[] { "displayName", "opaque move", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkPanButtonBeanInfo" }),
        };
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    public Image getIcon(int kind) {
        Image icon = null;
        // Kinds outside the four BeanInfo icon constants fall through with icon still null.
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage ("IlpNetworkPanButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage ("IlpNetworkPanButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage ("IlpNetworkPanButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage ("IlpNetworkPanButtonMono32.gif");
            break;
        }

        // This falls back to the inherited icon when the kind is unknown or the image could not be
        // loaded.
        if (icon == null)
            return super.getIcon(kind);

        return icon;
    }
}
