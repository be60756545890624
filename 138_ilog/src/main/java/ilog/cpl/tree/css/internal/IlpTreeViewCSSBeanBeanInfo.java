/*
 * Describes IlpTreeViewCSSBean to JavaBeans tools. It takes the property descriptors of the
 * superclass bean and adds the boolean view and interactor flags. It also supplies icons in four
 * kinds.
 */
package ilog.cpl.tree.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Beaninfo for {@link IlpTreeViewCSSBean IlpTreeViewCSSBean}.
 */
public class IlpTreeViewCSSBeanBeanInfo extends IlvBeanInfo {

    /**
     * Descriptors are built against IlpTreeViewCSSBean, whose getView/setView and
     * getInteractor/setInteractor pairs back the two properties; its reset puts them back to true
     * and false.
     */
    private static final Class beanClass = IlpTreeViewCSSBean.class;

    /**
     * Constructor.
     */
    public IlpTreeViewCSSBeanBeanInfo() {
    }

    /**
     * Returns a BeanDescriptor with customized information about the bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // Only a resource bundle attribute is given for the bean.
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle",
                                    "ilog.cpl.tree.css.internal.IlpTreeViewCSSBeanBeanInfo",
                                    }
                                    );
    }

    /**
     * No additional BeanInfo objects are associated with this bean.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // null means no extra BeanInfo objects are merged.
        return null;
    }

    /**
     * Returns the property descriptors of this bean, merged with those
     * of the superclass.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The first superclass BeanInfo supplies the inherited descriptors, so the lookup must
        // return at least one entry.
        BeanInfo[] superbi = getSuperClassBeanInfo(beanClass);
        PropertyDescriptor superProps[] = superbi[0].getPropertyDescriptors();
        int nsuperprop = 0;
        if (superProps != null) {
            nsuperprop = superProps.length;
        }

        String resBundle = "ilog.cpl.tree.css.internal.IlpTreeViewCSSBeanBeanInfo";
        // Two slots: view and interactor, in that order; a new flag needs a larger array.
        PropertyDescriptor props[] = new PropertyDescriptor[2];

        // Neither flag gets a displayName; both carry only the resource bundle.
        props[0] = createPropertyDescriptor(beanClass, "view",
                                            new Object[]
                                            {"resourceBundle",
                                             resBundle
                                            }
                                    );
        props[1] = createPropertyDescriptor(beanClass, "interactor",
                                            new Object[]
                                            {"resourceBundle",
                                             resBundle
                                            }
                                    );

        // The two flags are merged with the superclass descriptors into the returned array.
        return mergePropertyDescriptors(beanClass, superProps, props, false);
    }

    /**
     * Returns an Image object that can be used to represent the bean
     * in toolboxes, toolbars, etc.
     */
    @Override
    public Image getIcon(int iconKind) {
        Image img = null;
        // Each of the four standard icon kinds maps to its own GIF named after the bean; other
        // kinds leave img null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("IlpTreeViewCSSBeanColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("IlpTreeViewCSSBeanColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                img = loadImage("IlpTreeViewCSSBeanMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                img = loadImage("IlpTreeViewCSSBeanMono32.gif");
                break;
            default:
                break;

        }
        // A null image, from an unknown kind or a failed load, falls back to the superclass icon.
        return img == null ? super.getIcon(iconKind) : img;
    }
}
