package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltSANCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Every descriptor and icon below describes this class.
	 */
	private static final Class beanClass = IltSANCSSBean.class; 

	/**
	 * Creates and initializes the bean descriptor for the 
	 * sAN css bean. Sets the resource bundle where to find
	 * the string to localize the definition of the bean.
	 * @return the newly created bean descriptor 
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// Localized strings are looked up under a bundle named after this BeanInfo class.
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltSANCSSBeanBeanInfo"; 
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
		// Null signals that no additional BeanInfo objects apply.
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
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltSANCSSBeanBeanInfo"; 

		// "states" has to match the bean's getStates/setStates accessors in both array and indexed
		// forms.
		PropertyDescriptor[] ps = new PropertyDescriptor[]{
				createIndexedPropertyDescriptor(beanClass,"states",
						new Object[]{"resourceBundle",resourceBundle}),
		};  

		toMerge = ps;
		// props is always null here, so only the descriptor built above is merged.
		return mergePropertyDescriptors(beanClass, props, toMerge, false);

	}


	/**
	 * Gets the icon for the sAN css bean.
	 * @param iconKind defined by the Bean Info icon definition  
	 * @return the loaded icon or null
	 */
	@Override
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image img = null;
		switch (iconKind) {
		// Only the four standard icon kinds map to a file. Others leave img null.
		case BeanInfo.ICON_COLOR_16x16 : img = loadImage("IltSANCSSBeanColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32 : img = loadImage("IltSANCSSBeanColor32.gif"); break;
		case BeanInfo.ICON_MONO_16x16  : img = loadImage("IltSANCSSBeanMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32  : img = loadImage("IltSANCSSBeanMono32.gif"); break;
		}
		// Falls back to the superclass whenever no image was loaded.
		return (img == null) ? super.getIcon(iconKind) : img;
	}

}
