/*
 * Describes IltManagerViewControlBar to JavaBeans tooling. It supplies a bean descriptor with a
 * short description, toolbar and folder placement and a resource bundle, passes the inherited
 * property descriptors through without adding any, and picks an icon for each requested kind.
 */
package ilog.tgo.awt;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The bean info class for the 'IltManagerViewControlBar' class.
 */
public class IltManagerViewControlBarBeanInfo extends IlvBeanInfo {

	private static final Class beanClass = IltManagerViewControlBar.class;

	public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(
				beanClass,
				new Object[] {
						"shortDescription", //$NON-NLS-1$
						"A control bar for views", //$NON-NLS-1$
						"TOOLBAR", //$NON-NLS-1$
						"JTGO", //$NON-NLS-1$
						"FOLDER", "JTGO", //$NON-NLS-1$ //$NON-NLS-2$
						"resourceBundle", //$NON-NLS-1$
						"ilog.tgo.awt.IltManagerViewControlBarBeanInfo", //$NON-NLS-1$
				});
	}

	/**
	 * @see java.beans.SimpleBeanInfo#getAdditionalBeanInfo()
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null tells the bean tooling that there is no additional bean info to consult.
		return null;
	}

	/**
	 * The first superclass bean info supplies the inherited descriptors, which are merged with an
	 * empty array with hiding off, so the control bar shows the same properties as its parent.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] parent = getSuperClassBeanInfo(beanClass)[0]
				.getPropertyDescriptors();
		int pn = parent == null ? 0 : parent.length;

		PropertyDescriptor[] pds = new PropertyDescriptor[0];

		return mergePropertyDescriptors(
				beanClass,
				parent,
				pds,
				false // hide = false;
		);
	}

	/**
	 * Each of the four standard icon kinds maps to its own image file.
	 */
	public Image getIcon(int kind) {
		Image img = null;
		switch (kind) {
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("beanicons/IltManagerViewControlBarColor32.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("beanicons/IltManagerViewControlBarColor16.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("beanicons/IltManagerViewControlBarMono32.gif"); //$NON-NLS-1$
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("beanicons/IltManagerViewControlBarMono16.gif"); //$NON-NLS-1$
			break;
		default:
			break;
		}
		// Falls back to the superclass icon for an unknown kind or when loading the image returns
		// null.
		return img != null ? img : super.getIcon(kind);
	}

}
