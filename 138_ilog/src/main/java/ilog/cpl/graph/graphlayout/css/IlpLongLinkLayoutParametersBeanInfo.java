/*
 * Describes the long-link layout parameters bean to JavaBeans tools through a bean descriptor,
 * property descriptors and icons. getPropertyDescriptors first fetches the descriptors inherited
 * from the superclass's BeanInfo and then merges in the three declared here, so tools see both
 * sets as one list. The bean descriptor and every property descriptor name the same resource
 * bundle, which is named after this BeanInfo class.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.graphlayout.link.longlink.beans.editor.IlvLongLinkConnectionPointModeEditor;
import ilog.views.graphlayout.link.longlink.beans.editor.IlvLongLinkStyleEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * <code>BeanInfo</code> class for the bean
 * <code>ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParameters</code>.
 */
public class IlpLongLinkLayoutParametersBeanInfo extends IlvBeanInfo {

    /**
     * Both getBeanDescriptor and getPropertyDescriptors refer to this class, so they always
     * describe the same bean.
     */
    private final static Class beanClass = IlpLongLinkLayoutParameters.class;

    /**
     * Returns the bean descriptor (<code>BeanDescriptor</code>) associated with
     * the corresponding bean
     * <code>ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParameters</code>
     * class.
     * 
     * @return The bean descriptor of the corresponding bean class.
     */
    public BeanDescriptor getBeanDescriptor() {
        // The resource bundle is the only attribute given, so the bean's localized text comes from
        // the bundle named after this BeanInfo class.
        return createBeanDescriptor(
                beanClass,
                new Object[] {
                        "resourceBundle",
                        "ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParametersBeanInfo" });
    }

    /**
     * Returns <code>null</code>.
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // Under the java.beans contract, a null result means no other BeanInfo objects contribute
        // to this one.
        return null;
    }

    /**
     * Returns a set of property descriptors (array of
     * <code>PropertyDescriptor</code>) for the bean
     * <code>ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParameters</code>
     * class.
     * 
     * @return The bean property descriptors.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only the first element of the array returned for the bean class is used, and its
        // descriptors become the inherited part of the result.
        BeanInfo superClassBeanInfo = IlvBeanInfo
                .getSuperClassBeanInfo(beanClass)[0];
        PropertyDescriptor[] superPds = superClassBeanInfo
                .getPropertyDescriptors();
        int superLength = superPds != null ? superPds.length : 0;

        // Attributes are given as alternating key and value pairs. The origin and destination
        // point modes share one connection point mode editor, while link style has its own editor.
        PropertyDescriptor[] pds = {
                createPropertyDescriptor(
                        beanClass,
                        "destinationPointMode",
                        new Object[] {
                                "propertyEditorClass",
                                IlvLongLinkConnectionPointModeEditor.class,
                                "displayName",
                                "destination point mode",
                                "resourceBundle",
                                "ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParametersBeanInfo" }),
                createPropertyDescriptor(
                        beanClass,
                        "linkStyle",
                        new Object[] {
                                "propertyEditorClass",
                                IlvLongLinkStyleEditor.class,
                                "displayName",
                                "link style",
                                "resourceBundle",
                                "ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParametersBeanInfo" }),
                createPropertyDescriptor(
                        beanClass,
                        "originPointMode",
                        new Object[] {
                                "propertyEditorClass",
                                IlvLongLinkConnectionPointModeEditor.class,
                                "displayName",
                                "origin point mode",
                                "resourceBundle",
                                "ilog.cpl.graph.graphlayout.css.IlpLongLinkLayoutParametersBeanInfo" }) };

        // The inherited descriptors are passed before the three declared here, together with the
        // bean class and a false flag, and the merged array is what tools see.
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
        Image image = null;
        // Each of the four standard BeanInfo icon kinds maps to one GIF named after the bean and
        // the kind. For example, ICON_MONO_32x32 selects the Mono32 file, and any other kind
        // leaves image null.
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            image = loadImage("IlpLongLinkLayoutParametersColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            image = loadImage("IlpLongLinkLayoutParametersColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            image = loadImage("IlpLongLinkLayoutParametersMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            image = loadImage("IlpLongLinkLayoutParametersMono32.gif");
            break;
        default:
            break;
        }
        // If no file was chosen, or loadImage gave null, the superclass icon for the same kind is
        // returned instead.
        return image == null ? super.getIcon(iconKind) : image;
    }

}
