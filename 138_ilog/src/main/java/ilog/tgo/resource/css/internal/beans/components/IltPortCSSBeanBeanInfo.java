package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltPortCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Every descriptor and icon below describes this class.
	 */
	private static final Class beanClass = IltPortCSSBean.class; 

	/**
	 * Creates and initializes the bean descriptor for the 
	 * port css bean. Sets the resource bundle where to find
	 * the string to localize the definition of the bean.
	 * @return the newly created bean descriptor 
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The bundle base name is this BeanInfo's fully qualified class name, so localized strings
		// live beside it.
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltPortCSSBeanBeanInfo"; 
		BeanDescriptor bd = createBeanDescriptor(beanClass, 
				 new Object[]{"resourceBundle",resourceBundle});

		return bd;
	}

	/**
	 * Returns all additional bean info like property, event descriptor. 
	 * @return Bean info array or null
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo(){
		// Null tells introspection there are no additional BeanInfo objects to merge.
		return null;
	}

	/**
	 * Returns all defined property descriptors. 
	 * Also calls the method merging the property descriptors manually
	 * defined here with the ones found for beanClass.
	 * @return Property descriptor array or null
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors(){
		PropertyDescriptor[] props=null; 
		PropertyDescriptor[] toMerge=null;
		int len = props!=null ? props.length : 0; 
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltPortCSSBeanBeanInfo"; 

		// "types" must match getTypes/setTypes in both array and indexed forms on the bean, or the
		// indexed property is not found.
		PropertyDescriptor[] ps = new PropertyDescriptor[]{
				createIndexedPropertyDescriptor(beanClass,"types",
						new Object[]{"resourceBundle",resourceBundle}),
		};  

		toMerge = ps;
		// props is always null at this point, so the only manual descriptor is the one built
		// above.
		return mergePropertyDescriptors(beanClass, props, toMerge, false);

	}


	/**
	 * Gets the icon for the port css bean.
	 * @param iconKind defined by the Bean Info icon definition  
	 * @return the loaded icon or null
	 */
	@Override
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image img = null;
		switch (iconKind) {
		// Only the four standard icon kinds are handled. Other values fall through with img still
		// null.
		case BeanInfo.ICON_COLOR_16x16 : img = loadImage("IltPortCSSBeanColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32 : img = loadImage("IltPortCSSBeanColor32.gif"); break;
		case BeanInfo.ICON_MONO_16x16  : img = loadImage("IltPortCSSBeanMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32  : img = loadImage("IltPortCSSBeanMono32.gif"); break;
		}
		// A kind with no loaded image is delegated to the superclass.
		return (img == null) ? super.getIcon(iconKind) : img;
	}

}
