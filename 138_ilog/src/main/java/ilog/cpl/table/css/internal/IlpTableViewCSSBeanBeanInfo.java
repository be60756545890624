/*
 * Describes the table view CSS bean to JavaBeans tools. It supplies a bean descriptor naming its
 * resource bundle, and the inherited property descriptors merged with new ones for view and
 * interactor. It also gives icons in four variants, falling back to the superclass.
 */
package ilog.cpl.table.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpTableViewCSSBeanBeanInfo extends IlvBeanInfo {
    
    private static final Class beanClass = IlpTableViewCSSBean.class;
    @Override
    public BeanDescriptor getBeanDescriptor() {
	return createBeanDescriptor(beanClass, new Object[] {
	    "resourceBundle", "ilog.cpl.table.css.internal.IlpTableViewCSSBeanBeanInfo",
	});
    }
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
	// A null result means no additional BeanInfo objects are consulted.
	return null;
    }
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
	// Only the first superclass BeanInfo supplies the inherited descriptors.
	BeanInfo[] pbi = IlvBeanInfo.getSuperClassBeanInfo(beanClass);
	PropertyDescriptor[] spdl = pbi[0].getPropertyDescriptors();
	int sc = spdl != null ? spdl.length : 0;
	// These names must match the bean's getView/setView and getInteractor/setInteractor pairs for
	// the descriptors to resolve. Both descriptors use the same resource bundle as the bean
	// descriptor.
	PropertyDescriptor[] pds = new PropertyDescriptor[] {
	    createPropertyDescriptor(beanClass, "view", new Object[] {
		"resourceBundle", "ilog.cpl.table.css.internal.IlpTableViewCSSBeanBeanInfo",
	    }),
	    createPropertyDescriptor(beanClass, "interactor", new Object[] {
		"resourceBundle", "ilog.cpl.table.css.internal.IlpTableViewCSSBeanBeanInfo",
	    }),
	};
	return mergePropertyDescriptors(beanClass, spdl, pds, false);
    }
    @Override
    public Image getIcon(int iconType) {
	Image image = null;
	switch (iconType) {
	case ICON_COLOR_16x16:
	    image = loadImage("IlpTableViewCSSBeanColor16.gif"); break;
	case ICON_COLOR_32x32:
	    image = loadImage("IlpTableViewCSSBeanColor32.gif"); break;
	case ICON_MONO_16x16:
	    image = loadImage("IlpTableViewCSSBeanMono16.gif"); break;
	case ICON_MONO_32x32:
	    image = loadImage("IlpTableViewCSSBeanMono32.gif"); break;
	}
	// Any other icon type, or an image that fails to load, falls back to the superclass icon.
	return image == null ? super.getIcon(iconType) : image;
    }
}
