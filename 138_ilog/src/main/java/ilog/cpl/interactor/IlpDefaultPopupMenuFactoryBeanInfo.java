/*
 * Describes IlpDefaultPopupMenuFactory to JavaBeans introspection. The descriptors point at the
 * resource bundle "ilog.cpl.interactor.IlpDefaultPopupMenuFactoryBeanInfo". The label property
 * matches the factory's getLabel and setLabel. The indexed menuItem property matches both the
 * whole-array getMenuItem and setMenuItem methods and their int-position forms. Icons come from
 * per-size GIFs, with a fallback to the superclass icon.
 */
package ilog.cpl.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class associated with IlpDefaultPopupMenuFactory.
 */
public class IlpDefaultPopupMenuFactoryBeanInfo extends IlvBeanInfo {
    // the bean class for this associated BeanInfo class
    static private final Class beanClass = IlpDefaultPopupMenuFactory.class;

    //-------------------------------------------------------------------------
    // getBeanDescriptor()
    //-------------------------------------------------------------------------
    /**
     * Returns a BeanDescriptor object for the corresponding bean.
     * @return BeanDescriptor
     * @see BeanDescriptor
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Ask the helper class
        return createBeanDescriptor(beanClass,
                                    new Object[] {
                                        "resourceBundle",
                                        "ilog.cpl.interactor.IlpDefaultPopupMenuFactoryBeanInfo"
                                    });
    }

    //-------------------------------------------------------------------------
    // getAdditionalBeanInfo()
    //-------------------------------------------------------------------------
    /**
     * Returns no additional BeanInfo objects.
     * @return <code>null</code>
     * @see BeanInfo
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells introspection that no other BeanInfo objects contribute to this bean's
        // description.
        return null;
    }

    //-------------------------------------------------------------------------
    // getPropertyDescriptors()
    //-------------------------------------------------------------------------
    /**
     * Returns the property descriptors of the bean.
     * @return PropertyDescriptor[]
     * @see PropertyDescriptor
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only this class's descriptors are offered, so the superclass side of the merge is null.
        PropertyDescriptor[] superDescriptors = null;
        int superLen = superDescriptors != null ? superDescriptors.length : 0;

        // ---- Descriptors of this class ----
        PropertyDescriptor[] descriptors = {
            //----------------------------------------------------
            // "label"
            //----------------------------------------------------
            createPropertyDescriptor(beanClass, "label",
                                     new Object[] {"resourceBundle",
                "ilog.cpl.interactor.IlpDefaultPopupMenuFactoryBeanInfo"}),

            //----------------------------------------------------
            // "menuItem"
            //----------------------------------------------------
            createIndexedPropertyDescriptor(beanClass, "menuItem",
                                            new Object[] {"displayName",
                                            "menu item",
                                            "resourceBundle",
                "ilog.cpl.interactor.IlpDefaultPopupMenuFactoryBeanInfo"}),
        };

        // The bean class, the null superclass array and the two descriptors are handed to the
        // inherited merge helper, whose result is returned directly.
        return mergePropertyDescriptors(beanClass,
                                        superDescriptors, descriptors, false);
    }

    //-------------------------------------------------------------------------
    // getIcon()
    //-------------------------------------------------------------------------
    /**
     * Returns the icon for this bean.
     * @return Image
     */
    @Override
    public Image getIcon(int type) {
        // Remains null unless the type matches one of the four cases and the GIF resource produces
        // an image.
        Image image = null;
        // Each BeanInfo icon constant selects a GIF named after the factory class with a Color or
        // Mono and 16 or 32 suffix.
        switch (type) {
        case ICON_COLOR_16x16:
            image = loadImage("IlpDefaultPopupMenuFactoryColor16.gif");
            break;
        case ICON_COLOR_32x32:
            image = loadImage("IlpDefaultPopupMenuFactoryColor32.gif");
            break;
        case ICON_MONO_16x16:
            image = loadImage("IlpDefaultPopupMenuFactoryMono16.gif");
            break;
        case ICON_MONO_32x32:
            image = loadImage("IlpDefaultPopupMenuFactoryMono32.gif");
            break;
        // Unrecognised icon types fall through with image still null.
        default:
        }

        // A null image, from an unknown type or from a load that returned null, defers to the
        // superclass getIcon.
        return image == null ? super.getIcon(type) : image;
    }
}
