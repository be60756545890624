/*
 * Describes IlpButtonConfiguration to JavaBeans introspection. The bean descriptor and every
 * property descriptor point at a resource bundle named after this class. Icons are loaded from GIF
 * files by kind, and the superclass icon is used when none is found. The property list merges the
 * superclass bean's descriptors with the button's own properties.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpButtonConfigurationBeanInfo
    extends IlvBeanInfo {
  /**
   * Every descriptor in this class is built against this bean class.
   */
  private static final Class beanClass = IlpButtonConfiguration.class;

    /**
     * Gets the bean's BeanDescriptor. This can contain:
     * bean name, bean class, bean customizer...
     */
    public BeanDescriptor getBeanDescriptor () {
        BeanDescriptor bd;
        Object[] params;
        // The parameters are key/value pairs: the key "resourceBundle" followed by the bundle
        // name.
        params = new Object[2];
        params[0] = "resourceBundle";
        params[1] = "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo";
        bd = createBeanDescriptor(beanClass, params);

        return bd;
    }

    /**
     * Gets the icons loaded from this BeanInfo.
     * @param iconKind Option for the icon kind, could be: ICON_COLOR_16x16, ICON_COLOR_32x32, ICON_MONO_16x16, ICON_MONO_32x32.
     * @return Image the icon loaded.
     */
    public Image getIcon (int iconKind) {
        Image img = null;

        // An icon kind not listed here leaves img null, so the method falls back to super.getIcon;
        // an image that stays null falls back the same way.
        switch(iconKind) {
        case ICON_MONO_16x16:
            img = loadImage("IlpButtonConfigurationMono16.gif");
            break;
        case ICON_COLOR_16x16:
            img = loadImage("IlpButtonConfigurationColor16.gif");
            break;
        case ICON_MONO_32x32:
            img = loadImage("IlpButtonConfigurationMono32.gif");
            break;
        case ICON_COLOR_32x32:
            img = loadImage("IlpButtonConfigurationColor32.gif");
            break;
        }
        return (img == null) ? super.getIcon(iconKind) : img;
    }

    /**
     * Gets the array of BeanInfo classes from which the additional properties,
     * events, methods of this BeanInfo are merged.
     */
    public BeanInfo[] getAdditionalBeanInfo () {
        // Null means there are no additional BeanInfo objects to merge.
        return null;
    }

    /**
     *  Gets the array of PropertyDescriptors describing the editable
     *  properties supported by the target bean.
     */
    public PropertyDescriptor[] getPropertyDescriptors () {
        BeanInfo[] binfo;
        PropertyDescriptor[] pds;
        // Only the first element of the superclass BeanInfo array supplies the inherited
        // descriptors.
        binfo = getSuperClassBeanInfo(beanClass );
        pds = binfo[0].getPropertyDescriptors ();
        int nrow = 0;
        nrow = pds != null ? pds.length : 0;
        // Declares six properties: actionType, permanent, name, popupMenuFactory, dimension, and
        // the indexed property action. action matches the getAction(int) and setAction(int,
        // Object) accessors and their array forms. Only actionType and popupMenuFactory get an
        // explicit display name. popupMenuFactoryConfiguration and separator are not declared.
        pds = mergePropertyDescriptors(beanClass, pds, new PropertyDescriptor[] {
                                             createPropertyDescriptor(beanClass, "actionType",
                                                    new Object[] {
                                                    "displayName", "action type", "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo"}),
                                                     createPropertyDescriptor(beanClass, "permanent",
                                                                    new Object[] {
                                                                    "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo"}),
                                                                    createPropertyDescriptor(beanClass, "name",
                                                                                   new Object[] {
                                                                                   "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo"}),
                                                                                   createPropertyDescriptor(beanClass, "popupMenuFactory",
                                                                                                                 new Object[] {
                                                                                                                 "displayName", "pop-up menu factory", "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo"}),
                                                                                                                 createIndexedPropertyDescriptor(beanClass, "action",
                                                                                                                                   new Object[] {
                                                                                                                                   "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo"}),
                                                                                                                                   createPropertyDescriptor(beanClass, "dimension",
                                                                                                                                                  new Object[] {
                                                                                                                                                  "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpButtonConfigurationBeanInfo"})}, false);

        return pds;
    }

}
