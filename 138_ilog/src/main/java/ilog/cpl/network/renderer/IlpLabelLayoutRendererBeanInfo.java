package ilog.cpl.network.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * An {@link IlvBeanInfo} class for IlpLabelLayoutRenderer class.<br>
 *
 */
public class IlpLabelLayoutRendererBeanInfo extends IlvBeanInfo {
  /**
   * The descriptor and the merge are built against this class, so it must keep getLabelLayout and
   * setLabelLayout.
   */
  private static final Class rendererClass = IlpLabelLayoutRenderer.class;

  // Redefines getBeanDescriptor() of IlvBeanInfo class.
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(rendererClass, new Object[] { "shortDescription", "Renderer for label layout", "isContainer", Boolean.FALSE, "resourceBundle", "ilog.cpl.network.renderer.IlpLabelLayoutRendererBeanInfo"});
  }

  // Redefines getAdditionalBeanInfo() of IlvBeanInfo class.
  public BeanInfo[] getAdditionalBeanInfo() {
    // Null means there is no additional BeanInfo to combine.
    return null;
  }

  // Redefines getPropertyDescriptors() of IlvBeanInfo class.
  public PropertyDescriptor[] getPropertyDescriptors() {
	// The superclass descriptors are merged with the single labelLayout descriptor declared below.
	PropertyDescriptor[] superPds = getSuperClassBeanInfo(rendererClass)[0].getPropertyDescriptors();
	int superNumModif = (superPds != null) ? superPds.length : 0;
    PropertyDescriptor[] pds = { 
		createPropertyDescriptor(rendererClass, "labelLayout", new Object[] { "displayName", "label layout", "resourceBundle", "ilog.cpl.network.renderer.IlpLabelLayoutRendererBeanInfo"}),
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
		case BeanInfo.ICON_MONO_16x16: i = loadImage("IlpLabelLayoutRendererMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32: i = loadImage("IlpLabelLayoutRendererMono32.gif"); break;
		case BeanInfo.ICON_COLOR_16x16: i = loadImage("IlpLabelLayoutRendererColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32: i = loadImage("IlpLabelLayoutRendererColor32.gif"); break;
	}
	// A file that fails to load, or an unknown iconKind, leaves i null, so the superclass icon is
	// used.
	return (i == null) ? super.getIcon(iconKind) : i;
  }
}
