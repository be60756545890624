/*
 * Describes IltSystemWindowCSSBean, which declares no accessors of its own. Its property list is
 * therefore taken from the BeanInfo obtained for it through getSuperClassBeanInfo and merged with
 * an empty local list. The bean descriptor and icons follow the same pattern as the other
 * BeanInfos here.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo for the IltSystemWindowCSSBean bean.
 */
public class IltSystemWindowCSSBeanBeanInfo extends IlvBeanInfo {
    private static final Class beanClass = IltSystemWindowCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                    "ilog.tgo.resource.css.internal.beans.components.IltSystemWindowCSSBeanBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Takes the first element returned by getSuperClassBeanInfo for beanClass. This needs that
        // array to hold at least one BeanInfo; otherwise the [0] index throws.
        PropertyDescriptor[] props
            = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int n1 = (props != null ? props.length : 0);
        // Empty because the subclass adds only a constructor and apply, and neither is a bean
        // accessor; the inherited icon and acknowledgedIcon accessors come from IltWindowCSSBean.
        PropertyDescriptor[] otherProps = new PropertyDescriptor[0];
        return mergePropertyDescriptors(beanClass, props, otherProps, false);
    }

    /**
     * ICON_MONO_32x32, for example, loads "IltSystemWindowCSSBeanMono32.gif"; an unknown kind or a
     * null load falls back to super.getIcon.
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltSystemWindowCSSBeanColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltSystemWindowCSSBeanColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltSystemWindowCSSBeanMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltSystemWindowCSSBeanMono32.gif");
                break;
        }
        return image == null ?
            super.getIcon(iconKind)
            : image;
    }
}
