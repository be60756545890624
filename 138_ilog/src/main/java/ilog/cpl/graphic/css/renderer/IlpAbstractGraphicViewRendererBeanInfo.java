/*
 * Supplies JavaBeans introspection data for IlpAbstractGraphicViewRenderer: a bean descriptor that
 * only names its resource bundle, no property descriptors of its own, and icons in four kinds.
 */
package ilog.cpl.graphic.css.renderer;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpAbstractGraphicViewRendererBeanInfo extends IlvBeanInfo {

	private static final java.lang.Class beanClass = ilog.cpl.graphic.css.renderer.IlpAbstractGraphicViewRenderer.class;
	
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass,
				new Object[] {
					"resourceBundle", "ilog.cpl.graphic.css.renderer.IlpAbstractGraphicViewRendererBeanInfo" });
	}
	
	/**
	 * Returning null tells introspection that there is no additional BeanInfo to consult.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		
		// No superclass descriptors are looked up, so the merge receives null for them and an
		// empty array of its own.
		PropertyDescriptor[] superpds = null;
		int count = (superpds != null) ? superpds.length : 0;
		PropertyDescriptor[] pds = new PropertyDescriptor[] {
		};
		return mergePropertyDescriptors(beanClass,
						      superpds,
						      pds,
						      false);
	
	}
	
	public java.awt.Image getIcon(int iconKind) {
		Image img = null;
	
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("IlpAbstractGraphicViewRendererColor16.gif");
			break;
		
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IlpAbstractGraphicViewRendererColor32.gif");
			break;
			
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IlpAbstractGraphicViewRendererMono16.gif");
			break;
			
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IlpAbstractGraphicViewRendererMono32.gif");
			break;
		}
	
		// Falls back to the inherited icon when iconKind is not one of the four BeanInfo constants
		// or when loadImage returned null.
		return ((img == null) ? super.getIcon(iconKind) : img);
	}
	
}
