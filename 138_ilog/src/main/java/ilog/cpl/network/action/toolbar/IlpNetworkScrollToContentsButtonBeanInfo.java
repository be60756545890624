/*
 * Supplies bean-tool metadata for IlpNetworkScrollToContentsButton. It declares no properties of
 * its own, so getPropertyDescriptors passes an empty array to the merge and every listed property
 * comes from the superclass BeanInfo. The descriptor and the four icons are named after this
 * class.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkScrollToContentsButtonBeanInfo extends IlvBeanInfo {

    /**
     * The button class that this metadata describes.
     */
    private static final Class beanClass = IlpNetworkScrollToContentsButton.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkScrollToContentsButtonBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells introspection that there is no additional BeanInfo.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] superBeanInfo = getSuperClassBeanInfo(beanClass);
        // This relies on getSuperClassBeanInfo returning at least one element.
        PropertyDescriptor[] superDescriptors = superBeanInfo[0].getPropertyDescriptors();
        int nbSuper = superDescriptors != null ? superDescriptors.length : 0;
        // The array is empty because IlpNetworkScrollToContentsButton defines no getters or
        // setters of its own.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
        };
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    public Image getIcon(int kind) {
        Image icon = null;
        // Unrecognised kinds leave icon null.
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage ("IlpNetworkScrollToContentsButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage ("IlpNetworkScrollToContentsButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage ("IlpNetworkScrollToContentsButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage ("IlpNetworkScrollToContentsButtonMono32.gif");
            break;
        }

        // A null icon, from an unknown kind or a failed load, defers to the inherited getIcon.
        if (icon == null)
            return super.getIcon(kind);

        return icon;
    }
}
