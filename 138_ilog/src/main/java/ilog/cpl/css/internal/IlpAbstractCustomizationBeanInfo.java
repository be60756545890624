/*
 * Describes IlpAbstractCustomization to the JavaBeans machinery. It supplies a bean descriptor
 * that points at a resource bundle named after this class, no additional BeanInfo, no property
 * descriptors of its own, and four icon variants loaded by file name.
 */
package ilog.cpl.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The bean info of the customization root class.
 * @see ilog.cpl.css.internal.IlpAbstractCustomization
 */
public class IlpAbstractCustomizationBeanInfo
extends IlvBeanInfo
{
    private static final Class customizationClass =
    IlpAbstractCustomization.class;

    /**
     * Creates and returns the bean descriptor.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The attribute pair gives the resource bundle name, which here is this class's fully
        // qualified name.
        return createBeanDescriptor(customizationClass,
            new Object[] {"resourceBundle",
                "ilog.cpl.css.internal.IlpAbstractCustomizationBeanInfo"
            });
    }

    /**
     * There is no additional bean info related to this one.
     * @return null.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] sbi_pd = null;
        int length = sbi_pd != null ? sbi_pd.length : 0;

        PropertyDescriptor[] pd = new PropertyDescriptor[] {
        };
        // Passes no inherited descriptors and an empty array of its own to the superclass merge
        // helper.
        return mergePropertyDescriptors(customizationClass, sbi_pd, pd, false);
    }

    public Image getIcon( int i ) {
        Image image = null;
        switch (i) {
        case BeanInfo.ICON_COLOR_16x16:
            image = loadImage("IlpAbstractCustomizationColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IlpAbstractCustomizationColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IlpAbstractCustomizationMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IlpAbstractCustomizationMono32.gif");
            break;
        }
        // A null image, whether from an unlisted icon kind or a failed load, is replaced by the
        // superclass icon.
        return (image == null) ? super.getIcon(i) : image;
    }

}
