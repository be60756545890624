/*
 * Describes the zoom out button to JavaBeans introspection with the same layout as the zoom in
 * bean info: superclass descriptors merged with verbose and zoomFactor, plus four GIF icons with a
 * superclass fallback. The zoomFactor property goes through IlpNetworkZoomOutAction, which stores
 * the inverse. Setting 4 stores 0.25 in the zoom in field, the getter returns 1 / 0.25 = 4, and a
 * click zooms by 0.25. So the edited value reads back unchanged while the view shrinks.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlvBeanInfo</code> class for the
 * <code>IlpNetworkZoomOutButton</code> JavaBean.
 * 
 */
public class IlpNetworkZoomOutButtonBeanInfo
    extends IlvBeanInfo {
    /**
     * Accessor names are resolved on this class, whose getZoomFactor and setZoomFactor forward to
     * the action.
     */
    private final static Class beanClass = IlpNetworkZoomOutButton.class;

    public IlpNetworkZoomOutButtonBeanInfo() {}

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] {
            "resourceBundle",
            "ilog.cpl.network.action.toolbar.IlpNetworkZoomOutButtonBeanInfo" });
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] descr = null;
        BeanInfo[] superInfo = getSuperClassBeanInfo(beanClass);
        // Index 0 assumes the superclass lookup returned a non-empty array.
        PropertyDescriptor[] superDesc = superInfo[0].getPropertyDescriptors();
        int n = superDesc != null ? superDesc.length : 0;
        int k = 0;
        // One slot per added property, written in order through k.
        PropertyDescriptor[] thisDesc = new PropertyDescriptor[2];
        thisDesc[k++] =
            createPropertyDescriptor(beanClass,
                                     "verbose",
                                     new Object[] {
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkZoomOutButtonBeanInfo" });
        // The button's default factor is 2, so this property reads 2 while the view zooms by 0.5
        // per click.
        thisDesc[k++] =
            createPropertyDescriptor(beanClass,
                                     "zoomFactor",
                                     new Object[] {
                                         "displayName",
                                         "zoom factor",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkZoomOutButtonBeanInfo" });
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
                    loadImage("IlpNetworkZoomOutButtonColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img =
                    loadImage("IlpNetworkZoomOutButtonColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img =
                    loadImage("IlpNetworkZoomOutButtonMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img =
                    loadImage("IlpNetworkZoomOutButtonMono32.gif");
                break;
        }
        // Any other iconKind, or a null from loadImage, falls back to the superclass icon.
        if (img == null)
            img = super.getIcon(iconKind);
        return img;
    }
}
