/*
 * Describes IlpEquipmentAdapterCSSConfiguration to JavaBeans introspection with IlvBeanInfo
 * helpers. The bean descriptor gives a short description, marks the bean as not a container, and
 * names the resource bundle. getPropertyDescriptors adds nodeFactory and linkFactory to the
 * descriptors of the superclass. getIcon returns one of four GIFs per standard icon kind and
 * otherwise falls back to the inherited icon.
 */
package ilog.cpl.equipment.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>IlpEquipmentAdapterCSSConfigurationBeanInfo</code> class is the
 * BeanInfo class for the <code>IlpEquipmentAdapterCSSConfiguration</code>
 * class.
 * 
 * @see IlpEquipmentAdapterCSSConfiguration
 */
public class IlpEquipmentAdapterCSSConfigurationBeanInfo extends IlvBeanInfo {

    // ================================================================
    // Static members
    // ================================================================
    private static final Class beanClass = IlpEquipmentAdapterCSSConfiguration.class;

    /**
     * Constructs a <code>IlpEquipmentAdapterCSSConfigurationBeanInfo</code>
     * object.
     */
    public IlpEquipmentAdapterCSSConfigurationBeanInfo() {
        super();
    }

    /*
     * @see java.beans.BeanInfo#getBeanDescriptor()
     */
    public BeanDescriptor getBeanDescriptor() {
        // The Object array lists keys followed by their values. It declares three pairs: a short
        // description, an isContainer flag of Boolean.FALSE, and the bundle name used for
        // localization.
        return createBeanDescriptor(beanClass,
                                    new Object[] { "shortDescription",
                                                  "Node and link configuration for the adapter.",
                                                  "isContainer",
                                                  Boolean.FALSE,
                                                  "resourceBundle",
                                                  "ilog.cpl.equipment.css.internal.IlpEquipmentAdapterCSSConfigurationBeanInfo", });
    }

    /*
     * @see java.beans.BeanInfo#getAdditionalBeanInfo()
     */
    public BeanInfo[] getAdditionalBeanInfo() {
        // In the JavaBeans contract, a null return means no additional BeanInfo objects are
        // provided.
        return null;
    }

    /*
     * @see java.beans.BeanInfo#getPropertyDescriptors()
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The superclass BeanInfo is taken from element 0 of the returned array, so that array
        // must hold at least one entry.
        PropertyDescriptor superDescriptors[] = 
            getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int superDescriptorsLength = (superDescriptors != null ? superDescriptors.length : 0);

        // The property names follow JavaBeans naming, so nodeFactory binds to
        // getNodeFactory/setNodeFactory and linkFactory binds to getLinkFactory/setLinkFactory on
        // the configuration class. Each property also carries a readable display name and the
        // shared bundle name.
        PropertyDescriptor descriptors[] = new PropertyDescriptor[] {
        // property: nodeFactory
                createPropertyDescriptor(beanClass,
                                         "nodeFactory",
                                         new Object[] { "displayName",
                                                       "node factory",
                                                       "resourceBundle",
                                                       "ilog.cpl.equipment.css.internal.IlpEquipmentAdapterCSSConfigurationBeanInfo", }),
                // property: linkFactory
                createPropertyDescriptor(beanClass,
                                         "linkFactory",
                                         new Object[] { "displayName",
                                                       "link factory",
                                                       "resourceBundle",
                                                       "ilog.cpl.equipment.css.internal.IlpEquipmentAdapterCSSConfigurationBeanInfo", }) };
        // The merged array returned to the introspector contains the superclass properties plus
        // the two factory properties.
        return mergePropertyDescriptors(beanClass, superDescriptors, descriptors, false);
    }

    /*
     * @see java.beans.BeanInfo#getIcon()
     */
    public Image getIcon(int iconKind) {
        Image img = null;
        // Each of the four BeanInfo constants selects its own GIF. For example, ICON_COLOR_32x32
        // loads the Color32 file. Other values match no case and leave img null.
        switch (iconKind) {
        case BeanInfo.ICON_COLOR_16x16:
            img = loadImage("IlpEquipmentAdapterCSSConfigurationColor16.gif");
            break;
        case BeanInfo.ICON_COLOR_32x32:
            img = loadImage("IlpEquipmentAdapterCSSConfigurationColor32.gif");
            break;
        case BeanInfo.ICON_MONO_16x16:
            img = loadImage("IlpEquipmentAdapterCSSConfigurationMono16.gif");
            break;
        case BeanInfo.ICON_MONO_32x32:
            img = loadImage("IlpEquipmentAdapterCSSConfigurationMono32.gif");
            break;
        }
        // Falls back to the inherited icon whenever no image was obtained, whether the kind was
        // unknown or loadImage returned null.
        return (img == null ? super.getIcon(iconKind) : img);
    }
} // IlpEquipmentAdapterCSSConfigurationBeanInfo
