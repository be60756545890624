/*
 * Supplies JavaBeans metadata for the network IlpGraphLayoutRenderer. It provides a bean
 * descriptor, four property descriptors merged with those inherited from the superclass bean info,
 * and icons for the four standard icon kinds. The properties are layouts, autoLayoutIndex,
 * nodeLayout and usePerObjectParameters.
 */
package ilog.cpl.network.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * An {@link IlvBeanInfo} class for IlpGraphLayoutRenderer class.<br>
 *
 */
public class IlpGraphLayoutRendererBeanInfo extends IlvBeanInfo {
  /**
   * All descriptors and icon lookups below are tied to this class, so it must stay the renderer
   * that this bean info describes.
   */
  private static final Class rendererClass = IlpGraphLayoutRenderer.class;

  // Redefines getBeanDescriptor() of IlvBeanInfo class.
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(rendererClass, new Object[] { "shortDescription", "Renderer for node layout", "isContainer", Boolean.FALSE, "resourceBundle", "ilog.cpl.network.renderer.IlpGraphLayoutRendererBeanInfo"});
  }

  // Redefines getAdditionalBeanInfo() of IlvBeanInfo class.
  public BeanInfo[] getAdditionalBeanInfo() {
    // Null means the Introspector combines no extra BeanInfo with this one.
    return null;
  }

  // Redefines getPropertyDescriptors() of IlvBeanInfo class.
  public PropertyDescriptor[] getPropertyDescriptors() {
	// The first superclass BeanInfo supplies the inherited descriptors that the merge below
	// combines with the four declared here.
	PropertyDescriptor[] superPds = getSuperClassBeanInfo(rendererClass)[0].getPropertyDescriptors();
	int superNumModif = (superPds != null) ? superPds.length : 0;
    // layouts is built as an indexed property, so it covers both the array accessors and the
    // getLayouts(int)/setLayouts(int, layout) pair. It is the only entry without a displayName.
    PropertyDescriptor[] pds = { 
		createIndexedPropertyDescriptor(rendererClass, "layouts", new Object[] { "resourceBundle", "ilog.cpl.network.renderer.IlpGraphLayoutRendererBeanInfo"}),
		createPropertyDescriptor(rendererClass, "autoLayoutIndex", new Object[] { "displayName", "auto layout index", "resourceBundle", "ilog.cpl.network.renderer.IlpGraphLayoutRendererBeanInfo"}),
		createPropertyDescriptor(rendererClass, "nodeLayout", new Object[] { "displayName", "node layout", "resourceBundle", "ilog.cpl.network.renderer.IlpGraphLayoutRendererBeanInfo"}),
		createPropertyDescriptor(rendererClass, "usePerObjectParameters", new Object[] { "displayName", "use per object parameters", "resourceBundle", "ilog.cpl.network.renderer.IlpGraphLayoutRendererBeanInfo"}),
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
		case BeanInfo.ICON_MONO_16x16: i = loadImage("IlpGraphLayoutRendererMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32: i = loadImage("IlpGraphLayoutRendererMono32.gif"); break;
		case BeanInfo.ICON_COLOR_16x16: i = loadImage("IlpGraphLayoutRendererColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32: i = loadImage("IlpGraphLayoutRendererColor32.gif"); break;
	}
	// A kind outside the four cases, or an image that loadImage returns null for, falls back to
	// the superclass icon.
	return (i == null) ? super.getIcon(iconKind) : i;
  }
}
