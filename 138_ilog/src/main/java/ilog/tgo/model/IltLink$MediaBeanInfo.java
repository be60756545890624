/*
 * Supplies JavaBeans metadata for the IltLink.Media enumeration: a bean descriptor and one "name"
 * property descriptor, both tied to the same resource bundle key, plus an icon for each kind.
 * getPropertyDescriptors reads the superclass bean info and merges the local "name" descriptor
 * into the inherited ones through IlvBeanInfo helpers.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/////////// Bean Info
public class IltLink$MediaBeanInfo extends IlvBeanInfo {

    private static final Class<?> mediaClass = IltLink.Media.class; 				

    public BeanDescriptor getBeanDescriptor() { 
        final Object args[] = { "resourceBundle", "ilog.tgo.model.IltLink.MediaBeanInfo"};
        return createBeanDescriptor(mediaClass, args);
    }
    // Sub Beans
    public BeanInfo[] getAdditionalBeanInfo() { 
        // Null tells introspection that no additional BeanInfo objects apply.
        return  (null );
    } 

    // ------------------- PROPERTY DESCRIPTORS 

    public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo beanInfo[] = getSuperClassBeanInfo(mediaClass);
        // Only the first entry of the superclass bean info array supplies the inherited
        // descriptors.
        PropertyDescriptor[] bi_props = beanInfo[0].getPropertyDescriptors();
        int bi_props_size = (bi_props != null) ? bi_props.length : 0; 

        PropertyDescriptor[] props =  {				
                createPropertyDescriptor(mediaClass, "name", 
                        new Object[] {"resourceBundle", "ilog.tgo.model.IltLink.MediaBeanInfo"} )

        };

        return mergePropertyDescriptors(mediaClass, bi_props, props, false);
    }

    public java.awt.Image getIcon(int kind) {

        java.awt.Image i=null;

        switch(kind) {
            case java.beans.BeanInfo.ICON_COLOR_16x16:
                // Each standard BeanInfo icon constant maps to a GIF named IltLink.Media plus
                // Color or Mono plus 16 or 32.
                i = loadImage ("IltLink.MediaColor16.gif");
                break;
            case java.beans.BeanInfo.ICON_COLOR_32x32:
                i = loadImage ("IltLink.MediaColor32.gif");
                break;
            case java.beans.BeanInfo.ICON_MONO_16x16:
                i = loadImage ("IltLink.MediaMono16.gif");
                break;
            case java.beans.BeanInfo.ICON_MONO_32x32:
                i = loadImage ("IltLink.MediaMono32.gif");
                break;

                /* The switch statement should cover all cases. */
            default:
                break;
        }

        // Unknown kinds, or a null result from loadImage, fall back to the superclass icon.
        return (i==null) ? super.getIcon(kind) : i;
    }        

}
