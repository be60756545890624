package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo class describing the following JavaBean class:
 * @see ilog.tgo.model.IltAlarm.Severity
 */
public class IltAlarm$SeverityBeanInfo extends IlvBeanInfo {
    private static final Class beanClass = IltAlarm.Severity.class;

    /**
     * Returns the bean descriptor for IltAlarm.Severity
     */
    public BeanDescriptor getBeanDescriptor() {
	return createBeanDescriptor(beanClass,
				    new Object[] { "resourceBundle", "ilog.tgo.model.IltAlarm.SeverityBeanInfo"
});
    }

    /**
     * Returns the property descriptors for IltAlarm.Severity
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
	BeanInfo[] superInfos = getSuperClassBeanInfo(beanClass);
	// Assumes the superclass lookup returns at least one BeanInfo. A null descriptor array is
	// allowed for.
	PropertyDescriptor pds[] = superInfos[0].getPropertyDescriptors();
	int size = pds == null ? 0 : pds.length;

	// There are no local properties, so the merge yields only what the superclass BeanInfo
	// describes.
	PropertyDescriptor[] localPds = new PropertyDescriptor[] {
		};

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
             img = loadImage("IltAlarm.SeverityColor16.gif");
		break;
	    case ICON_COLOR_32x32:
             img = loadImage("IltAlarm.SeverityColor32.gif");
		break;
	    case ICON_MONO_16x16:
             img = loadImage("IltAlarm.SeverityMono16.gif");
		break;
	    case ICON_MONO_32x32:
             img = loadImage("IltAlarm.SeverityMono32.gif");
		break;
	    default:
		break;
	}
	// An unknown kind, or a null from loadImage, falls back to the inherited icon.
	return (img == null) ? super.getIcon(kind) : img;
    }

    /**
     * Returns the additional bean infos
     */
    public BeanInfo[] getAdditionalBeanInfo() {
	// Null means there are no additional BeanInfo objects.
	return null;
    }

}
