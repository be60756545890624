/*
 * Describes IlpNetworkMakeRectGroupButton to bean tools through a bean descriptor, a property list
 * and four icons. The descriptor and the property entry both carry a resource bundle named after
 * this class. getPropertyDescriptors starts from the superclass's descriptors and merges in one
 * entry of its own, so the inherited properties stay listed.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpNetworkMakeRectGroupButtonBeanInfo extends IlvBeanInfo {

    /**
     * The button class that every descriptor and property entry in this class is built for.
     */
    private static final Class beanClass = IlpNetworkMakeRectGroupButton.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkMakeRectGroupButtonBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // A null result tells introspection that there is no extra BeanInfo to consult.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] superBeanInfo = getSuperClassBeanInfo(beanClass);
        // Index 0 is read without a length check, so getSuperClassBeanInfo must return at least
        // one entry here.
        PropertyDescriptor[] superDescriptors = superBeanInfo[0].getPropertyDescriptors();
        int nbSuper = superDescriptors != null ? superDescriptors.length : 0;
        // Only gridMode is added, with a spaced display name and the same bundle name as the bean
        // descriptor.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "gridMode", new Object[] { "displayName", "grid mode", "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkMakeRectGroupButtonBeanInfo" }),
        };
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    public Image getIcon(int kind) {
        Image icon = null;
        // Any kind other than the four standard BeanInfo icon constants leaves icon null.
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage ("IlpNetworkMakeRectGroupButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage ("IlpNetworkMakeRectGroupButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage ("IlpNetworkMakeRectGroupButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage ("IlpNetworkMakeRectGroupButtonMono32.gif");
            break;
        }

        // This covers both an unknown kind and an image that loadImage did not supply; either case
        // defers to the inherited lookup.
        if (icon == null)
            return super.getIcon(kind);

        return icon;
    }
}
