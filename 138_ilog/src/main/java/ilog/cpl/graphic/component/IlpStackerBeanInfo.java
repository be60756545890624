/*
 * Describes the stacker as a JavaBean for builder tools. Three local properties, orientation,
 * alignment and spacing, are merged with those of the first superclass bean info, and the two int
 * code properties name dedicated editor classes. The bean descriptor and every local property
 * share one resource bundle named after this class. getIcon maps the four standard icon kinds to
 * image files and falls back to the inherited icon.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.component.beans.editor.IlpStackerAlignmentEditor;
import ilog.cpl.graphic.component.beans.editor.IlpStackerOrientationEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpStackerBeanInfo extends IlvBeanInfo
{
    private static final Class stackerClass = IlpStacker.class;

    public BeanDescriptor getBeanDescriptor() {
        return (createBeanDescriptor(stackerClass, new Object[]
            { "resourceBundle", "ilog.cpl.graphic.component.IlpStackerBeanInfo" }));
    }

    public BeanInfo[] getAdditionalBeanInfo() {
        // Null means no additional bean info is supplied.
        return null;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] parentPD;
        parentPD = getSuperClassBeanInfo(stackerClass)[0].getPropertyDescriptors();
        int parentPDLength = (parentPD != null) ? parentPD.length : 0;
        // Each property is marked not bound, so tools are not told to expect change events.
        // Orientation and alignment name their own editor classes, while spacing leaves the editor
        // choice to the tooling.
        PropertyDescriptor[] localPD = new PropertyDescriptor[] {
            createPropertyDescriptor(stackerClass, "orientation", new Object[]
            {
                "bound", Boolean.FALSE,
                "propertyEditorClass", IlpStackerOrientationEditor.class,
                "resourceBundle", "ilog.cpl.graphic.component.IlpStackerBeanInfo"
            }),
            createPropertyDescriptor(stackerClass, "alignment", new Object[]
            {
                "bound", Boolean.FALSE,
                "propertyEditorClass", IlpStackerAlignmentEditor.class,
                "resourceBundle", "ilog.cpl.graphic.component.IlpStackerBeanInfo"
            }),
            createPropertyDescriptor(stackerClass, "spacing", new Object[]
            {
                "bound", Boolean.FALSE,
                "resourceBundle", "ilog.cpl.graphic.component.IlpStackerBeanInfo"
            })
        };
        // The three local descriptors are merged with the inherited list.
        return mergePropertyDescriptors(stackerClass, parentPD, localPD, false);

    }

    public Image getIcon(int iconKind) {
        String iconFileName = null;
        Image img = null;

        switch (iconKind){
            case BeanInfo.ICON_COLOR_16x16:
                iconFileName = "IlpStackerColor16.gif";
                img = loadImage(iconFileName);
            break;

            case BeanInfo.ICON_COLOR_32x32:
                iconFileName = "IlpStackerColor32.gif";
                img = loadImage(iconFileName);
            break;

            case BeanInfo.ICON_MONO_16x16:
                iconFileName = "IlpStackerMono16.gif";
                img = loadImage(iconFileName);
            break;

            case BeanInfo.ICON_MONO_32x32:
                iconFileName = "IlpStackerMono32.gif";
                img = loadImage(iconFileName);
            break;

            default:
            break;
        }
        // Taken for an unknown icon kind, and whenever loadImage returns null for the named file.
        if(img == null)
            img = super.getIcon(iconKind);

        return img;
    }
}
