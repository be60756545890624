/*
 * Supplies JavaBeans metadata for IltImageMapping so that bean tools can show and edit it. The
 * bean descriptor and both property descriptors share one resource bundle named after this class.
 * The properties exposed are minImage and maxImage, each with a readable display name. Icons come
 * from four GIF files chosen by icon kind, and the superclass answer is used otherwise.
 */
package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * <tt>IltImageMappingBeanInfo</tt> provides <tt>BeanInfo</tt> for the
 * {@link ilog.tgo.graphic.IltImageMapping IltImageMapping} class.
 */
public class IltImageMappingBeanInfo extends IlvBeanInfo {

    // ---------------------------------------------------------------------
    // Class variables and methods
    // ---------------------------------------------------------------------

    private static final Class beanClass = IltImageMapping.class;

    // ---------------------------------------------------------------------
    // getBeanDescriptor
    // ---------------------------------------------------------------------

    /**
     * Define the bean Descriptor.  <p>
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Options are given as alternating name and value entries; here only the resource bundle
        // is set, and it is this class's own fully qualified name.
        return createBeanDescriptor(beanClass, new Object[] {
            "resourceBundle", "ilog.tgo.graphic.IltImageMappingBeanInfo"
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
        // Returning null tells introspection that no additional BeanInfo objects are supplied.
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
        // Nothing is inherited here: superResult stays null, so only the two local descriptors
        // below are handed to the merge.
        PropertyDescriptor[] superResult = null;
        int len = (superResult == null) ? 0 : superResult.length;
        // Each descriptor names a property of IltImageMapping by its bean name and attaches a
        // display name plus the shared resource bundle.
        PropertyDescriptor localResult[] = new PropertyDescriptor[] {
            // minImage
            createPropertyDescriptor(beanClass, "minImage",
                                     new Object[] {
                                         "displayName", "min image",
                                         "resourceBundle", "ilog.tgo.graphic.IltImageMappingBeanInfo"
                                     }),
            // maxImage
            createPropertyDescriptor(beanClass, "maxImage",
                                     new Object[] {
                                         "displayName", "max image",
                                         "resourceBundle", "ilog.tgo.graphic.IltImageMappingBeanInfo"
                                     })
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
        // Each of the four standard BeanInfo icon kinds maps to its own GIF; any other kind leaves
        // image null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                image = loadImage("IltImageMappingColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                image = loadImage("IltImageMappingColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                image = loadImage("IltImageMappingMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                image = loadImage("IltImageMappingMono32.gif");
                break;
        }
        // If no kind matched or loadImage produced null, the superclass decides the icon.
        if (image != null) return image;

        return super.getIcon(iconKind);
    }
}
