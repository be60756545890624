/*
 * Describes the IltDecorationType bean to JavaBeans introspection. It combines the superclass bean
 * info's property descriptors with a single name descriptor and supplies an icon for each standard
 * kind.
 */
package ilog.tgo.graphic;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean info for the IltDecorationType bean
 */
public class IltDecorationTypeBeanInfo extends IlvBeanInfo {
    /**
     * The enum-style type that both the bean descriptor and the name property descriptor refer to.
     */
    private static final Class beanClass = IltDecorationType.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass,
                                    new Object[] {
                                        "resourceBundle",
                                        "ilog.tgo.graphic.IltDecorationTypeBeanInfo"
                                    }
                                    );
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Indexing with 0 requires getSuperClassBeanInfo to return at least one BeanInfo. The
        // descriptors of that first entry become the inherited part of the merge.
        PropertyDescriptor[] superDescr   = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int size = superDescr != null ? superDescr.length : 0;
        // There is one slot because name is the only property declared here, and its index and
        // this size must change together.
        PropertyDescriptor[] ret = new PropertyDescriptor[1];
        ret[0] = createPropertyDescriptor(beanClass,
                                          "name",
                                          new Object[] {
                                              "resourceBundle",
                                              "ilog.tgo.graphic.IltDecorationTypeBeanInfo"
                                          }
                                          );
        // Combines the inherited descriptors with the name descriptor built above.
        return mergePropertyDescriptors(beanClass, superDescr, ret, false);
    }

    /**
     * Loads the Color or Mono GIF at 16 or 32 pixels according to the requested BeanInfo icon
     * kind.
     */
    public java.awt.Image getIcon(int iconKind) {
        java.awt.Image img = null;
        switch(iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                img = loadImage("IltDecorationTypeColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                img = loadImage("IltDecorationTypeColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                img = loadImage("IltDecorationTypeMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                img = loadImage("IltDecorationTypeMono32.gif");
                break;


        }
        // An unmatched kind or an image that fails to load leaves img null, which defers to the
        // superclass icon.
        if (img == null) return super.getIcon(iconKind);
        else return img;
    }
}
