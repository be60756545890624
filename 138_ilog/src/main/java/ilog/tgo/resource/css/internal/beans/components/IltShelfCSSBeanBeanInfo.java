/*
 * Describes IltShelfCSSBean to JavaBeans introspection with a bean descriptor and a single
 * property, "types", registered as an indexed property. Icons are chosen by kind, with a
 * superclass fallback. Every descriptor uses this BeanInfo's class name as its bundle name.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo for the IltShelfCSSBean bean.
 */
public class IltShelfCSSBeanBeanInfo extends IlvBeanInfo {
    private static final Class beanClass = IltShelfCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                    "ilog.tgo.resource.css.internal.beans.components.IltShelfCSSBeanBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props
            = null;
        int n1 = (props != null ? props.length : 0);
        // One slot for the one property; the size must stay equal to the number of assignments
        // below.
        PropertyDescriptor[] otherProps = new PropertyDescriptor[1];
        // Indexed because IltShelfCSSBean exposes both whole-array accessors, setTypes(Type[]) and
        // getTypes(), and per-index ones, setTypes(int, Type) and getTypes(int), which fits the
        // JavaBeans indexed-property pattern.
        otherProps[0] = createIndexedPropertyDescriptor(beanClass, "types",
                                                        new Object[] {
                                                        "resourceBundle",
                                                        "ilog.tgo.resource.css.internal.beans.components.IltShelfCSSBeanBeanInfo" });
        return mergePropertyDescriptors(beanClass, props, otherProps, false);
    }

    /**
     * Same mapping as the other BeanInfos here: for example, ICON_COLOR_16x16 loads
     * "IltShelfCSSBeanColor16.gif", while unknown kinds or a null load fall back to super.getIcon.
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltShelfCSSBeanColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltShelfCSSBeanColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltShelfCSSBeanMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltShelfCSSBeanMono32.gif");
                break;
        }
        return image == null ?
            super.getIcon(iconKind)
            : image;
    }
}
