/*
 * Describes the abstract IltWindowCSSBean to JavaBeans introspection. It declares the two Image
 * properties, icon and acknowledgedIcon, backed by that class's getter and setter pairs, along
 * with a bean descriptor and icons. IltSystemWindowCSSBean inherits both accessors, and its
 * BeanInfo builds its property list from a superclass BeanInfo lookup instead of declaring them
 * again.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo for the IltWindowCSSBean bean.
 */
public class IltWindowCSSBeanBeanInfo extends IlvBeanInfo {
    /**
     * The class described is abstract, so the descriptors name accessors that concrete subclasses
     * such as IltSystemWindowCSSBean inherit.
     */
    private static final Class beanClass = IltWindowCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                    "ilog.tgo.resource.css.internal.beans.components.IltWindowCSSBeanBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props
            = null;
        int n1 = (props != null ? props.length : 0);
        // Two slots, filled in alphabetical order; keep the size equal to the number of
        // assignments below.
        PropertyDescriptor[] otherProps = new PropertyDescriptor[2];
        // Labelled "acknowledged icon"; this is the image IltSystemWindowCSSBean.apply passes to
        // setAcknowledgedIcon.
        otherProps[0] = createPropertyDescriptor(beanClass, "acknowledgedIcon",
                                                 new Object[] { "displayName",
                                                 "acknowledged icon",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltWindowCSSBeanBeanInfo" });
        // Unlike acknowledgedIcon, no displayName pair is passed for icon, only the bundle name.
        otherProps[1] = createPropertyDescriptor(beanClass, "icon",
                                                 new Object[] { "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltWindowCSSBeanBeanInfo" });
        return mergePropertyDescriptors(beanClass, props, otherProps, false);
    }

    /**
     * For example, ICON_MONO_16x16 loads "IltWindowCSSBeanMono16.gif"; other kinds, or a null
     * result from loadImage, go to super.getIcon.
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltWindowCSSBeanColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltWindowCSSBeanColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltWindowCSSBeanMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltWindowCSSBeanMono32.gif");
                break;
        }
        return image == null ?
            super.getIcon(iconKind)
            : image;
    }
}
