/*
 * Provides JavaBeans introspection data for the Type enumeration. It builds a bean descriptor and
 * a single "name" property descriptor, each tagged with one resource bundle key. That descriptor
 * is merged with the superclass descriptors, and four icon variants are loaded by file name,
 * falling back to the inherited icons.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltNetworkElement$TypeBeanInfo extends IlvBeanInfo {
    private static final Class beanClass = IltNetworkElement.Type.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[]{
                "resourceBundle",
                "ilog.tgo.model.IltNetworkElement.TypeBeanInfo"
            });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Null here means, for java.beans introspection, that there is no extra BeanInfo to
        // consult.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // The superclass BeanInfo at index 0 supplies the inherited descriptors that are merged
        // with the local name descriptor.
        PropertyDescriptor[] superPDs = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superCount = (superPDs != null) ? superPDs.length : 0;

        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "name",
                                     new Object []{
                                         "resourceBundle","ilog.tgo.model.IltNetworkElement.TypeBeanInfo",
                                     })
        };

        return mergePropertyDescriptors(beanClass, superPDs, descriptors, false);
    }

    public java.awt.Image getIcon(int type) {
        java.awt.Image image = null;
        // Each standard icon kind picks its own GIF. An unknown kind, or a load that returns null,
        // leaves image null, so super.getIcon answers instead.
        switch (type) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltNetworkElement.TypeColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltNetworkElement.TypeColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltNetworkElement.TypeMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltNetworkElement.TypeMono32.gif");
                break;
        }
        return (image == null) ? super.getIcon(type) : image;
    }
}
