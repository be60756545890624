/*
 * Describes the attribute header customization bean to JavaBeans tools through a bean descriptor,
 * a fixed list of eighteen property descriptors and four icons. getPropertyDescriptors takes the
 * descriptors reported by the superclass's bean info, builds its own array entry by entry, and
 * hands both lists to the inherited merge helper. Each option array is a flat list of alternating
 * keys and values. Every entry names this class as its resource bundle, so localized texts are
 * looked up under this class's name. getIcon maps the requested icon kind to an image file and
 * otherwise falls back to the inherited icon.
 */
package ilog.cpl.css.internal;

import ilog.cpl.graphic.beans.editor.IlpDirectionEditor;
import ilog.cpl.util.beans.editor.IlpBooleanEditor;
import ilog.cpl.util.beans.editor.IlpHorizontalAlignmentEditor;
import ilog.cpl.util.beans.editor.IlpVerticalAlignmentEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpDefaultAttributeHeaderCustomizationBeanInfo extends IlvBeanInfo {

  /**
   * Every descriptor below is created for this class, and this is also the class whose superclass
   * bean info supplies the inherited descriptors.
   */
  private static final Class beanClass = IlpDefaultAttributeHeaderCustomization.class;

  /**
   * The options are key/value pairs, and "isContainer" set to false marks the bean as one that
   * holds no child components.
   */
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass, new Object[]{
      "shortDescription",
      "Attribute Header customization",
      "isContainer",
      Boolean.FALSE,
      "resourceBundle",
      "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
        });
  }

  /**
   * Returning null means no other BeanInfo objects contribute to this description; inherited
   * properties arrive through getPropertyDescriptors instead.
   */
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] parentDescriptors = null;
    // Only the first bean info returned for the superclass is used; if its descriptors are null,
    // the merge receives null as the parent list.
    parentDescriptors = getSuperClassBeanInfo(beanClass)[0]
      .getPropertyDescriptors();
    int additionalLength = parentDescriptors != null ? parentDescriptors.length
      : 0;
    // The size must match the number of createPropertyDescriptor calls below, which is eighteen.
    // Adding a property without enlarging the array throws ArrayIndexOutOfBoundsException at its
    // i++ store, and removing one leaves a null slot that is passed to the merge.
    PropertyDescriptor[] additionalDescriptors = new PropertyDescriptor[18];
    int i = 0;
    // Every descriptor here is marked unbound ("bound" false), so tools do not expect change
    // events for it. The visibility flags and sortingUsingDisplayValues get IlpBooleanEditor as
    // their editor.
    additionalDescriptors[i++] = createPropertyDescriptor(beanClass, "visible",
      new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpBooleanEditor.class,
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    // Entries with a "displayName" key give tools a spaced label, such as "preferred width" for
    // preferredWidth. Entries without one, such as visible, label, icon, foreground and
    // background, carry no display name of their own.
    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "preferredWidth", new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "preferred width",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "sortingMode", new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "sorting mode",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "sortingPriority", new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "sorting priority",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "sortingUsingDisplayValues", new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpBooleanEditor.class,
        "displayName",
        "sorting using display values",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "labelVisible", new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpBooleanEditor.class,
        "displayName",
        "label visible",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass, "label",
      new Object[]{
        "bound",
        Boolean.FALSE,
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass, "labelFont",
      new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "label font",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    // labelPosition is edited through a direction editor rather than a plain value field.
    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "labelPosition", new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpDirectionEditor.class,
        "displayName",
        "label position",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "labelSpacing", new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "label spacing",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "labelInsets", new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "label insets",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "iconVisible", new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpBooleanEditor.class,
        "displayName",
        "icon visible",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass, "icon",
      new Object[]{
        "bound",
        Boolean.FALSE,
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    // Each of the two alignment properties gets its own editor class, one for horizontal and one
    // for vertical alignment.
    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "horizontalAlignment", new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpHorizontalAlignmentEditor.class,
        "displayName",
        "horizontal alignment",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "verticalAlignment", new Object[]{
        "bound",
        Boolean.FALSE,
        "propertyEditorClass",
        IlpVerticalAlignmentEditor.class,
        "displayName",
        "vertical alignment",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "foreground", new Object[]{
        "bound",
        Boolean.FALSE,
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "background", new Object[]{
        "bound",
        Boolean.FALSE,
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    additionalDescriptors[i++] = createPropertyDescriptor(beanClass,
      "toolTipText", new Object[]{
        "bound",
        Boolean.FALSE,
        "displayName",
        "tool tip text",
        "resourceBundle",
        "ilog.cpl.css.internal.IlpDefaultAttributeHeaderCustomizationBeanInfo"
          }
      );

    // Combines the superclass descriptors with the eighteen built here; this merged result, not
    // additionalDescriptors alone, is what introspection returns.
    return mergePropertyDescriptors(beanClass, parentDescriptors,
      additionalDescriptors, false);
  }

  /**
   * Each of the four standard BeanInfo icon kinds maps to its own gif; any other kind loads
   * nothing.
   */
  public Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpDefaultAttributeHeaderCustomizationColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpDefaultAttributeHeaderCustomizationColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpDefaultAttributeHeaderCustomizationMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpDefaultAttributeHeaderCustomizationMono32.gif");
        break;
      default:
        break;
    }
    // A null image, whether from an unknown kind or a file that could not be loaded, falls back to
    // the superclass icon.
    return img == null ? super.getIcon(iconKind) : img;
  }

}
