/*
 * Describes IlpDefaultTableHeaderCustomization to java.beans introspection: a non-container
 * descriptor, the inherited header properties plus an index property, and icons. The index
 * descriptor is merged with the descriptors of the first superclass BeanInfo, and all texts
 * resolve against a resource bundle named after this class.
 */
package ilog.cpl.table.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDefaultTableHeaderCustomizationBeanInfo
        extends IlvBeanInfo {

    /**
     * The header customization class that every descriptor and icon lookup here refers to.
     */
    private static final Class beanClass = IlpDefaultTableHeaderCustomization.class;

    public BeanDescriptor getBeanDescriptor() {
        // Keys and values alternate: a short description, "isContainer" as Boolean.FALSE, and the
        // resource bundle name.
        return createBeanDescriptor(beanClass, new Object[] {
                "shortDescription",
                "Table Header customization",
                "isContainer",
                Boolean.FALSE,
                "resourceBundle",
                "ilog.cpl.table.css.internal.IlpDefaultTableHeaderCustomizationBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Indexing [0] expects the superclass BeanInfo lookup to return at least one entry.
        PropertyDescriptor[] superClassDescriptors = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superClassPropertyCount = superClassDescriptors != null ? superClassDescriptors.length
                : 0;
        PropertyDescriptor[] pd = new PropertyDescriptor[1];
        // index gets no displayName entry here, unlike the properties of the other BeanInfo
        // classes. Its setter ignores negative values and only moves the column when a table view
        // and attribute are set and the column is visible.
        pd[0] = createPropertyDescriptor(beanClass, "index",
                                         new Object[] { "bound",
                                                 Boolean.FALSE,
                                                 "resourceBundle",
                                                 "ilog.cpl.table.css.internal.IlpDefaultTableHeaderCustomizationBeanInfo" });
        return mergePropertyDescriptors(beanClass, superClassDescriptors, pd,
                                        false);
    }

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        // Picks one image per standard icon kind; unknown kinds or null images fall back to the
        // superclass icon.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpDefaultTableHeaderCustomizationColor16.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpDefaultTableHeaderCustomizationMono16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpDefaultTableHeaderCustomizationColor32.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpDefaultTableHeaderCustomizationMono32.gif");
                break;
        }
        return img == null ? super.getIcon(iconKind) : img;
    }
}
