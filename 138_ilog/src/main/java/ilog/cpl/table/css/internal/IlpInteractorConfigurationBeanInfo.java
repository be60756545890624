/*
 * Describes IlpInteractorConfiguration to java.beans introspection with a bean descriptor, two
 * property descriptors and icons. No superclass descriptors are merged, so the view and header
 * interactors are the properties declared for it, each with a display name and a resource bundle
 * named after this class.
 */
package ilog.cpl.table.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpInteractorConfigurationBeanInfo
        extends IlvBeanInfo {

    /**
     * The interactor configuration class that every descriptor and icon lookup here refers to.
     */
    private static final Class beanClass = IlpInteractorConfiguration.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] {
                "resourceBundle",
                "ilog.cpl.table.css.internal.IlpInteractorConfigurationBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // This bean has no superclass descriptors to merge, so null is passed on.
        PropertyDescriptor[] superClassDescriptors = null;
        int superClassPropertyCount = superClassDescriptors != null ? superClassDescriptors.length
                : 0;
        // Both properties feed IlpInteractorConfiguration.apply: a null viewInteractor is replaced
        // there by the controller's default view interactor, while headerInteractor is handed to
        // the renderer as is, even when null.
        PropertyDescriptor[] pd = new PropertyDescriptor[2];
        pd[0] = createPropertyDescriptor(beanClass, "viewInteractor",
                                         new Object[] { "displayName",
                                                 "view interactor",
                                                 "resourceBundle",
                                                 "ilog.cpl.table.css.internal.IlpInteractorConfigurationBeanInfo" });
        pd[1] = createPropertyDescriptor(beanClass, "headerInteractor",
                                         new Object[] { "displayName",
                                                 "header interactor",
                                                 "resourceBundle",
                                                 "ilog.cpl.table.css.internal.IlpInteractorConfigurationBeanInfo" });
        return mergePropertyDescriptors(beanClass, superClassDescriptors, pd,
                                        false);
    }

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        // Each standard icon kind maps to one image; any other kind, or an image that loadImage
        // returns as null, falls back to the superclass icon.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpInteractorConfigurationColor16.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpInteractorConfigurationMono16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpInteractorConfigurationColor32.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpInteractorConfigurationMono32.gif");
                break;
        }
        return img == null ? super.getIcon(iconKind) : img;
    }
}
