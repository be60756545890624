/*
 * Describes the style sheet configuration bean to JavaBeans tools through a bean descriptor, a
 * single styleSheetDebugMask property edited with a CSS debug editor, and four icons with an
 * inherited fallback.
 */
package ilog.cpl.css.internal;

import ilog.views.sdm.beans.editor.CSSDebugEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpStyleSheetConfigurationBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IlpStyleSheetConfiguration.class;

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass, new Object[]{
      "shortDescription",
      "Style sheet context",
      "isContainer",
      Boolean.FALSE,
      "resourceBundle",
      "ilog.cpl.css.internal.IlpStyleSheetConfigurationBeanInfo"
        });

  }

  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // No superclass descriptors are fetched here, so the merge receives null as the parent list
    // alongside the one descriptor built below.
    PropertyDescriptor[] parentDescriptors = null;
    int additionalLength = parentDescriptors != null ? parentDescriptors.length
      : 0;
    // The array holds exactly one descriptor, so a second property needs a larger array.
    PropertyDescriptor[] additionalDescriptors = new PropertyDescriptor[1];
    int i = 0;

    PropertyDescriptor pd;
    // IlpStyleSheetConfiguration.apply ORs this value into the context's existing mask, so a mask
    // chosen in a tool can add debug bits but never clear bits that are already set.
    pd = createPropertyDescriptor(beanClass, "styleSheetDebugMask", new Object[]{
      "bound",
      Boolean.FALSE,
      "propertyEditorClass",
      CSSDebugEditor.class,
      "displayName",
      "style sheet debug mask",
      "resourceBundle",
      "ilog.cpl.css.internal.IlpStyleSheetConfigurationBeanInfo"
        });
    additionalDescriptors[i++] = pd;

    return mergePropertyDescriptors(beanClass, parentDescriptors,
      additionalDescriptors, false);
  }

  public Image getIcon(int iconKind) {
    Image img = null;
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        img = loadImage("IlpStyleSheetConfigurationColor16.gif");
        break;
      case BeanInfo.ICON_COLOR_32x32:
        img = loadImage("IlpStyleSheetConfigurationColor32.gif");
        break;
      case BeanInfo.ICON_MONO_16x16:
        img = loadImage("IlpStyleSheetConfigurationMono16.gif");
        break;
      case BeanInfo.ICON_MONO_32x32:
        img = loadImage("IlpStyleSheetConfigurationMono32.gif");
        break;
      default:
        break;
    }
    // Unknown icon kinds and images that fail to load fall back to the superclass icon.
    return img == null ? super.getIcon(iconKind) : img;
  }

}
