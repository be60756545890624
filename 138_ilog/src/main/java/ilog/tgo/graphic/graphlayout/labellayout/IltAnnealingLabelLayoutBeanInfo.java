package ilog.tgo.graphic.graphlayout.labellayout;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * 
 * Specific BeanInfo for <code>IltAnnealingLabelLayout</code>.
 * 
 */
public class IltAnnealingLabelLayoutBeanInfo
        extends IlvBeanInfo {
    /**
     * Descriptor lookup, superclass bean info and every property descriptor here are all built
     * against this one class.
     */
    private final static Class beanClass = IltAnnealingLabelLayout.class;

    /**
     * Creates a new BeanDescriptor for the bean class <code>IltAnnealingLabelLayout</code>.
     * <p>
     * The bundle "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo"
     * must be used to localize <code>IltAnnealingLabelLayout</code>.
     * 
     * @return A new BeanDescriptor for the bean class <code>IltAnnealingLabelLayout</code>
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The bundle named here is the one that localizes the bean; the property descriptors below
        // name the same bundle.
        return createBeanDescriptor(beanClass,
                new Object[] { "resourceBundle",
                        "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" });
    }

    /**
     * Gets the dependant bean informations for <code>IltAnnealingLabelLayout</code> class.
     * 
     * @return Always returns null.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // No dependant bean information
        return null;
    }

    /**
     * Return the property descriptors for <code>IltAnnealingLabelLayout</code> class.
     * <p>
     * This return the same property descriptors than its superclass with the following additional
     * properties: <code>usesOthers</code>, <code>usesLinks</code>,
     * <code>usesNetworkElements</code>, <code>usesBTS</code>, <code>usesLinearGroups</code>,
     * <code>usesPolyGroups</code>, <code>usesRectGroups</code> and the indexed properties
     * <code>objects</code> and <code>obstacles</code>.
     * 
     * @return The property descriptors for <code>IltAnnealingLabelLayout</code> class.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Gets default properties
        PropertyDescriptor[] p = getSuperClassBeanInfo(beanClass)[0]
                .getPropertyDescriptors();
        int defNumProperties = (p != null) ? p.length : 0;

        // Adds additional properties
        PropertyDescriptor[] add = new PropertyDescriptor[] {
                createPropertyDescriptor(beanClass, "usesOthers",
                        new Object[] { "displayName", "uses others", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createPropertyDescriptor(beanClass, "usesLinks",
                        new Object[] { "displayName", "uses links", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createPropertyDescriptor(beanClass, "usesNetworkElements",
                        new Object[] { "displayName", "uses network elements", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createPropertyDescriptor(beanClass, "usesBTS",
                        new Object[] { "displayName", "uses BTS", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createPropertyDescriptor(beanClass, "usesLinearGroups",
                        new Object[] { "displayName", "uses linear groups", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createPropertyDescriptor(beanClass, "usesPolyGroups",
                        new Object[] { "displayName", "uses poly groups", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createPropertyDescriptor(beanClass, "usesRectGroups",
                        new Object[] { "displayName", "uses rect groups", "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createIndexedPropertyDescriptor(beanClass, "objects",
                        new Object[] { "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }),
                createIndexedPropertyDescriptor(beanClass, "obstacles",
                        new Object[] { "resourceBundle",
                                "ilog.tgo.graphic.graphlayout.labellayout.IltAnnealingLabelLayoutBeanInfo" }) };

        // The nine added descriptors are merged with the inherited ones in p, which is passed on
        // as obtained and may be null.
        return mergePropertyDescriptors(beanClass, p, add, false);
    }

    /**
     * Returns an icon for the bean information.
     * 
     * @see java.beans.BeanInfo#getIcon(int)
     */
    @Override
    public Image getIcon(int iconType) {
        // Stays null for any iconType other than the four BeanInfo icon constants.
        Image image = null;
        // Each supported size and color mode maps to its own GIF, named by Color or Mono and by 16
        // or 32.
        switch (iconType) {
        case BeanInfo.ICON_COLOR_16x16:
            image = loadImage("IltAnnealingLabelLayoutColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IltAnnealingLabelLayoutColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IltAnnealingLabelLayoutMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IltAnnealingLabelLayoutMono32.gif");
            break;
        }

        // Falls back to the superclass icon for an unknown iconType or when loadImage returned
        // null.
        if (image == null) {
            image = super.getIcon(iconType);
        }
        return image;
    }
}
