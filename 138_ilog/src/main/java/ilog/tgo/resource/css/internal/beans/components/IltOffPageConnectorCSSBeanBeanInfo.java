/*
 * Publishes IltOffPageConnectorCSSBean to JavaBeans introspection through a bean descriptor, a
 * single indexed property named types, and four icon variants. The property maps to the bean's
 * getTypes and setTypes pairs, and every descriptor names this class as its resource bundle.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltOffPageConnectorCSSBeanBeanInfo extends IlvBeanInfo {
    /**
     * The property name "types" must match the getTypes/setTypes methods of this class for the
     * descriptor to resolve.
     */
    private static final Class beanClass = IltOffPageConnectorCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd =
            createBeanDescriptor(beanClass,
            new Object[] {
                "resourceBundle",
                "ilog.tgo.resource.css.internal.beans.components.IltOffPageConnectorCSSBeanBeanInfo"
            });
        return bd;
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Under the BeanInfo contract, a null result means no additional BeanInfo objects are
        // supplied.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] pds = null;
    	int len = ((pds != null) ? pds.length : 0);
        PropertyDescriptor[] tmp = new PropertyDescriptor[]{
            createIndexedPropertyDescriptor(beanClass, "types",
            new Object[]{
                "resourceBundle",
                "ilog.tgo.resource.css.internal.beans.components.IltOffPageConnectorCSSBeanBeanInfo"
            })
        };
        // The one new descriptor is merged with a null first array, as no earlier descriptors
        // exist.
        pds = mergePropertyDescriptors(beanClass, pds, tmp, false);
        return pds;
    }

    public Image getIcon(int iconType) {
        Image image = null;
        switch(iconType) {
            case BeanInfo.ICON_COLOR_32x32: image =
                loadImage("IltOffPageConnectorCSSBeanColor32.gif"); break;
            case BeanInfo.ICON_COLOR_16x16: image =
                loadImage("IltOffPageConnectorCSSBeanColor16.gif"); break;
            case BeanInfo.ICON_MONO_32x32: image =
                loadImage("IltOffPageConnectorCSSBeanMono32.gif"); break;
            case BeanInfo.ICON_MONO_16x16: image =
                loadImage("IltOffPageConnectorCSSBeanMono16.gif"); break;
        }
        // Unmatched icon kinds leave image null, as does a failed load; either way the superclass
        // icon is returned.
        return image == null ? super.getIcon(iconType) : image;
    }
}
