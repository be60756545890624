/*
 * Supplies JavaBeans metadata for IlpSelectionFocusMode. It provides a bean descriptor and a name
 * property descriptor, both pointing at this class's resource bundle. The property descriptors are
 * merged with those of the superclass BeanInfo. Icons are loaded from GIF files chosen by icon
 * kind.
 */
package ilog.cpl.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpSelectionFocusModeBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IlpSelectionFocusMode.class;

    /**
     * The Object array holds a key followed by its value: the resourceBundle key, then the bundle
     * name for this class.
     */
    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
             new Object[] {
                 "resourceBundle",
                 "ilog.cpl.graphic.IlpSelectionFocusModeBeanInfo"
             });
    }

    public BeanInfo [] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor [] getPropertyDescriptors() {
        // Takes the first superclass BeanInfo and merges its property descriptors with the local
        // name descriptor through mergePropertyDescriptors.
        BeanInfo bi = getSuperClassBeanInfo (beanClass) [0];
        PropertyDescriptor [] pds = bi.getPropertyDescriptors ();
        int len_pds = pds != null ? pds.length : 0;
        PropertyDescriptor [] mypds = new PropertyDescriptor [] {
            createPropertyDescriptor (beanClass,
                                      "name",
                                      new Object[] {
                                          "resourceBundle",
                                          "ilog.cpl.graphic.IlpSelectionFocusModeBeanInfo"
                                      })};
        return mergePropertyDescriptors (beanClass, pds, mypds, false);
    }

    public Image getIcon(int iconKind) {
        Image icon = null;
        // Maps each of the four standard BeanInfo icon kinds to its own GIF file name.
        switch (iconKind) {
            case (BeanInfo.ICON_COLOR_16x16):
                icon =
 loadImage("IlpSelectionFocusModeColor16.gif");
                break;
            case (BeanInfo.ICON_COLOR_32x32):
                icon =
 loadImage("IlpSelectionFocusModeColor32.gif");
                break;
            case (BeanInfo.ICON_MONO_16x16):
                icon =
 loadImage("IlpSelectionFocusModeMono16.gif");
                break;
            case (BeanInfo.ICON_MONO_32x32):
                icon =
 loadImage("IlpSelectionFocusModeMono32.gif");
                break;
        }

        // Any kind outside the four cases, and any icon that loadImage returns as null, falls back
        // to the superclass icon.
        return icon == null ? super.getIcon(iconKind) : icon;
    }

}
