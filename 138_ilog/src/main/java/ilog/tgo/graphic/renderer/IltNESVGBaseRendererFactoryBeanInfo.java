/*
 * Supplies JavaBeans metadata for IltNESVGBaseRendererFactory: a bean descriptor that carries a
 * resource bundle attribute, the superclass's property descriptors merged with none of its own,
 * and icons loaded by kind with a fallback to the inherited icon.
 */
package ilog.tgo.graphic.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * BeanInfo for {@link IltNESVGBaseRendererFactory}<br> 
 * Custom BeanInfo can be created by extending ilog.views.util.beans.IlvBeanInfo.
 * Example:<br><br>
 * {@code
 * class CustomBeanInfo extends ilog.views.util.beans.IlvBeanInfo {...}
 * }
 */
public class IltNESVGBaseRendererFactoryBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IltNESVGBaseRendererFactory.class;
    
    public BeanDescriptor getBeanDescriptor() { 
        return createBeanDescriptor(beanClass, new Object[] {"resourceBundle", 
                                                             "ilog.tgo.graphic.renderer.IltNESVGBaseRendererFactoryBeanInfo"});
    }
    
    public BeanInfo[] getAdditionalBeanInfo() { 
        return null;
    }
    
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] superp = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superLength = superp == null ? 0 : superp.length;
        
        // This class declares no properties of its own, so the merge is given only the superclass
        // descriptors.
        PropertyDescriptor ownp[] = new PropertyDescriptor[0];
        
        return mergePropertyDescriptors(beanClass, superp, ownp, false);
    }
    
    public Image getIcon(int iconKind) {
        Image image = null;
        // Any icon kind other than these four leaves image null.
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:    
            image = loadImage("IltNESVGBaseRendererFactoryColor16.gif"); 
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IltNESVGBaseRendererFactoryColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IltNESVGBaseRendererFactoryMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IltNESVGBaseRendererFactoryMono32.gif");
            break;
        }
        // Falls back to the inherited icon when the kind is not one of the four handled above or
        // loadImage returned null.
        return (image == null) ? super.getIcon(iconKind) : image;
    }
}
