/*
 * Describes IltAlarmSeverityCSSBean to JavaBeans tools; the class name is the bean name plus
 * "BeanInfo" in the same package, which is how java.beans.Introspector locates it. It supplies a
 * bean descriptor, six property descriptors and four sizes of GIF icon, and each of these names a
 * resource bundle called after this class.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.views.util.beans.IlvBeanInfo;
import ilog.views.util.beans.editor.IlvColorPropertyEditor;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltAlarmSeverityCSSBeanBeanInfo extends IlvBeanInfo 
{
  /**
   * Every descriptor below is built against this class, so each property name must match a get/set
   * pair on it.
   */
  private final static Class beanClass = IltAlarmSeverityCSSBean.class;

  /**
   * The public no-argument constructor lets introspection create this object by reflection.
   */
  public IltAlarmSeverityCSSBeanBeanInfo()
  {
  }

  /**
   * @return the BeanDescriptor of the bean.
   */
  public BeanDescriptor getBeanDescriptor()
  {
    // The Object array holds alternating key and value entries; here the only entry is the
    // resource bundle.
    return createBeanDescriptor(beanClass, new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" });
  }

  /**
   * @return the additional BeanInfo.
   */
  public BeanInfo[] getAdditionalBeanInfo()
  {
    // Returning null tells introspection there is no additional BeanInfo to consult.
    return null;
  }

  /**
   * @return the properties PropertyDescriptor.
   */
  public PropertyDescriptor[] getPropertyDescriptors()
  {
    // This is null because the bean has no declared superclass, so no inherited descriptors go
    // into the merge.
    PropertyDescriptor[] superPds = null;
    int superPdsLength = superPds != null ? superPds.length : 0;

    // Each name must match the bean's accessors, for example "brightColor" with
    // getBrightColor/setBrightColor. The three color properties use IlvColorPropertyEditor, and
    // the two-word ones get a spaced display name.
    PropertyDescriptor[] p = 
    {
      createPropertyDescriptor(beanClass, "icon", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" }),
      createPropertyDescriptor(beanClass, "color", new Object[] { "propertyEditorClass", IlvColorPropertyEditor.class, "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" }),
      createPropertyDescriptor(beanClass, "brightColor", new Object[] { "propertyEditorClass", IlvColorPropertyEditor.class, "displayName", "bright color", "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" }),
      createPropertyDescriptor(beanClass, "darkColor", new Object[] { "propertyEditorClass", IlvColorPropertyEditor.class, "displayName", "dark color", "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" }),
      createPropertyDescriptor(beanClass, "abbreviation", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" }),
      createPropertyDescriptor(beanClass, "description", new Object[] { "resourceBundle", "ilog.tgo.resource.css.internal.beans.objects.IltAlarmSeverityCSSBeanBeanInfo" }),
    };

    return mergePropertyDescriptors(beanClass, superPds, p, false);
  }

  /**
   * @param iconKind the kind of requested icon.
   * @return the specific icon for the bean.
   */
  public Image getIcon(int iconKind)
  {
    Image image = null;

    // Maps each of the four BeanInfo icon kinds to a GIF, for example ICON_MONO_32x32 loads
    // IltAlarmSeverityCSSBeanMono32.gif; any other kind leaves image null.
    switch(iconKind) 
    {
      case BeanInfo.ICON_COLOR_16x16:   
        image = loadImage("IltAlarmSeverityCSSBeanColor16.gif"); 
      break;
      case BeanInfo.ICON_COLOR_32x32:   
        image = loadImage("IltAlarmSeverityCSSBeanColor32.gif"); 
      break;
      case BeanInfo.ICON_MONO_16x16: 
        image = loadImage("IltAlarmSeverityCSSBeanMono16.gif"); 
      break;
      case BeanInfo.ICON_MONO_32x32:   
        image = loadImage("IltAlarmSeverityCSSBeanMono32.gif"); 
      break;
      default:
      break;
    }

    // Falls back to the inherited icon when the kind is not listed or loadImage returned null.
    return image == null ? super.getIcon(iconKind) : image;
  }
}
