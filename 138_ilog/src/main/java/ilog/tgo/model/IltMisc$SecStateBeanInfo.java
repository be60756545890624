/*
 * Supplies JavaBeans metadata for IltMisc.SecState: a descriptor naming its resource bundle, the
 * superclass's properties with nothing added, and four icons that fall back to the superclass.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltMisc$SecStateBeanInfo extends IlvBeanInfo {

    private static final Class beanClass;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] {
            "resourceBundle", "ilog.tgo.model.IltMisc.SecStateBeanInfo"
        });
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first superclass BeanInfo is read, and its descriptors are merged with an empty
        // array, so SecState declares no properties of its own.
        PropertyDescriptor parentProps[] = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int parentPropsCount = parentProps != null ? parentProps.length : 0;
        PropertyDescriptor beanProps[] = new PropertyDescriptor[0];
        return mergePropertyDescriptors(beanClass, parentProps, beanProps, false);
    }

    public BeanInfo[] getAdditionalBeanInfo() {
                return null;
    }

    /**
     * Types 1 to 4 are the BeanInfo color 16, color 32, mono 16 and mono 32 kinds; any other type
     * or a null image falls through to super.getIcon.
     */
    public Image getIcon(int type) {
        Image result = null;
        switch(type) {
        case 1:
            result = this.loadImage("IltMisc.SecStateColor16.gif");
            break;

        case 2:
            result = this.loadImage("IltMisc.SecStateColor32.gif");
            break;

        case 3:
            result = this.loadImage("IltMisc.SecStateMono16.gif");
            break;

        case 4:
            result = this.loadImage("IltMisc.SecStateMono32.gif");
            break;
        }
        return result != null ? result : super.getIcon(type);
    }

    static  {
        beanClass = ilog.tgo.model.IltMisc.SecState.class;
    }
}
