package ilog.cpl.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class associated with IlpDefaultObjectInteractor.
 */
public class IlpDefaultObjectInteractorBeanInfo extends IlvBeanInfo {
    // the bean class for this associated BeanInfo class
    static private final Class beanClass = IlpDefaultObjectInteractor.class;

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
                                        "ilog.cpl.interactor.IlpDefaultObjectInteractorBeanInfo"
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
     * Returns the property descriptors of the bean, merged with those
     * of its superclass.
     * @return PropertyDescriptor[]
     * @see PropertyDescriptor
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Uses the first BeanInfo of the superclass, so the bean exposes the inherited properties.
        // The array below adds none of its own.
        PropertyDescriptor[] superDescriptors =
                getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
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
            image = loadImage("IlpDefaultObjectInteractorColor16.gif");
            break;
        case ICON_COLOR_32x32:
            image = loadImage("IlpDefaultObjectInteractorColor32.gif");
            break;
        case ICON_MONO_16x16:
            image = loadImage("IlpDefaultObjectInteractorMono16.gif");
            break;
        case ICON_MONO_32x32:
            image = loadImage("IlpDefaultObjectInteractorMono32.gif");
            break;
        default:
        }

        // A null image falls back to the superclass icon. This covers both an unlisted kind and a
        // resource that loadImage could not load.
        return image == null ? super.getIcon(type) : image;
    }
}
