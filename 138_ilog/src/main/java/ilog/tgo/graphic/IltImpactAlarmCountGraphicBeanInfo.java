/*
 * Supplies JavaBeans metadata for IltImpactAlarmCountGraphic. The bean descriptor carries a short
 * description, marks the bean as not a container and names a resource bundle after this class.
 * Properties are taken from the superclass bean info with nothing added. Icons come from four GIF
 * files chosen by icon kind, falling back to the superclass icon.
 */
package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info for {@link IltImpactAlarmCountGraphic IltImpactAlarmCountGraphic}.
 */
public class IltImpactAlarmCountGraphicBeanInfo extends IlvBeanInfo {

    // ---------------------------------------------------------------------
    // Class variables and methods
    // ---------------------------------------------------------------------

    private static final Class beanClass = IltImpactAlarmCountGraphic.class;

    // ---------------------------------------------------------------------
    // getBeanDescriptor
    // ---------------------------------------------------------------------

    /**
     * Define the bean Descriptor.  <p>
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Options are alternating name and value entries; isContainer is given as Boolean.FALSE,
        // so tools are told this graphic does not hold child components.
        return createBeanDescriptor(beanClass, new Object[] {
            "shortDescription", "Impact alarm count graphic",
            "isContainer", Boolean.FALSE,
            "resourceBundle", "ilog.tgo.graphic.IltImpactAlarmCountGraphicBeanInfo"
        });
    }

    // ---------------------------------------------------------------------
    // getAdditionalBeanInfo
    // ---------------------------------------------------------------------

    /**
     * Provide additional BeanInfo.  <p>
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // A null result means no additional BeanInfo objects are supplied.
        return null;
    }

    // ---------------------------------------------------------------------
    // getPropertyDescriptors
    // ---------------------------------------------------------------------

    /**
     * Define the Properties Descriptors.  <p>
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Inherited descriptors come from the first entry of the superclass bean info array, so
        // that array needs at least one element or the indexing fails.
        PropertyDescriptor[] superResult = IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int len = (superResult == null) ? 0 : superResult.length;
        // The local array is empty, so the class adds no properties and the merge works only on
        // the inherited descriptors.
        PropertyDescriptor localResult[] = new PropertyDescriptor[] {
        };
        return mergePropertyDescriptors(beanClass, superResult, localResult, false);
    }

    // ---------------------------------------------------------------------
    // getIcon
    // ---------------------------------------------------------------------

    /**
     * Provide the Icons for the JavaBean   <p>
     */
    @Override
    public Image getIcon(int iconKind) {
        Image image = null;
        // Each standard icon kind has its own GIF; an unrecognized kind leaves image null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                image = loadImage("IltImpactAlarmCountGraphicColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                image = loadImage("IltImpactAlarmCountGraphicColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                image = loadImage("IltImpactAlarmCountGraphicMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                image = loadImage("IltImpactAlarmCountGraphicMono32.gif");
                break;
        }
        // Falls back to the superclass icon when no GIF was chosen or loading yielded null.
        if (image != null) return image;

        return super.getIcon(iconKind);
    }
}
