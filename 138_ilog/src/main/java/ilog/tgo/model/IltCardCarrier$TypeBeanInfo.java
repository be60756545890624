/*
 * Describes the card carrier Type enumeration to bean tools: a bean descriptor and a single "name"
 * property, both labelled from the same resource bundle, plus icons chosen by size and color.
 * getPropertyDescriptors starts from the superclass bean info's properties and merges the "name"
 * descriptor into them.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * This bean info class specifies the exposed properties of types of card
 * carriers.
 */
public class IltCardCarrier$TypeBeanInfo extends IlvBeanInfo {
    /**
     * Shared by every method below so that all descriptors and icons refer to the same bean class.
     */
    private static final Class typeClass = IltCardCarrier.Type.class;

    public BeanDescriptor getBeanDescriptor() {
        return createBeanDescriptor(typeClass,
                                    new Object[] {
                                    "resourceBundle", //$NON-NLS-1$
                                    "ilog.tgo.model.IltCardCarrier.TypeBeanInfo"}); //$NON-NLS-1$
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        // Inherited properties are read first so the merge below keeps them alongside "name".
        PropertyDescriptor superDescriptors[] =
            getSuperClassBeanInfo(typeClass)[0].getPropertyDescriptors();
        int superDescriptorsSize =
            superDescriptors != null ? superDescriptors.length : 0;

        PropertyDescriptor descriptors[] = new PropertyDescriptor[1];

        descriptors[0] =
            createPropertyDescriptor(typeClass,
                                     "name", //$NON-NLS-1$
                                     new Object[] {
                                     "resourceBundle", //$NON-NLS-1$
                                     "ilog.tgo.model.IltCardCarrier.TypeBeanInfo"}); //$NON-NLS-1$

        return mergePropertyDescriptors(typeClass,
                                        superDescriptors,
                                        descriptors,
                                        false);
    }

    public Image getIcon(int iconType) {
        final String name = "IltCardCarrier.Type"; //$NON-NLS-1$
        Image image = null;
        // The file name is the base name plus a suffix, so ICON_COLOR_32x32 loads
        // "IltCardCarrier.TypeColor32.gif".
        switch(iconType) {
        case ICON_COLOR_16x16:
            image = loadImage(name + "Color16.gif"); //$NON-NLS-1$
            break;
        case ICON_COLOR_32x32:
            image = loadImage(name + "Color32.gif"); //$NON-NLS-1$
            break;
        case ICON_MONO_16x16:
            image = loadImage(name + "Mono16.gif"); //$NON-NLS-1$
            break;
        case ICON_MONO_32x32:
            image = loadImage(name + "Mono32.gif"); //$NON-NLS-1$
            break;
        }
        // An unknown icon type or an image that fails to load falls back to the superclass icon.
        if(image == null)
            return super.getIcon(iconType);
        else
            return image;
    }
}
