/*
 * Describes IlpHierarchyAdapterCSSConfiguration to JavaBeans introspection through a bean
 * descriptor, property descriptors and icons. The property list starts from the superclass bean
 * info's descriptors and adds four of its own: the indexed properties origin and acceptedClasses,
 * plus showOrigin and expansionStrategyFactory. Every descriptor names this class's own name as
 * its resource bundle.
 */
package ilog.cpl.datasource.css.internal;

import ilog.views.util.beans.IlvBeanInfo;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

public class IlpHierarchyAdapterCSSConfigurationBeanInfo extends IlvBeanInfo {

	  /**
	   * Every descriptor below is built against this class, so each property name must match its
	   * accessors, such as getOrigin and setOrigin in both array and indexed forms.
	   */
	  private static final Class beanClass = IlpHierarchyAdapterCSSConfiguration.class;

	  public BeanInfo[] getAdditionalBeanInfo() {
	    // Returning null tells JavaBeans introspection that there is no additional BeanInfo to
	    // consult.
	    return null;
	  }

	  public BeanDescriptor getBeanDescriptor() {
	    return createBeanDescriptor
	      (beanClass,
	       new Object[] {
	         "shortDescription",   "Origin configuration for the adapter.",
	         "isContainer",        Boolean.FALSE,
	         "resourceBundle",     "ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfigurationBeanInfo"
	        });
	  }

	  public PropertyDescriptor[] getPropertyDescriptors() {
	      // Inheritance
	      PropertyDescriptor[] superPDs =
	        getSuperClassBeanInfo(beanClass)[0].getPropertyDescriptors();
	      int superCount = (superPDs != null) ? superPDs.length : 0;

	      // origin and acceptedClasses use indexed descriptors because the configuration class
	      // exposes index-based getters and setters for them; origin is the only one given no
	      // displayName.
	      PropertyDescriptor[] pds = new PropertyDescriptor[] {
	    	createIndexedPropertyDescriptor
	          (beanClass,
	           "origin",
	           new Object[] {
	             "resourceBundle", "ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfigurationBeanInfo"
	           }),
		    createPropertyDescriptor
	          (beanClass,
	           "showOrigin",
	           new Object[] {
	             "displayName",    "show origin",
	             "resourceBundle", "ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfigurationBeanInfo"
	           }),
	        createPropertyDescriptor
	            (beanClass,
	             "expansionStrategyFactory",
	             new Object[] {
	               "displayName",    "expansion strategy factory",
	               "resourceBundle", "ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfigurationBeanInfo"
	             }),
	        createIndexedPropertyDescriptor
	              (beanClass,
	               "acceptedClasses",
	               new Object[] {
	                 "displayName",    "accepted classes",
	                 "resourceBundle", "ilog.cpl.datasource.css.internal.IlpHierarchyAdapterCSSConfigurationBeanInfo"
	               })
	      };

	      // The inherited descriptors and these four are combined into the single array that this
	      // method returns.
	      return mergePropertyDescriptors
	        (beanClass, superPDs, pds, false);
	    }

	  public java.awt.Image getIcon(int iconKind) {
	    java.awt.Image img = null;
	    // Only the four standard icon kinds map to a GIF; any other kind leaves img null.
	    switch (iconKind) {
	      case ICON_COLOR_16x16:
	        img = loadImage("IlpHierarchyAdapterCSSConfigurationColor16.gif");
	        break;
	      case ICON_COLOR_32x32:
	        img = loadImage("IlpHierarchyAdapterCSSConfigurationColor32.gif");
	        break;
	      case ICON_MONO_16x16:
	        img = loadImage("IlpHierarchyAdapterCSSConfigurationMono16.gif");
	        break;
	      case ICON_MONO_32x32:
	        img = loadImage("IlpHierarchyAdapterCSSConfigurationMono32.gif");
	        break;
	    }
	    // A null image, whether from an unknown kind or from a GIF that loadImage does not return,
	    // falls back to the superclass icon.
	    if (img == null) {
	      img = super.getIcon(iconKind);
	    }
	    return img;
	  }
}
