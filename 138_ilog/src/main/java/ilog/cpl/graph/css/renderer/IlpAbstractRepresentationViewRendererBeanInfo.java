/*
 * Describes IlpAbstractRepresentationViewRenderer for bean tools. It declares no properties of its
 * own, so its property list is the superclass bean's list passed through the merge, together with
 * four icons.
 */
package ilog.cpl.graph.css.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpAbstractRepresentationViewRendererBeanInfo extends IlvBeanInfo {

    /**
     * Every descriptor and icon lookup is keyed on this abstract renderer class.
     */
    private static final Class beanClass = IlpAbstractRepresentationViewRenderer.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(beanClass, new Object[]{
                "resourceBundle", "ilog.cpl.graph.css.renderer.IlpAbstractRepresentationViewRendererBeanInfo",
        });
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {

        // Only the first BeanInfo returned for the superclass is used as the source of inherited
        // properties.
        PropertyDescriptor[] d = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();

        int cnt = 0;
        if (null != d) cnt = d.length;

        // The empty array means this renderer adds no properties of its own; the merge only
        // reflects the inherited ones under this bean class.
        PropertyDescriptor[] declaredProps = new PropertyDescriptor[] {
        };

        return mergePropertyDescriptors(beanClass, d, declaredProps, false);
    }

    /**
     * The four standard icon kinds each map to their own GIF, and any other value gets no image at
     * this step.
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        switch (iconKind) {
        case java.beans.BeanInfo.ICON_COLOR_16x16:
            img = loadImage("IlpAbstractRepresentationViewRendererColor16.gif");
            break;
        case java.beans.BeanInfo.ICON_COLOR_32x32:
            img = loadImage("IlpAbstractRepresentationViewRendererColor32.gif");
            break;
        case java.beans.BeanInfo.ICON_MONO_16x16:
            img = loadImage("IlpAbstractRepresentationViewRendererMono16.gif");
            break;
        case java.beans.BeanInfo.ICON_MONO_32x32:
            img = loadImage("IlpAbstractRepresentationViewRendererMono32.gif");
            break;
        }
        // When no image was loaded, the superclass icon is returned instead, which may also be
        // null.
        if (null == img) img = super.getIcon(iconKind);
        return img;
    }

}
