/*
 * Describes IltObjectCSSBean to JavaBeans introspection through a bean descriptor, two indexed
 * properties (logicalTypes and tinyTypes) and four icon variants. Beside the resource bundle, each
 * property descriptor also sets a readable display name, given as an attribute name followed by
 * its value.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltObjectCSSBeanBeanInfo extends IlvBeanInfo {
    /**
     * The names "logicalTypes" and "tinyTypes" must match the getter and setter pairs of this
     * class.
     */
    private static final Class beanClass = IltObjectCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor bd = 
	    createBeanDescriptor(beanClass,
				 new Object[] {
				     "resourceBundle",
				     "ilog.tgo.resource.css.internal.beans.components.IltObjectCSSBeanBeanInfo"
				     });
	return bd;
    }
    
    public BeanInfo[] getAdditionalBeanInfo() {
	// Null means introspection gets no additional BeanInfo objects.
	return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] pds = null;
        PropertyDescriptor[] tmp = new PropertyDescriptor[] {
	    createIndexedPropertyDescriptor(beanClass, "logicalTypes", 
					    new Object[] {
						"displayName",
						    "logical types",
						    "resourceBundle",
						    "ilog.tgo.resource.css.internal.beans.components.IltObjectCSSBeanBeanInfo"
					    }),
	    createIndexedPropertyDescriptor(beanClass, "tinyTypes", 
					    new Object[] {
						"displayName",
						    "tiny types",
						    "resourceBundle",
						    "ilog.tgo.resource.css.internal.beans.components.IltObjectCSSBeanBeanInfo"
					    })
	};
	// The first array is null, so the merge starts from no earlier descriptors.
	pds = mergePropertyDescriptors(beanClass, pds, tmp, false);
	return pds;
    }
    
    public Image getIcon(int iconType) {
	Image image = null;
	switch(iconType) {
	case BeanInfo.ICON_COLOR_32x32: image = loadImage("IltObjectCSSBeanColor32.gif"); break;
      	case BeanInfo.ICON_COLOR_16x16: image = loadImage("IltObjectCSSBeanColor16.gif"); break;
	case BeanInfo.ICON_MONO_32x32: image = loadImage("IltObjectCSSBeanMono32.gif"); break;
	case BeanInfo.ICON_MONO_16x16: image = loadImage("IltObjectCSSBeanMono16.gif"); break;
	}
	// Icon kinds other than the four handled, or images that fail to load, use the superclass
	// icon.
	return image == null ? super.getIcon(iconType) : image;
    }
}
