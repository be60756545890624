package ilog.cpl.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class associated with IlpAbstractPopupMenuFactory.
 */
public class IlpAbstractPopupMenuFactoryBeanInfo extends IlvBeanInfo {
    // the bean class for this associated BeanInfo class
    static private final Class beanClass = IlpAbstractPopupMenuFactory.class;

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
                                        "ilog.cpl.interactor.IlpAbstractPopupMenuFactoryBeanInfo"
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
        // A null result tells the introspector that there is no further BeanInfo to combine with
        // this one.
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
        // Left null, so nothing from a superclass is merged, and the array below declares no
        // properties of its own.
        PropertyDescriptor[] superDescriptors = null;
        int superLen = superDescriptors != null ? superDescriptors.length : 0;

        // ---- Descriptors of this class ----
        PropertyDescriptor[] descriptors = {
        };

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
        Image image = null;
        // The four icon kinds defined by BeanInfo each map to a GIF named after the bean class and
        // the kind. Any other kind leaves image null.
        switch (type) {
        case ICON_COLOR_16x16:
            image = loadImage("IlpAbstractPopupMenuFactoryColor16.gif");
            break;
        case ICON_COLOR_32x32:
            image = loadImage("IlpAbstractPopupMenuFactoryColor32.gif");
            break;
        case ICON_MONO_16x16:
            image = loadImage("IlpAbstractPopupMenuFactoryMono16.gif");
            break;
        case ICON_MONO_32x32:
            image = loadImage("IlpAbstractPopupMenuFactoryMono32.gif");
            break;
        default:
        }

        // A null image falls back to the superclass icon. This covers both an unlisted kind and a
        // resource that loadImage could not load.
        return image == null ? super.getIcon(type) : image;
    }
}
