/*
 * Describes IltTrap.Type to JavaBeans tools. It supplies an icon for each icon kind, a bean
 * descriptor tied to the resource bundle ilog.tgo.model.IltTrap.TypeBeanInfo, and property
 * descriptors for label, severity and name, merged with those the superclass bean info reports.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltTrap$TypeBeanInfo extends IlvBeanInfo {
    private static final Class typeClass = ilog.tgo.model.IltTrap.Type.class;
    /**
     * Each of the four standard BeanInfo icon kinds maps to its own GIF. An unknown kind leaves
     * cachedIcon null, as does a load that yields null, and both cases fall back to the superclass
     * icon.
     */
    public Image getIcon(int iconKind) {
        Image cachedIcon = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16 :
                cachedIcon = loadImage("IltTrap.TypeColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32 :
                cachedIcon = loadImage("IltTrap.TypeColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16 :
                cachedIcon = loadImage("IltTrap.TypeMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32 :
                cachedIcon = loadImage("IltTrap.TypeMono32.gif");
                break;
        }
        if (cachedIcon != null) return cachedIcon;
        return super.getIcon(iconKind);
    }
    public BeanInfo[] getAdditionalBeanInfo() {
        // Null tells introspection there are no additional BeanInfo objects to consult.
        return null;
    }
    public BeanDescriptor getBeanDescriptor() {
        return super.createBeanDescriptor(typeClass, new Object[]{
            "resourceBundle", "ilog.tgo.model.IltTrap.TypeBeanInfo",
        });
    }
     public PropertyDescriptor[] getPropertyDescriptors() {
        BeanInfo[] ancestorinfos = getSuperClassBeanInfo(typeClass);
        // Only the first BeanInfo returned supplies the inherited descriptors, and a null array
        // counts as no ancestors.
        PropertyDescriptor[] ancestordescriptors=ancestorinfos[0].getPropertyDescriptors();
        int ancestorsize = (ancestordescriptors!=null)?ancestordescriptors.length:0;
        // Only label names a setter explicitly, setLabel; severity and name pass just the resource
        // bundle.
        PropertyDescriptor[] descriptors = new PropertyDescriptor[] {
        		// label
        createPropertyDescriptor(
        	typeClass,
        	"label",
        	new Object[]{
        		"setterName", "setLabel",
        		"resourceBundle", "ilog.tgo.model.IltTrap.TypeBeanInfo",
        	}),
        // severity
        createPropertyDescriptor(
        	typeClass,
        	"severity",
        	new Object[]{
        		"resourceBundle", "ilog.tgo.model.IltTrap.TypeBeanInfo",
        	}),
        // name
        createPropertyDescriptor(
        	typeClass,
        	"name",
        	new Object[]{
        		"resourceBundle", "ilog.tgo.model.IltTrap.TypeBeanInfo",
        	}),
        };
        return mergePropertyDescriptors(typeClass,ancestordescriptors,descriptors,false);
    }
}
