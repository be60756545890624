/*
 * Describes IlpToolBarRenderer as a JavaBean. It provides a descriptor bound to a resource bundle
 * named after this class, properties taken from the superclass bean info through a merge, and
 * icons for the four java.beans icon kinds. It contributes no new properties.
 */
package ilog.cpl.graph.css.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpToolBarRendererBeanInfo extends IlvBeanInfo {

    /**
     * The class whose descriptor, properties and icons are reported by every method here.
     */
    private static final Class rendererClass = (IlpToolBarRenderer.class);

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(rendererClass, 
            new Object[]{"resourceBundle", "ilog.cpl.graph.css.renderer.IlpToolBarRendererBeanInfo",
            });
    }

    /**
     * Null means no additional BeanInfo objects are offered alongside this one.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Reads the first element of the superclass bean info array and takes its property list as
        // the base.
        PropertyDescriptor[] superpdescs = getSuperClassBeanInfo(rendererClass)[0].getPropertyDescriptors();
        int nSuper = (superpdescs != null ? superpdescs.length : 0);
        // No toolbar-specific descriptors are added, so the result mirrors the superclass set
        // after merging.
        PropertyDescriptor[] pdescs = new PropertyDescriptor[0];
        return mergePropertyDescriptors(rendererClass, superpdescs, pdescs, false);
    }

    public Image getIcon(int iconKind) {
        Image result = null;
        switch (iconKind) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
                result = loadImage("IlpToolBarRendererColor16.gif");
                break;
            case java.beans.BeanInfo.ICON_COLOR_32x32:
                result = loadImage("IlpToolBarRendererColor32.gif");
                break;
            case java.beans.BeanInfo.ICON_MONO_16x16:
                result = loadImage("IlpToolBarRendererMono16.gif");
                break;
            case java.beans.BeanInfo.ICON_MONO_32x32:
                result = loadImage("IlpToolBarRendererMono32.gif");
                break;
        }
        // If the kind is not one of the four cases, or the image fails to load as null, the
        // inherited icon is returned.
        return (result == null) ? super.getIcon(iconKind) : result;
    }
}
