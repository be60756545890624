/*
 * Describes the base simple action button to JavaBeans tools, adding no properties of its own. Its
 * property list is the superclass's descriptors merged with an empty array. It also supplies a
 * bundle-backed bean descriptor and icons in four size and colour variants.
 */
package ilog.cpl.graph.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class for the IlpGraphSimpleActionButton JavaBean.
 */
public class IlpGraphSimpleActionButtonBeanInfo extends IlvBeanInfo {
    /**
     * Bean class handed to the descriptor and merge helpers.
     */
    private static final Class beanClass = IlpGraphSimpleActionButton.class;

    /**
     * Returns the BeanDescriptor for the IlpGraphSimpleActionButton.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Single key and value pair pointing localized text at this class's bundle.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphSimpleActionButtonBeanInfo" });
    }

    /**
     * Returns the BeanInfos of other JavaBeans.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * Returns the PropertyDescriptors for the IlpGraphSimpleActionButton JavaBean.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Relies on the superclass bean info lookup returning at least one element.
        PropertyDescriptor[] superpropsbi =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int nbsUsingSuper = (superpropsbi != null) ? superpropsbi.length : 0;
        // No properties are declared here, so only inherited descriptors enter the merge below.
        PropertyDescriptor[] props = {
                                     };
        return mergePropertyDescriptors(beanClass, superpropsbi,
                                        props, false);
    }

    /**
     * Loads the bean icon.
     */
    public Image getIcon(int iconType) {
        Image img = null;

        // Maps each of the four BeanInfo icon kinds to its GIF; any other kind leaves img null.
        switch (iconType) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpGraphSimpleActionButtonColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpGraphSimpleActionButtonColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpGraphSimpleActionButtonMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpGraphSimpleActionButtonMono32.gif");
                break;
        }

        // Null from either path falls back to the superclass icon.
        return img == null ? super.getIcon(iconType) : img;
    }
}
