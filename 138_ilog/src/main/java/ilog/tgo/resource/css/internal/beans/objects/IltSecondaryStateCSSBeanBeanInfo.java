/*
 * Describes IltSecondaryStateCSSBean to JavaBeans introspection. It takes the property descriptors
 * of the bean's superclass, IltStateCSSBean, from the first BeanInfo that getSuperClassBeanInfo
 * returns. It merges in three image properties, ctIcon, ntIcon and oosIcon, each with a display
 * name and this class as resource bundle. Icons are picked by icon kind, with the inherited icon
 * as fallback.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A <code>BeanInfo</code> class for the <code>IltSecondaryStateCSSBean</code>.
 *
 */
public class IltSecondaryStateCSSBeanBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltSecondaryStateCSSBean.class;

	public IltSecondaryStateCSSBeanBeanInfo() {
	}

	/**
	 * Gets a bean descriptor.
	 * 
	 * @return A BeanDescriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor desc = createBeanDescriptor(beanClass, new Object[] { "resourceBundle",
		"ilog.tgo.resource.css.internal.beans.objects.IltSecondaryStateCSSBeanBeanInfo" });
		return desc;
	}

	/**
	 * Returns additionnal BeanInfo.
	 * 
	 * @return An array of BeanInfo.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		return null;

	}

	/**
	 * Gets the descriptors of the bean properties.
	 * 
	 * @return The property descriptors.
	 */
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Descriptors come from the superclass BeanInfo so that properties IltStateCSSBean
		// declares, such as icon, can appear beside the three added here.
		PropertyDescriptor[] superBeanDesc = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int length = superBeanDesc != null ? superBeanDesc.length : 0;
		// Each name must match the bean's accessor pair, for example "ctIcon" for getCtIcon and
		// setCtIcon; displayName supplies the label shown instead of the raw property name.
		PropertyDescriptor[] descriptor = new PropertyDescriptor[] {
		createPropertyDescriptor(beanClass, "ctIcon", new Object[] { 
				"displayName","CT icon",
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltSecondaryStateCSSBeanBeanInfo" }),
		createPropertyDescriptor(beanClass, "ntIcon", new Object[] { 
				"displayName","NT icon",
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltSecondaryStateCSSBeanBeanInfo" }),
		createPropertyDescriptor(beanClass, "oosIcon", new Object[] { 
				"displayName","oos icon",
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltSecondaryStateCSSBeanBeanInfo" }),
		};
		return mergePropertyDescriptors(beanClass, superBeanDesc, descriptor, false);
	
		
	}

	/**
	 * Gets the icon image. This implementation returns pre defined images.
	 * 
	 * @return The icon image.
	 */
	public Image getIcon(int iconKind) {
		Image img = null;
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				img = loadImage("IltSecondaryStateCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				img = loadImage("IltSecondaryStateCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("IltSecondaryStateCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("IltSecondaryStateCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		// A null img covers both an unknown iconKind from the default branch and a gif that
		// loadImage could not supply; either way the inherited getIcon decides.
		return img == null ? super.getIcon(iconKind) : img;
	}

}
