/*
 * Supplies JavaBeans metadata for IlpNetworkMakePolyLinkButton. It provides a bean descriptor
 * bound to a resource bundle, the superclass property list extended with selfLinkAllowed,
 * allowingMultiplePoints and minPointsDistance, and an icon chosen by kind. getPropertyDescriptors
 * rebuilds the descriptors on every call, and getIcon falls back to the superclass whenever no
 * image is loaded.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The Bean info for a make poly link action button placed on the toolbar, 
 * providing a way to link nodes on a {@link ilog.cpl.network.IlpNetworkView network view}.
 * 
 * @see ilog.cpl.network.action.toolbar.IlpNetworkMakePolyLinkButton IlpNetworkMakePolyLinkButton
 */

public class IlpNetworkMakePolyLinkButtonBeanInfo
    extends IlvBeanInfo  {

    /**
     * The target of every descriptor. The three property names below resolve against its
     * accessors; for instance, minPointsDistance resolves against getMinPointsDistance and
     * setMinPointsDistance, which take and return a float.
     */
    private static final Class beanClass = IlpNetworkMakePolyLinkButton.class;


    /* Get bean descriptor */
    public BeanDescriptor getBeanDescriptor() {
        // The bundle is named after this BeanInfo class, the same value that each property
        // descriptor passes.
        return createBeanDescriptor(beanClass,
                                    new Object[]
                                    { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkMakePolyLinkButtonBeanInfo" });
    }


    /**
     * If you have more BeanInfo data to return.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null means that no extra BeanInfo objects are merged in.
        return null;
    }


    /**
     * Gets the property descriptors.  Merges super class property
     * descriptors with bean property descriptors to create complete
     * list.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Reads the first entry of the superclass BeanInfo array, so that array must hold at least
        // one element.
        PropertyDescriptor[] propDescs =
            getSuperClassBeanInfo(beanClass)[0].
            getPropertyDescriptors();
        // The options are key/value pairs in order: displayName followed by its text, then
        // resourceBundle followed by the bundle name.
        PropertyDescriptor thisPropDescs[] = {
            createPropertyDescriptor(beanClass,
                                     "selfLinkAllowed",
                                     new Object[] {
                                         "displayName",
                                         "self link allowed",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakePolyLinkButtonBeanInfo"
                                     }),
            createPropertyDescriptor(beanClass,
                                     "allowingMultiplePoints",
                                     new Object[] {
                                         "displayName",
                                         "allowing multiple points",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakePolyLinkButtonBeanInfo"
                                     }),
            createPropertyDescriptor(beanClass,
                                     "minPointsDistance",
                                     new Object[] {
                                         "displayName",
                                         "min points distance",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakePolyLinkButtonBeanInfo"
                                     }),
        };
        // Combines the inherited descriptors with the three added here into the single array that
        // builders display.
        return mergePropertyDescriptors(beanClass, propDescs,
                                        thisPropDescs, false);
    }


    public Image getIcon(int iconKind) {
        Image icon = null;
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage("IlpNetworkMakePolyLinkButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage("IlpNetworkMakePolyLinkButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage("IlpNetworkMakePolyLinkButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage("IlpNetworkMakePolyLinkButtonMono32.gif");
            break;
        }
        // Returns the loaded image when there is one; an unhandled iconKind or a null from
        // loadImage yields the superclass icon.
        return icon == null ? super.getIcon(iconKind) : icon;
    }
}
