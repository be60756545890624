/*
 * Supplies JavaBeans metadata for IlpJOverview to builder tools. It gives a bean descriptor with a
 * description, a container flag and palette placement. Its property list is inherited from the
 * superclass's BeanInfo, with no properties of its own. Icons come in four kinds loaded from GIF
 * resources, and the inherited icon is used when a kind is unknown or its image cannot be loaded.
 */
package ilog.cpl.network;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * A <code>BeanInfo</code> class for <code>IlpJOverview</code>.
 */
public class IlpJOverviewBeanInfo extends IlvBeanInfo {

    /**
     * Used both to build the descriptor and to look up the superclass BeanInfo that supplies the
     * properties.
     */
    private static final Class beanClass = IlpJOverview.class;

    public BeanDescriptor getBeanDescriptor() {
        // The array is read as alternating key and value entries, so its length must stay even;
        // for example "isContainer" pairs with Boolean.FALSE.
        return createBeanDescriptor(
                beanClass,
                new Object[] {
                        "shortDescription",
                        "An overview of a manager view",
                        "isContainer",
                        Boolean.FALSE,
                        "TOOLBAR",
                        "JViews Maps",
                        "FOLDER",
                        "JViews Maps", "resourceBundle",
                        "ilog.cpl.network.IlpJOverviewBeanInfo" });
    }

    /**
     * Returns additional <code>BeanInfo</code> classes for the manager. By
     * default, no additional <code>BeanInfo</code> is used.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] superBeanInfo = getSuperClassBeanInfo(beanClass);
        // Only the first returned BeanInfo is read, so the lookup must yield a non-empty array.
        PropertyDescriptor[] superProperties = superBeanInfo[0]
                .getPropertyDescriptors();
        int n = superProperties != null ? superProperties.length : 0;
        // Empty, so the merged result holds only the superclass properties.
        PropertyDescriptor[] newProperties = new PropertyDescriptor[0];
        return mergePropertyDescriptors(beanClass, superProperties,
                newProperties, false);
    }

    public Image getIcon(int desiredKind) {
        Image result = null;
        switch (desiredKind) {
        case java.beans.BeanInfo.ICON_COLOR_16x16:
            result = loadImage("data/IlpJOverviewColor16.gif");
            break;
        case java.beans.BeanInfo.ICON_COLOR_32x32:
            result = loadImage("data/IlpJOverviewColor32.gif");
            break;
        case java.beans.BeanInfo.ICON_MONO_16x16:
            result = loadImage("data/IlpJOverviewMono16.gif");
            break;
        case java.beans.BeanInfo.ICON_MONO_32x32:
            result = loadImage("data/IlpJOverviewMono32.gif");
            break;
        }
        // SimpleBeanInfo.loadImage gives null when the resource is missing, which also triggers
        // this fallback.
        return (result == null ? super.getIcon(desiredKind) : result);
    }

}
