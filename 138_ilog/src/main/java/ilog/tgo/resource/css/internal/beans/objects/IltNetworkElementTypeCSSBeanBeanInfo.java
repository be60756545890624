package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A <code>BeanInfo</code> class for the <code>IltNetworkElementTypeCSSBean</code>.
 *
 */
public class IltNetworkElementTypeCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Every descriptor and the resource bundle below are built against this bean class.
	 */
	private static final Class beanClass = IltNetworkElementTypeCSSBean.class;

	public IltNetworkElementTypeCSSBeanBeanInfo() {
	}

	/**
	 * Gets a bean descriptor.
	 * 
	 * @return A BeanDescriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		// The resource bundle is named after this BeanInfo class, so the bean's localized text is
		// looked up under that name.
		BeanDescriptor desc = createBeanDescriptor(beanClass, new Object[] { "resourceBundle",
		"ilog.tgo.resource.css.internal.beans.objects.IltNetworkElementTypeCSSBeanBeanInfo" });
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
		// The inherited descriptors come from the first superclass BeanInfo, for IltTypeCSSBean. A
		// null array is treated as empty.
		PropertyDescriptor[] superBeanDesc = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int length = superBeanDesc != null ? superBeanDesc.length : 0;
		// The only property this bean adds is "centerFunctionIcon", which must match
		// getCenterFunctionIcon and setCenterFunctionIcon. The display name is the label shown for
		// it.
		PropertyDescriptor[] descriptor = new PropertyDescriptor[] {
		createPropertyDescriptor(beanClass, "centerFunctionIcon", new Object[] { 
				"displayName","center function icon", 
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltNetworkElementTypeCSSBeanBeanInfo" }),
		};
		// The merge puts this bean's own property together with the inherited ones.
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
				img = loadImage("IltNetworkElementTypeCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				img = loadImage("IltNetworkElementTypeCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("IltNetworkElementTypeCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("IltNetworkElementTypeCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		// Falls back to the superclass icon for an unknown kind or when loadImage yields null.
		return img == null ? super.getIcon(iconKind) : img;
	}

}
