package ilog.cpl.datasource;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo class for {@link ilog.cpl.datasource.IlpAbstractDataSource}.
 */
public class IlpAbstractDataSourceBeanInfo extends IlvBeanInfo
{
    /**
     * Every descriptor below describes this class.
     */
    private static final Class  beanClass  = IlpAbstractDataSource.class;

    /**
     * Returns a descriptor for the
     * {@link ilog.cpl.datasource.IlpAbstractDataSource} bean.
     * 
     * @return The bean descriptor.
     */
    public BeanDescriptor getBeanDescriptor ()
    {
        // The array alternates attribute names and their values, so entries must stay in pairs.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "shortDescription",
                                                   "Abstract Data Source",
                                                   "isContainer",
                                                   Boolean.valueOf(false),
                                                   "FOLDER",
                                                   "JTGO",
                                                   "TOOLBAR",
                                                   "JTGO",
                                                   "resourceBundle",
                                                   "ilog.cpl.datasource.IlpAbstractDataSourceBeanInfo" });
    }

    /**
     * Returns an array of <code>BeanInfos</code> for the super classes of this
     * bean.
     * 
     * @return An array of <code>BeanInfos</code> of additional beans that
     *         provide additional <code>BeanDescriptor</code> information, or
     *         <code>null</code> if no additional beans provide additional
     *         <code>BeanDescriptor</code> information.
     */
    public BeanInfo[] getAdditionalBeanInfo ()
    {
        // Null means no superclass BeanInfo contributes extra descriptors.
        return null;
    }

    /**
     * Returns descriptors for all properties of the bean.
     * 
     * @return An array of
     *         {@link ilog.cpl.datasource.IlpAbstractDataSource} property
     *         descriptors.
     */
    public PropertyDescriptor[] getPropertyDescriptors ()
    {
        // No inherited descriptors are collected, so length is 0. The array gets size 1, and
        // "context" goes into slot 0.
        PropertyDescriptor[] defaultPD = null;
        int length = defaultPD != null ? defaultPD.length : 0;
        PropertyDescriptor myPD[] = new PropertyDescriptor[length + 1];
        // "context" is declared expert and not bound, since setContext fires no property change.
        myPD[length++] = createPropertyDescriptor(beanClass,
                                                  "context",
                                                  new Object[] { "shortDescription",
                                                                 "Context Used by the Data Source",
                                                                 "bound",
                                                                 Boolean.valueOf(false),
                                                                 "displayName",
                                                                 "context",
                                                                 "expert",
                                                                 Boolean.valueOf(true),
                                                                 "hidden",
                                                                 Boolean.valueOf(false),
                                                                 "constrained",
                                                                 Boolean.valueOf(false),
                                                                 "resourceBundle",
                                                                 "ilog.cpl.datasource.IlpAbstractDataSourceBeanInfo" });
        return mergePropertyDescriptors(beanClass, defaultPD, myPD, false);
    }

    /**
     * Returns an icon for the bean.
     * 
     * @param iconType
     *            The icon's type.
     * @return The loaded image.
     * @see java.beans.BeanInfo
     */
    public Image getIcon (int iconType)
    {
        Image result = null;
        // Icon types not listed here leave result null.
        switch (iconType) {
            case ICON_COLOR_16x16:
                result = loadImage("beans/images/IlpAbstractDataSourceColor16.gif");
                break;
            case ICON_COLOR_32x32:
                result = loadImage("beans/images/IlpAbstractDataSourceColor32.gif");
                break;
            case ICON_MONO_16x16:
                result = loadImage("beans/images/IlpAbstractDataSourceMono16.gif");
                break;
            case ICON_MONO_32x32:
                result = loadImage("beans/images/IlpAbstractDataSourceMono32.gif");
                break;
        }
        // When no image was obtained for the type, the superclass icon is used.
        return result == null ? super.getIcon(iconType) : result;
    }
}
