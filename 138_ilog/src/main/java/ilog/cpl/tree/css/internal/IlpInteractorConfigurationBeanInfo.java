/*
 * Describes IlpInteractorConfiguration to JavaBeans tools with a bean descriptor, a single
 * viewInteractor property and icons in four kinds. It asks for no superclass property descriptors.
 */
package ilog.cpl.tree.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Beaninfo for {@link IlpInteractorConfiguration IlpInteractorConfiguration}.
 */
public class IlpInteractorConfigurationBeanInfo
    extends IlvBeanInfo {

    /**
     * The viewInteractor descriptor is built against this class, which has getViewInteractor and
     * setViewInteractor.
     */
    private static final Class beanClass =
        IlpInteractorConfiguration.class;

    /**
     * Constructor.
     */
    public IlpInteractorConfigurationBeanInfo() {
    }

    /**
     * Returns a BeanDescriptor with customized information about the bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Only a resource bundle attribute is given; no short description is set here.
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle",
                                    "ilog.cpl.tree.css.internal.IlpInteractorConfigurationBeanInfo", }
                                    );
    }

    /**
     * No additional BeanInfo objects are associated with this bean.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // null signals that no additional BeanInfo is merged.
        return null;
    }

    /**
     * Returns the property descriptors of this bean.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // With no superclass lookup, the count stays zero and superProps stays null, so the array
        // below holds exactly one slot, for viewInteractor.
        int nsuperprop = 0;
        PropertyDescriptor[] superProps = null;
        String resBundle = "ilog.cpl.tree.css.internal.IlpInteractorConfigurationBeanInfo";
        PropertyDescriptor[] props = new PropertyDescriptor[nsuperprop + 1];

        props[0] = createPropertyDescriptor(beanClass, "viewInteractor", new Object[]
                                            {"displayName",
                                             "view interactor",
                                             "resourceBundle",
                                             resBundle
                                            });

        // The null superclass list is handed to the merge together with the one new descriptor.
        return mergePropertyDescriptors(beanClass, superProps, props, false);
    }

    /**
     * Returns an Image object that can be used to represent the bean
     * in toolboxes, toolbars, etc.
     */
    @Override
    public java.awt.Image getIcon(int iconKind) {
        Image img = null;
        // Each of the four standard icon kinds selects its own GIF; other kinds keep img null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpInteractorConfigurationColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpInteractorConfigurationColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpInteractorConfigurationMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpInteractorConfigurationMono32.gif");
                break;
            default:
                break;
        }
        // A null image, from an unknown kind or a failed load, falls back to the superclass icon.
        return img == null ? super.getIcon(iconKind) : img;
    }

}
