/*
 * Describes IltObjectCSSEntity to the JavaBeans introspector. It supplies a bean descriptor and
 * one "name" property, both tied to a resource bundle named after this class, plus four icons
 * loaded from gif files. Any icon it cannot supply is left to the superclass, and it gives no
 * additional bean info.
 */
package ilog.tgo.resource.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * IltObjectCSSEntity beans descriptor class.
 */
public class IltObjectCSSEntityBeanInfo
        extends IlvBeanInfo {

    /**
     * The class that every descriptor built here describes; getBeanDescriptor and
     * getPropertyDescriptors both pass it.
     */
    private final static Class beanClass = IltObjectCSSEntity.class;

    /**
     * Default constructor.
     */
    public IltObjectCSSEntityBeanInfo() {
    }

    /**
     * Overrides <code>BeanInfo.getBeanDescriptor()</code>.
     * This implementation calls
     * <code>IlvBeanInfo.createBeanDescriptor()</code>.
     *
     * @see BeanInfo#getBeanDescriptor()
     * @see ilog.views.util.beans.IlvBeanInfo#createBeanDescriptor
     * createBeanDescriptor
     */
    public BeanDescriptor getBeanDescriptor() {
        // The Object array holds the key "resourceBundle" followed by its value, a bundle base
        // name that here is this BeanInfo's own qualified name.
        return createBeanDescriptor(beanClass,
                                    new Object[]{ "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.IltObjectCSSEntityBeanInfo" });
    }


    /**
     * Overrides <code>BeanInfo.getAdditionalBeanInfo()</code>.
     * This implementation returns no additional bean info.
     *
     * @see BeanInfo#getAdditionalBeanInfo()
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells the introspector there are no further BeanInfo objects to consult for this
        // bean.
        return null;
    }


    /**
     * Overrides <code>BeanInfo.getPropertyDescriptors()</code>.
     * This implementation calls
     * <code>IlvBeanInfo.mergePropertyDescriptors()</code>.
     *
     * @see BeanInfo#getPropertyDescriptors()
     * @see IlvBeanInfo#mergePropertyDescriptors
     * mergePropertyDescriptors
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] result = null;
        int nbSuper = result != null ? result.length : 0;
        // The only descriptor this class creates is for "name", which the entity exposes through
        // getName.
        PropertyDescriptor[] own = new PropertyDescriptor[]{
                createPropertyDescriptor(beanClass,
                                         "name", new Object[]{ "resourceBundle",
                                                               "ilog.tgo.resource.css.internal.IltObjectCSSEntityBeanInfo" })
        };
        result = mergePropertyDescriptors(beanClass, result, own, false);
        return result;
    }


    /**
     * Overrides <code>BeanInfo.getIcon()</code>.
     *
     * @see BeanInfo#getIcon(int)
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
        case ICON_COLOR_16x16:
            img = loadImage("IltObjectCSSEntityColor16.gif");
            break;
        case ICON_COLOR_32x32:
            img = loadImage("IltObjectCSSEntityColor32.gif");
            break;
        case ICON_MONO_16x16:
            img = loadImage("IltObjectCSSEntityMono16.gif");
            break;
        case ICON_MONO_32x32:
            img = loadImage("IltObjectCSSEntityMono32.gif");
            break;
        }
        // img is still null when iconKind matched no case or when the gif could not be loaded; in
        // either case the superclass icon is returned instead.
        return (img == null) ? super.getIcon(iconKind) : img;
    }

}
