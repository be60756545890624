/*
 * Describes the physical zoom policy to JavaBeans tools through IlvBeanInfo helpers. It supplies a
 * bean descriptor with a short description, a non-container flag and a resource bundle, plus two
 * indexed properties merged with the superclass descriptors, plus four icons. The indexed
 * descriptors match the array and int-indexed decorationNames and visibilityThresholds accessors
 * that IltPhysicalZoomPolicy declares.
 */
package ilog.tgo.composite;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The IltPhysicalZoomPolicyBeanInfo class provides
 * bean information for the IltPhysicalZoomPolicy class.
 * It extends the  {@link ilog.views.util.beans.IlvBeanInfo IlvBeanInfo} class.
 * It provides descriptions for the IltPhysicalZoomPolicy properties.
 * See {@link ilog.tgo.composite.IltPhysicalZoomPolicy}.
  **/
public class IltPhysicalZoomPolicyBeanInfo
    extends ilog.views.util.beans.IlvBeanInfo {

    private final static Class beanClass = ilog.tgo.composite.IltPhysicalZoomPolicy.class;

    public BeanDescriptor getBeanDescriptor(){

        // Entries alternate key then value, so the array length must stay even.
        return createBeanDescriptor(beanClass,
                new Object[] {
                    "shortDescription",
                    "A zoom policy which performs physical zooming",
                    "isContainer",
                    Boolean.FALSE,
                    "resourceBundle",
                    "ilog.tgo.composite.IltPhysicalZoomPolicyBeanInfo"
                });
    }

    /**
     * Null means the introspector has no further BeanInfo to merge.
     */
    public BeanInfo[] getAdditionalBeanInfo(){

        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors(){

        // Takes the first superclass bean info, and its descriptor array may be null.
        BeanInfo superInfo = getSuperClassBeanInfo(beanClass)[0];
        PropertyDescriptor[] superDescriptors = superInfo.getPropertyDescriptors();
        final int superCount = (superDescriptors != null) ? superDescriptors.length : 0;
        // Both local properties are indexed, so tools can read or write one decoration name or
        // threshold at a time.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createIndexedPropertyDescriptor(beanClass,
                "decorationNames",
                new Object[] {
                    "displayName",
                    "decoration names",
                    "resourceBundle",
                    "ilog.tgo.composite.IltPhysicalZoomPolicyBeanInfo"
                }),
            createIndexedPropertyDescriptor(beanClass,
                "visibilityThresholds",
                new Object[] {
                    "displayName",
                    "visibility thresholds",
                    "resourceBundle",
                    "ilog.tgo.composite.IltPhysicalZoomPolicyBeanInfo"
                })
        };
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    public java.awt.Image getIcon(int type) {
        java.awt.Image result = null;
        // Icon file names here carry no folder prefix, unlike the mixed policy's beanicons/ paths,
        // and unknown types leave result null.
        switch(type) {
            case BeanInfo.ICON_COLOR_16x16 :
                result = loadImage("IltPhysicalZoomPolicyColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                result = loadImage("IltPhysicalZoomPolicyColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                result = loadImage("IltPhysicalZoomPolicyMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                result = loadImage("IltPhysicalZoomPolicyMono32.gif");
                break;
            default :
                break;
        }
        // Uses the inherited icon when no image was obtained.
        return (result == null) ? super.getIcon(type) : result;
    }
}
