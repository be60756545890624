/*
 * Describes the zoom reset button to JavaBeans introspection: a bean descriptor tied to its
 * resource bundle, the superclass's property descriptors merged with one extra, verbose, and icons
 * from four GIF files. The verbose property reaches IlpNetworkZoomResetAction through the button's
 * accessors. When it is set, each reset prints the new transformer to standard output after the
 * view gets a fresh IlvTransformer.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlvBeanInfo</code> class for the
 * <code>IlpNetworkZoomResetButton</code> JavaBean.
 * 
 */
public class IlpNetworkZoomResetButtonBeanInfo
    extends IlvBeanInfo {
    /**
     * Descriptors are created against this class, so the verbose property relies on the button's
     * isVerbose and setVerbose.
     */
    private final static Class beanClass = IlpNetworkZoomResetButton.class;

    public IlpNetworkZoomResetButtonBeanInfo() {}

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] {
            "resourceBundle",
            "ilog.cpl.network.action.toolbar.IlpNetworkZoomResetButtonBeanInfo" });
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // No extra bean infos are supplied beyond the superclass chain.
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] descr = null;
        BeanInfo[] superInfo = getSuperClassBeanInfo(beanClass);
        // Only the first entry of the superclass lookup is used; an empty result would throw here.
        PropertyDescriptor[] superDesc = superInfo[0].getPropertyDescriptors();
        int n = superDesc != null ? superDesc.length : 0;
        int k = 0;
        // Must match the count of properties created below.
        PropertyDescriptor[] thisDesc = new PropertyDescriptor[1];
        thisDesc[k++] =
            createPropertyDescriptor(beanClass,
                                     "verbose",
                                     new Object[] {
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkZoomResetButtonBeanInfo" });
        descr =
            mergePropertyDescriptors(beanClass,
                                     superDesc,
                                     thisDesc,
                                     false);
        return descr;
    }

    /**
     * Returns an icon for this JavaBean.
     * 
     * @param iconKind The kind of icon requested.
     * @return An icon representing this JavaBean.
     */
    @Override
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img =
                    loadImage("IlpNetworkZoomResetButtonColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img =
                    loadImage("IlpNetworkZoomResetButtonColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img =
                    loadImage("IlpNetworkZoomResetButtonMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img =
                    loadImage("IlpNetworkZoomResetButtonMono32.gif");
                break;
        }
        // Covers icon kinds outside the four cases and images loadImage could not give.
        if (img == null)
            img = super.getIcon(iconKind);
        return img;
    }
}
