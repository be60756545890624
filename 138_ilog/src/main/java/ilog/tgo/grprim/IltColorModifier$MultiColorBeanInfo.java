/*
 * Describes IltColorModifier.MultiColor to the JavaBeans Introspector, which looks for a class
 * named after the bean's binary name plus BeanInfo, hence the $ in this class name. It supplies a
 * bean descriptor tied to a resource bundle, the superclass's property descriptors merged with two
 * of its own, and icons chosen by kind with a fallback to the inherited ones.
 */
package ilog.tgo.grprim;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltColorModifier$MultiColorBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IltColorModifier.MultiColor.class;

    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The attribute array alternates keys and values, and here its only attribute names the
        // resource bundle.
        return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.grprim.IltColorModifier.MultiColorBeanInfo" });
    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
        // Returning null means no further BeanInfo objects contribute to this bean.
        return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first BeanInfo returned for the superclass is used as the source of inherited
        // properties.
        BeanInfo superBeanInfo = getSuperClassBeanInfo(beanClass)[0];
        PropertyDescriptor[] superProps = superBeanInfo.getPropertyDescriptors();
        int startIndex = (superProps != null) ? superProps.length : 0;

        // modifiedColor names its setter explicitly because MultiColor provides
        // setModifiedColor(int) but no matching getter.
        PropertyDescriptor[] props = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "relevantValue",
                new Object[] { "displayName", "relevant value", "resourceBundle", "ilog.tgo.grprim.IltColorModifier.MultiColorBeanInfo" }),
            createPropertyDescriptor(beanClass, "modifiedColor",
                new Object[] { "setterName", "setModifiedColor", "displayName", "modified color", "resourceBundle", "ilog.tgo.grprim.IltColorModifier.MultiColorBeanInfo" }),
            };
        return mergePropertyDescriptors(beanClass, superProps, props, false);
    }

    @Override
    public Image getIcon(int iconKind) {
        Image icon = null;
        switch (iconKind) {
            case BeanInfo.ICON_COLOR_16x16:
                icon = loadImage("IltColorModifier.MultiColorColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
                icon = loadImage("IltColorModifier.MultiColorColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
                icon = loadImage("IltColorModifier.MultiColorMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
                icon = loadImage("IltColorModifier.MultiColorMono32.gif");
                break;
        }

        // Kinds outside the four cases, or a load that yields nothing, fall back to the inherited
        // icon.
        return icon == null ? super.getIcon(iconKind) : icon;
    }

}
