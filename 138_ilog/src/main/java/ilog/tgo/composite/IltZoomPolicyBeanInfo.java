/*
 * Supplies bean information for the abstract base zoom policy through IlvBeanInfo helpers: a
 * non-container bean descriptor with a resource bundle, an empty property list and four icons.
 */
package ilog.tgo.composite;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The IltZoomPolicyBeanInfo class provides
 * bean information for the IltZoomPolicy class.
 * It extends the  {@link ilog.views.util.beans.IlvBeanInfo IlvBeanInfo} class.
 * It provides descriptions for the IltZoomPolicy properties.
 * See {@link ilog.tgo.composite.IltZoomPolicy}.
 **/
public class IltZoomPolicyBeanInfo
    extends ilog.views.util.beans.IlvBeanInfo {

    private final static Class beanClass = ilog.tgo.composite.IltZoomPolicy.class;

    public BeanDescriptor getBeanDescriptor(){

        // Keys and values alternate in this array, and unlike the subclasses no short description
        // is given.
        return createBeanDescriptor(beanClass,
                new Object[] {
                    "isContainer",
                    Boolean.FALSE,
                    "resourceBundle",
                    "ilog.tgo.composite.IltZoomPolicyBeanInfo"
                });
    }

    /**
     * Null means there is no additional BeanInfo.
     */
    public BeanInfo[] getAdditionalBeanInfo(){

        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors(){

        // No superclass descriptors are fetched, so the merge starts from null plus an empty local
        // array, and anything placed in localDescriptors becomes the only described properties.
        PropertyDescriptor[] descriptors = null;
        final int count = (descriptors != null) ? descriptors.length : 0;
        PropertyDescriptor[] localDescriptors = new PropertyDescriptor[] {
        };
        return mergePropertyDescriptors(beanClass, descriptors, localDescriptors, false);
    }

    public java.awt.Image getIcon(int type) {
        java.awt.Image result = null;
        // Each standard icon kind maps to its own GIF, and other types keep result null.
        switch(type) {
            case BeanInfo.ICON_COLOR_16x16 :
                result = loadImage("IltZoomPolicyColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                result = loadImage("IltZoomPolicyColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                result = loadImage("IltZoomPolicyMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                result = loadImage("IltZoomPolicyMono32.gif");
                break;
            default :
                break;
        }
        // Falls back to the inherited icon when no image was obtained.
        return (result == null) ? super.getIcon(type) : result;
    }
}
