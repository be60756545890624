/*
 * Describes IlpViewStyleSheetConfiguration to JavaBeans introspection with a bean descriptor
 * marked as a non-container, a property list and icons in four kinds. The property list joins two
 * descriptors declared here with those taken from the superclass bean info. Every descriptor names
 * this same class as its resource bundle.
 */
package ilog.cpl.graphic.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpViewStyleSheetConfigurationBeanInfo extends IlvBeanInfo {

	private static final java.lang.Class beanClass = ilog.cpl.graphic.css.internal.IlpViewStyleSheetConfiguration.class;
	
	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass,
				new Object[] {
					"shortDescription", "View style sheet context",
					"isContainer", Boolean.FALSE,
					"resourceBundle", "ilog.cpl.graphic.css.internal.IlpViewStyleSheetConfigurationBeanInfo" });
	}
	
	/**
	 * Returning null tells introspection that there is no additional BeanInfo to consult.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		
		java.beans.BeanInfo sbis[] = getSuperClassBeanInfo(beanClass);

		// Only the first entry of the superclass bean infos is read, so getSuperClassBeanInfo must
		// return at least one; a null descriptor array from it is still allowed.
		PropertyDescriptor[] superpds = sbis[0].getPropertyDescriptors();
		int count = (superpds != null) ? superpds.length : 0;
		// functionList is a plain descriptor marked not bound, while functions is built as an
		// indexed descriptor.
		PropertyDescriptor[] pds = new PropertyDescriptor[] {
			createPropertyDescriptor(beanClass, "functionList",
				new Object[] {
					"bound", Boolean.FALSE,
					"displayName", "function list",
					"resourceBundle", "ilog.cpl.graphic.css.internal.IlpViewStyleSheetConfigurationBeanInfo",
				}
			),
			createIndexedPropertyDescriptor(beanClass, "functions",
				new Object[] {
					"resourceBundle", "ilog.cpl.graphic.css.internal.IlpViewStyleSheetConfigurationBeanInfo",
				}
			),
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
			img = loadImage("IlpViewStyleSheetConfigurationColor16.gif");
			break;
		
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IlpViewStyleSheetConfigurationColor32.gif");
			break;
			
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IlpViewStyleSheetConfigurationMono16.gif");
			break;
			
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IlpViewStyleSheetConfigurationMono32.gif");
			break;
		}
	
		// Falls back to the inherited icon when iconKind is not one of the four BeanInfo constants
		// or when loadImage returned null.
		return ((img == null) ? super.getIcon(iconKind) : img);
	}
	
}
