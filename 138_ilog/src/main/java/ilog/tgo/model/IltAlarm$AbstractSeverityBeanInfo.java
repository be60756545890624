/*
 * Supplies JavaBeans introspection metadata for IltAlarm.AbstractSeverity: a bean descriptor,
 * property descriptors and icons. The descriptors share one resource bundle name. Property
 * descriptors take the superclass's bean info and merge in three local properties: label, severity
 * and name. Icons are chosen by kind and fall back to the superclass's icon. The methods do not
 * depend on each other; they share only the class constant.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo class describing the following JavaBean class:
 * @see ilog.tgo.model.IltAlarm.AbstractSeverity
 */
public class IltAlarm$AbstractSeverityBeanInfo extends IlvBeanInfo {
    /**
     * The class that every descriptor and merge call in this bean info is built for.
     */
    private static final Class beanClass = IltAlarm.AbstractSeverity.class;

    /**
     * Returns the bean descriptor for IltAlarm.AbstractSeverity
     */
    public BeanDescriptor getBeanDescriptor() {
	return createBeanDescriptor(beanClass,
				    new Object[] { "resourceBundle", "ilog.tgo.model.IltAlarm.AbstractSeverityBeanInfo"
});
    }

    /**
     * Returns the property descriptors for IltAlarm.AbstractSeverity
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
	BeanInfo[] superInfos = getSuperClassBeanInfo(beanClass);
	// Only the first element of the superclass bean info array supplies inherited descriptors.
	PropertyDescriptor pds[] = superInfos[0].getPropertyDescriptors();
	int size = pds == null ? 0 : pds.length;

	// Only label names an explicit setter, setLabel; severity and name give just the resource
	// bundle.
	PropertyDescriptor[] localPds = new PropertyDescriptor[] {

                createPropertyDescriptor(beanClass, 
                                         "label", 
                                         new Object[] { "setterName", "setLabel",
                                                        "resourceBundle", "ilog.tgo.model.IltAlarm.AbstractSeverityBeanInfo"
                }),

                createPropertyDescriptor(beanClass, 
                                         "severity", 
                                         new Object[] { "resourceBundle", "ilog.tgo.model.IltAlarm.AbstractSeverityBeanInfo"
                }),

                createPropertyDescriptor(beanClass, 
                                         "name", 
                                         new Object[] { "resourceBundle", "ilog.tgo.model.IltAlarm.AbstractSeverityBeanInfo"
                }),

		};

	// Combines the inherited descriptors with the three local ones for beanClass.
	return mergePropertyDescriptors(beanClass, pds, localPds, false);
    }

    /**
     * Returns the bean icon
     * @param kind ICON_COLOR_16x16, ICON_COLOR_32x32, 
     * ICON_MONO_16x16 or ICON_MONO_32x32
     */
    public Image getIcon(int kind) {
	Image img = null;
	switch (kind){
	    case ICON_COLOR_16x16:
             img = loadImage("IltAlarm.AbstractSeverityColor16.gif");
		break;
	    case ICON_COLOR_32x32:
             img = loadImage("IltAlarm.AbstractSeverityColor32.gif");
		break;
	    case ICON_MONO_16x16:
             img = loadImage("IltAlarm.AbstractSeverityMono16.gif");
		break;
	    case ICON_MONO_32x32:
             img = loadImage("IltAlarm.AbstractSeverityMono32.gif");
		break;
	    default:
		break;
	}
	// If the kind matches no case or loadImage yields null, the superclass icon for that kind is
	// returned.
	return (img == null) ? super.getIcon(kind) : img;
    }

    /**
     * Returns the additional bean infos
     */
    public BeanInfo[] getAdditionalBeanInfo() {
	// Under java.beans, null means there are no additional BeanInfo objects to consult.
	return null;
    }

}
