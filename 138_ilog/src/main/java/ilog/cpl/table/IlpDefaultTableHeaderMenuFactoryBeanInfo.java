/*
 * Provides JavaBeans metadata for IlpDefaultTableHeaderMenuFactory. It supplies a bean descriptor
 * tied to a resource bundle, the inherited property descriptors merged with one for
 * sortAttributes, and an icon for each icon kind loaded from GIF resources.
 */
package ilog.cpl.table;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDefaultTableHeaderMenuFactoryBeanInfo
	extends IlvBeanInfo
{

	private static final Class beanClass = IlpDefaultTableHeaderMenuFactory.class;

	public BeanDescriptor getBeanDescriptor()
	{
		return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.cpl.table.IlpDefaultTableHeaderMenuFactoryBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo()
	{
		// null means no extra BeanInfo objects are supplied.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// Takes the first BeanInfo of the superclass chain as the source of inherited properties.
		BeanInfo superBeanInfo = IlvBeanInfo.getSuperClassBeanInfo(beanClass)[0];
		PropertyDescriptor[] superDescs = superBeanInfo.getPropertyDescriptors();

		int oldSize = (superDescs != null) ? superDescs.length : 0;
		// sortAttributes is declared not bound, and its setter fires no change event.
		PropertyDescriptor[] descs = {
		createPropertyDescriptor(beanClass, "sortAttributes",
									new Object[] {"bound", Boolean.FALSE, "displayName", "sort attributes", "resourceBundle", "ilog.cpl.table.IlpDefaultTableHeaderMenuFactoryBeanInfo" })
		};

		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superDescs, descs, false);
	}

	public Image getIcon(int iconKind)
	{
		Image image = null;
		switch (iconKind)
		{
			case BeanInfo.ICON_COLOR_16x16 :
				image = loadImage("IlpDefaultTableHeaderMenuFactoryColor16.gif");
				break;

			case BeanInfo.ICON_COLOR_32x32 :
				image = loadImage("IlpDefaultTableHeaderMenuFactoryColor32.gif");
				break;

			case BeanInfo.ICON_MONO_16x16 :
				image = loadImage("IlpDefaultTableHeaderMenuFactoryMono16.gif");
				break;

			case BeanInfo.ICON_MONO_32x32 :
				image = loadImage("IlpDefaultTableHeaderMenuFactoryMono32.gif");
				break;
		}
		// An unknown icon kind or an image that fails to load falls back to the superclass icon.
		return (image == null ? super.getIcon(iconKind) : image);
	}

}
