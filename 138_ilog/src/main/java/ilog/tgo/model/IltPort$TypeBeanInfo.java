package ilog.tgo.model;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * The bean info for the {@link ilog.tgo.model.IltPort.Type} class. 
 * It is used by JavaBeans-compliant tools.
 * <p/>
 * This bean info defines a resource bundle that allows to localize the
 * display names of the Bean properties and features.
 */

public class IltPort$TypeBeanInfo extends IlvBeanInfo {
	private static final Class typeClass = ilog.tgo.model.IltPort.Type.class;

	/**
	 * Creates the BeanDescriptor for this class, with its resource bundle.
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The bundle name is used to localize display names of the Type properties.
		return super.createBeanDescriptor(
			typeClass,
			new Object[] {
				"resourceBundle",
				"ilog.tgo.model.IltPort.TypeBeanInfo" });
	}

    /**
     * Provides a way to define additional BeanInfo objects.
     * @return An array of BeanInfo objects or null.
     */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null means no extra BeanInfo beyond the inherited one.
		return null;
	}

	/**
     * Define the array of property descriptors.
     */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Only the first superclass BeanInfo is used for the inherited properties.
		PropertyDescriptor[] supers = getSuperClassBeanInfo(typeClass)[0].getPropertyDescriptors();
		int nsprops = (supers != null) ? supers.length : 0;
	    // Type adds no properties of its own, so the merge yields just the inherited ones.
	    PropertyDescriptor[] additionals = new PropertyDescriptor[0];
	    return mergePropertyDescriptors(
            typeClass,
			supers, additionals,
            false);
	}

	/**
	 * Returns the icon corresponding to this bean. 
	 * It is possible to provide different icons for a color display vs. 
	 * a mono display, for a large icon vs. a small one.
	 * @return An Image object with the icon.
	 */
	@Override
	public Image getIcon(int iconKind) {
		Image image = null;
		
		switch (iconKind) {
			case SimpleBeanInfo.ICON_COLOR_16x16 :				
				image = this.loadImage("IltPort.TypeColor16.gif");
				break;
			case SimpleBeanInfo.ICON_COLOR_32x32 :
				image = this.loadImage("IltPort.TypeColor32.gif");
				break;
			case SimpleBeanInfo.ICON_MONO_16x16 :
				image = this.loadImage("IltPort.TypeMono16.gif");
				break;
			case SimpleBeanInfo.ICON_MONO_32x32 :
				image = this.loadImage("IltPort.TypeMono32.gif");
				break;
			default:
				break;
		}

		// An unknown icon kind, or a GIF that fails to load, falls back to the superclass icon.
		return (image == null) ? super.getIcon(iconKind) : image;
	}
}
