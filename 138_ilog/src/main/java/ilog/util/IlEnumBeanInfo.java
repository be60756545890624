package ilog.util;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The <code>BeanInfo</code> class for the <code>ilog.util.IlEnum</code> class,
 * which is the root class for all the enumerations.
 */
public class IlEnumBeanInfo
    extends IlvBeanInfo
{
    private static final Class enumClass = IlEnum.class;
    
    /**
     * Returns a bean descriptor describing a
     * <code>ilog.util.IlEnum</code>.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The bundle argument names this class, so resources are looked up under
        // ilog.util.IlEnumBeanInfo.
        return createBeanDescriptor(enumClass,
            new Object[] { "resourceBundle", "ilog.util.IlEnumBeanInfo"});
    }

    /**
     * Returns other BeanInfo classes that are relevant to the
     * <code>ilog.util.IlEnum</code>.
     * @return <code>null</code>.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * Returns the property descriptors of the enumeration generic
     * class.
     * @see ilog.util.IlEnum
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props = null;
        int len = props != null ? props.length : 0;
        PropertyDescriptor[] ps = new PropertyDescriptor[0];
	// An empty array is passed, so this class declares no property descriptors of its own beyond
	// what the merge yields for IlEnum.
	return mergePropertyDescriptors(enumClass,
                                        props, ps, false);
    }

    /**
     * Returns an icon for the <code>ilog.util.IlEnum</code>
     * @see SimpleBeanInfo#getIcon(int)
     */
    public Image getIcon(int iconKind) {
	Image img = null;

	// Icon kinds not listed here leave img null.
	switch (iconKind) { 
	case BeanInfo.ICON_COLOR_16x16:
	    img = loadImage("IlEnumColor16.gif");
	    break;
	case BeanInfo.ICON_COLOR_32x32:
	    img = loadImage("IlEnumColor32.gif");
	    break;
	case BeanInfo.ICON_MONO_16x16:
	    img = loadImage("IlEnumMono16.gif");
	    break;
	case BeanInfo.ICON_MONO_32x32:
	    img = loadImage("IlEnumMono32.gif");
	    break;
	}
	// Falls back to the superclass icon when the kind is unknown or the image could not be loaded.
	return (img == null) ? super.getIcon(iconKind) : img;
    }
}
