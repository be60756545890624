package ilog.cpl.graph.graphlayout.css;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * <code>BeanInfo</code> class for the bean
 * <code>ilog.cpl.graph.graphlayout.css.IlpUniformLengthEdgesLayoutParameters</code>.
 */
public class IlpUniformLengthEdgesLayoutParametersBeanInfo extends
        IlvBeanInfo {

    /**
     * Every descriptor in this class is created against this bean class, so the property name
     * below must match its getter and setter.
     */
    private final static Class beanClass = IlpUniformLengthEdgesLayoutParameters.class;

    /**
     * Returns the bean descriptor (<code>BeanDescriptor</code>) associated with
     * the corresponding bean
     * <code>ilog.cpl.graph.graphlayout.css.IlpUniformLengthEdgesLayoutParameters</code>
     * class.
     * 
     * @return The bean descriptor of the corresponding bean class.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The resource bundle is named after this BeanInfo class, not the bean class, and the same
        // name is repeated in the property descriptor.
        return createBeanDescriptor(
                beanClass,
                new Object[] {
                        "resourceBundle",
                        "ilog.cpl.graph.graphlayout.css.IlpUniformLengthEdgesLayoutParametersBeanInfo" });
    }

    /**
     * Returns <code>null</code>.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    /**
     * Returns a set of property descriptors (array of
     * <code>PropertyDescriptor</code>) for the bean
     * <code>ilog.cpl.graph.graphlayout.css.IlpUniformLengthEdgesLayoutParameters</code>
     * class.
     * 
     * @return The bean property descriptors.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first entry of the returned array is used, so the call must return at least one
        // BeanInfo; an empty array would throw here.
        BeanInfo superClassBeanInfo = IlvBeanInfo
                .getSuperClassBeanInfo(beanClass)[0];
        // Inherited descriptors may be null; they go to the merge below unchanged.
        PropertyDescriptor[] superPds = superClassBeanInfo
                .getPropertyDescriptors();
        int superLength = superPds != null ? superPds.length : 0;

        // The preferred length is the only property declared here. It has a display name but no
        // editor class.
        PropertyDescriptor[] pds = {
                createPropertyDescriptor(
                        beanClass,
                        "preferredLength",
                        new Object[] {
                                "displayName",
                                "preferred length",
                                "resourceBundle",
                                "ilog.cpl.graph.graphlayout.css.IlpUniformLengthEdgesLayoutParametersBeanInfo" }) };

        // The inherited descriptors are merged with this single one, so the bean exposes both.
        return mergePropertyDescriptors(beanClass, superPds, pds, false);
    }

    /**
     * Returns the default bean icon.
     * 
     * @param iconKind
     *            The kind of the desired icon.
     * @return The icon of the desired kind.
     */
    public Image getIcon(int iconKind) {
        // Stays null for an unknown icon kind, or if the requested file does not load.
        Image image = null;
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            image = loadImage("IlpUniformLengthEdgesLayoutParametersColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IlpUniformLengthEdgesLayoutParametersColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IlpUniformLengthEdgesLayoutParametersMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IlpUniformLengthEdgesLayoutParametersMono32.gif");
            break;
        default:
            break;
        }
        // Any kind that yields no image falls back to the superclass icon, so callers never see
        // null from this class itself.
        return image == null ? super.getIcon(iconKind) : image;
    }

}
