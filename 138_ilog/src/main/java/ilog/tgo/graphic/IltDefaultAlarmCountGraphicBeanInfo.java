/*
 * Describes IltDefaultAlarmCountGraphic as a JavaBean for builder tools: a bean descriptor, a
 * property list whose texts resolve through one resource bundle, and icons by kind.
 * getPropertyDescriptors merges the class's own properties with those inherited from its
 * superclass, so tools see both.
 */
package ilog.tgo.graphic;

import ilog.cpl.graphic.views.beans.editor.IlpConstantsEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IltDefaultAlarmCountGraphicBeanInfo extends IlvBeanInfo {

	/**
	 * Every descriptor below is built against this class.
	 */
	private static final Class graphicClass = IltDefaultAlarmCountGraphic.class;

	public BeanDescriptor getBeanDescriptor() {
		// Key-value pairs: the component is marked as not a container, and texts are looked up in
		// the named resource bundle.
		return createBeanDescriptor(
				graphicClass,
				new Object[] {
						"shortDescription",
						"Default alarm count graphic",
						"isContainer",
						Boolean.FALSE,
						"resourceBundle",
						"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" });
	}

	public BeanInfo[] getAdditionalBeanInfo() {
		// No additional bean info is supplied; superclass properties enter through
		// getPropertyDescriptors instead.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// The first BeanInfo returned for the superclass supplies the inherited properties.
		PropertyDescriptor[] superProps = getSuperClassBeanInfo(graphicClass)[0]
		                                                                      .getPropertyDescriptors();
		int nProps = superProps != null ? superProps.length : 0;
		// label and icon set no displayName; iconPosition gets IlpConstantsEditor as its property
		// editor.
		PropertyDescriptor[] props = new PropertyDescriptor[] {
				createPropertyDescriptor(graphicClass, "labelBackgroundColor",
						new Object[] { "displayName",
						"label background color", "resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "outerBorderColor",
						new Object[] { "displayName", "outer border color",
						"resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "outerBorderWidth",
						new Object[] { "displayName", "outer border width",
						"resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "innerBorderColor",
						new Object[] { "displayName", "inner border color",
						"resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "innerBorderWidth",
						new Object[] { "displayName", "inner border width",
						"resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "innerBorderVisible",
						new Object[] { "displayName", "inner border visible",
						"resourceBundle",
						"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "label",
						new Object[] { "resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "icon",
						new Object[] { "resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }),
				createPropertyDescriptor(graphicClass, "iconVisible",
						new Object[] { "displayName", "icon visible",
						"resourceBundle",
				"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo"}),
				createPropertyDescriptor(graphicClass, "iconPosition",
						new Object[] {
					"propertyEditorClass",
					IlpConstantsEditor.class,
					"displayName", "icon position", "resourceBundle",
					"ilog.tgo.graphic.IltDefaultAlarmCountGraphicBeanInfo" }) };
		return mergePropertyDescriptors(graphicClass, superProps, props, false);
	}

	/**
	 * Each of the four standard icon kinds maps to a GIF; an unknown kind, or a load that gives
	 * null, falls back to the superclass icon.
	 */
	public Image getIcon(int kind) {
		Image img = null;
		switch (kind) {
		case BeanInfo.ICON_COLOR_16x16:
			img = loadImage("IltDefaultAlarmCountGraphicColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			img = loadImage("IltDefaultAlarmCountGraphicColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			img = loadImage("IltDefaultAlarmCountGraphicMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			img = loadImage("IltDefaultAlarmCountGraphicMono32.gif");
			break;
		default:
			break;
		}
		return img == null ? super.getIcon(kind) : img;
	}

}
