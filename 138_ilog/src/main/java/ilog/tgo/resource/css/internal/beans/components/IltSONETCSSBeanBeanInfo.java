package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltSONETCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Every descriptor and icon below describes this class.
	 */
	private static final Class beanClass = IltSONETCSSBean.class; 

	/**
	 * Creates and initializes the bean descriptor for the 
	 * sonet css bean. Sets the resource bundle where to find
	 * the string to localize the definition of the bean.
	 * @return the newly created bean descriptor 
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The bundle is named after this BeanInfo class, and localized strings are resolved under
		// that name.
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltSONETCSSBeanBeanInfo"; 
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
		// Returning null means introspection merges no additional BeanInfo objects.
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
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltSONETCSSBeanBeanInfo"; 

		// "protections" must match the bean's getProtections/setProtections accessors in both
		// array and indexed forms.
		PropertyDescriptor[] ps = new PropertyDescriptor[]{
				createIndexedPropertyDescriptor(beanClass,"protections",
						new Object[]{"resourceBundle",resourceBundle}),
		};  

		toMerge = ps;
		// props is always null, so the manual set is just the descriptor above.
		return mergePropertyDescriptors(beanClass, props, toMerge, false);

	}


	/**
	 * Gets the icon for the sonet css bean.
	 * @param iconKind defined by the Bean Info icon definition  
	 * @return the loaded icon or null
	 */
	@Override
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image img = null;
		switch (iconKind) {
		// Only the four standard icon kinds are mapped. Others keep img null.
		case BeanInfo.ICON_COLOR_16x16 : img = loadImage("IltSONETCSSBeanColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32 : img = loadImage("IltSONETCSSBeanColor32.gif"); break;
		case BeanInfo.ICON_MONO_16x16  : img = loadImage("IltSONETCSSBeanMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32  : img = loadImage("IltSONETCSSBeanMono32.gif"); break;
		}
		// Any kind without a loaded image is answered by the superclass.
		return (img == null) ? super.getIcon(iconKind) : img;
	}

}
