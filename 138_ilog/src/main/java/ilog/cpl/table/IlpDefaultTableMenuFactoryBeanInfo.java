/*
 * Provides JavaBeans metadata for IlpDefaultTableMenuFactory. It supplies a bean descriptor tied
 * to a resource bundle, the superclass property descriptors merged with an empty local set so that
 * only inherited properties appear, and an icon for each icon kind loaded from GIF resources.
 */
package ilog.cpl.table;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDefaultTableMenuFactoryBeanInfo
	extends IlvBeanInfo
{

	private static final Class beanClass = IlpDefaultTableMenuFactory.class;

	public BeanDescriptor getBeanDescriptor()
	{
		return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.table.IlpDefaultTableMenuFactoryBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo()
	{
		// null means no extra BeanInfo objects are supplied.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		BeanInfo superBeanInfo = IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0];
		PropertyDescriptor[] superDescs = superBeanInfo.getPropertyDescriptors();

		int oldSize = (superDescs != null) ? superDescs.length : 0;
		// No properties of its own, so the merge returns only what the superclass BeanInfo lists.
		PropertyDescriptor[] descs = {};

		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superDescs, descs, false);
	}

	public Image getIcon(int iconKind)
	{
		Image image = null;
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16 :
				image = loadImage("IlpDefaultTableMenuFactoryColor16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32 :
				image = loadImage("IlpDefaultTableMenuFactoryColor32.gif");
				break;

			case BeanInfo.ICON_MONO_16x16 :
				image = loadImage("IlpDefaultTableMenuFactoryMono16.gif");
				break;

			case BeanInfo.ICON_MONO_32x32 :
				image = loadImage("IlpDefaultTableMenuFactoryMono32.gif");
				break;
		}
		// An unknown icon kind or an image that fails to load falls back to the superclass icon.
		return (image == null ? super.getIcon(iconKind) : image);
	}

}
