/*
 * Describes IlpViewConfiguration to JavaBeans introspection through a bean descriptor, one
 * property descriptor for each of its nine properties, and four icons. Each descriptor names a
 * resource bundle called after this class. The integer selectionLookAndFeel property gets its own
 * property editor.
 */
package ilog.cpl.tree.css.internal;

import ilog.cpl.tree.beans.editor.IlpSelectionLookAndFeelEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpViewConfigurationBeanInfo
  extends IlvBeanInfo
{
  /**
   * Every descriptor below is built against this class, so each property name must match one of
   * its getter and setter pairs.
   */
  private static final Class  beanClass = IlpViewConfiguration.class;

  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(beanClass, new Object[] {
          "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
        });
  }

  /**
   * Returning null means no other BeanInfo is merged in.
   */
  public BeanInfo[] getAdditionalBeanInfo() { return null; }

  public PropertyDescriptor[] getPropertyDescriptors() {
    // No inherited descriptors are collected first, so result is still null when merged and the
    // array below is the full set.
    PropertyDescriptor[] result = null;

    int offset = result != null ? result.length : 0;

    // background is the only entry here without a displayName key; the other eight give a readable
    // name with spaces.
    PropertyDescriptor[] properties = new PropertyDescriptor[] {
          createPropertyDescriptor(beanClass, "rootVisible", new Object[] {
              "displayName", "root visible",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "showsRootHandles", new Object[] {
              "displayName", "shows root handles",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "scrollsOnExpand", new Object[] {
              "displayName", "scrolls on expand",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "selectionLookAndFeel", new Object[] {
              "propertyEditorClass", IlpSelectionLookAndFeelEditor.class,
              "displayName", "selection look and feel",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "cellRenderer", new Object[] {
              "displayName", "cell renderer",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "expandsSelectedPaths", new Object[] {
              "displayName", "expands selected paths",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "rowHeight", new Object[] {
              "displayName", "row height",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "background", new Object[] {
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            }),
          createPropertyDescriptor(beanClass, "toggleClickCount", new Object[] {
              "displayName", "toggle click count",
              "resourceBundle", "ilog.cpl.tree.css.internal.IlpViewConfigurationBeanInfo"
            })
        };

    result = 
               mergePropertyDescriptors(beanClass, result, properties, false);

    return result;
  }

  public Image getIcon(int iconType) {
    Image result = null;

    switch (iconType) {
      case ICON_COLOR_16x16:
        result = loadImage("IlpViewConfigurationColor16.gif");
        break;
      case ICON_COLOR_32x32:
        result = loadImage("IlpViewConfigurationColor32.gif");
        break;
      case ICON_MONO_16x16:
        result = loadImage("IlpViewConfigurationMono16.gif");
        break;
      case ICON_MONO_32x32:
        result = loadImage("IlpViewConfigurationMono32.gif");
        break;
    }
    // An unknown icon type leaves result null, as does a loadImage call that returns null, and
    // both fall back to the superclass icon. For example, ICON_COLOR_32x32 tries
    // IlpViewConfigurationColor32.gif first and uses the inherited icon only if that gives null.
    return result == null ? super.getIcon(iconType) : result;
  }

}
