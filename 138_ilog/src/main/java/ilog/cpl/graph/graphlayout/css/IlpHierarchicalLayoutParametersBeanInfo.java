/*
 * Supplies JavaBeans metadata for IlpHierarchicalLayoutParameters: a bean descriptor, sixteen
 * property descriptors merged after those of the superclass bean, and icons for the four standard
 * icon kinds. Every descriptor names the same resource bundle, which is this class's qualified
 * name. Each property carries a lowercase display name spelled out from its camel-case name. Six
 * properties get a dedicated editor class: the two point modes, the two port sides, the node
 * movement mode and the link style. The rest give no editor class.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.graphlayout.hierarchical.beans.editor.IlvHierarchicalCompassDirectionEditor;
import ilog.views.graphlayout.hierarchical.beans.editor.IlvHierarchicalConnectionPointModeEditor;
import ilog.views.graphlayout.hierarchical.beans.editor.IlvHierarchicalLinkStyleEditor;
import ilog.views.graphlayout.hierarchical.beans.editor.IlvHierarchicalNodeMovementMode;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpHierarchicalLayoutParametersBeanInfo extends IlvBeanInfo {

	private static final Class<IlpHierarchicalLayoutParameters> beanClass = IlpHierarchicalLayoutParameters.class;

	public IlpHierarchicalLayoutParametersBeanInfo() {
	}

	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The bundle name matches this class's qualified name and is repeated in every property
		// descriptor below.
		BeanDescriptor beanDescriptor = createBeanDescriptor(beanClass,
				new Object[] { "resourceBundle",
						"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" });

		return beanDescriptor;
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null signals no additional BeanInfo to the introspector; inherited properties come in
		// through the explicit merge instead.
		return null;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Element 0 of the superclass bean info supplies the inherited descriptors passed to the
		// merge at the end.
		PropertyDescriptor[] superPDs = IlvBeanInfo
				.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int numSuperPDs = (superPDs != null) ? superPDs.length : 0;

		// Each descriptor takes the bean class, a property name and key/value pairs. Names follow
		// JavaBeans naming, so "fromPortSide" matches getFromPortSide and setFromPortSide on the
		// bean class. The origin and destination point modes share the connection point mode
		// editor, and from and to port side share the compass direction editor. Adding a property
		// here needs a matching getter and setter on IlpHierarchicalLayoutParameters.
		PropertyDescriptor[] myPDs = new PropertyDescriptor[] {
				createPropertyDescriptor(
						beanClass,
						"destinationPointMode",
						new Object[] {
								"propertyEditorClass",
								IlvHierarchicalConnectionPointModeEditor.class,
								"displayName",
								"destination point mode",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "eastNumberOfPorts",
						new Object[] { "displayName",
								"east number of ports",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "fromPortIndex",
						new Object[] { "displayName",
								"from port index", "resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"fromPortSide",
						new Object[] {
								"propertyEditorClass",
								IlvHierarchicalCompassDirectionEditor.class,
								"displayName",
								"from port side",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"incrementalNodeMovementMode",
						new Object[] {
								"propertyEditorClass",
								IlvHierarchicalNodeMovementMode.class,
								"displayName",
								"incremental node movement mode",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "linkPriority",
						new Object[] { "displayName",
								"link priority", "resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"linkStyle",
						new Object[] { "propertyEditorClass",
								IlvHierarchicalLinkStyleEditor.class,
								"displayName", "link style",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "northNumberOfPorts",
						new Object[] { "displayName",
								"north number of ports",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"originPointMode",
						new Object[] {
								"propertyEditorClass",
								IlvHierarchicalConnectionPointModeEditor.class,
								"displayName",
								"origin point mode",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "southNumberOfPorts",
						new Object[] { "displayName",
								"south number of ports",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "specNodeLevelIndex",
						new Object[] { "displayName",
								"spec node level index",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "specNodePositionIndex",
						new Object[] { "displayName",
								"spec node position index",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "toPortIndex",
						new Object[] { "displayName",
								"to port index", "resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"toPortSide",
						new Object[] {
								"propertyEditorClass",
								IlvHierarchicalCompassDirectionEditor.class,
								"displayName",
								"to port side",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "westNumberOfPorts",
						new Object[] { "displayName",
								"west number of ports",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }),
				createPropertyDescriptor(beanClass, "markedForIncremental",
						new Object[] { "displayName",
								"marked for incremental",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpHierarchicalLayoutParametersBeanInfo" }) };
		// Combines the inherited descriptors with the sixteen above into the single array handed
		// back to the introspector.
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superPDs, myPDs,
				false);
	}

	@Override
	public Image getIcon(int iconType) {
		Image icon = null;
		// Icon file names follow one pattern: the bean class name, then Color or Mono, then 16 or
		// 32, then .gif.
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16:
			icon = loadImage("IlpHierarchicalLayoutParametersColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			icon = loadImage("IlpHierarchicalLayoutParametersColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			icon = loadImage("IlpHierarchicalLayoutParametersMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			icon = loadImage("IlpHierarchicalLayoutParametersMono32.gif");
			break;
		}
		// Any other icon type, or a load that yields null, returns the inherited icon.
		return (icon == null) ? super.getIcon(iconType) : icon;
	}
}
