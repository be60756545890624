/*
 * Describes IlpBalloon to JavaBeans builder tools. It supplies a bean descriptor, and six property
 * descriptors for the balloon's settings merged with those of its superclass. It also supplies
 * icons chosen by kind, falling back to the inherited icon when no image is loaded.
 */
package ilog.cpl.graphic.component;

import ilog.cpl.graphic.component.beans.editor.IlpBalloonOrientationEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpBalloonBeanInfo extends IlvBeanInfo {

	/**
	 * Every descriptor in this class is built against IlpBalloon, the abstract balloon type.
	 */
	static private final Class balloonClass = IlpBalloon.class;

	public BeanDescriptor getBeanDescriptor() {
		// Arguments are read as alternating key and value pairs; the resource bundle named here is
		// this class's own name.
		Object[] args = new Object[]{
			"shortDescription",
			"Balloon Graphic",
			"isContainer", Boolean.FALSE,
			"resourceBundle",
			"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
		};
		return createBeanDescriptor(balloonClass, args);
	}
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null tells the java.beans introspector there is no additional BeanInfo to consult.
		return null;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		// Only the first BeanInfo returned for the superclass supplies the inherited properties.
		PropertyDescriptor[] superDescriptors =
			IlvBeanInfo.getSuperClassBeanInfo(balloonClass)[0].getPropertyDescriptors();

		PropertyDescriptor[] proptor;
		int superLen = (superDescriptors != null) ? superDescriptors.length : 0;

		// Each property is declared not bound, so tools expect no property-change events from
		// these setters; orientation gets a dedicated editor because it is a plain int code.
		proptor = new PropertyDescriptor[] {

			createPropertyDescriptor(
				balloonClass,
				"orientation", new Object[] {
					"bound", Boolean.FALSE,
					"propertyEditorClass", IlpBalloonOrientationEditor.class,
					"resourceBundle",
					"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
				}
			),
			createPropertyDescriptor(
				balloonClass,
				"pointerDepth", new Object[] {
					"bound", Boolean.FALSE,
					"displayName", "pointer depth",
					"resourceBundle",
					"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
				}
			),
			createPropertyDescriptor(
				balloonClass,
				"shadowThickness", new Object[] {
					"bound", Boolean.FALSE,
					"displayName", "shadow thickness",
					"resourceBundle",
					"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
				}
			),
			createPropertyDescriptor(
				balloonClass,
				"background", new Object[] {
					"bound", Boolean.FALSE,
					"resourceBundle",
					"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
				}
			),
			createPropertyDescriptor(
				balloonClass,
				"borderColor", new Object[] {
					"bound", Boolean.FALSE,
					"displayName", "border color",
					"resourceBundle",
					"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
				}
			),
			createPropertyDescriptor(
				balloonClass,
				"shadowColor", new Object[] {
					"bound", Boolean.FALSE,
					"displayName", "shadow color",
					"resourceBundle",
					"ilog.cpl.graphic.component.IlpBalloonBeanInfo"
				}
			)
		};

		// The superclass descriptors and the balloon's own six are combined into one array for the
		// introspector.
		return IlvBeanInfo.mergePropertyDescriptors(balloonClass, superDescriptors, proptor, false);
	}

	public Image getIcon(int kind) {
		Image img = null;
		switch (kind) {
			case BeanInfo.ICON_COLOR_16x16 :
				img = loadImage("IlpBalloonColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32 :
				img = loadImage("IlpBalloonColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16 :
				img = loadImage("IlpBalloonMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32 :
				img = loadImage("IlpBalloonMono32.gif");
				break;
		}
		// Covers both an unknown icon kind and an image that failed to load.
		return (img == null) ? super.getIcon(kind) : img;
	}
}
