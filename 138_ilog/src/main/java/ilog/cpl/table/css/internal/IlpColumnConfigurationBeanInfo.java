/*
 * Describes IlpColumnConfiguration to java.beans introspection: a bean descriptor, one property
 * descriptor and icons in four sizes and colors. Every descriptor is built from an Object array
 * read as alternating key and value pairs, and each one names this BeanInfo class as its resource
 * bundle.
 */
package ilog.cpl.table.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpColumnConfigurationBeanInfo
        extends IlvBeanInfo {

    /**
     * The configuration class that every descriptor and icon lookup in this class refers to.
     */
    private static final Class beanClass = IlpColumnConfiguration.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] {
                "resourceBundle",
                "ilog.cpl.table.css.internal.IlpColumnConfigurationBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // No superclass descriptors are fetched for this bean, so the merge below is given null
        // for them.
        PropertyDescriptor[] superClassDescriptors = null;
        int superClassPropertyCount = superClassDescriptors != null ? superClassDescriptors.length
                : 0;
        // fixedColumnCount is the single property exposed; it matches the getter and setter pair
        // on IlpColumnConfiguration, whose reset sets it back to 0.
        PropertyDescriptor[] pd = new PropertyDescriptor[1];
        pd[0] = createPropertyDescriptor(beanClass, "fixedColumnCount",
                                         new Object[] { "displayName",
                                                 "fixed column count",
                                                 "resourceBundle",
                                                 "ilog.cpl.table.css.internal.IlpColumnConfigurationBeanInfo" });
        return mergePropertyDescriptors(beanClass, superClassDescriptors, pd,
                                        false);
    }

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        // The four standard BeanInfo icon kinds each map to one image file; any other kind, or a
        // file that loadImage returns as null, falls back to the superclass icon at the return
        // below.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpColumnConfigurationColor16.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpColumnConfigurationMono16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpColumnConfigurationColor32.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpColumnConfigurationMono32.gif");
                break;
        }
        return img == null ? super.getIcon(iconKind) : img;
    }
}
