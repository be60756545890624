/*
 * Describes IltSettingsCSSBean to JavaBeans introspection through the IlvBeanInfo helpers. It
 * supplies a bean descriptor, twenty property descriptors and a set of icons. Each descriptor is
 * built from the bean class plus an Object array of alternating key and value entries. Every array
 * carries the "resourceBundle" key set to this BeanInfo's own class name, and some also carry a
 * "displayName". getPropertyDescriptors hands its list to mergePropertyDescriptors, and getIcon
 * maps the four standard icon kinds to GIF names, falling back to the superclass. The only state
 * is the constant bean class.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo for the IltSettingsCSSBean bean.
 */
public class IltSettingsCSSBeanBeanInfo extends IlvBeanInfo {
    /**
     * Bean class that every descriptor built in this BeanInfo refers to; it is passed to
     * createBeanDescriptor, to each createPropertyDescriptor call and to mergePropertyDescriptors.
     */
    private static final Class beanClass = IltSettingsCSSBean.class;

    /**
     * The descriptor carries only a resource bundle entry, the same class name given to every
     * property descriptor below, so the bean and its properties share one bundle name.
     */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle",
                                    "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
    }

    /**
     * Under the java.beans BeanInfo contract, returning null means there are no additional
     * BeanInfo objects to combine with this one.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * props stays null because no superclass descriptors are pulled in here, unlike
     * IltSystemWindowCSSBeanBeanInfo, so the result comes from the twenty local descriptors alone.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props
            = null;
        int n1 = (props != null ? props.length : 0);
        // The size must equal the number of slots filled below, indices 0 through 19. Adding a
        // property without raising it throws ArrayIndexOutOfBoundsException, and raising it
        // without filling the new slot leaves a null entry in the array that is passed on.
        PropertyDescriptor[] otherProps = new PropertyDescriptor[20];
        // A "displayName" pair gives a spaced or capitalised label. For example,
        // "informationWindow" is labelled "information window" and "osi" is labelled "OSI".
        otherProps[0] = createPropertyDescriptor(beanClass, "informationWindow",
                                                 new Object[] { "displayName", "information window",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[1] = createPropertyDescriptor(beanClass, "systemWindow",
                                                 new Object[] { "displayName", "system window",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        // Like alarm, misc, performance, link, port, shelf, card and object, this entry passes no
        // displayName pair, only the bundle name.
        otherProps[2] = createPropertyDescriptor(beanClass, "subnetwork",
                                                 new Object[] {
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[3] = createPropertyDescriptor(beanClass, "alarm",
                                                 new Object[] {
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        // Eleven of the twenty entries carry a displayName; here the label "Bellcore" only changes
        // the case of the property name.
        otherProps[4] = createPropertyDescriptor(beanClass, "bellcore",
                                                 new Object[] { "displayName", "Bellcore",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[5] = createPropertyDescriptor(beanClass, "misc",
                                                 new Object[] {
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[6] = createPropertyDescriptor(beanClass, "osi",
                                                 new Object[] { "displayName", "OSI",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[7] = createPropertyDescriptor(beanClass, "performance",
                                                 new Object[] {
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[8] = createPropertyDescriptor(beanClass, "san",
                                                 new Object[] { "displayName", "SAN",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[9] = createPropertyDescriptor(beanClass, "snmp",
                                                 new Object[] { "displayName", "SNMP",
                                                 "resourceBundle",
                                                 "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[10] = createPropertyDescriptor(beanClass, "sonet",
                                                  new Object[] { "displayName", "SONET",
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[11] = createPropertyDescriptor(beanClass, "networkElement",
                                                  new Object[] { "displayName", "network element",
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[12] = createPropertyDescriptor(beanClass, "link",
                                                  new Object[] {
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[13] = createPropertyDescriptor(beanClass, "led",
                                                  new Object[] { "displayName", "LED",
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[14] = createPropertyDescriptor(beanClass, "port",
                                                  new Object[] {
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[15] = createPropertyDescriptor(beanClass, "shelf",
                                                  new Object[] {
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[16] = createPropertyDescriptor(beanClass, "card",
                                                  new Object[] {
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[17] = createPropertyDescriptor(beanClass, "cardCarrier",
                                                  new Object[] { "displayName", "card carrier",
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[18] = createPropertyDescriptor(beanClass, "object",
                                                  new Object[] {
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        otherProps[19] = createPropertyDescriptor(beanClass, "offPageConnector",
                                                  new Object[] { "displayName", "off page connector",
                                                  "resourceBundle",
                                                  "ilog.tgo.resource.css.internal.beans.components.IltSettingsCSSBeanBeanInfo" });
        // Returns whatever mergePropertyDescriptors builds from the null superclass list and the
        // twenty local descriptors, with the flag set to false.
        return mergePropertyDescriptors(beanClass, props, otherProps, false);
    }

    /**
     * Picks a GIF by icon kind. The names follow the pattern bean name, then Color or Mono, then
     * 16 or 32; for example, ICON_MONO_32x32 gives "IltSettingsCSSBeanMono32.gif".
     */
    public Image getIcon(int iconKind) {
        Image image = null;

        // Any iconKind value other than the four BeanInfo constants matches no case and leaves
        // image null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltSettingsCSSBeanColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltSettingsCSSBeanColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltSettingsCSSBeanMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltSettingsCSSBeanMono32.gif");
                break;
        }
        // Defers to the superclass both when the kind is unknown and when loadImage returned null
        // for a known kind, so a missing GIF is not returned directly as null from this branch.
        return image == null ?
            super.getIcon(iconKind)
            : image;
    }
}
