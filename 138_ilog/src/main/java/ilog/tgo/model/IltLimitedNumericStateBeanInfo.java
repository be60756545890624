/*
 * Supplies JavaBeans metadata for IltLimitedNumericState so that property sheets can show and edit
 * it. getPropertyDescriptors declares eight properties, all tied to the same resource bundle, and
 * merges them with those of the superclass BeanInfo. getBeanDescriptor and getIcon describe the
 * bean itself and its icons in four sizes. Every method builds its result fresh from the fixed
 * bean class, with no state kept between calls.
 */
package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;
import ilog.views.util.beans.editor.IlvFloatPropertyEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltLimitedNumericStateBeanInfo extends IlvBeanInfo {

  private static final Class beanClass = IltLimitedNumericState.class;

  @Override
  public BeanDescriptor getBeanDescriptor() {
    // Points the bean descriptor at a resource bundle named after this BeanInfo class.
    Object[] fields = {
        "resourceBundle", "ilog.tgo.model.IltLimitedNumericStateBeanInfo",};
    return createBeanDescriptor(beanClass, fields);
  }

  @Override
  public PropertyDescriptor[] getPropertyDescriptors() {
    // Uses the first superclass BeanInfo returned as the source of inherited descriptors; the null
    // check below allows that list to be missing.
    PropertyDescriptor[] superProperties = getSuperClassBeanInfo(beanClass)[0]
        .getPropertyDescriptors();
    int superSize = 0;
    if (superProperties != null) {
      superSize = superProperties.length;
    }
    // Only description and message name their setter explicitly. The default value and both bounds
    // are assigned IlvFloatPropertyEditor, and the two flags get display names but no editor
    // class.
    PropertyDescriptor[] properties = {
        createPropertyDescriptor(
            beanClass,
            "name",
            new Object[] {
                "resourceBundle",
                "ilog.tgo.model.IltLimitedNumericStateBeanInfo",
            }),
        createPropertyDescriptor(
            beanClass,
            "description",
            new Object[] {
                "setterName",
                "setDescription",
                "resourceBundle",
                "ilog.tgo.model.IltLimitedNumericStateBeanInfo",
            }),
        createPropertyDescriptor(
            beanClass,
            "message",
            new Object[] {
                "setterName",
                "setMessage",
                "resourceBundle",
                "ilog.tgo.model.IltLimitedNumericStateBeanInfo",
            }),
        createPropertyDescriptor(
            beanClass,
            "default",
            new Object[] {
                "propertyEditorClass",
                IlvFloatPropertyEditor.class,
                "resourceBundle",
                "ilog.tgo.model.IltLimitedNumericStateBeanInfo",
            }),
        createPropertyDescriptor(
            beanClass,
            "minValue",
            new Object[] {
                "propertyEditorClass",
                IlvFloatPropertyEditor.class,
                "displayName",
                "min value",
                "resourceBundle",
                "ilog.tgo.model.IltLimitedNumericStateBeanInfo",
            }),
        createPropertyDescriptor(
            beanClass,
            "maxValue",
            new Object[] {
                "propertyEditorClass",
                IlvFloatPropertyEditor.class,
                "displayName",
                "max value",
                "resourceBundle",
                "ilog.tgo.model.IltLimitedNumericStateBeanInfo",
            }),
        createPropertyDescriptor(beanClass, "usingMaxValue", new Object[] {
            "displayName", "using max value", "resourceBundle",
            "ilog.tgo.model.IltLimitedNumericStateBeanInfo",}),
        createPropertyDescriptor(beanClass, "usingMinValue", new Object[] {
            "displayName", "using min value", "resourceBundle",
            "ilog.tgo.model.IltLimitedNumericStateBeanInfo",}),};
    // Merges the eight local descriptors with the superclass list obtained above.
    return mergePropertyDescriptors(beanClass,
        superProperties, properties, false);
  }

  @Override
  public BeanInfo[] getAdditionalBeanInfo() {
    return null;
  }

  @Override
  public Image getIcon(int iconKind) {
    Image icon = null;
    switch (iconKind) {
    case BeanInfo.ICON_COLOR_16x16:
      icon = loadImage("IltLimitedNumericStateColor16.gif");
      break;
    case BeanInfo.ICON_COLOR_32x32:
      icon = loadImage("IltLimitedNumericStateColor32.gif");
      break;
    case BeanInfo.ICON_MONO_16x16:
      icon = loadImage("IltLimitedNumericStateMono16.gif");
      break;
    case BeanInfo.ICON_MONO_32x32:
      icon = loadImage("IltLimitedNumericStateMono32.gif");
      break;
    }
    // An unknown icon kind, or an image loadImage could not load, falls back to the inherited
    // icon.
    if (icon == null)
      icon = super.getIcon(iconKind);
    return icon;

  }

}
