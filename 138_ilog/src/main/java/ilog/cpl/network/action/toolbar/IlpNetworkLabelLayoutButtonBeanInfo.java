package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The Bean info for a label layout action placed on the toolbar
 * 
 * @see ilog.cpl.network.action.toolbar.IlpNetworkLabelLayoutButton IlpNetworkLabelLayoutButton
 */

public class IlpNetworkLabelLayoutButtonBeanInfo
    extends IlvBeanInfo  {

    /**
     * The superclass lookup, every descriptor and the bean descriptor below are built from this
     * class.
     */
    private static final Class beanClass = IlpNetworkLabelLayoutButton.class;


    /* Get bean descriptor */
    public BeanDescriptor getBeanDescriptor() {
        // The bundle name repeats this BeanInfo's class name as a literal and must change with it.
        return createBeanDescriptor(beanClass,
                                    new Object[]
                                    { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkLabelLayoutButtonBeanInfo" });
    }


    /**
     * If you have more BeanInfo data to return.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null means the introspector has no additional BeanInfo to merge.
        return null;
    }


    /**
     * Gets the property descriptors.  Merges super class property
     * descriptors with bean property descriptors to create complete
     * list.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first superclass BeanInfo supplies the inherited properties.
        PropertyDescriptor[] propDescs =
            getSuperClassBeanInfo(beanClass)[0].
            getPropertyDescriptors();
        // No properties of its own, so the result equals the inherited list.
        PropertyDescriptor thisPropDescs[] = {
        };
        return mergePropertyDescriptors(beanClass, propDescs,
                                        thisPropDescs, false);
    }


    /**
     * Unknown icon kinds and null loads both fall back to the superclass icon.
     */
    public Image getIcon(int iconKind) {
        Image icon = null;
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage("IlpNetworkLabelLayoutButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage("IlpNetworkLabelLayoutButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage("IlpNetworkLabelLayoutButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage("IlpNetworkLabelLayoutButtonMono32.gif");
            break;
        }
        return icon == null ? super.getIcon(iconKind) : icon;
    }
}
