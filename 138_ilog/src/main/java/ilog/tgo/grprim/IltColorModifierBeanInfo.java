/*
 * Describes IltColorModifier as a JavaBean: the bean descriptor names a resource bundle, property
 * descriptors come from mergePropertyDescriptors given the modifier class with no declared or
 * extra properties, and getIcon picks a GIF by icon type, deferring to the superclass otherwise.
 */
package ilog.tgo.grprim;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltColorModifierBeanInfo extends IlvBeanInfo {
    private static final Class modifierClass = IltColorModifier.class;   
    public BeanDescriptor getBeanDescriptor() {
        // The array is a key/value pair: the key "resourceBundle" with this class's bundle name.
        return createBeanDescriptor(modifierClass, new Object[] {"resourceBundle", "ilog.tgo.grprim.IltColorModifierBeanInfo"});    //NOI18N
}
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null means no further BeanInfo objects are supplied.
        return null;
    }
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] declaredProperties = null;
        int length = declaredProperties != null ? declaredProperties.length : 0;
        PropertyDescriptor[] properties = new PropertyDescriptor[0];
        return mergePropertyDescriptors(modifierClass, declaredProperties, properties, false); 
    }
    
    public Image getIcon(int type) {
        Image img = null;
        switch(type) {
        case ICON_MONO_16x16: 
            img = loadImage("IltColorModifierMono16.gif");
            break;
        case ICON_MONO_32x32:
            img = loadImage("IltColorModifierMono32.gif");
            break;
        case ICON_COLOR_16x16:
            img = loadImage("IltColorModifierColor16.gif");
            break;
        case ICON_COLOR_32x32:
            img = loadImage("IltColorModifierColor32.gif");
            break;
        default:
            break;
        }
        // Reached for an unlisted icon type, or when loadImage returns null for a listed one.
        if (img == null) img = super.getIcon(type);
        return img;
    }
}
