/*
 * Supplies JavaBeans metadata for IlpObjectFrameType. The bean descriptor and the single "name"
 * property descriptor both point at the same resource bundle. The "name" descriptor is merged into
 * the descriptors inherited from the superclass. Icons are looked up per icon type, and the
 * superclass supplies one whenever no image is found.
 */
package ilog.cpl.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information class for the IlpObjectFrameType.
 * 
 */
public class IlpObjectFrameTypeBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IlpObjectFrameType.class;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                new Object[] { "resourceBundle", //$NON-NLS-1$
                        "ilog.cpl.graphic.IlpObjectFrameTypeBeanInfo" }); //$NON-NLS-1$
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // Under the java.beans contract, null means no extra BeanInfo objects are combined with
        // this one.
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor properties[] = null;
        // Only the first superclass BeanInfo is consulted, and its descriptor array may be null.
        BeanInfo superbeaninfo = getSuperClassBeanInfo(beanClass)[0];
        properties = superbeaninfo.getPropertyDescriptors();
        int count = ((properties != null) ? properties.length : 0);
        PropertyDescriptor array[] = new PropertyDescriptor[] { createPropertyDescriptor(
                beanClass,
                "name", //$NON-NLS-1$
                new Object[] {
                        "resourceBundle", //$NON-NLS-1$
                        "ilog.cpl.graphic.IlpObjectFrameTypeBeanInfo" }) //$NON-NLS-1$
        };
        // The inherited descriptors and the "name" descriptor are combined into the returned
        // array.
        return mergePropertyDescriptors(beanClass, properties, array, false);
    }

    @Override
    public java.awt.Image getIcon(int iconType) {
        java.awt.Image img = null;

        switch (iconType) {
        case java.beans.BeanInfo.ICON_COLOR_16x16:
            img = loadImage("IlpObjectFrameTypeColor16.gif"); //$NON-NLS-1$
            break;
        case java.beans.BeanInfo.ICON_COLOR_32x32:
            img = loadImage("IlpObjectFrameTypeColor32.gif"); //$NON-NLS-1$
            break;
        case java.beans.BeanInfo.ICON_MONO_16x16:
            img = loadImage("IlpObjectFrameTypeMono16.gif"); //$NON-NLS-1$
            break;
        case java.beans.BeanInfo.ICON_MONO_32x32:
            img = loadImage("IlpObjectFrameTypeMono32.gif"); //$NON-NLS-1$
            break;
        default:
            break;
        }
        // An unknown icon type or an image that fails to load falls back to the inherited icon.
        return (img == null ? super.getIcon(iconType) : img);
    }
}
