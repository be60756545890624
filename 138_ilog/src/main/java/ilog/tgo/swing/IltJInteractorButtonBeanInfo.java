package ilog.tgo.swing;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
* <code>BeanInfo</code> for {@link ilog.tgo.swing.IltJInteractorButton}.
*
* <p>Use this class to get the <code>BeanInfo</code> for {@link ilog.tgo.swing.IltJInteractorButton}.</p>
*/
public class IltJInteractorButtonBeanInfo extends IlvBeanInfo {

	/**
	 * The bean class every descriptor in this BeanInfo is built for.
	 */
	private static final Class beanClass = IltJInteractorButton.class;

	/**
	 * Returns the <code>BeanDescriptor</code> for {@link ilog.tgo.swing.IltJInteractorButton}.
	 * <p>See property table below for more information.
	 * <table border cellspacing=0 width=80%>
	 * <tr bordercolor=#99FFFF bgcolor=#e6e8ef><th>Property</th><th>Value</th></tr>
	 * <tr valign=top><td>shortDescription</td><td>A button with an interactor</td></tr>
	 * <tr valign=top bgcolor=#e6e8ef><td>TOOLBAR</td><td>JTGO</td></tr>
	 * <tr valign=top><td>FOLDER</td><td>JTGO</td></tr>
	 * <tr valign=top bgcolor=#e6e8ef><td>resourceBundle</td><td>ilog.tgo.swing.IltJInteractorButtonBeanInfo</td></tr>
	 * </table>
	 */
	public BeanDescriptor getBeanDescriptor(){
		// The array holds alternating key and value pairs, so its length must stay even.
		return createBeanDescriptor(beanClass, new Object[]{
			"shortDescription", "A button with an interactor",
			"TOOLBAR", "JTGO",
			"FOLDER", "JTGO",
			"resourceBundle", "ilog.tgo.swing.IltJInteractorButtonBeanInfo",
		});
	}

	/**
	 * Returns the additionnal <code>BeanInfo</code> associated with {@link ilog.tgo.swing.IltJInteractorButtonBeanInfo}.
	 * @return <code>null</code>.
	 */
	public BeanInfo[] getAdditionalBeanInfo(){
		// null means no extra BeanInfo objects are merged in.
		return null;
	}

	/**
	 * Returns the <code>PropertyDescriptor</code>s for {@link ilog.tgo.swing.IltJInteractorButton}.
	 * <p>See table below for details on the properties of {@link ilog.tgo.swing.IltJInteractorButton}.<br>
	 * Note that the properties listed in the table are merged with the properties of
	 * the bean's super classes and that
	 * the result can be obtained by using the <code>IlvBeanInfo</code> utility method
	 * {@link ilog.views.util.beans.IlvBeanInfo#mergePropertyDescriptors mergePropertyDescriptors} applied
	 * to this method and to the result of
	 * {@link ilog.views.util.beans.IlvBeanInfo#getSuperClassBeanInfo(java.lang.Class) IlvBeanInfo.getSuperClassBeanInfo(ilog.tgo.swing.IltJInteractorButton.class)}.
	 * <table border cellspacing=0 width=80%>
	 * <tr bordercolor=#99FFFF bgcolor=#e6e8ef><th>Property</th><th>Value</th></tr>
	 * <tr valign=top><td>{@link ilog.tgo.swing.IltJInteractorButton#getView view}</td>
	 * <td><table border>
	 *        <tr><td>shortDescription</td><td>The view on which the interactor of this button is set</td></tr>
	 *        <tr><td>resourceBundle</td><td>ilog.tgo.swing.IltJInteractorButtonBeanInfo</td></tr>
	 *     </table></td></tr>
	 * <tr valign=top><td>{@link ilog.tgo.swing.IltJInteractorButton#getInteractor interactor}</td>
	 * <td><table border>
	 *        <tr><td>shortDescription</td><td>The associated interactor</td></tr>
	 *        <tr><td>resourceBundle</td><td>ilog.tgo.swing.IltJInteractorButtonBeanInfo</td></tr>
	 *     </table></td></tr>
	 * </table>
	 */
	public PropertyDescriptor[] getPropertyDescriptors(){
		// Takes the first superclass BeanInfo, so the returned array must hold at least one
		// element.
		PropertyDescriptor[] superPds = getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int superPropCount = superPds != null ? superPds.length : 0;
		// The names "view" and "interactor" must match the getView/setView and
		// getInteractor/setInteractor pairs on the button.
		PropertyDescriptor[] pds = {
			createPropertyDescriptor(beanClass, "view", new Object[]{
				"shortDescription", "The view on which the interactor of this button is set",
				"resourceBundle", "ilog.tgo.swing.IltJInteractorButtonBeanInfo",
			}),
			createPropertyDescriptor(beanClass, "interactor", new Object[]{
				"shortDescription", "The associated interactor",
				"resourceBundle", "ilog.tgo.swing.IltJInteractorButtonBeanInfo",
			}),
		};
		// The result combines the superclass properties with the two declared here.
		return mergePropertyDescriptors(beanClass, superPds, pds, false);
	}

	/**
	 * Loads a bean icon.
	 * @param type One of <code>ICON_COLOR_16x16</code>, <code>ICON_COLOR_32x32</code>,
	 * <code>ICON_MONO_16x16</code> and <code>ICON_MONO_32x32</code>.
	 * @return The icon for this bean.
	 */
	public java.awt.Image getIcon(int type){
		java.awt.Image image = null;
		// Any type other than the four icon kinds leaves image null.
		switch(type){
			case BeanInfo.ICON_COLOR_16x16:
				image = loadImage("beanicons/IltJInteractorButtonColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				image = loadImage("beanicons/IltJInteractorButtonColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				image = loadImage("beanicons/IltJInteractorButtonMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				image = loadImage("beanicons/IltJInteractorButtonMono32.gif");
				break;
		}
		// Falls back to the superclass icon when the type is unknown or when the image could not
		// be loaded.
		return image == null ? super.getIcon(type) : image;
	}
}
