/*
 * Describes the views view interactor to JavaBeans tools. The descriptor and the property label
 * name a resource bundle after this class, the property list merges the superclass's descriptors
 * with a viewsInteractor property, and icons are loaded from GIF resources chosen by icon kind.
 */
package ilog.cpl.graphic.views;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class IlpViewsViewInteractorBeanInfo extends IlvBeanInfo {

    /**
     * Every descriptor and property in this bean info is created for this class.
     */
    private static final Class beanClass = IlpViewsViewInteractor.class;

    /**
     * Returns the bean descriptors for this class.
     */
    public BeanDescriptor getBeanDescriptor() {

        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle",
                "ilog.cpl.graphic.views.IlpViewsViewInteractorBeanInfo" });

    }

    /**
     * Returns the property descriptors for this class.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] inherited;
        PropertyDescriptor[] additional;
        PropertyDescriptor[] properties;
        int ninherited = 0;
        BeanInfo[] supinfo = getSuperClassBeanInfo(beanClass);
        // The first element of the superclass bean info array supplies the inherited properties,
        // so that array must not be empty.
        inherited = supinfo[0].getPropertyDescriptors();
        if (inherited != null)
            ninherited = inherited.length;
        // viewsInteractor is the only property added here, with display name "views interactor".
        additional = new PropertyDescriptor[] {
          // Properties defined in the current class.
          createPropertyDescriptor(beanClass,
                                   "viewsInteractor",
                                   new Object[] {
                                         "displayName",
                                         "views interactor",
                                         "resourceBundle",
                                         "ilog.cpl.graphic.views.IlpViewsViewInteractorBeanInfo" }) };
        properties = mergePropertyDescriptors(beanClass, inherited, additional, false);
        return properties;
    }

    /**
     * Returns an icon for the bean.
     */
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image image = null;
        switch (iconKind) {
        case SimpleBeanInfo.ICON_COLOR_16x16:
            image = loadImage("IlpViewsViewInteractorColor16.gif");
            break;
        case SimpleBeanInfo.ICON_COLOR_32x32:
            image = loadImage("IlpViewsViewInteractorColor32.gif");
            break;
        case SimpleBeanInfo.ICON_MONO_16x16:
            image = loadImage("IlpViewsViewInteractorMono16.gif");
            break;
        case SimpleBeanInfo.ICON_MONO_32x32:
            image = loadImage("IlpViewsViewInteractorMono32.gif");
            break;
        }
        // An unrecognized icon kind, or a load that returns null, falls back to the superclass's
        // icon.
        return (image != null) ? image : super.getIcon(iconKind);
    }
    /**
     * Returns the array of other beans associated with this bean.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null reports that no other BeanInfo objects are associated with this bean.
        return null;
    }

}
