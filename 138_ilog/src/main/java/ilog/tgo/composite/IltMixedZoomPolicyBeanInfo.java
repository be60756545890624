/*
 * Describes the mixed zoom policy to JavaBeans tools through the IlvBeanInfo helper methods, each
 * keyed by beanClass. The bean descriptor carries a short description, a non-container flag, JTGO
 * folder and toolbar attributes and a resource bundle. Two plain and two indexed property
 * descriptors are merged with those from the superclass bean info, and four icon kinds map to GIF
 * images. Every descriptor names this class as its resource bundle, so all localized strings share
 * one bundle name.
 */
package ilog.tgo.composite;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The IltMixedZoomPolicyBeanInfo class provides
 * bean information for the IltMixedZoomPolicy class.
 * It extends the  {@link ilog.views.util.beans.IlvBeanInfo IlvBeanInfo} class.
 * It provides descriptions for the IltMixedZoomPolicy properties.
 * See {@link ilog.tgo.composite.IltMixedZoomPolicy}.
 **/
public class IltMixedZoomPolicyBeanInfo
    extends ilog.views.util.beans.IlvBeanInfo {

    /**
     * The described class; every create call below passes it so that each descriptor binds to that
     * class's accessors.
     */
    private final static Class beanClass = ilog.tgo.composite.IltMixedZoomPolicy.class;

    public BeanDescriptor getBeanDescriptor(){

        // Attributes are given as one flat array of alternating key and value entries, so dropping
        // a single entry would shift every later pair onto the wrong key.
        return createBeanDescriptor(beanClass,
                new Object[] {
                    "shortDescription",
                    "A zoom policy which performs logical or physical zooming",
                    "isContainer",
                    Boolean.FALSE,
                    "FOLDER",
                    "JTGO",
                    "TOOLBAR",
                    "JTGO",
                    "resourceBundle",
                    "ilog.tgo.composite.IltMixedZoomPolicyBeanInfo"
                });
    }

    /**
     * Null tells the introspector there is no additional BeanInfo to consult.
     */
    public BeanInfo[] getAdditionalBeanInfo(){

        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors(){

        // Only the first element of the superclass bean info array is used, and its descriptors
        // may be null.
        BeanInfo superInfo = getSuperClassBeanInfo(beanClass)[0];
        PropertyDescriptor[] superDescriptors = superInfo.getPropertyDescriptors();
        final int superCount = (superDescriptors != null) ? superDescriptors.length : 0;
        // zoomThreshold and subNetworkZoomFactor are simple properties, while decorationNames and
        // visibilityThresholds use indexed descriptors, which pair array accessors with
        // int-indexed element accessors.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass,
                "zoomThreshold",
                new Object[] {
                    "shortDescription",
                    "The zoom threshold used to determine the zoom policy",
                    "displayName",
                    "zoom threshold",
                    "resourceBundle",
                    "ilog.tgo.composite.IltMixedZoomPolicyBeanInfo"
                }),
            createPropertyDescriptor(beanClass,
                "subNetworkZoomFactor",
                new Object[] {
                    "shortDescription",
                    "The additional zoom factor applied to expanded subnetworks",
                    "displayName",
                    "sub network zoom factor",
                    "resourceBundle",
                    "ilog.tgo.composite.IltMixedZoomPolicyBeanInfo"
                }),
            createIndexedPropertyDescriptor(beanClass,
                "decorationNames",
                new Object[] {
                    "displayName",
                    "decoration names",
                    "resourceBundle",
                    "ilog.tgo.composite.IltMixedZoomPolicyBeanInfo"
                }),
            createIndexedPropertyDescriptor(beanClass,
                "visibilityThresholds",
                new Object[] {
                    "displayName",
                    "visibility thresholds",
                    "resourceBundle",
                    "ilog.tgo.composite.IltMixedZoomPolicyBeanInfo"
                })
        };
        // Combines the inherited and local descriptors into the array handed back to the
        // introspector.
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    /**
     * Maps each of the four standard BeanInfo icon kinds to a GIF under the beanicons/ prefix, and
     * any other type leaves result null.
     */
    public java.awt.Image getIcon(int type) {
        java.awt.Image result = null;
        switch(type) {
            case BeanInfo.ICON_COLOR_16x16 :
                result = loadImage("beanicons/IltMixedZoomPolicyColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                result = loadImage("beanicons/IltMixedZoomPolicyColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                result = loadImage("beanicons/IltMixedZoomPolicyMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                result = loadImage("beanicons/IltMixedZoomPolicyMono32.gif");
                break;
            default :
                break;
        }
        // Falls back to the inherited icon whenever no image was obtained, which includes every
        // unrecognized type.
        return (result == null) ? super.getIcon(type) : result;
    }
}
