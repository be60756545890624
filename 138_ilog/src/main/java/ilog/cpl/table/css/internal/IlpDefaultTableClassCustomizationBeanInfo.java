/*
 * Describes IlpDefaultTableClassCustomization to java.beans introspection: a descriptor with a
 * short description that marks it as a non-container, property descriptors for the table column
 * order and row height, and icons. The properties declared here are merged with those of the
 * superclass BeanInfo, so inherited customization properties are listed with the table-specific
 * ones. Each key and value array names this class as the resource bundle for its texts.
 */
package ilog.cpl.table.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDefaultTableClassCustomizationBeanInfo
        extends IlvBeanInfo {

    /**
     * The customization class that every descriptor and icon lookup here refers to.
     */
    private static final Class beanClass = IlpDefaultTableClassCustomization.class;

    public BeanDescriptor getBeanDescriptor() {
        // The array alternates keys and values; "isContainer" set to Boolean.FALSE declares that
        // this customization holds no child components.
        return createBeanDescriptor(beanClass, new Object[] {
                "shortDescription",
                "Table accepted class customization",
                "isContainer",
                Boolean.FALSE,
                "resourceBundle",
                "ilog.cpl.table.css.internal.IlpDefaultTableClassCustomizationBeanInfo" });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Uses the property descriptors of the first BeanInfo returned for the superclass;
        // indexing [0] expects that lookup to return at least one entry.
        PropertyDescriptor[] superClassDescriptors = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superClassPropertyCount = superClassDescriptors != null ? superClassDescriptors.length
                : 0;
        PropertyDescriptor[] pd = new PropertyDescriptor[2];
        // Both properties map onto setters that write into the style under IlpObjectKeys entries;
        // "bound" set to Boolean.FALSE declares that they fire no property change events.
        pd[0] = createPropertyDescriptor(beanClass, "tableColumnOrder",
                                         new Object[] { "bound",
                                                 Boolean.FALSE,
                                                 "displayName",
                                                 "table column order",
                                                 "resourceBundle",
                                                 "ilog.cpl.table.css.internal.IlpDefaultTableClassCustomizationBeanInfo" });
        pd[1] = createPropertyDescriptor(beanClass, "tableRowHeight",
                                         new Object[] { "bound",
                                                 Boolean.FALSE,
                                                 "displayName",
                                                 "table row height",
                                                 "resourceBundle",
                                                 "ilog.cpl.table.css.internal.IlpDefaultTableClassCustomizationBeanInfo" });
        return mergePropertyDescriptors(beanClass, superClassDescriptors, pd,
                                        false);
    }

    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        // Same icon selection as the other BeanInfo classes here: one image per standard kind,
        // with the superclass icon used for unknown kinds or images that fail to load.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IlpDefaultTableClassCustomizationColor16.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IlpDefaultTableClassCustomizationMono16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IlpDefaultTableClassCustomizationColor32.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IlpDefaultTableClassCustomizationMono32.gif");
                break;
        }
        return img == null ? super.getIcon(iconKind) : img;
    }
}
