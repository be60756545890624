// Stand-in for ilog.views.util.beans.IlvBeanInfo of the graphics framework: only what this project calls.
package ilog.views.util.beans;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlvBeanInfo extends java.beans.SimpleBeanInfo {

    public BeanDescriptor createBeanDescriptor(Class class11, Object[] objects2) {
        return null;
    }

    public static PropertyDescriptor[] mergePropertyDescriptors(Class class11, PropertyDescriptor[] propertyDescriptors2, PropertyDescriptor[] propertyDescriptors3, boolean flag4) {
        return null;
    }

    public static BeanInfo[] getSuperClassBeanInfo(Class class11) {
        return null;
    }

    public PropertyDescriptor createPropertyDescriptor(Class class11, String string2, Object[] objects3) {
        return null;
    }

    public PropertyDescriptor createIndexedPropertyDescriptor(Class class11, String string2, Object[] objects3) {
        return null;
    }

    public static PropertyDescriptor GetClone(PropertyDescriptor propertyDescriptor1) {
        return null;
    }
}
