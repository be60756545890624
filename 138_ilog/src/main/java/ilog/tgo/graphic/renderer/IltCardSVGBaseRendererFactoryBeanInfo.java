/*
 * Describes IltCardSVGBaseRendererFactory to JavaBeans tools. The bean descriptor carries a
 * resource bundle keyed by this class's name, and the property list is taken from the superclass
 * with nothing added. Color and mono icons in 16 and 32 pixel sizes are loaded by file name, with
 * the superclass icon as fallback.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltCardSVGBaseRendererFactoryBeanInfo extends IlvBeanInfo {


    private static final Class beanClass = IltCardSVGBaseRendererFactory.class;

    public BeanDescriptor getBeanDescriptor() {
        // The Object array holds one attribute pair: the key resourceBundle and this BeanInfo
        // class's fully qualified name.
        return createBeanDescriptor(beanClass, 
                                    new Object[] {
                                        "resourceBundle", IltCardSVGBaseRendererFactoryBeanInfo.class.getName()
                                    });
    }

    /**
     * Under java.beans, null signals that no additional BeanInfo objects need combining.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        
        // getting the super class bean info:
        BeanInfo[] sc = getSuperClassBeanInfo(beanClass);
        // determine super class properties count:
        PropertyDescriptor[] sup = sc[0].getPropertyDescriptors();
        int supc = sup != null ? sup.length : 0;

        // no additional properties
        PropertyDescriptor[] pds = new PropertyDescriptor[0];

        // pds is empty because this factory adds no properties, so the merge receives only the
        // superclass descriptors in sup.
        return mergePropertyDescriptors(beanClass, sup, pds, false);
    }
    
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image image = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = loadImage("IltCardSVGBaseRendererFactoryColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = loadImage("IltCardSVGBaseRendererFactoryColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = loadImage("IltCardSVGBaseRendererFactoryMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = loadImage("IltCardSVGBaseRendererFactoryMono32.gif");
                break;
            default: break;
        }
        // When loadImage yields null, or iconKind matches none of the four constants, the
        // inherited icon is returned instead.
        return image == null ? super.getIcon(iconKind) : image;
    }
}
