/*
 * Describes IlpAbstractTreeAdapterCSSConfiguration to JavaBeans tools. It builds a bean descriptor
 * and merges the superclass's property descriptors with the node factory, comparator and object
 * attribute changed filter properties. It also supplies icons in four kinds, falling back to the
 * superclass icon.
 */
package ilog.cpl.tree.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Beaninfo for <code>IlpAbstractTreeAdapterCSSConfiguration</code>.
 */
public class IlpAbstractTreeAdapterCSSConfigurationBeanInfo extends IlvBeanInfo {

    /**
     * Every descriptor below is built against this class, and each property name matches a get/set
     * pair on it, such as getNodeFactory and setNodeFactory.
     */
    private static final Class beanClass =
                        IlpAbstractTreeAdapterCSSConfiguration.class;

    /**
     * Constructor.
     */
    public IlpAbstractTreeAdapterCSSConfigurationBeanInfo() { }

    /**
     * Returns a BeanDescriptor with customized information about the bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // isContainer is Boolean.FALSE, so tools are told the bean holds no child components.
        return createBeanDescriptor(beanClass,
                                    new Object[] {"shortDescription",
                                    "Tree node configuration for the adapter.",
                                    "isContainer", Boolean.FALSE,
                                    "resourceBundle",
                                    "ilog.cpl.tree.css.internal.IlpAbstractTreeAdapterCSSConfigurationBeanInfo"}
                                    );
    }

    /**
     * No additional BeanInfo objects are associated with this bean.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // A null result tells the Introspector there is no extra BeanInfo to merge.
        return null;
    }

    /**
     * Returns the property descriptors of this bean, merged with those
     * of the superclass.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first superclass BeanInfo is read, so the lookup must return at least one
        // entry; a null descriptor list from it leaves the count at zero.
        BeanInfo[] superbi = getSuperClassBeanInfo(beanClass);
        PropertyDescriptor superProps[] = superbi[0].getPropertyDescriptors();
        int nsuperprop = 0;
        if (superProps != null) {
            nsuperprop = superProps.length;
        }

        String resBundle = "ilog.cpl.tree.css.internal.IlpAbstractTreeAdapterCSSConfigurationBeanInfo";
        // Fixed size of three, one slot per property declared below; adding a property means
        // enlarging this array.
        PropertyDescriptor props[] = new PropertyDescriptor[3];
        
        props[0] = createPropertyDescriptor(beanClass, "nodeFactory", 
                                            new Object[]
                                            {"displayName",
                                             "node factory",
                                             "resourceBundle", 
                                             resBundle
                                            }
                                     );
        
        // Unlike its neighbours, the comparator carries only the resource bundle and no
        // displayName.
        props[1] = createPropertyDescriptor(beanClass, "comparator", 
                                            new Object[]
                                            {"resourceBundle", 
                                             resBundle
                                            }
                                     );

        props[2] = createPropertyDescriptor(beanClass, "objectAttributeChangedFilter", 
                new Object[]
                {"displayName",
                 "object attribute changed filter",
                 "resourceBundle", 
                 resBundle
                }
            );
        
        // The three new descriptors are merged with the superclass ones into the returned array.
        return mergePropertyDescriptors(beanClass, superProps, props, false);
    }

    /**
     * Returns an Image object that can be used to represent the bean
     * in toolboxes, toolbars, etc.
     */
    @Override
    public java.awt.Image getIcon(int iconKind) {
        Image img = null;
        // Maps each of the four standard BeanInfo icon kinds to its own GIF; any other kind leaves
        // img null.
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage("IlpAbstractTreeAdapterCSSConfigurationColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("IlpAbstractTreeAdapterCSSConfigurationColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            img = loadImage("IlpAbstractTreeAdapterCSSConfigurationMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            img = loadImage("IlpAbstractTreeAdapterCSSConfigurationMono32.gif");
            break;
        default:
            break;
        }
        // When the kind is unknown or loadImage yields null, the superclass icon is returned
        // instead.
        return img == null ? super.getIcon(iconKind) : img;
    }

}
