/*
 * Describes IltNumericStateCSSBean to JavaBeans introspection so a bean editor can show its four
 * settings. The bean descriptor and each property descriptor name this class as their resource
 * bundle. Property descriptors are built locally with no inherited list, and icons come from four
 * gif files chosen by BeanInfo icon kind.
 */
package ilog.tgo.resource.css.internal.beans.objects;

import ilog.tgo.graphic.beans.editor.IltDecorationTypeEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A <code>BeanInfo</code> class for the <code>IltNumericStateCSSBean</code>.
 *
 */
public class IltNumericStateCSSBeanBeanInfo extends IlvBeanInfo {
	private static final Class beanClass = IltNumericStateCSSBean.class;

	public IltNumericStateCSSBeanBeanInfo() {
	}

	/**
	 * Gets a bean descriptor.
	 * 
	 * @return A BeanDescriptor.
	 */
	public BeanDescriptor getBeanDescriptor() {
		// The bundle points at this class's own name, the same one every property descriptor below
		// uses, so the bean and its properties resolve against one bundle.
		BeanDescriptor desc = createBeanDescriptor(beanClass, new Object[] { "resourceBundle",
		"ilog.tgo.resource.css.internal.beans.objects.IltNumericStateCSSBeanBeanInfo" });
		return desc;
	}

	/**
	 * Returns additionnal BeanInfo.
	 * 
	 * @return An array of BeanInfo.
	 */
	public java.beans.BeanInfo[] getAdditionalBeanInfo() {
		// Under java.beans rules a null result means no additional BeanInfo objects are consulted.
		return null;

	}

	/**
	 * Gets the descriptors of the bean properties.
	 * 
	 * @return The property descriptors.
	 */
	
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Left null, so the merge below receives no inherited descriptors and the result holds
		// only the four declared here.
		PropertyDescriptor[] superBeanDesc = null;
		int length = superBeanDesc != null ? superBeanDesc.length : 0;
		// Only "type" gets a custom editor, IltDecorationTypeEditor; chart, counter and gauge fall
		// back to the default editor lookup for their types.
		PropertyDescriptor[] descriptor = new PropertyDescriptor[] {
		createPropertyDescriptor(beanClass, "type", new Object[] { 
				"propertyEditorClass", IltDecorationTypeEditor.class,
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltNumericStateCSSBeanBeanInfo" }),
		createPropertyDescriptor(beanClass, "chart", new Object[] {
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltNumericStateCSSBeanBeanInfo" }),
		createPropertyDescriptor(beanClass, "counter", new Object[] {
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltNumericStateCSSBeanBeanInfo" }),
		createPropertyDescriptor(beanClass, "gauge", new Object[] { 
				"resourceBundle","ilog.tgo.resource.css.internal.beans.objects.IltNumericStateCSSBeanBeanInfo" }),
		};
		return mergePropertyDescriptors(beanClass, superBeanDesc, descriptor, false);
	}

	/**
	 * Gets the icon image. This implementation returns pre defined images.
	 * 
	 * @return The icon image.
	 */
	public Image getIcon(int iconKind) {
		Image img = null;
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_16x16:
				img = loadImage("IltNumericStateCSSBeanColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				img = loadImage("IltNumericStateCSSBeanColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("IltNumericStateCSSBeanMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("IltNumericStateCSSBeanMono32.gif");
				break;
			default:
				break;
		}
		// A null img covers both an unknown iconKind from the default branch and a gif that
		// loadImage could not supply; either way the inherited getIcon decides.
		return img == null ? super.getIcon(iconKind) : img;
	}

}
