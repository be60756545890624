/*
 * Describes IltDetailLevel to JavaBeans tools. The bean descriptor and the "name" property take
 * their texts from the same resource bundle. The property list merges the superclass's descriptors
 * with the one added here. Icons come from per-type image files, with the superclass icon as
 * fallback.
 */
package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean information descriptor for the <code>IltDetailLevel</code> class.
 * @see ilog.tgo.graphic.IltDetailLevel
 */
public class IltDetailLevelBeanInfo
	extends IlvBeanInfo
{
	private static final Class beanClass = IltDetailLevel.class;

	public BeanDescriptor getBeanDescriptor()
	{
		return createBeanDescriptor(beanClass,
									new Object[]
									{
										"resourceBundle",
										"ilog.tgo.graphic.IltDetailLevelBeanInfo"
									});
	}

	public BeanInfo[] getAdditionalBeanInfo()
	{ return null; }

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// Starts from the descriptors of the first superclass BeanInfo returned, so inherited
		// properties stay listed alongside the one added here.
		PropertyDescriptor[] _descriptors = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int _n = _descriptors != null ? _descriptors.length : 0;
		PropertyDescriptor _properties[] = new PropertyDescriptor[]
		{
			createPropertyDescriptor(
							beanClass,
							"name",
							new Object[]
							{
								"resourceBundle",
								"ilog.tgo.graphic.IltDetailLevelBeanInfo"
							})
		};
		return mergePropertyDescriptors(beanClass,
										_descriptors,
										_properties,
										false);
	}

	public Image getIcon(int type)
	{
		java.awt.Image i = null;
		switch (type)
		{
		case BeanInfo.ICON_COLOR_16x16:
			i = loadImage("IltDetailLevelColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			i = loadImage("IltDetailLevelColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			i = loadImage("IltDetailLevelMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			i = loadImage("IltDetailLevelMono32.gif");
			break;
		}
		// i is still null when type matches none of the four cases or loadImage gave null, so the
		// superclass icon is used.
		if (i == null)
			i = super.getIcon(type);
		return i;
	}
}
