/*
 * Describes IlpLinkLayoutCSSConfiguration as a JavaBean for bean tools: a bean descriptor, two
 * declared properties and icons in four kinds. Each call builds its descriptors afresh from the
 * static bean class, and every descriptor names a resource bundle whose name matches this class.
 */
package ilog.cpl.graph.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpLinkLayoutCSSConfigurationBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IlpLinkLayoutCSSConfiguration.class;

    public BeanDescriptor getBeanDescriptor() {
        // The descriptor marks the bean as not a container, so tools treat it as a plain settings
        // object.
        return createBeanDescriptor(beanClass, new Object[]{
                "shortDescription", "Link Layout Renderer Configuration",
                "isContainer", Boolean.FALSE,
                "resourceBundle", "ilog.cpl.graph.css.internal.IlpLinkLayoutCSSConfigurationBeanInfo"
        });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {

        // Starts from no inherited descriptors, so the merge gets only the two properties declared
        // below.
        PropertyDescriptor[] d = null;

        int cnt = 0;
        if (null != d) cnt = d.length;

        // The property names must match the getter and setter pairs on the bean class, such as
        // isUsePerObjectParameters and setLinkLayout.
        PropertyDescriptor[] declaredProps = new PropertyDescriptor[] {
            createPropertyDescriptor(beanClass, "usePerObjectParameters", new Object[] {
                "displayName", "use per object parameters",
                "resourceBundle", "ilog.cpl.graph.css.internal.IlpLinkLayoutCSSConfigurationBeanInfo"
            }),
            createPropertyDescriptor(beanClass, "linkLayout", new Object[] {
                    "displayName", "link layout",
                    "resourceBundle", "ilog.cpl.graph.css.internal.IlpLinkLayoutCSSConfigurationBeanInfo"
            })
        };

        return mergePropertyDescriptors(beanClass, d, declaredProps, false);
    }

    /**
     * Maps each of the four standard icon kinds to its own GIF.
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
        case java.beans.BeanInfo.ICON_COLOR_16x16:
            img = loadImage("IlpLinkLayoutCSSConfigurationColor16.gif");
            break;
        case java.beans.BeanInfo.ICON_COLOR_32x32:
            img = loadImage("IlpLinkLayoutCSSConfigurationColor32.gif");
            break;
        case java.beans.BeanInfo.ICON_MONO_16x16:
            img = loadImage("IlpLinkLayoutCSSConfigurationMono16.gif");
            break;
        case java.beans.BeanInfo.ICON_MONO_32x32:
            img = loadImage("IlpLinkLayoutCSSConfigurationMono32.gif");
            break;
        }
        // Any other kind, or an image that loadImage does not return, falls back to the superclass
        // icon.
        if (null == img) img = super.getIcon(iconKind);
        return img;
    }

}
