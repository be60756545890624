/*
 * Supplies JavaBeans metadata for IlpLinkLayoutParameters. It gives a bean descriptor tied to a
 * resource bundle named after this class, and three properties with display names and editors,
 * merged after the superclass bean's descriptors. It also maps four icon kinds to GIF files, with
 * fallback to the inherited icon.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.graphlayout.link.beans.editor.IlvLinkConnectionPointModeEditor;
import ilog.views.graphlayout.link.beans.editor.IlvLinkStyleEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpLinkLayoutParametersBeanInfo extends IlvBeanInfo {

	private static final Class<IlpLinkLayoutParameters> beanClass = IlpLinkLayoutParameters.class;

	public IlpLinkLayoutParametersBeanInfo() {
	}

	@Override
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor beanDescriptor = createBeanDescriptor(beanClass,
				new Object[] { "resourceBundle",
						"ilog.cpl.graph.graphlayout.css.IlpLinkLayoutParametersBeanInfo" });

		return beanDescriptor;
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null means no additional BeanInfo; superclass properties are merged explicitly in
		// getPropertyDescriptors.
		return null;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// The first BeanInfo returned for the superclass provides the inherited descriptors that
		// are merged below.
		PropertyDescriptor[] superPDs = IlvBeanInfo
				.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int numSuperPDs = (superPDs != null) ? superPDs.length : 0;

		// Both point modes share IlvLinkConnectionPointModeEditor, and linkStyle uses
		// IlvLinkStyleEditor. The names must match the setDestinationPointMode, setLinkStyle and
		// setOriginPointMode accessors that IlpLinkLayoutParameters declares.
		PropertyDescriptor[] myPDs = new PropertyDescriptor[] {
				createPropertyDescriptor(
						beanClass,
						"destinationPointMode",
						new Object[] {
								"propertyEditorClass",
								IlvLinkConnectionPointModeEditor.class,
								"displayName",
								"destination point mode",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpLinkLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"linkStyle",
						new Object[] { "propertyEditorClass",
								IlvLinkStyleEditor.class,
								"displayName", "link style",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpLinkLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"originPointMode",
						new Object[] { "propertyEditorClass",
								IlvLinkConnectionPointModeEditor.class,
								"displayName", "origin point mode",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpLinkLayoutParametersBeanInfo" }) };
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superPDs, myPDs,
				false);
	}

	@Override
	public Image getIcon(int iconType) {
		Image icon = null;
		// Icon names follow the pattern class name, Color or Mono, 16 or 32, then .gif.
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16:
			icon = loadImage("IlpLinkLayoutParametersColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			icon = loadImage("IlpLinkLayoutParametersColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			icon = loadImage("IlpLinkLayoutParametersMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			icon = loadImage("IlpLinkLayoutParametersMono32.gif");
			break;
		}
		// An unmatched icon type, or a null load, falls back to the inherited icon.
		return (icon == null) ? super.getIcon(iconType) : icon;
	}
}
