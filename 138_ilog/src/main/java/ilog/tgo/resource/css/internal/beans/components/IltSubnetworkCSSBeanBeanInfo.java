/*
 * Describes IltSubnetworkCSSBean to JavaBeans introspection. It declares three Image properties,
 * collapseIcon, emptyIcon and expandIcon, each matched by a getter and setter pair on that bean,
 * and also supplies a bean descriptor and icons. Every property descriptor has a "displayName"
 * that splits the name into lower-case words, and every descriptor uses this class as its bundle
 * name.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo for the IltSubnetworkCSSBean bean.
 */
public class IltSubnetworkCSSBeanBeanInfo extends IlvBeanInfo {
    private static final Class beanClass = IltSubnetworkCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                    "ilog.tgo.resource.css.internal.beans.components.IltSubnetworkCSSBeanBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props
            = null;
        int n1 = (props != null ? props.length : 0);
        // Three slots for the three icon properties, filled in alphabetical order; the size must
        // match the assignments below or indexing fails.
        PropertyDescriptor[] otherProps = new PropertyDescriptor[3];
        // "collapse icon" labels the image that IltSubnetworkCSSBean.apply passes to
        // setCollapseIcon on the renderer.
        otherProps[0] = createPropertyDescriptor(beanClass, "collapseIcon",
                                                 new Object[] { "displayName", "collapse icon",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSubnetworkCSSBeanBeanInfo" });
        // "empty icon" labels the image the bean stores in emptyIcon and that apply passes to
        // setEmptyIcon on the renderer.
        otherProps[1] = createPropertyDescriptor(beanClass, "emptyIcon",
                                                 new Object[] { "displayName", "empty icon",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSubnetworkCSSBeanBeanInfo" });
        // "expand icon" labels the image that apply passes to setExpandIcon, the third of the
        // three icons applied together.
        otherProps[2] = createPropertyDescriptor(beanClass, "expandIcon",
                                                 new Object[] { "displayName", "expand icon",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSubnetworkCSSBeanBeanInfo" });
        return mergePropertyDescriptors(beanClass, props, otherProps, false);
    }

    /**
     * Tries the four standard kinds; for example, ICON_COLOR_32x32 gives
     * "IltSubnetworkCSSBeanColor32.gif".
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltSubnetworkCSSBeanColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltSubnetworkCSSBeanColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltSubnetworkCSSBeanMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltSubnetworkCSSBeanMono32.gif");
                break;
        }
        // A null image, whether from an unmatched kind or a load that returned null, defers to
        // IlvBeanInfo's own getIcon.
        return image == null ?
            super.getIcon(iconKind)
            : image;
    }
}
