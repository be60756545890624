package ilog.cpl.network.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The Bean info for a network interactor button in the toolbar
 * 
 * @see ilog.cpl.network.action.toolbar.IlpNetworkInteractorButton IlpNetworkInteractorButton
 */

public class IlpNetworkInteractorButtonBeanInfo
    extends IlvBeanInfo  {

    /**
     * The superclass lookup, every descriptor and the bean descriptor below are built from this
     * class, so it must name the button this info describes.
     */
    private static final Class beanClass = IlpNetworkInteractorButton.class;


    /* Get bean descriptor */
    public BeanDescriptor getBeanDescriptor() {
        // The bundle name is this BeanInfo's own class name written as a literal, so renaming the
        // class means updating the string.
        return createBeanDescriptor(beanClass,
                                    new Object[]
                                    { "resourceBundle", "ilog.cpl.network.action.toolbar.IlpNetworkInteractorButtonBeanInfo" });
    }


    /**
     * If you have more BeanInfo data to return.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells the bean introspector there is no further BeanInfo to consult.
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
        // Empty because this button adds no properties, so the merged list is just the inherited
        // one.
        PropertyDescriptor thisPropDescs[] = {
        };
        return mergePropertyDescriptors(beanClass, propDescs,
                                        thisPropDescs, false);
    }


    /**
     * The four standard icon kinds map to files; any other kind, or a null load, falls back to the
     * superclass icon.
     */
    public Image getIcon(int iconKind) {
        Image icon = null;
        switch(iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            icon = loadImage("IlpNetworkInteractorButtonColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            icon = loadImage("IlpNetworkInteractorButtonColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            icon = loadImage("IlpNetworkInteractorButtonMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            icon = loadImage("IlpNetworkInteractorButtonMono32.gif");
            break;
        }
        return icon == null ? super.getIcon(iconKind) : icon;
    }
}
