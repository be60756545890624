/*
 * Supplies JavaBeans metadata for IlpTreeCellRenderer: a bean descriptor naming its resource
 * bundle, property descriptors from the superclass merge with no extra entries, and one GIF icon
 * for each of the four standard icon kinds.
 */
package ilog.cpl.tree;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpTreeCellRendererBeanInfo extends IlvBeanInfo{

	private static final Class beanClass = IlpTreeCellRenderer.class;

	public java.beans.BeanDescriptor getBeanDescriptor()
	{
		 java.beans.BeanDescriptor bd = createBeanDescriptor(beanClass,new Object[] {
	            "resourceBundle", "ilog.cpl.tree.IlpTreeCellRendererBeanInfo",

	        });
		 return bd;
	}
    public BeanInfo[] getAdditionalBeanInfo ()
    {
       // Returning null tells the java.beans introspector there are no additional BeanInfo
       // objects.
       return null;
    }
	public PropertyDescriptor[] getPropertyDescriptors ()
	{
		PropertyDescriptor pd[] = null;
		int pos = (pd!=null)?pd.length:0;
		PropertyDescriptor pda[] = new PropertyDescriptor[]
        {
		};
		// Both inputs are empty: pd is null and pda has no entries, so the result is only what
		// mergePropertyDescriptors derives for beanClass.
		pd = mergePropertyDescriptors(beanClass,pd,pda,false);
		return pd;
	}
	public Image getIcon(int iconKind)
	{
		Image img = null;
		switch ( iconKind ) {
			case BeanInfo.ICON_COLOR_16x16 :img = loadImage("IlpTreeCellRendererColor16.gif");break;
			case BeanInfo.ICON_COLOR_32x32 :img = loadImage("IlpTreeCellRendererColor32.gif");break;
			case BeanInfo.ICON_MONO_16x16  :img = loadImage("IlpTreeCellRendererMono16.gif");break;
			case BeanInfo.ICON_MONO_32x32  :img = loadImage("IlpTreeCellRendererMono32.gif");break;
		}
		// An icon kind outside the four cases, or an image that fails to load, falls back to the
		// superclass icon.
		if ( img == null )
			return super.getIcon(iconKind);
		return img;
	}

}
