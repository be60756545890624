/*
 * Supplies JavaBeans metadata for IltGaugeMapping: a bean descriptor, property descriptors for
 * direction and colorModifier, and icons. getPropertyDescriptors starts from the superclass bean
 * info's descriptors and merges in the two defined here, so properties inherited from the image
 * mapping stay listed. Direction is edited through IlvDirectionEditor, which fits the int
 * direction field, and colorModifier gets the display name "color modifier"; all texts share one
 * resource bundle. getIcon maps the four standard icon types to GIF names and otherwise falls back
 * to the superclass icon.
 */
package ilog.tgo.graphic;

import ilog.views.beans.editor.IlvDirectionEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A bean information descriptor for <code>IltGaugeMapping</code> bean class.
 * <p>This class associates the property editor ilog.views.beans.editor.IlvDirectionEditor
 * with the <code>direction</code> property of the <code>IltGaugeMapping</code>
 * bean class.
 * @see ilog.tgo.graphic.IltGaugeMapping
 */
public class IltGaugeMappingBeanInfo
        extends IlvBeanInfo
{
    /**
     * Every descriptor below is built against this class, so the property names must match
     * IltGaugeMapping's getters and setters (getDirection/setDirection,
     * getColorModifier/setColorModifier).
     */
    private static final Class beanClass = IltGaugeMapping.class;

    public BeanDescriptor getBeanDescriptor()
    {
        return createBeanDescriptor(beanClass,
                                    new Object[]
                                    {
                                        "resourceBundle", //$NON-NLS-1$
                                        "ilog.tgo.graphic.IltGaugeMappingBeanInfo" //$NON-NLS-1$
                                    });
    }

    public BeanInfo[] getAdditionalBeanInfo()
    {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Takes the descriptors of the first superclass BeanInfo returned, so the inherited
        // properties are kept next to the two defined below.
        PropertyDescriptor[] _descriptors = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
        int _n = _descriptors != null ? _descriptors.length : 0;
        // Each entry gives a property name plus an array of alternating option keys and values,
        // such as the editor class, display name and resource bundle.
        PropertyDescriptor _properties[] = new PropertyDescriptor[]
        {
            createPropertyDescriptor(
                              beanClass,
                              "direction", //$NON-NLS-1$
                              new Object[]
                              {
                                  "propertyEditorClass", //$NON-NLS-1$
                                  IlvDirectionEditor.class,
                                  "resourceBundle", //$NON-NLS-1$
                                  "ilog.tgo.graphic.IltGaugeMappingBeanInfo" //$NON-NLS-1$
                              }),
            createPropertyDescriptor(
                beanClass,
                "colorModifier", //$NON-NLS-1$
                new Object[]
                {
                    "displayName", "color modifier", //$NON-NLS-1$
                    "resourceBundle", //$NON-NLS-1$
                    "ilog.tgo.graphic.IltGaugeMappingBeanInfo" //$NON-NLS-1$
                })
        };
        return mergePropertyDescriptors(beanClass,
                                        _descriptors,
                                        _properties,
                                        false);
    }

    public Image getIcon(int type)
    {
        java.awt.Image i = null;
        // The four BeanInfo icon constants choose a color or mono image at 16 or 32 pixels; any
        // other type leaves i null.
        switch (type)
        {
        case BeanInfo.ICON_COLOR_16x16:
            i = loadImage("IltGaugeMappingColor16.gif"); //$NON-NLS-1$
            break;
        case BeanInfo.ICON_COLOR_32x32:
            i = loadImage("IltGaugeMappingColor32.gif"); //$NON-NLS-1$
            break;
        case BeanInfo.ICON_MONO_16x16:
            i = loadImage("IltGaugeMappingMono16.gif"); //$NON-NLS-1$
            break;
        case BeanInfo.ICON_MONO_32x32:
            i = loadImage("IltGaugeMappingMono32.gif"); //$NON-NLS-1$
            break;
        }
        // A null i, from an unmatched type or a null result from loadImage, falls back to the
        // superclass icon.
        if (i == null)
            i = super.getIcon(type);
        return i;
    }
}
