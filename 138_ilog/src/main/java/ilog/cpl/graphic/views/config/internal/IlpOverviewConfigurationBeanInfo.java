package ilog.cpl.graphic.views.config.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean info for IlpOverviewConfiguration. Names and texts are looked up in the resource bundle
 * named after this class.
 */
public class IlpOverviewConfigurationBeanInfo extends IlvBeanInfo {
  private static final Class beanClass = IlpOverviewConfiguration.class;

    /**
     * Gets the bean's BeanDescriptor. This can contain:
     * bean name, bean class, bean customizer...
     */
    public BeanDescriptor getBeanDescriptor () {
        BeanDescriptor bd;
        Object[] params;
        params = new Object[2];
        params[0] = "resourceBundle";
        params[1] = "ilog.cpl.graphic.views.config.internal.IlpOverviewConfigurationBeanInfo";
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

        // Unknown icon kinds and images that fail to load fall back to the inherited icon.
        switch(iconKind) {
        case ICON_MONO_16x16:
            img = loadImage("IlpOverviewConfigurationMono16.gif");
            break;
        case ICON_COLOR_16x16:
            img = loadImage("IlpOverviewConfigurationColor16.gif");
            break;
        case ICON_MONO_32x32:
            img = loadImage("IlpOverviewConfigurationMono32.gif");
            break;
        case ICON_COLOR_32x32:
            img = loadImage("IlpOverviewConfigurationColor32.gif");
            break;
        }
        return (img == null) ? super.getIcon(iconKind) : img;
    }

    /**
     * Gets the array of BeanInfo classes from which the additional properties,
     * events, methods of this BeanInfo are merged.
     */
    public BeanInfo[] getAdditionalBeanInfo () {
        // No additional bean info is merged.
        return null;
    }

    /**
     *  Gets the array of PropertyDescriptors describing the editable
     *  properties supported by the target bean.
     */
    public PropertyDescriptor[] getPropertyDescriptors () {
        PropertyDescriptor[] pds;
        // No superclass properties are merged. Only "enabled" is exposed; "status" reads the same
        // field but is not listed.
        pds =null;
        int nrow = 0;
        nrow = pds != null ? pds.length : 0;
        pds = mergePropertyDescriptors(beanClass, pds, new PropertyDescriptor[] {
                                                     createPropertyDescriptor(beanClass, "enabled",
                                                                   new Object[] {
                                                                   "resourceBundle", "ilog.cpl.graphic.views.config.internal.IlpOverviewConfigurationBeanInfo"})}, false);

        return pds;
    }

}
