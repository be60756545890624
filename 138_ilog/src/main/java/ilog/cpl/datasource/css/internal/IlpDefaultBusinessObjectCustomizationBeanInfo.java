/*
 * Describes IlpDefaultBusinessObjectCustomization to the bean introspection used by CSS. It
 * declares a single "expansion" property, a bean-level short description, and icons in four
 * variants. Labels come from the resource bundle named after this class.
 */
package ilog.cpl.datasource.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * A BeanInfo class for IlpDefaultBusinessObjectCustomization.
 */
public class IlpDefaultBusinessObjectCustomizationBeanInfo extends IlvBeanInfo {

	private static final Class beanClass = IlpDefaultBusinessObjectCustomization.class;

	@Override
    public BeanDescriptor getBeanDescriptor() {
		return createBeanDescriptor(beanClass,
                new Object[]{
                    "shortDescription", "Adapter object customization",
                    "isContainer", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.datasource.css.internal.IlpDefaultBusinessObjectCustomizationBeanInfo"
                });
	}

	@Override
    public BeanInfo[] getAdditionalBeanInfo() {
		return null;
	}

	@Override
    public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] beanused = null;
		int n0 = (beanused != null) ? beanused.length : 0;
		// "expansion" matches the customization's getter and setter pair, so renaming either
		// requires renaming this descriptor.
		PropertyDescriptor[] prop = new PropertyDescriptor[]{
					createPropertyDescriptor(beanClass,
							"expansion",
                            new Object[]{
                                "resourceBundle", "ilog.cpl.datasource.css.internal.IlpDefaultBusinessObjectCustomizationBeanInfo"
                            }),
		};

		// There is no base descriptor set, so the merge works on the single expansion entry.
		return mergePropertyDescriptors(beanClass,
				beanused,
				prop,
				false);
	}

	@Override
    public Image getIcon(int type) {
		Image img = null;
		// Each of the four standard icon kinds loads its own image.
		switch (type) {
			case BeanInfo.ICON_COLOR_16x16:
				img = loadImage("IlpDefaultBusinessObjectCustomizationColor16.gif");
				break;
			case BeanInfo.ICON_COLOR_32x32:
				img = loadImage("IlpDefaultBusinessObjectCustomizationColor32.gif");
				break;
			case BeanInfo.ICON_MONO_16x16:
				img = loadImage("IlpDefaultBusinessObjectCustomizationMono16.gif");
				break;
			case BeanInfo.ICON_MONO_32x32:
				img = loadImage("IlpDefaultBusinessObjectCustomizationMono32.gif");
				break;
		}
		// Falls back to the superclass icon for unknown types or images that failed to load.
		return img == null ? super.getIcon(type) : img;
	}
}
