/*
 * Describes IlpNetworkMakeLinearGroupButton to JavaBeans tools. It supplies a bean descriptor tied
 * to a resource bundle, the superclass properties plus one added gridMode property, and four icon
 * variants that fall back to the superclass icon. Each method builds its result fresh on every
 * call from the static beanClass, and the methods share no other state.
 */
package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The Bean info for a linear group action placed on the toolbar
 * 
 * @see ilog.cpl.network.action.toolbar.IlpNetworkMakeLinearGroupButton IlpNetworkMakeLinearGroupButton
 */

public class IlpNetworkMakeLinearGroupButtonBeanInfo
    extends IlvBeanInfo  {

    /**
     * Every descriptor below is built against this class, so property names must match its
     * accessors, such as isGridMode and setGridMode.
     */
    private static final Class beanClass = IlpNetworkMakeLinearGroupButton.class;


    /* Get bean descriptor */
    public BeanDescriptor getBeanDescriptor() {
        // The bundle named here is this BeanInfo class's own name, and each property descriptor
        // below cites the same bundle.
        return createBeanDescriptor(beanClass,
                                    new Object[]
                                    { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkMakeLinearGroupButtonBeanInfo" });
    }


    /**
     * If you have more BeanInfo data to return.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }


    /**
     * Gets the property descriptors.  Merges super class property
     * descriptors with bean property descriptors to create complete
     * list.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Takes the first BeanInfo returned for the superclass, so an empty array here would throw
        // instead of giving no inherited properties.
        PropertyDescriptor[] propDescs =
            getSuperClassBeanInfo(beanClass)[0].
            getPropertyDescriptors();
        PropertyDescriptor thisPropDescs[] = {
            createPropertyDescriptor(beanClass, "gridMode", 
                                     new Object[] {
                                         "displayName",
                                         "grid mode",
                                         "resourceBundle",
                                         "ilog.cpl.network.action.toolbar.IlpNetworkMakeLinearGroupButtonBeanInfo"
                                     }),
        };
        return mergePropertyDescriptors(beanClass, propDescs,
                                        thisPropDescs, false);
    }


    public Image getIcon(int iconKind) {
        Image icon = null;
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage("IlpNetworkMakeLinearGroupButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage("IlpNetworkMakeLinearGroupButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage("IlpNetworkMakeLinearGroupButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage("IlpNetworkMakeLinearGroupButtonMono32.gif");
            break;
        }
        // A kind outside the four constants leaves icon null, as does a failed load, and both
        // cases defer to the superclass icon.
        return icon == null ? super.getIcon(iconKind) : icon;
    }
}
