/*
 * Gives JavaBeans introspection its view of IltObject.TinyType. It supplies a
 * resource-bundle-backed bean descriptor, adds a "name" property to the inherited ones, and maps
 * each of four icon kinds to an image file, deferring to the superclass when none loads.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltObject$TinyTypeBeanInfo
        extends IlvBeanInfo {

    /**
     * Shared by the descriptor, property and icon methods, so changing it retargets all three at
     * once.
     */
    private static final Class beanClass = IltObject.TinyType.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                new Object[]{"resourceBundle", "ilog.tgo.model.IltObject.TinyTypeBeanInfo"});
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // A null result means introspection looks for no additional BeanInfo.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Takes only element zero of the superclass BeanInfo array; an empty array would throw
        // ArrayIndexOutOfBoundsException.
        BeanInfo super_info = getSuperClassBeanInfo(beanClass)[0];
        PropertyDescriptor[] parentProps = super_info.getPropertyDescriptors();
        int superSize = (parentProps != null) ? parentProps.length : 0;

//Case of simple property name
        PropertyDescriptor[] props = new PropertyDescriptor[]{createPropertyDescriptor(beanClass, "name",
                new Object[]{"resourceBundle", "ilog.tgo.model.IltObject.TinyTypeBeanInfo"})};
        // The parent array may be null, as the guard above allows, and is merged with the one
        // "name" descriptor.
        return mergePropertyDescriptors(beanClass, parentProps, props, false);
    }

    public java.awt.Image getIcon(int iconKind) {
        Image icon = null;
        switch (iconKind) {
            case ICON_COLOR_16x16:
                icon = loadImage("IltObject.TinyTypeColor16.gif");
                break;
            case ICON_COLOR_32x32:
                icon = loadImage("IltObject.TinyTypeColor32.gif");
                break;
            case ICON_MONO_16x16:
                icon = loadImage("IltObject.TinyTypeMono16.gif");
                break;
            case ICON_MONO_32x32:
                icon = loadImage("IltObject.TinyTypeMono32.gif");
                break;
        }
        // Unknown icon kinds leave icon null, and so does a failed load; both use the inherited
        // icon.
        return (icon != null) ? icon : super.getIcon(iconKind);
    }

}
