/*
 * Supplies JavaBeans metadata for the network IlpLinkLayoutRenderer. It provides a bean
 * descriptor, the linkLayout and usePerObjectParameters properties merged with those inherited
 * from the superclass bean info, and icons for the four standard kinds.
 */
package ilog.cpl.network.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * An {@link IlvBeanInfo} class for IlpLinkLayoutRenderer class.<br>
 *
 */
public class IlpLinkLayoutRendererBeanInfo extends IlvBeanInfo {
  /**
   * Each descriptor and icon lookup uses this class object, so it must name the renderer that this
   * bean info describes.
   */
  private static final Class rendererClass = IlpLinkLayoutRenderer.class;

  // Redefines getBeanDescriptor() of IlvBeanInfo class.
  public BeanDescriptor getBeanDescriptor() {
    // The descriptor marks the renderer as not a container and gives it a short description. Its
    // resource bundle is this bean info class.
    return createBeanDescriptor(rendererClass, new Object[] { "shortDescription", "Renderer for link layout", "isContainer", Boolean.FALSE, "resourceBundle", "ilog.cpl.network.renderer.IlpLinkLayoutRendererBeanInfo"});
  }

  // Redefines getAdditionalBeanInfo() of IlvBeanInfo class.
  public BeanInfo[] getAdditionalBeanInfo() {
    // Null tells the Introspector that there is no additional BeanInfo to combine.
    return null;
  }

  // Redefines getPropertyDescriptors() of IlvBeanInfo class.
  public PropertyDescriptor[] getPropertyDescriptors() {
	// The inherited descriptors come from the first BeanInfo returned for the superclass.
	PropertyDescriptor[] superPds = getSuperClassBeanInfo(rendererClass)[0].getPropertyDescriptors();
	int superNumModif = (superPds != null) ? superPds.length : 0;
    // Each name must match a get/set or is/set pair on the renderer. For example,
    // usePerObjectParameters resolves to isUsePerObjectParameters and setUsePerObjectParameters.
    PropertyDescriptor[] pds = { 
		createPropertyDescriptor(rendererClass, "linkLayout", new Object[] { "displayName", "link layout", "resourceBundle", "ilog.cpl.network.renderer.IlpLinkLayoutRendererBeanInfo"}),
		createPropertyDescriptor(rendererClass, "usePerObjectParameters", new Object[] { "displayName", "use per object parameters", "resourceBundle", "ilog.cpl.network.renderer.IlpLinkLayoutRendererBeanInfo"}),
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
		case BeanInfo.ICON_MONO_16x16: i = loadImage("IlpLinkLayoutRendererMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32: i = loadImage("IlpLinkLayoutRendererMono32.gif"); break;
		case BeanInfo.ICON_COLOR_16x16: i = loadImage("IlpLinkLayoutRendererColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32: i = loadImage("IlpLinkLayoutRendererColor32.gif"); break;
	}
	// Unmatched kinds, or an image that loadImage returns null for, get the superclass icon
	// instead.
	return (i == null) ? super.getIcon(iconKind) : i;
  }
}
