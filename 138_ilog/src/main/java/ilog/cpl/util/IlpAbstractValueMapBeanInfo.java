package ilog.cpl.util;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * <tt>IlpAbstractValueMapBeanInfo</tt> tells how a bean should be shown in a
 * bean builder. As a subclass of <tt>IlvBeanInfo</tt>, it specifies icons for
 * the bean, which properties are editable and so on.
 */

public class IlpAbstractValueMapBeanInfo extends IlvBeanInfo {
	/**
	 * Descriptors are built for the abstract map class, so every subclass inherits these property
	 * settings.
	 */
	private static final Class beanClass = IlpAbstractValueMap.class;

	/**
	 * Returns the bean object that this <tt>IlvBeanInfo</tt> object provides
	 * information about.
	 * 
	 * @return A <tt>BeanDescriptor</tt> object or null if no information is
	 *         provided.
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The resource bundle has the same name as this class and supplies localized text for the
		// descriptor.
		return createBeanDescriptor(
				beanClass,
				new Object[] {
						// short description
						"shortDescription",
						"Ordered value map implementation",
						// resource bundle
						"resourceBundle",
						"ilog.cpl.util.IlpAbstractValueMapBeanInfo" });
	}

	/**
	 * Returns <tt>null</tt>: no additional <tt>BeanInfo</tt> objects are
	 * provided.
	 * 
	 * @return <tt>null</tt>.
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Returning null means there are no additional BeanInfo objects, as java.beans allows.
		return null;
	}

	/**
	 * Returns a set of <tt>PropertyDescriptor</tt> to describe the bean
	 * property signature of <tt>IlpAbstractValueMap</tt> class. To compute
	 * these property descriptors, we call
	 * <b>IlvBeanInfo.mergePropertyDescriptors() </b>.
	 * 
	 * @see java.beans.BeanInfo#getPropertyDescriptors()
	 * @see ilog.views.util.beans.IlvBeanInfo#mergePropertyDescriptors
	 * @return An array of <tt>PropertyDescriptor</tt>.
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// There are no inherited descriptors to start from, so only the two declared below are
		// merged.
		PropertyDescriptor[] startingPds = null;
		int beginIndex = startingPds != null ? startingPds.length : 0;

		// keyClass and valueClass are not bound, so a builder should not expect
		// PropertyChangeEvents for them. Both are edited with IlpClassEditor.
		PropertyDescriptor[] declaredPds = {
				createPropertyDescriptor(
						beanClass,
						"keyClass",
						new Object[] {
								"bound",
								Boolean.FALSE,
								// editor class
								"propertyEditorClass",
								ilog.cpl.util.beans.editor.IlpClassEditor.class,
								// display name
								"displayName",
								"key class",
								// resource bundle
								"resourceBundle",
								"ilog.cpl.util.IlpAbstractValueMapBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"valueClass",
						new Object[] {
								"bound",
								Boolean.FALSE,
								// editor class
								"propertyEditorClass",
								ilog.cpl.util.beans.editor.IlpClassEditor.class,
								// display name
								"displayName",
								"value class",
								// resource bundle
								"resourceBundle",
								"ilog.cpl.util.IlpAbstractValueMapBeanInfo" }),
		};

		return mergePropertyDescriptors(beanClass, startingPds, declaredPds,
				false);
	}

	/**
	 * Declare the icons for this component.
	 * 
	 * @param iconKind
	 *            One of the following:
	 *            <ul>
	 *            <li>java.beans.BeanInfo.ICON_COLOR_16x16</li>
	 *            <li>java.beans.BeanInfo.ICON_COLOR_32x32</li>
	 *            <li>java.beans.BeanInfo.ICON_MONO_16x16</li>
	 *            <li>java.beans.BeanInfo.ICON_MONO_32x32</li>
	 *            </ul>
	 * @return The bean icon image or null if no icon is available
	 * @see java.beans.BeanInfo#getIcon(int)
	 */
	@Override
	public Image getIcon(int iconKind) {
		Image img = null;
		String iconfile = null;
		// Each of the four standard icon kinds maps to its own image file.
		switch (iconKind) {
		case java.beans.BeanInfo.ICON_COLOR_16x16:
			iconfile = "IlpAbstractValueMapColor16.gif";
			break;
		case java.beans.BeanInfo.ICON_COLOR_32x32:
			iconfile = "IlpAbstractValueMapColor32.gif";
			break;
		case java.beans.BeanInfo.ICON_MONO_16x16:
			iconfile = "IlpAbstractValueMapMono16.gif";
			break;
		case java.beans.BeanInfo.ICON_MONO_32x32:
			iconfile = "IlpAbstractValueMapMono32.gif";
			break;
		}
		// An unknown icon kind, or an image that fails to load, falls back to the superclass icon.
		if (iconfile != null)
			img = loadImage(iconfile);
		return (img != null) ? img : super.getIcon(iconKind);
	}
}
