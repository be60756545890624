package ilog.tgo.datasource;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * JavaBeans support for the {@link ilog.tgo.datasource.IltDefaultDataSource} class.
 */
public class IltDefaultDataSourceBeanInfo extends IlvBeanInfo {

	/**
	 * The bean class described by this BeanInfo.
	 */
	private static final Class dataSourceClass = IltDefaultDataSource.class;
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return a java.beans.BeanDescriptor object that contains all the information provided by a bean
	 */
	@Override
	public BeanDescriptor getBeanDescriptor() {
	    // The array alternates keys and values. FOLDER and TOOLBAR set the palette placement.
	    return ((IlvBeanInfo) this).createBeanDescriptor(dataSourceClass,
	    		new Object[]{
	            "shortDescription",
	            "Data Source Supporting Business Objects of Predefined Classes",
	            "isContainer", Boolean.FALSE,
	            // Palette properties
	            "FOLDER", "JTGO",
	            "TOOLBAR", "JTGO",
	            "resourceBundle",
	            "ilog.tgo.datasource.IltDefaultDataSourceBeanInfo"
	    });
	}
	
	/** {@inheritDoc} */
	@Override
	public BeanInfo[] getAdditionalBeanInfo() {
	    // Null means there is no additional BeanInfo to merge.
	    return null;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return an array of java.beans.PropertyDescriptor objects describing the properties
	 */
	@Override
	public PropertyDescriptor[] getPropertyDescriptors() {
	// The only properties are those of the superclass's BeanInfo. This class adds none, so an
	// empty array is merged.
	PropertyDescriptor[] superDescriptors =
	      getSuperClassBeanInfo(dataSourceClass)[0].getPropertyDescriptors();
	    int superLength = ((superDescriptors != null)? superDescriptors.length : 0);
	    PropertyDescriptor[] thisDescriptors = new PropertyDescriptor[0];
	
	    return mergePropertyDescriptors(dataSourceClass,
	    	    superDescriptors, thisDescriptors,
	    	    false);
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @return a java.awt.Image object that can be used by an application tool's GUI to represent the bean
	 */
	@Override
	public Image getIcon(int iconKind){
	    Image icon = null;
	    // Icon kinds not listed here, and images that loadImage cannot find (it returns null),
	    // fall back to the superclass icon.
	    switch(iconKind) {
	    case BeanInfo.ICON_COLOR_16x16:
	        icon = ((SimpleBeanInfo) this).loadImage("beans/images/IltDefaultDataSourceColor16.gif");
	        break;
	    case BeanInfo.ICON_COLOR_32x32:
	        icon = ((SimpleBeanInfo) this).loadImage("beans/images/IltDefaultDataSourceColor32.gif");
	        break;
	    case BeanInfo.ICON_MONO_16x16:
	        icon = ((SimpleBeanInfo) this).loadImage("beans/images/IltDefaultDataSourceMono16.gif");
	        break;
	    case BeanInfo.ICON_MONO_32x32:
	        icon = ((SimpleBeanInfo) this).loadImage("beans/images/IltDefaultDataSourceMono32.gif");
	        break;
	    }
	    return (icon == null)? super.getIcon(iconKind) : icon;
	}
	
	
}
