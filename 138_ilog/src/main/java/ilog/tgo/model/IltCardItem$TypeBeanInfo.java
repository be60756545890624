/*
 * Supplies JavaBeans metadata for IltCardItem.Type. It builds a bean descriptor and one "name"
 * property descriptor, both tied to the same resource bundle name. The "name" descriptor is merged
 * with the descriptors of the first superclass BeanInfo. It also picks a color or mono icon at 16
 * or 32 pixels, falling back to the superclass icon.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltCardItem$TypeBeanInfo extends IlvBeanInfo 
{
    // The bean's class. 
    private static final Class beanClass = IltCardItem.Type.class;

    public BeanDescriptor getBeanDescriptor() {
        // The array pairs the key "resourceBundle" with the bundle name, in key/value order.
        Object[] parameterDefaultValues =
	    new Object[] { "resourceBundle",
		           "ilog.tgo.model.IltCardItem.TypeBeanInfo"};
        return createBeanDescriptor(beanClass,
				    parameterDefaultValues);
    }

    public BeanInfo[] getAdditionalBeanInfo() {
	// Null tells the Introspector that there is no additional BeanInfo to combine with this one.
	return null;
    }
    
    /**
     * Takes the property descriptors of the first superclass BeanInfo and merges the custom "name"
     * descriptor into them.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Get the super classes property descriptors.
        PropertyDescriptor[] superPDs = 
	    getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superPDsLength = superPDs != null ? superPDs.length : 0;
        // Create the custom property descriptors.
        PropertyDescriptor[] customPDs = new PropertyDescriptor[]
            {
                // Property "name".
                createPropertyDescriptor(beanClass,
                                         "name",
					 new Object[] { "resourceBundle",
					             "ilog.tgo.model.IltCardItem.TypeBeanInfo"}),
            };

        // Merge the properties and return the result array.
        return mergePropertyDescriptors(beanClass, superPDs, customPDs,
					false);
    }

    public java.awt.Image getIcon(int size) {
	Image im = null;
	switch (size) {
	case ICON_COLOR_16x16:
            im = loadImage("IltCardItem.TypeColor16.gif");
            break;
	case ICON_COLOR_32x32:
            im = loadImage("IltCardItem.TypeColor32.gif");
            break;
	case ICON_MONO_16x16:
            im = loadImage("IltCardItem.TypeMono16.gif");
            break;
	case ICON_MONO_32x32:
            im = loadImage("IltCardItem.TypeMono32.gif");
            break;
	default:
            break;
	}
	// When the size matches no case, or no image was loaded, the superclass icon is used instead.
	return im == null ? super.getIcon(size) : im;
    }
}
