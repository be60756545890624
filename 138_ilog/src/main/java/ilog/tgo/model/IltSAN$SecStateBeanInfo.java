/*
 * Supplies JavaBeans metadata for IltSAN.SecState: a bean descriptor tied to a resource bundle,
 * the superclass properties with nothing added, and color or mono icons in two sizes that fall
 * back to the superclass icon.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltSAN$SecStateBeanInfo extends IlvBeanInfo
{

    private final static Class beanClass = IltSAN.SecState.class;
       
    public BeanDescriptor getBeanDescriptor()
    {
        return createBeanDescriptor(beanClass,
                                    new Object[] {"resourceBundle", "ilog.tgo.model.IltSAN.SecStateBeanInfo"
                                    });        
    }
    
    public BeanInfo[] getAdditionalBeanInfo()
    {
        return null;
    }    
    
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Takes the properties from the first BeanInfo returned for the bean's superclass; the
        // merge below combines them with the empty local array, so SecState adds no properties of
        // its own.
        PropertyDescriptor[] superPDs = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();           
            int superLength = superPDs != null ? superPDs.length : 0;
            
            PropertyDescriptor[] pds = { 
            };
            
            return mergePropertyDescriptors(beanClass, superPDs, pds, false);
    }

    public Image getIcon(int iconKind)
    {
        Image icon = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                icon = loadImage("IltSAN.SecStateColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                icon = loadImage("IltSAN.SecStateColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                icon = loadImage("IltSAN.SecStateMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                icon = loadImage("IltSAN.SecStateMono32.gif");
                break;
        }
        // An icon kind outside the four cases, or an image that did not load, leaves icon null and
        // defers to IlvBeanInfo.
        return (icon == null) ? super.getIcon(iconKind) : icon;
    }

}
