/*
 * Describes the table adapter CSS configuration to JavaBeans tools. It supplies a bean descriptor
 * with a short description and resource bundle, the property descriptors inherited from the
 * superclass, and icons in four variants.
 */
package ilog.cpl.table.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpTableListAdapterCSSConfigurationBeanInfo extends IlvBeanInfo {
    
  private static final Class beanClass = IlpTableListAdapterCSSConfiguration.class;
  public BeanDescriptor getBeanDescriptor() {
	// The isContainer flag is false, so tools treat the bean as not holding other components.
	return createBeanDescriptor(beanClass, new Object[] {
		"shortDescription", "Representation object configuration for the adapter.",
		"isContainer", Boolean.FALSE,
		"resourceBundle", "ilog.cpl.table.css.internal.IlpTableListAdapterCSSConfigurationBeanInfo",
	});
  }
  public BeanInfo[] getAdditionalBeanInfo() {
	// Returning null tells the introspector there are no additional BeanInfo objects to consult.
	return null;
  }
  public PropertyDescriptor[] getPropertyDescriptors() {
	  // Only the first superclass BeanInfo is used.
	  BeanInfo[] pbi = IlvBeanInfo.getSuperClassBeanInfo(beanClass);
	  PropertyDescriptor[] spdl = pbi[0].getPropertyDescriptors();
	  int sc = spdl != null ? spdl.length : 0;
	  PropertyDescriptor[] pds = new PropertyDescriptor[] {
	  };
	  // The local array is empty, so the merge adds no property beyond the inherited ones.
	  return mergePropertyDescriptors(beanClass, spdl, pds, false);
  }
  public Image getIcon(int iconType) {
	Image image = null;
	switch (iconType) {
	case ICON_COLOR_16x16:
		image = loadImage("IlpTableListAdapterCSSConfigurationColor16.gif"); break;
	case ICON_COLOR_32x32:
		image = loadImage("IlpTableListAdapterCSSConfigurationColor32.gif"); break;
	case ICON_MONO_16x16:
		image = loadImage("IlpTableListAdapterCSSConfigurationMono16.gif"); break;
	case ICON_MONO_32x32:
		image = loadImage("IlpTableListAdapterCSSConfigurationMono32.gif"); break;
	}
	// Any other icon type, or an image that fails to load, falls back to the superclass icon.
	return image == null ? super.getIcon(iconType) : image;
  }
}
