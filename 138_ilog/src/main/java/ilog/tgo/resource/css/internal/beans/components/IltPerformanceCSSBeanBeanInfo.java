package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltPerformanceCSSBeanBeanInfo extends IlvBeanInfo {
	/**
	 * Every descriptor and icon below describes this class.
	 */
	private static final Class beanClass = IltPerformanceCSSBean.class; 

	/**
	 * Creates and initializes the bean descriptor for the 
	 * performance css bean. Sets the resource bundle where to find
	 * the string to localize the definition of the bean.
	 * @return the newly created bean descriptor 
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The bundle name equals this BeanInfo's own fully qualified name, so localized strings
		// are looked up under that base name.
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltPerformanceCSSBeanBeanInfo"; 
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
		// Null means no additional BeanInfo objects are consulted for this bean.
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
		String resourceBundle = "ilog.tgo.resource.css.internal.beans.components.IltPerformanceCSSBeanBeanInfo"; 

		// "states" must match the bean's accessor names, getStates/setStates in both array and
		// indexed forms. Renaming them there means renaming this string too.
		PropertyDescriptor[] ps = new PropertyDescriptor[]{
				createIndexedPropertyDescriptor(beanClass,"states",
						new Object[]{"resourceBundle",resourceBundle}),
		};  

		toMerge = ps;
		// props is always null here, so only the descriptors built above are passed in as the
		// manual set.
		return mergePropertyDescriptors(beanClass, props, toMerge, false);

	}


	/**
	 * Gets the icon for the performance css bean.
	 * @param iconKind defined by the Bean Info icon definition  
	 * @return the loaded icon or null
	 */
	@Override
	public java.awt.Image getIcon(int iconKind) {
		java.awt.Image img = null;
		switch (iconKind) {
		// Only the four standard BeanInfo icon kinds are mapped. Any other value leaves img null.
		case BeanInfo.ICON_COLOR_16x16 : img = loadImage("IltPerformanceCSSBeanColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32 : img = loadImage("IltPerformanceCSSBeanColor32.gif"); break;
		case BeanInfo.ICON_MONO_16x16  : img = loadImage("IltPerformanceCSSBeanMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32  : img = loadImage("IltPerformanceCSSBeanMono32.gif"); break;
		}
		// When nothing was loaded for the requested kind, the superclass decides the icon.
		return (img == null) ? super.getIcon(iconKind) : img;
	}

}
