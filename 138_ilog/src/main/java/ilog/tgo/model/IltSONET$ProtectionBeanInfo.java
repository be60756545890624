/*
 * Describes IltSONET.Protection to JavaBeans introspection. The bean descriptor is tied to a
 * resource bundle. The properties are those of the superclass bean info, with none added. Each of
 * the four standard icon kinds maps to its own GIF resource.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltSONET$ProtectionBeanInfo extends IlvBeanInfo {
    
    private static final Class protectionClass = IltSONET.Protection.class;
    
    public BeanDescriptor getBeanDescriptor() {
	return createBeanDescriptor(protectionClass,
				    new Object[] {"resourceBundle",
						      "ilog.tgo.model.IltSONET.ProtectionBeanInfo"});
    }
    
    public BeanInfo[] getAdditionalBeanInfo() {
	// Returning null means no extra BeanInfo objects are offered alongside this one.
	return null;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
	BeanInfo[] superClasses = getSuperClassBeanInfo(protectionClass);
	// Only the first entry returned by getSuperClassBeanInfo is read, with no length check, so an
	// empty array would throw ArrayIndexOutOfBoundsException.
	PropertyDescriptor[] statePropertyDescriptors = superClasses[0].getPropertyDescriptors();
	int statePropertyCount = ((statePropertyDescriptors != null)?(statePropertyDescriptors.length):(0));
	// An empty array is merged, so the result holds only the inherited descriptors.
	PropertyDescriptor[] newPropertyDescriptors = new PropertyDescriptor[0];
	return mergePropertyDescriptors(protectionClass,
					statePropertyDescriptors,
					newPropertyDescriptors,
					false);
    }
    
    public Image getIcon(int param) {
	Image image = null;
	switch(param) {
	case BeanInfo.ICON_COLOR_16x16:
	    image = this.loadImage("IltSONET.ProtectionColor16.gif");
	    break;
	case BeanInfo.ICON_COLOR_32x32:
	    image = this.loadImage("IltSONET.ProtectionColor32.gif");
	    break;
	case BeanInfo.ICON_MONO_16x16:
	    image = this.loadImage("IltSONET.ProtectionMono16.gif");
	    break;
	case BeanInfo.ICON_MONO_32x32:
	    image = this.loadImage("IltSONET.ProtectionMono32.gif");
	    break;
	default:
	    break;
	}
	// An unlisted icon kind leaves image null, as does a load that returns null. Either way the
	// inherited icon is used.
	return ((image == null)?super.getIcon(param):image);
    }
    
}
