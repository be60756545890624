/*
 * Describes the binding Type enum as a JavaBean for builder tools: a bean descriptor tied to a
 * resource bundle name, the superclass's property descriptors with none of its own, and icons
 * chosen by size and color that fall back to the inherited ones.
 */
package ilog.cpl.sdm.binding;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpAbstractAttributeBinding$TypeBeanInfo extends IlvBeanInfo{
	private static final Class beanType = IlpAbstractAttributeBinding.Type.class;
    
    public BeanDescriptor getBeanDescriptor()   {
	return createBeanDescriptor( beanType ,
		new Object[] { "resourceBundle", "ilog.cpl.sdm.binding.IlpAbstractAttributeBinding.TypeBeanInfo" } );
    }
    
    public BeanInfo[] getAdditionalBeanInfo() 
    {
        return null;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Only the first BeanInfo returned for the superclass contributes properties.
        PropertyDescriptor superPropertyDescriptors[] = getSuperClassBeanInfo(beanType)[0].getPropertyDescriptors();
        int nSuperPropertyDescriptors = superPropertyDescriptors != null ? superPropertyDescriptors.length : 0;
        // Empty, so the merge adds nothing beyond the inherited properties.
        PropertyDescriptor propertyDescriptors[] = new PropertyDescriptor[] {};
        
        return mergePropertyDescriptors( beanType,
                superPropertyDescriptors, 
                propertyDescriptors, 
                false
        );

    }

    public java.awt.Image getIcon(int iconType) {
	java.awt.Image image = null;
	switch(iconType) 
	{
	case BeanInfo.ICON_COLOR_16x16:
	    image = loadImage("IlpAbstractAttributeBinding.TypeColor16.gif");
	    break;
	case BeanInfo.ICON_COLOR_32x32:
	    image = loadImage("IlpAbstractAttributeBinding.TypeColor32.gif");
	    break;
	case BeanInfo.ICON_MONO_16x16:
	    image = loadImage("IlpAbstractAttributeBinding.TypeMono16.gif");
	    break;
	case BeanInfo.ICON_MONO_32x32:
	    image = loadImage("IlpAbstractAttributeBinding.TypeMono32.gif");
	    break;
	}
	
	// An unrecognized icon type, or a null result from loadImage, falls back to the inherited
	// icon.
	return image == null ? super.getIcon(iconType) : image;
    }
}
