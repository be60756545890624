/*
 * Describes IlpInteractorRenderer to JavaBeans tooling: a bean descriptor with a resource bundle,
 * the superclass properties with nothing added, and four renderer-specific icons with a fallback
 * to the inherited icon.
 */
package ilog.cpl.graph.css.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpInteractorRendererBeanInfo extends IlvBeanInfo {

	/**
	 * The class described by every method of this BeanInfo.
	 */
	private static final Class rendererClass = IlpInteractorRenderer.class;

	public BeanDescriptor getBeanDescriptor() {
		// The key/value pair names this BeanInfo class as the resource bundle for the descriptor.
		return this.createBeanDescriptor(rendererClass, new Object[] {
				"resourceBundle",
				"ilog.cpl.graph.css.renderer.IlpInteractorRendererBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		// Null tells the java.beans Introspector that there is no additional BeanInfo.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] parentDescriptors;
		// Only the first element of the superclass BeanInfo array is used; its descriptors may be
		// null.
		parentDescriptors = IlvBeanInfo.getSuperClassBeanInfo(rendererClass)[0]
				.getPropertyDescriptors();
		int inheritedSize = (parentDescriptors != null) ? parentDescriptors.length
				: 0;
		// Merging with an empty array yields the inherited properties only.
		PropertyDescriptor[] mergedDescriptors = IlvBeanInfo
				.mergePropertyDescriptors(
						rendererClass,
						parentDescriptors,
						new PropertyDescriptor[] {},// do not add any new property
						false); // there is no property

		return mergedDescriptors;
	}

	public Image getIcon(int iconKind) {
		Image result = null;
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			result = loadImage("IlpInteractorRendererColor16.gif");//$NON-NLS-1$
			break;
		case BeanInfo.ICON_COLOR_32x32:
			result = loadImage("IlpInteractorRendererColor32.gif");//$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_16x16:
			result = loadImage("IlpInteractorRendererMono16.gif");//$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_32x32:
			result = loadImage("IlpInteractorRendererMono32.gif");//$NON-NLS-1$
			break;
		default:
			break;
		}
		// Falls back to the inherited icon when the kind is not one of the four cases or the load
		// returns null; for example ICON_MONO_32x32 first tries the Mono32 GIF.
		return result == null ? super.getIcon(iconKind) : result;
	}
}
