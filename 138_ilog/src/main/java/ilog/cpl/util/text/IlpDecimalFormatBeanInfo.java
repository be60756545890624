package ilog.cpl.util.text;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information class for <code>IlpDecimalFormat</code> class.
 */
public class IlpDecimalFormatBeanInfo 
    extends IlvBeanInfo {

    // ==========================================================
    private static final Class beanClass =
        ilog.cpl.util.text.IlpDecimalFormat.class;

    /**
     * Creates a new <code>BeanInfo</code> class for 
     * the <code>IlpDecimalFormat</code> class.
     */
    public IlpDecimalFormatBeanInfo() {
        super();
    }

    /**
     * Returns the <code>BeanDescriptor</code> object describing 
     * the <code>IlpDecimalFormat</code> JavaBean.
     *
     * @return The <code>BeanDescriptor</code> object for the 
     *         <code>IlpDecimalFormat</code> bean.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Localized descriptor texts are looked up in the resource bundle that carries this
        // BeanInfo class's name.
        return createBeanDescriptor(beanClass, new Object [] {
                "resourceBundle",
                "ilog.cpl.util.text.IlpDecimalFormatBeanInfo"
                });
    }

    /**
     * Returns the additional <code>BeanInfo</code> objects 
     * representing bean information related to the 
     * <code>IlpDecimalFormat</code> JavaBean.
     *
     * @return An array of <code>BeanInfo</code> objects describing the 
     *         <code>IlpDecimalFormat</code> bean.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // No additional BeanInfo is returned, because the inherited properties are merged in
        // getPropertyDescriptors instead.
        return null;
    }

    /**
     * Returns an array of <code>PropertyDescriptor</code> objects describing 
     * the <code>IlpDecimalFormat</code> JavaBean.
     *
     * @return An array of <code>PropertyDescriptor</code> objects for the 
     *         <code>IlpDecimalFormat</code> bean.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first superclass BeanInfo is used, and index 0 is read without a length check.
        PropertyDescriptor superProperties[] = 
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int nbSuper = ((superProperties != null) ? superProperties.length : 0);
        // pattern is the only property this class declares. Its texts come from the same resource
        // bundle as the bean descriptor.
        PropertyDescriptor properties [] = new PropertyDescriptor [] {
                createPropertyDescriptor(beanClass,"pattern", new Object [] {
                "resourceBundle",
                "ilog.cpl.util.text.IlpDecimalFormatBeanInfo"
                })
                };

        // Merges pattern into the inherited DecimalFormat properties, so those stay visible to
        // bean tools.
        return mergePropertyDescriptors(beanClass,
                                        superProperties,
                                        properties,
                                        false);

    }


    private static final String gifPrefix = "IlpDecimalFormat";

    /**
     * The file name is the prefix plus a style and size suffix, e.g. IlpDecimalFormatColor16.gif
     * for ICON_COLOR_16x16.
     */
    public Image getIcon (int kind) {
        Image img = null;
        switch (kind) {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage(gifPrefix +
                            "Color16" + ".gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage(gifPrefix +
                            "Color32" + ".gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            img = loadImage(gifPrefix +
                            "Mono16" + ".gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            img = loadImage(gifPrefix +
                            "Mono32" + ".gif");
            break;
        }
        // An unrecognized kind, or a kind for which no image was obtained, falls back to the
        // inherited icon.
        return img == null ? super.getIcon(kind) : img;
    }
}
