/*
 * Describes IlpDirection to bean tools: a bean descriptor naming this class as its resource
 * bundle, and the superclass's property descriptors merged with a declared name property. It also
 * supplies an icon for each of the four standard icon kinds, falling back to the inherited icon
 * when none loads.
 */
package ilog.cpl.util;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDirectionBeanInfo extends IlvBeanInfo {

    /**
     * Every descriptor this class builds refers to IlpDirection through this field.
     */
    private static final Class beanClass = IlpDirection.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[] {
            "resourceBundle",
            "ilog.cpl.util.IlpDirectionBeanInfo"
        });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // No additional bean info 
        return null;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] properties = null;

        final BeanInfo[] superBeanInfos = getSuperClassBeanInfo(beanClass);        
        // Only the first superclass bean info is read, so the lookup must return a non-empty
        // array; the guarded length below allows for a null descriptor array.
        properties = superBeanInfos[0].getPropertyDescriptors();
        final int l = properties!=null?properties.length:0;
        PropertyDescriptor[] declaredProperties = new PropertyDescriptor[1];
        // The only property declared here is name, labelled from the same resource bundle as the
        // bean descriptor.
        declaredProperties[0] = createPropertyDescriptor(
                beanClass,
                "name",
                new Object[] {
                    "resourceBundle",
                    "ilog.cpl.util.IlpDirectionBeanInfo"
                }
        );
        return mergePropertyDescriptors(beanClass, properties, declaredProperties, false);
    }

    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                img = loadImage("IlpDirectionColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                img = loadImage("IlpDirectionColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                img = loadImage("IlpDirectionMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                img = loadImage("IlpDirectionMono32.gif");
                break;
        }
        // An icon kind outside the four cases, or an image that fails to load, leaves img null, so
        // the inherited icon is returned instead.
        return (img == null)?super.getIcon(iconKind):img;
    }
}
