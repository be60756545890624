/*
 * Describes the interactor toggle button to JavaBeans tools. It supplies a bean descriptor with
 * its resource bundle and property descriptors for three interactor-related properties merged with
 * the superclass's. It also supplies icons in four size and colour variants.
 */
package ilog.cpl.graph.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class for the IlpGraphInteractorButton JavaBean.
 */
public class IlpGraphInteractorButtonBeanInfo extends IlvBeanInfo {
    /**
     * Bean class passed to every descriptor helper in this class.
     */
    private static final Class beanClass = IlpGraphInteractorButton.class;

    /**
     * Returns the BeanDescriptor for the IlpGraphInteractorButton.
     */
    public BeanDescriptor getBeanDescriptor() {
        // Key and value pair naming this class as the bundle for localized bean text.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphInteractorButtonBeanInfo" });
    }

    /**
     * Returns the BeanInfos of other JavaBeans.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * Returns the PropertyDescriptors for the IlpGraphInteractorButton JavaBean.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Inherited descriptors come from element zero of the superclass bean infos, which must
        // therefore be non-empty.
        PropertyDescriptor[] superpropsbi =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int nbsUsingSuper = (superpropsbi != null) ? superpropsbi.length : 0;
        // usingObjectInteractor and popupMenuFactory forward to the button's
        // IlpViewsViewInteractor, and XORGhost to its IlvManagerViewInteractor, both obtained
        // through the action. Since XORGhost begins with two capitals, bean introspection keeps
        // the name unchanged, matching isXORGhost and setXORGhost.
        PropertyDescriptor[] props = {
                                         createPropertyDescriptor(beanClass, "usingObjectInteractor",
                                                                  new Object[] { "displayName", "using object interactor", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphInteractorButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass, "popupMenuFactory",
                                                                  new Object[] { "displayName", "popup menu factory", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphInteractorButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass, "XORGhost",
                                                                  new Object[] { "displayName", "x o r ghost", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphInteractorButtonBeanInfo" })
                                     };
        // Merges the three descriptors above with the inherited ones.
        return mergePropertyDescriptors(beanClass, superpropsbi,
                                        props, false);
    }

    /**
     * Loads the bean icon.
     */
    public Image getIcon(int iconType) {
        Image img = null;

        // Only the four BeanInfo icon constants select a file; other values skip every case.
        switch (iconType) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpGraphInteractorButtonColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpGraphInteractorButtonColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpGraphInteractorButtonMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpGraphInteractorButtonMono32.gif");
                break;
        }

        // A null img, from an unmatched type or a failed load, defers to the superclass icon.
        return img == null ? super.getIcon(iconType) : img;
    }
}
