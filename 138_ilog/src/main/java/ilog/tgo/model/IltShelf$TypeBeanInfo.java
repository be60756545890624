package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Nested beaninfo class for bean editing of
 * enumeration elements of type {@link ilog.tgo.model.IltShelf.Type}.
**/
public class IltShelf$TypeBeanInfo extends IlvBeanInfo {
    /**
     * Bean info for Type values; names and labels are read through the resource bundle given
     * below.
     */
    private static final Class typeClass =  IltShelf.Type.class;


    /**
     * Returns the bean descriptor for enumeration elements of type
     * {@link ilog.tgo.model.IltShelf.Type}.
     *
     * @return The bean descriptor for this class.
     */
    public BeanDescriptor getBeanDescriptor() {
        return ((IlvBeanInfo) this).createBeanDescriptor(typeClass,
                                    new Object[] {
                                        "resourceBundle",
                                        "ilog.tgo.model.IltShelf.TypeBeanInfo"
                                    });
    }


    /**
     * Returns the additional beanInfo array for a enumeration element
     * of type {@link ilog.tgo.model.IltShelf.Type}.
     *
     * @return The additional beanInfo array for this class.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // No additional bean info beyond the superclass chain.
        return null; 
    }

    
    /**
     * Returns the property descriptors for enumeration elements of type
     * {@link ilog.tgo.model.IltShelf.Type}.
     *
     * @return The BeanInfo property descriptors for this class.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // get super class's PropertyDescriptors
        PropertyDescriptor[] superBIPDs =
            IlvBeanInfo.getSuperClassBeanInfo(typeClass)[0]
                .getPropertyDescriptors();
        int   numSuper = superBIPDs == null ? 0 : superBIPDs.length;

        PropertyDescriptor[] results = {
            ((IlvBeanInfo) this).createPropertyDescriptor
            (typeClass, "name", 
             new Object[] { "resourceBundle",
                            "ilog.tgo.model.IltShelf.TypeBeanInfo"
             }
            ),
        };

        // The superclass descriptors are merged with the name descriptor, so Type values expose
        // their name as an editable property.
        return IlvBeanInfo.mergePropertyDescriptors(typeClass, 
                                                               superBIPDs, 
                                                               results,
                                                               false);
    }
    
    /**
     * Returns an image object that can be used by designers to represent
     * instances of a enumeration element of type
     * {@link ilog.tgo.model.IltShelf.Type}.
     *
     * @see ilog.views.util.beans.IlvBeanInfo
     *
     * @param  iconKind The kind of requested icon.
     * @return An icon of the requested kind.
     */
    public Image getIcon(int iconKind) {
        Image image = null;
    
        // Only the four standard BeanInfo icon kinds are mapped; any other kind leaves image null.
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                image = ((SimpleBeanInfo) this).loadImage("IltShelf.TypeColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                image = ((SimpleBeanInfo) this).loadImage("IltShelf.TypeColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                image = ((SimpleBeanInfo) this).loadImage("IltShelf.TypeMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                image = ((SimpleBeanInfo) this).loadImage("IltShelf.TypeMono32.gif");
                break;
            default:
                break;
        }
        // Falls back to the superclass icon when the kind is unmapped or the image failed to load.
        return (image == null) ? super.getIcon(iconKind) : image;
   }
}
