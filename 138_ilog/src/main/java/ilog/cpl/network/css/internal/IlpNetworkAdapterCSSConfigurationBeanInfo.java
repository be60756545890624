package ilog.cpl.network.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information for node and link configuration for the adapter, <code>IlpNetworkAdapterCSSConfiguration</code> bean.
 */
public  class IlpNetworkAdapterCSSConfigurationBeanInfo
    extends IlvBeanInfo {

	/**
	 * Returns the bean descriptor for the node and link configuration for the adapter bean.
	 * @return the bean descriptor for the node and link configuration for the adapter bean.
	 */
	public  BeanDescriptor getBeanDescriptor(){
		  // Display text is looked up in the resource bundle named after this bean info class.
		  return createBeanDescriptor(beanClass,new Object[]{
		    "shortDescription","Node and link configuration for the adapter.",
		    "isContainer",Boolean.FALSE,
		    "resourceBundle", "ilog.cpl.network.css.internal.IlpNetworkAdapterCSSConfigurationBeanInfo"
		  });

  	}

	/**
	 * Returns the additional bean information.
	 * @return null.
	 */
	public  BeanInfo[] getAdditionalBeanInfo(){
		// A null result means there is no additional bean info to merge.
		BeanInfo[] result = null;

		return result;

  	}

	/**
	 * Returns the property descriptors.
	 * @return the property descriptors.
	 */
	public  PropertyDescriptor[] getPropertyDescriptors(){
	  // Generate the property descriptors for the extended class
	  BeanInfo[] super_beanInfo = getSuperClassBeanInfo(beanClass);
	  // Only the first superclass bean info is used, so the array must hold at least one element.
	  PropertyDescriptor[] superprops = super_beanInfo[0].getPropertyDescriptors();
	  int superlen            = superprops != null ? superprops.length : 0;

	  // Each name must match a getter/setter pair on the configuration class, such as
	  // getNodeFactory and setNodeFactory.
	  PropertyDescriptor[] props = {
		createPropertyDescriptor(beanClass,
		 "nodeFactory",
		  new Object[]{
			"displayName","node factory"
			, "resourceBundle", "ilog.cpl.network.css.internal.IlpNetworkAdapterCSSConfigurationBeanInfo"
        	})
     	,createPropertyDescriptor(beanClass,
		 "linkFactory",
		  new Object[]{
			"displayName","link factory"
			, "resourceBundle", "ilog.cpl.network.css.internal.IlpNetworkAdapterCSSConfigurationBeanInfo"
            })
     };
	  // The superclass properties are kept, and the two factory properties are added to them.
	  return mergePropertyDescriptors(beanClass, superprops, props, false);

	}

	/**
	 * Returns the icon of specified type.
	 * @param iconKind integer of the icon
	 */
	public Image getIcon(int iconKind) {
		Image result = null;

		// Any other icon kind leaves result null. A null result, including one from loadImage,
		// falls back to the superclass icon.
		switch (iconKind) {
			case ICON_COLOR_16x16 :
				result = loadImage("IlpNetworkAdapterCSSConfigurationColor16.gif");
				break;

			case ICON_COLOR_32x32 :
				result = loadImage("IlpNetworkAdapterCSSConfigurationColor32.gif");
				break;

			case ICON_MONO_16x16 :
				result = loadImage("IlpNetworkAdapterCSSConfigurationMono16.gif");
				break;

			case ICON_MONO_32x32 :
				result = loadImage("IlpNetworkAdapterCSSConfigurationMono32.gif");
				break;

		}
		return (null == result) ? super.getIcon(iconKind) : result;
	}

	/**
	 * Both the descriptors and the superclass lookup are tied to this class.
	 */
	private static final Class beanClass = ilog.cpl.network.css.internal.IlpNetworkAdapterCSSConfiguration.class;
}
