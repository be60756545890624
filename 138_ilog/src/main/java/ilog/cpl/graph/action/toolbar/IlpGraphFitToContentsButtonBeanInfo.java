/*
 * Describes the fit-to-contents button to JavaBeans tools. It supplies a bean descriptor, property
 * descriptors and icons in four size and colour variants. The property descriptors cover the four
 * margin sides plus a combined margins property, merged with those inherited from the superclass
 * bean info. Every descriptor names this class's own qualified name as its resource bundle, so
 * localized labels live beside it.
 */
package ilog.cpl.graph.action.toolbar;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The BeanInfo class for the IlpGraphFitToContentsButton JavaBean.
 */
public class IlpGraphFitToContentsButtonBeanInfo extends IlvBeanInfo {
    /**
     * The bean being described; every create and merge call below receives it.
     */
    private static final Class beanClass = IlpGraphFitToContentsButton.class;

    /**
     * Returns the BeanDescriptor for the IlpGraphFitToContentsButton.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The Object array is read as alternating key and value entries; the single pair here
        // names the resource bundle.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButtonBeanInfo" });
    }

    /**
     * Returns the BeanInfos of other JavaBeans.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells introspection there are no additional BeanInfo objects to consult.
        return null;
    }

    /**
     * Returns the PropertyDescriptors for the IlpGraphFitToContentsButton JavaBean.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Takes the first bean info returned for the superclass; an empty result array would throw
        // ArrayIndexOutOfBoundsException here.
        PropertyDescriptor[] superpropsbi =
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int nbsUsingSuper = (superpropsbi != null) ? superpropsbi.length : 0;
        // Names follow bean naming, so topMargin binds to getTopMargin and setTopMargin, which
        // forward to the button's fit-to-contents action. The margins property binds to
        // setMargins, which writes one value to all four sides; its getter throws an Error instead
        // of returning a value.
        PropertyDescriptor[] props = {
                                         createPropertyDescriptor(beanClass, "topMargin",
                                                                  new Object[] { "displayName", "top margin", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass, "leftMargin",
                                                                  new Object[] { "displayName", "left margin", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass, "bottomMargin",
                                                                  new Object[] { "displayName", "bottom margin", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass, "rightMargin",
                                                                  new Object[] { "displayName", "right margin", "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButtonBeanInfo" }),
                                         createPropertyDescriptor(beanClass, "margins",
                                                                  new Object[] { "resourceBundle", "ilog.cpl.graph.action.toolbar.IlpGraphFitToContentsButtonBeanInfo" })
                                     };
        // Combines the inherited descriptors with the five declared above into the list that tools
        // show.
        return mergePropertyDescriptors(beanClass, superpropsbi,
                                        props, false);
    }

    /**
     * Loads the bean icon.
     */
    public Image getIcon(int iconType) {
        Image img = null;

        // Chooses the GIF for the requested size and colour; any iconType other than the four
        // BeanInfo constants leaves img null.
        switch (iconType) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpGraphFitToContentsButtonColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpGraphFitToContentsButtonColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpGraphFitToContentsButtonMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpGraphFitToContentsButtonMono32.gif");
                break;
        }

        // Falls back to the superclass icon both for unknown types and when loadImage yields null
        // for the chosen file.
        return img == null ? super.getIcon(iconType) : img;
    }
}
