/*
 * Describes IlpViewConfiguration to the JavaBeans introspector with a bean descriptor, twelve
 * property descriptors and up to four icons. Each descriptor is built through IlvBeanInfo helpers
 * from the bean class and an array of alternating option names and values. Every such array points
 * at the same resource bundle, which is named after this BeanInfo class. The property list mirrors
 * the configuration's getter/setter pairs, including showGrid, which the configuration derives
 * from both line flags.
 */
package ilog.cpl.table.css.internal;

import ilog.cpl.table.IlpTableResizeMode;
import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Bean info class.
 */
public class IlpViewConfigurationBeanInfo extends IlvBeanInfo {

	/**
	 * Every descriptor below is created against this class, so renaming a property in
	 * IlpViewConfiguration must be matched by the string names here.
	 */
	private static final Class beanClass = IlpViewConfiguration.class;

	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.util.beans.IlvBeanInfo#getBeanDescriptor()
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
		return this
				.createBeanDescriptor(
						beanClass,
						new Object[] {
								"resourceBundle",
								"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo" });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.util.beans.IlvBeanInfo#getAdditionalBeanInfo()
	 */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
		// Under the java.beans.BeanInfo contract, null means there are no additional BeanInfo
		// objects to consult.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see ilog.views.util.beans.IlvBeanInfo#getPropertyDescriptors()
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
		// No superclass descriptors are fetched here, so the merge below receives null for them
		// and only this class's own descriptors.
		PropertyDescriptor[] superDescriptors = null;
		int superSize = superDescriptors != null ? superDescriptors.length : 0;
		int size = 0;
		// The capacity must equal the number of descriptors added below, twelve; adding a property
		// without raising it throws ArrayIndexOutOfBoundsException at the extra assignment.
		PropertyDescriptor[] descriptors = new PropertyDescriptor[12];
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"headerRenderer", new Object[] { "displayName",
						"header renderer", "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"defaultRenderer", new Object[] { "displayName",
						"default renderer", "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		// Besides its display name, this property names the nested TableResizeModeEditor of
		// IlpTableResizeMode as its property editor class.
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"autoResizeMode",
				new Object[] { "propertyEditorClass",
						IlpTableResizeMode.TableResizeModeEditor.class,
						"displayName", "auto resize mode", "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"reorderingAllowed", new Object[] { "displayName",
						"reordering allowed", "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"selectionMode", new Object[] { "displayName", "selection mode",
						"resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		// Unlike the other entries, this one passes only the resource bundle and no display name
		// option.
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"background", new Object[] { "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		// showGrid has no field of its own: the configuration sets both line flags from it and
		// reports true only when both are true, so this entry and the two line entries below edit
		// overlapping state.
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"showGrid", new Object[] { "displayName", "show grid",
						"resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"gridColor", new Object[] { "displayName", "grid color",
						"resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"showHorizontalLines", new Object[] { "displayName",
						"show horizontal lines", "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"showVerticalLines", new Object[] { "displayName",
						"show vertical lines", "resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"rowMargin", new Object[] { "displayName", "row margin",
						"resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		descriptors[size++] = this.createPropertyDescriptor(beanClass,
				"columnMargin", new Object[] { "displayName", "column margin",
						"resourceBundle",
						"ilog.cpl.table.css.internal.IlpViewConfigurationBeanInfo", });
		// Merge our property descriptors with those descriptors.
		return IlvBeanInfo.mergePropertyDescriptors(beanClass, superDescriptors,
				descriptors, false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.beans.BeanInfo#getIcon(int)
	 */
	@Override
	public Image getIcon(int iconKind) {
		// Any iconKind other than the four SimpleBeanInfo constants leaves im null.
		Image im = null;
		switch (iconKind) {
		case SimpleBeanInfo.ICON_COLOR_16x16:
			im = this.loadImage("IlpViewConfigurationColor16.gif");
			break;
		case SimpleBeanInfo.ICON_COLOR_32x32:
			im = this.loadImage("IlpViewConfigurationColor32.gif");
			break;
		case SimpleBeanInfo.ICON_MONO_16x16:
			im = this.loadImage("IlpViewConfigurationMono16.gif");
			break;
		case SimpleBeanInfo.ICON_MONO_32x32:
			im = this.loadImage("IlpViewConfigurationMono32.gif");
			break;
		}
		// Falls back to the superclass icon both for unknown kinds and when loadImage yields null
		// for one of the listed files.
		if (im == null) {
			return super.getIcon(iconKind);
		} else {
			return im;
		}
	}
}
