package ilog.cpl.network.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * An {@link IlvBeanInfo} class for IlpInteractorRenderer class.<br>
 *
 */
public class IlpInteractorRendererBeanInfo extends IlvBeanInfo {
  /**
   * The bean descriptor and the merge are both built against this class.
   */
  private static final Class rendererClass = IlpInteractorRenderer.class;

  // Redefines getBeanDescriptor() of IlvBeanInfo class.
  public BeanDescriptor getBeanDescriptor() {
    return createBeanDescriptor(rendererClass, new Object[] { "shortDescription", "Renderer for interactor", "isContainer", Boolean.FALSE, "resourceBundle", "ilog.cpl.network.renderer.IlpInteractorRendererBeanInfo"});
  }

  // Redefines getAdditionalBeanInfo() of IlvBeanInfo class.
  public BeanInfo[] getAdditionalBeanInfo() {
    // Null means there is no additional BeanInfo to combine.
    return null;
  }

  // Redefines getPropertyDescriptors() of IlvBeanInfo class.
  public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] superPds = getSuperClassBeanInfo(rendererClass)[0].getPropertyDescriptors();
	int superNumModif = (superPds != null) ? superPds.length : 0;
    // No property is declared here. The merge works on the superclass descriptors alone.
    PropertyDescriptor[] pds = { 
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
		case BeanInfo.ICON_MONO_16x16: i = loadImage("IlpInteractorRendererMono16.gif"); break;
		case BeanInfo.ICON_MONO_32x32: i = loadImage("IlpInteractorRendererMono32.gif"); break;
		case BeanInfo.ICON_COLOR_16x16: i = loadImage("IlpInteractorRendererColor16.gif"); break;
		case BeanInfo.ICON_COLOR_32x32: i = loadImage("IlpInteractorRendererColor32.gif"); break;
	}
	// A file that fails to load, or an unknown iconKind, leaves i null, so the superclass icon is
	// returned instead.
	return (i == null) ? super.getIcon(iconKind) : i;
  }
}
