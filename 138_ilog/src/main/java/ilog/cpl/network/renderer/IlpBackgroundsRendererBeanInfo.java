/*
 * Supplies JavaBeans metadata for the network IlpBackgroundsRenderer. It provides a bean
 * descriptor, the backgroundColor and backgroundPattern properties merged with those inherited
 * from the superclass bean info, and four icons. Every descriptor names this class as its resource
 * bundle.
 */
package ilog.cpl.network.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * An {@link IlvBeanInfo} class for IlpBackgroundsRenderer class.<br>
 *
 */
public class IlpBackgroundsRendererBeanInfo extends IlvBeanInfo {
  /**
   * Every descriptor and lookup in this class is built against this class object, so it must stay
   * the renderer this bean info describes.
   */
  private static final Class rendererClass = IlpBackgroundsRenderer.class;

  // Redefines getBeanDescriptor() of IlvBeanInfo class.
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(rendererClass, new Object[] { "shortDescription", "Background Renderer", "isContainer", Boolean.FALSE, "resourceBundle", "ilog.cpl.network.renderer.IlpBackgroundsRendererBeanInfo"});
  }

  // Redefines getAdditionalBeanInfo() of IlvBeanInfo class.
  public BeanInfo[] getAdditionalBeanInfo() {
    // Returning null tells the JavaBeans Introspector that there is no extra BeanInfo to combine
    // with this one.
    return null;
  }

  // Redefines getPropertyDescriptors() of IlvBeanInfo class.
  public PropertyDescriptor[] getPropertyDescriptors() {
	// Only the first BeanInfo returned for the superclass is read, so its inherited properties
	// stay listed next to the two declared below.
	PropertyDescriptor[] superPds = getSuperClassBeanInfo(rendererClass)[0].getPropertyDescriptors();
	int superNumModif = (superPds != null) ? superPds.length : 0;
    // Each name must match a get/set pair on the renderer. For example, backgroundColor resolves
    // to getBackgroundColor and setBackgroundColor.
    PropertyDescriptor[] pds = { 
		createPropertyDescriptor(rendererClass, "backgroundColor", new Object[] { "displayName", "background color", "resourceBundle", "ilog.cpl.network.renderer.IlpBackgroundsRendererBeanInfo"}),
		createPropertyDescriptor(rendererClass, "backgroundPattern", new Object[] { "displayName", "background pattern", "resourceBundle", "ilog.cpl.network.renderer.IlpBackgroundsRendererBeanInfo"}),
    };

    return mergePropertyDescriptors(rendererClass, superPds, pds, false);
  }

  /**
   * Redefines getIcon() of SimpleBeanInfo class.
   * @param iconKind an integer constant of the SimpleBeanInfo class that indicates which image to return
   */
  public Image getIcon(int iconKind) {
	Image i = null;
	switch (iconKind) {
		case BeanInfo.ICON_MONO_16x16: i = loadImage("IlpBackgroundsRendererMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32: i = loadImage("IlpBackgroundsRendererMono32.gif"); break;
		case BeanInfo.ICON_COLOR_16x16: i = loadImage("IlpBackgroundsRendererColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32: i = loadImage("IlpBackgroundsRendererColor32.gif"); break;
	}
	// Any kind not matched above, or a GIF that loadImage cannot find and so returns null for,
	// falls back to the superclass icon.
	return (i == null) ? super.getIcon(iconKind) : i;
  }
}
