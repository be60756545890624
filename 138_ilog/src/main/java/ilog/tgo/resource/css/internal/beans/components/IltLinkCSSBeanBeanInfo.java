/*
 * Describes IltLinkCSSBean to JavaBeans introspection through a bean descriptor, two indexed
 * properties (media and technology) and four icon variants. Each indexed property is matched to
 * the bean's array getter and setter and its index-taking getter and setter. Every descriptor
 * receives its attributes as a name followed by its value, naming this class as the resource
 * bundle.
 */
package ilog.tgo.resource.css.internal.beans.components;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLinkCSSBeanBeanInfo extends IlvBeanInfo {
    /**
     * Every descriptor is built against this class, so the property names given below must match
     * its getMedia/setMedia and getTechnology/setTechnology pairs.
     */
    private static final Class beanClass = IltLinkCSSBean.class;

    public BeanDescriptor getBeanDescriptor() {
        BeanDescriptor bd =
            createBeanDescriptor(beanClass,
            new Object[] {
                "resourceBundle",
                "ilog.tgo.resource.css.internal.beans.components.IltLinkCSSBeanBeanInfo"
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

            createIndexedPropertyDescriptor(beanClass, "media",
            new Object[]{
                "resourceBundle",
                "ilog.tgo.resource.css.internal.beans.components.IltLinkCSSBeanBeanInfo"
            }),
            createIndexedPropertyDescriptor(beanClass, "technology",
            new Object[]{
                "resourceBundle",
                "ilog.tgo.resource.css.internal.beans.components.IltLinkCSSBeanBeanInfo"
            })
        };
        // The new descriptors go in as the second array; the first is null because no earlier
        // descriptors were collected.
        pds = mergePropertyDescriptors(beanClass, pds, tmp, false);
        return pds;
    }

    public Image getIcon(int iconType) {
        Image image = null;
        switch(iconType) {
            case BeanInfo.ICON_COLOR_32x32: image =
                loadImage("IltLinkCSSBeanColor32.gif"); break;
            case BeanInfo.ICON_COLOR_16x16: image =
                loadImage("IltLinkCSSBeanColor16.gif"); break;
            case BeanInfo.ICON_MONO_32x32: image =
                loadImage("IltLinkCSSBeanMono32.gif"); break;
            case BeanInfo.ICON_MONO_16x16: image =
                loadImage("IltLinkCSSBeanMono16.gif"); break;
        }
        // The superclass icon is used both for icon kinds other than the four above, which leave
        // image null, and when loadImage returns null.
        return image == null ? super.getIcon(iconType) : image;
    }
}
