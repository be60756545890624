/*
 * Supplies JavaBeans metadata for IlpGridLayoutParameters so that bean tools can list and edit its
 * settings. getBeanDescriptor and every property descriptor name a resource bundle called after
 * this class. getPropertyDescriptors takes the superclass bean's descriptors and merges in three
 * properties: index, plus vertical and horizontal alignment, each alignment with its own editor.
 * getIcon maps the four standard icon kinds to GIF names and falls back to the inherited icon.
 */
package ilog.cpl.graph.graphlayout.css;

import ilog.views.graphlayout.grid.beans.editor.IlvGridGlobalHorizontalAlignmentEditor;
import ilog.views.graphlayout.grid.beans.editor.IlvGridGlobalVerticalAlignmentEditor;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpGridLayoutParametersBeanInfo extends IlvBeanInfo {

	private static final Class<IlpGridLayoutParameters> beanClass = IlpGridLayoutParameters.class;

	public IlpGridLayoutParametersBeanInfo() {
	}

	@Override
	public BeanDescriptor getBeanDescriptor() {
		// The bundle name is this class's fully qualified name, and the same string recurs in each
		// property descriptor below.
		BeanDescriptor beanDescriptor = createBeanDescriptor(beanClass,
				new Object[] { "resourceBundle",
						"ilog.cpl.graph.graphlayout.css.IlpGridLayoutParametersBeanInfo" });

		return beanDescriptor;
	}

	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Null tells the java.beans introspector there is no additional BeanInfo; inherited
		// properties come in through the explicit merge in getPropertyDescriptors instead.
		return null;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// Takes the first BeanInfo returned for the superclass and reuses its descriptors, so
		// inherited properties are listed alongside the three defined here.
		PropertyDescriptor[] superPDs = IlvBeanInfo
				.getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
		int numSuperPDs = (superPDs != null) ? superPDs.length : 0;

		// Only index has no display name or editor class; the two alignments pair a display name
		// with the grid alignment editors.
		PropertyDescriptor[] myPDs = new PropertyDescriptor[] {
				createPropertyDescriptor(beanClass, "index", new Object[] {
						"resourceBundle",
						"ilog.cpl.graph.graphlayout.css.IlpGridLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"verticalAlignment",
						new Object[] {
								"propertyEditorClass",
								IlvGridGlobalVerticalAlignmentEditor.class,
								"displayName",
								"vertical alignment",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpGridLayoutParametersBeanInfo" }),
				createPropertyDescriptor(
						beanClass,
						"horizontalAlignment",
						new Object[] {
								"propertyEditorClass",
								IlvGridGlobalHorizontalAlignmentEditor.class,
								"displayName",
								"horizontal alignment",
								"resourceBundle",
								"ilog.cpl.graph.graphlayout.css.IlpGridLayoutParametersBeanInfo" }), };
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superPDs, myPDs,
				false);
	}

	@Override
	public Image getIcon(int iconType) {
		Image icon = null;
		switch (iconType) {
		case BeanInfo.ICON_COLOR_16x16:
			icon = loadImage("IlpGridLayoutParametersColor16.gif");
			break;
		case BeanInfo.ICON_COLOR_32x32:
			icon = loadImage("IlpGridLayoutParametersColor32.gif");
			break;
		case BeanInfo.ICON_MONO_16x16:
			icon = loadImage("IlpGridLayoutParametersMono16.gif");
			break;
		case BeanInfo.ICON_MONO_32x32:
			icon = loadImage("IlpGridLayoutParametersMono32.gif");
			break;
		}
		// An icon type not matched above, or a load that yields null, falls back to the inherited
		// getIcon.
		return (icon == null) ? super.getIcon(iconType) : icon;
	}
}
