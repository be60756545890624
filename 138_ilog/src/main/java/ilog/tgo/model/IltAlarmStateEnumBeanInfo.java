/*
 * Supplies JavaBeans metadata for IltAlarmStateEnum: a bean descriptor and a "name" property
 * descriptor, both tied to a resource bundle, merged with the superclass's property descriptors,
 * plus the enum's icons.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This class defines the BeanInfo for the associated enum class.
 */

public class IltAlarmStateEnumBeanInfo extends IlvBeanInfo
{

	private static final Class enumClass = ilog.tgo.model.IltAlarmStateEnum.class;

	/**
	 * Creates the BeanDescriptor to describe the enum class.
	 */
	public BeanDescriptor getBeanDescriptor()
	{
		Class bean = enumClass;
		return createBeanDescriptor(
			bean,
			new Object[] {
				"resourceBundle",
				"ilog.tgo.model.IltAlarmStateEnumBeanInfo"});
	}
	public BeanInfo[] getAdditionalBeanInfo()
	{
		// Null means no additional BeanInfo objects are supplied.
		return null;
	}

	/**
	 * Creates the PropertyDescriptors to describe the enum class.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// Uses the first BeanInfo returned for the superclass as the source of inherited
		// properties.
		PropertyDescriptor[] superProperties = getSuperClassBeanInfo(enumClass)[0].getPropertyDescriptors();
		int superCnt = (superProperties != null)? superProperties.length:0;
		PropertyDescriptor[] pds = null;
		pds = new PropertyDescriptor[]
			{
				createPropertyDescriptor(
					ilog.tgo.model.IltAlarmStateEnum.class,
					"name", 
					new Object[] {
					    "resourceBundle", 
					    "ilog.tgo.model.IltAlarmStateEnumBeanInfo"}),
				
			};
		
		// Combines the inherited descriptors with the "name" descriptor declared above.
		return mergePropertyDescriptors(enumClass, superProperties, pds, false);		
	}

	/**
	 * Returns the icon for the enum class.
	 */
	public Image getIcon(int iconKind)
	{
		Image icon = null;
		switch(iconKind)
		{
		case ICON_COLOR_16x16 :
			icon = loadImage("IltAlarmStateEnumColor16.gif");
			break;
		case ICON_COLOR_32x32 :
			icon = loadImage("IltAlarmStateEnumColor32.gif");
			break;
		case ICON_MONO_16x16 :
			icon = loadImage("IltAlarmStateEnumMono16.gif");
			break;
		case ICON_MONO_32x32 :
			icon = loadImage("IltAlarmStateEnumMono32.gif");
			break;
		}
		// Falls back to the superclass icon when the kind is not one of the four cases or the
		// image failed to load.
		return (icon == null)? super.getIcon(iconKind) : icon;
	}
}
