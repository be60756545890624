/*
 * Describes IltSecStateModifierToolTipGraphic to JavaBeans tools with only a resource bundle
 * setting, no properties of its own, and icons loaded by file name. getPropertyDescriptors passes
 * a null superclass array and an empty local array to mergePropertyDescriptors, so whatever that
 * method yields for no input is the result.
 */
package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * {@link IltSecStateModifierToolTipGraphic} BeanInfo class.
 */
public class IltSecStateModifierToolTipGraphicBeanInfo extends IlvBeanInfo {

    static private final Class graphicClass = IltSecStateModifierToolTipGraphic.class;

    public BeanDescriptor getBeanDescriptor() {

        // Only the resource bundle, named after this class, is set; there is no description,
        // folder or toolbar entry.
        return createBeanDescriptor(
            graphicClass, new Object[] {

                "resourceBundle",
                "ilog.tgo.graphic.IltSecStateModifierToolTipGraphicBeanInfo",
            });
    }

    /**
     * Null means there are no additional BeanInfo objects.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        ///////////////////////////////////////////////
        // Create the local property descriptors
        ///////////////////////////////////////////////
        PropertyDescriptor[] superRawPropertyDescriptors =
            null;

        int nbSuperRawPropertyDescriptors =
            (superRawPropertyDescriptors != null)
            ? superRawPropertyDescriptors.length
            : 0;

        // No local properties are declared, so the merge adds nothing of its own.
        PropertyDescriptor[] localRawPropertyDescriptors = {

        };

        // This is always null, since the superclass array above is fixed to null.
        PropertyDescriptor[] pdescriptors = superRawPropertyDescriptors;

        ///////////////////////////////////////////////
        // Merge local and super property descriptors.
        ///////////////////////////////////////////////
        return mergePropertyDescriptors(graphicClass,
                                        pdescriptors,
                                        localRawPropertyDescriptors,
                                        false);
    }

    /**
     * Icon files are named without a folder prefix. Unknown kinds, or a null load, fall back to
     * the superclass icon.
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage("IltSecStateModifierToolTipGraphicColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("IltSecStateModifierToolTipGraphicColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16 :
            img = loadImage("IltSecStateModifierToolTipGraphicMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32 :
            img = loadImage("IltSecStateModifierToolTipGraphicMono32.gif");
            break;
        }
        return (img == null) ? super.getIcon(iconKind) : img;
    }

} // IltSecStateModifierToolTipGraphicBeanInfo
