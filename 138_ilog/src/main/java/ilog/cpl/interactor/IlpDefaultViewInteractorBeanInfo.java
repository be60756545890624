package ilog.cpl.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A class providing the introspection of
 * {@link ilog.cpl.interactor.IlpDefaultViewInteractor}.
 *
 * @see #getPropertyDescriptors
 */
public class IlpDefaultViewInteractorBeanInfo
    extends IlvBeanInfo
{
    private static final Class beanClass = ilog.cpl.interactor.IlpDefaultViewInteractor.class;


    /**
     * Creates the descriptor of the bean.
     * @return The descriptor of the bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor()
    {
        // Localized strings come from a resource bundle named after this bean info class.
        return createBeanDescriptor(beanClass, new Object[] {
                                    "resourceBundle", "ilog.cpl.interactor.IlpDefaultViewInteractorBeanInfo"});
    }

    /**
     * Returns the list of {@link BeanInfo} additional to the standard ones.
     * Our implementation always returns {@code null}.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo()
    {
        // Null means no additional bean infos beyond the standard ones.
        return null;
    }

    /**
     * Retrieves the property descriptors of the bean.
     * @return The array of the property descriptors of the bean.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Only the first superclass bean info is taken; its descriptors are merged with the one
        // declared here.
        PropertyDescriptor[] superProps = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superLength = superProps != null ? superProps.length : 0;
        // The single property added here matches setUsingObjectInteractor and
        // isUsingObjectInteractor.
        PropertyDescriptor[] newProps = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass,
                                     "usingObjectInteractor", new Object[] {
                                     "displayName", "using object interactor",
                                     "resourceBundle", "ilog.cpl.interactor.IlpDefaultViewInteractorBeanInfo"
                                     })

        };
        return mergePropertyDescriptors(beanClass, superProps, newProps, false);
    }

    /**
     * Returns the icon associated by default to this reference.
     * @param iconKind One of the integer constants
     *                 {@link BeanInfo#ICON_COLOR_16x16},
     *                 {@link BeanInfo#ICON_COLOR_32x32},
     *                 {@link BeanInfo#ICON_MONO_16x16},
     *                 {@link BeanInfo#ICON_MONO_32x32}.
     * @return The corresponding icon to this reference icon.
     */
    @Override
    public Image getIcon(int iconKind)
    {
        // Stays null for an unknown icon kind or when loading fails.
        Image image = null;
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            image = loadImage("IlpDefaultViewInteractorColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IlpDefaultViewInteractorColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IlpDefaultViewInteractorMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IlpDefaultViewInteractorMono32.gif");
            break;
        }

        // Falls back to the superclass icon whenever no image was loaded here.
        return image == null ? super.getIcon(iconKind) : image;
    }
}
