/*
 * Supplies JavaBeans metadata for IlpTableSelectionMode: a bean descriptor and a "name" property
 * descriptor, both bound to a resource bundle named after this class, plus color and mono icons in
 * two sizes each. The property list merges the superclass's descriptors with the local "name"
 * descriptor. Any icon kind or image that is not resolved here falls back to the superclass.
 */
package ilog.cpl.table.selection;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The IlpTableSelectionModeBeanInfo class is a BeanInfo subclass for
 * the IlpTableSelectionMode class.
 */
public class IlpTableSelectionModeBeanInfo extends IlvBeanInfo
{
    /**
     * The class that every descriptor built here describes.
     */
    private static final Class beanClass = IlpTableSelectionMode.class;
 
    /**
     * Returns the bean descriptor for the class.
     */
    @Override
    public BeanDescriptor getBeanDescriptor()
    {
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle",
        "ilog.cpl.table.selection.IlpTableSelectionModeBeanInfo" });
    }

    /**
     * Returns the additional bean information objects.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo()
    {
        // Null tells the bean introspector that there are no additional BeanInfo objects.
        return null;
    }

    /**
     * Returns the property descriptors for the class.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Call superclass to get superclass descriptors
        // ----------------------------------------------
        BeanInfo ancestor[] = getSuperClassBeanInfo(beanClass);
        // Only the first BeanInfo returned for the superclass is read; its descriptor array may be
        // null.
        PropertyDescriptor[] superDesc =
            ancestor[0].getPropertyDescriptors();
        PropertyDescriptor[] propertyDescriptor = null;

        // property name ----------------------------------------
        int propLength = superDesc != null ? superDesc.length : 0;

        // Only "name" is declared here; all other properties come from the superclass descriptors
        // merged below.
        PropertyDescriptor[] myDescriptor  = {
                // ---------------------------- name ---
                createPropertyDescriptor(
                       beanClass,
                       "name",
                       new Object[] {
                           "resourceBundle",
                           "ilog.cpl.table.selection.IlpTableSelectionModeBeanInfo"
                }),
        };

        // Merge superclass properties and specific properties
        // --------------------------------------------------------
        propertyDescriptor =
            mergePropertyDescriptors(beanClass,
                                     superDesc,
                                     myDescriptor,
                                     false);
        return propertyDescriptor;
    }

    /**
     * Returns the icon for the class.
     */
    @Override
    public Image getIcon(int kind)
    {
        Image image = null;

        // One image file for each of the four standard BeanInfo icon kinds; any other kind leaves
        // image null.
        switch (kind) {
            case BeanInfo.ICON_COLOR_16x16 :
                image = loadImage("IlpTableSelectionModeColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                image = loadImage("IlpTableSelectionModeColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                image = loadImage("IlpTableSelectionModeMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                image = loadImage("IlpTableSelectionModeMono32.gif");
                break;
        }
        // A kind that is not handled, or an image that fails to load, falls back to the superclass
        // icon.
        return image == null ? super.getIcon(kind) : image;
    }
}
