/*
 * Describes the info balloon as a JavaBean for builder tools: a bean descriptor tied to a resource
 * bundle named after this class, the property descriptors inherited from the superclass with
 * nothing added, and four icon variants that fall back to the inherited icon.
 */
package ilog.cpl.graphic.component;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpInfoBalloonBeanInfo extends IlvBeanInfo
{
    private static final Class balloonClass = IlpInfoBalloon.class;

    public BeanDescriptor getBeanDescriptor() {
        return (createBeanDescriptor(balloonClass, new Object[]
            { "resourceBundle", "ilog.cpl.graphic.component.IlpInfoBalloonBeanInfo" }));
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Null declares no additional bean info.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] parentPD;
        // Only the first superclass bean info is consulted, and because the local array is empty,
        // the merge yields the inherited properties alone.
        parentPD = getSuperClassBeanInfo(balloonClass)[0].getPropertyDescriptors();
        int parentPDLength = (parentPD != null) ? parentPD.length : 0;
        PropertyDescriptor[] localPD = new PropertyDescriptor[0];
        return mergePropertyDescriptors(balloonClass, parentPD, localPD, false);

    }

    public Image getIcon(int iconKind) {
        String iconFileName = null;
        Image img = null;

        switch (iconKind){
        case BeanInfo.ICON_COLOR_16x16:
            iconFileName = "IlpInfoBalloonColor16.gif";
            img = loadImage(iconFileName);
            break;
        case BeanInfo.ICON_COLOR_32x32:
            iconFileName = "IlpInfoBalloonColor32.gif";
            img = loadImage(iconFileName);
            break;
        case BeanInfo.ICON_MONO_16x16:
            iconFileName = "IlpInfoBalloonMono16.gif";
            img = loadImage(iconFileName);
            break;
        case BeanInfo.ICON_MONO_32x32:
            iconFileName = "IlpInfoBalloonMono32.gif";
            img = loadImage(iconFileName);
            break;
        default:
            break;
        }
        // Reached both for an unknown icon kind and when loadImage returns null for the named
        // file.
        if (img == null) {
            img = super.getIcon(iconKind);
        }

        return img;
    }
}
