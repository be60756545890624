/*
 * Describes IlpTableResizeMode to JavaBeans tools: a bean descriptor and a name property whose
 * texts come from the resource bundle named after this class, merged with the superclass
 * properties. It also supplies four icon variants, each falling back to the superclass icon.
 */
package ilog.cpl.table;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * The <code>BeanInfo</code> class for <code>IlpTableResizeMode</code>.
 */
public class IlpTableResizeModeBeanInfo extends IlvBeanInfo {

    private static final Class beanClass = IlpTableResizeMode.class;

    @Override
    public BeanDescriptor getBeanDescriptor() {
	return createBeanDescriptor(beanClass, new Object[]{"resourceBundle", "ilog.cpl.table.IlpTableResizeModeBeanInfo"}); //NO18N

    }

    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
	// Null means no additional BeanInfo objects are supplied.
	return null;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {

	// Inherited properties come from the first superclass BeanInfo; a null array counts as length
	// 0.
	PropertyDescriptor superProperties[] =
		getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
	int superPropertiesLength =
		(superProperties != null) ? superProperties.length : 0;
	PropertyDescriptor ownProperties[] = {
	    createPropertyDescriptor(beanClass,
			    "name", new Object[]{"resourceBundle", "ilog.cpl.table.IlpTableResizeModeBeanInfo"}), //NO18N
	};
	return mergePropertyDescriptors(beanClass, superProperties,
		ownProperties, false);
    }

    @Override
    public Image getIcon(int iconType) {
	Image img = null;
	switch (iconType) {
	    case BeanInfo.ICON_COLOR_16x16:
		img = loadImage("IlpTableResizeModeColor16.gif"); //NO18N
		break;
	    case BeanInfo.ICON_COLOR_32x32:
		img = loadImage("IlpTableResizeModeColor32.gif"); //NO18N
		break;
	    case BeanInfo.ICON_MONO_16x16:
		img = loadImage("IlpTableResizeModeMono16.gif"); //NO18N
		break;
	    case BeanInfo.ICON_MONO_32x32:
		img = loadImage("IlpTableResizeModeMono32.gif"); //NO18N
		break;
	}
	// An unknown icon type, or an image that fails to load, falls back to the superclass icon.
	return (img == null ? super.getIcon(iconType) : img);
    }
}
