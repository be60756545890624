package ilog.cpl.network.interactor;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information for the <code>IlpEditEquipmentObjectInteractor</code> bean.
 */
public  class IlpEditEquipmentObjectInteractorBeanInfo
    extends IlvBeanInfo {


	/**
	 * Returns the bean descriptor for this network interactor bean.
	 * @return the bean descriptor for this network interactor bean
	 */
	public  BeanDescriptor getBeanDescriptor()
  	{
	  // Only the resource bundle is given, so descriptive text comes from that bundle.
	  return createBeanDescriptor(beanClass,new Object[]{
	    "resourceBundle","ilog.cpl.network.interactor.IlpEditEquipmentObjectInteractorBeanInfo"
	  });
  	}

	/**
	 * Returns the additional bean information.
	 * @return null
	 */
	public  BeanInfo[] getAdditionalBeanInfo(){
		// A null result means there is no additional bean info to merge.
		BeanInfo[] result = null;

		return result;

  	}

	/**
	 * Returns the property descriptor(s) for this interactor bean. 
	 * @return the property descriptor(s) for this interactor bean
	 */
    public  PropertyDescriptor[] getPropertyDescriptors(){
	  // Generate the property descriptors for the extended class
	  BeanInfo[] super_beanInfo = getSuperClassBeanInfo(beanClass);
	  // Only the first superclass bean info is used, so the array must hold at least one element.
	  PropertyDescriptor[] superprops = super_beanInfo[0].getPropertyDescriptors();
	  int superlen            = superprops != null ? superprops.length : 0;

	  // No property is declared here, so the merge returns the superclass properties.
	  PropertyDescriptor[] props = {

     };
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
				result = loadImage("IlpEditEquipmentObjectInteractorColor16.gif");
				break;

			case ICON_COLOR_32x32 :
				result = loadImage("IlpEditEquipmentObjectInteractorColor32.gif");
				break;

			case ICON_MONO_16x16 :
				result = loadImage("IlpEditEquipmentObjectInteractorMono16.gif");
				break;

			case ICON_MONO_32x32 :
				result = loadImage("IlpEditEquipmentObjectInteractorMono32.gif");
				break;

		}
		return (null == result) ? super.getIcon(iconKind) : result;
	}

    private static final Class beanClass = ilog.cpl.network.interactor.IlpEditEquipmentObjectInteractor.class;
}
