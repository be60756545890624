package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A <code>BeanInfo</code> class for the <code>IltNetworkElementFunctionCSSBean</code>.
 *
 */
public class IltNetworkElementFunctionCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Every descriptor and the resource bundle below are built against this bean class.
	 */
	private static final Class beanClass = IltNetworkElementFunctionCSSBean.class;

	public IltNetworkElementFunctionCSSBeanBeanInfo() {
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
		"ilog.tgo.resource.css.internal.beans.objects.IltNetworkElementFunctionCSSBeanBeanInfo" });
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
		// The inherited descriptors come from the first superclass BeanInfo, which is the one for
		// IltIconCSSBean. A null array is treated as empty.
		PropertyDescriptor[] superBeanDesc = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int length = superBeanDesc != null ? superBeanDesc.length : 0;
		// The empty array means this bean adds no properties, so the merge returns only the
		// inherited ones.
		PropertyDescriptor[] descriptor = new PropertyDescriptor[0];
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
				img = loadImage("IltNetworkElementFunctionCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				img = loadImage("IltNetworkElementFunctionCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("IltNetworkElementFunctionCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("IltNetworkElementFunctionCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		// Falls back to the superclass icon for an unknown kind or when loadImage yields null.
		return img == null ? super.getIcon(iconKind) : img;
	}

}
