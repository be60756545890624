/*
 * Describes the equipment component to JavaBeans tools through a bean descriptor, a property list
 * and icons, all built with helpers inherited from IlvBeanInfo. Each method rebuilds its result
 * from constant data on every call, and the only shared state is the static class reference that
 * every descriptor call targets. The property list is formed in two steps: first the descriptors
 * from the BeanInfo returned by getSuperClassBeanInfo are read, then the eighteen equipment
 * properties declared here are merged with them. Icons are chosen by the four standard BeanInfo
 * icon kinds, with a fallback to the inherited lookup whenever no image is obtained.
 */
package ilog.cpl;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information of the equipment component.
 */
public class IlpEquipmentBeanInfo
    extends IlvBeanInfo {
	
	/**
	 * The one class passed to the bean descriptor and to every property descriptor in this file,
	 * so all the property names listed below are tied to this single class; changing it retargets
	 * the whole description at once.
	 */
	private static final Class equipmentClass = IlpEquipment.class;
		
    /**
     * Retrieves some general information about the equipment bean.
     * @return a BeanDescriptor providing overall information about the
     * equipment bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The Object array is laid out as alternating key and value entries, five pairs here: a
        // short description, isContainer set to false, the FOLDER and TOOLBAR keys both given
        // "JTGO", and a resourceBundle equal to this class's fully qualified name. Keep the
        // pairing intact when editing, since inserting a lone element would push every later key
        // into a value position.
        return createBeanDescriptor(
            equipmentClass,
            new Object[] {
                "shortDescription", "Equipment Component", 
            	"isContainer", Boolean.FALSE, 
                "FOLDER", "JTGO",
                "TOOLBAR", "JTGO",
                 "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"
            });
    }

    /**
     * Retrieves additional bean infos of the equipment bean.
     * @return BeanInfo[] an array of additional bean infos
     * of the equipment bean.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
    	// Under the java.beans BeanInfo contract a null result means there are no additional
    	// BeanInfo objects to consult, so introspection of this bean relies on this class and the
    	// usual superclass chain alone.
    	return null;
    }

   /**
     * Retrieves the property descriptors of the equipment properties.
     *
     * @return a PropertyDescriptor[] providing descriptions on all
     * equipment properties.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        
    	// Reads the property descriptors of the first BeanInfo in the array returned for
    	// equipmentClass by getSuperClassBeanInfo; these descriptors are handed unchanged to the
    	// merge at the end. Indexing with 0 requires that array to hold at least one element,
    	// otherwise an ArrayIndexOutOfBoundsException is thrown before any local descriptor is
    	// built.
    	PropertyDescriptor proxy[] = getSuperClassBeanInfo(equipmentClass)[0].getPropertyDescriptors();
        int proxyCount = proxy != null ? proxy.length : 0 ;
        
        // Eighteen local descriptors, seventeen plain and one indexed (graphLayouts), each given
        // the same seven keys: shortDescription, bound, displayName, expert, hidden, constrained
        // and resourceBundle. All are unbound, not hidden and unconstrained; eleven are flagged
        // expert (adapter, filter, zoomPolicy, nodeLayout, graphLayouts, autoLayoutIndex,
        // linkLayout, labelLayout, positionConverter, viewInteractor, styleSheets) and the other
        // seven, such as dataSource and toolBarVisible, are not. To add a property, copy a whole
        // entry with its full key and value list; the trailing comma after the last entry is legal
        // Java and adds no element.
        PropertyDescriptor pds[] = new PropertyDescriptor[] {

            createPropertyDescriptor(
                equipmentClass, "dataSource", 
                new Object[] {
                    "shortDescription",
                    "Contains the Business Objects to Represent",
                    "bound", Boolean.FALSE,
                    "displayName", "data source",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),
                  
            createPropertyDescriptor(
                equipmentClass, "adapter", 
                new Object[] {
                    "shortDescription",
                    "Adapter Connecting the Equipment Component to its Data Source",
                    "bound", Boolean.FALSE,
                    "displayName", "adapter",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),

            createPropertyDescriptor(
                equipmentClass, "filter",
                new Object[] {
                    "shortDescription",
                    "Filter Defining which Business Objects are Displayed",
                    "bound", Boolean.FALSE,
                    "displayName", "filter",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),

                createPropertyDescriptor(
                equipmentClass, "configurationFileName",
                new Object[] {
                    "shortDescription",
                    "Name of the Equipment Configuration File",
                    "bound", Boolean.FALSE,
                    "displayName", "configuration file name",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),
                                     
            createPropertyDescriptor(
                equipmentClass, "horizontalScrollBarVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Horizontal Scrollbar",
                    "bound", Boolean.FALSE,
                    "displayName", "horizontal scroll bar visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),
                
            createPropertyDescriptor(
                equipmentClass, "verticalScrollBarVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Vertical Scrollbar",
                    "bound", Boolean.FALSE,
                    "displayName", "vertical scroll bar visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),

            createPropertyDescriptor(
                equipmentClass, "zoomPolicy",
                new Object[] {
                    "shortDescription",
                    "Zoom Policy",
                    "bound", Boolean.FALSE,
                    "displayName", "zoom policy",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),

            createPropertyDescriptor(
                equipmentClass, "overviewVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Overview Window",
                    "bound", Boolean.FALSE,
                    "displayName", "overview visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),

            createPropertyDescriptor(
                equipmentClass, "toolBarVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Toolbar",
                    "bound", Boolean.FALSE,
                    "displayName", "tool bar visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),

            createPropertyDescriptor(
                equipmentClass, "nodeLayout",
                new Object[] {
                    "shortDescription",
                    "Graph Layout for Nodes",
                    "bound", Boolean.FALSE,
                    "displayName", "node layout",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),          
            
            createIndexedPropertyDescriptor(
                equipmentClass, "graphLayouts",
                new Object[] {
                    "shortDescription",
                    "Graph Layout for Nodes",
                    "bound", Boolean.FALSE,
                    "displayName", "graph layouts",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),             
                    
            createPropertyDescriptor(
            	equipmentClass, "autoLayoutIndex",
                new Object[] {
                    "shortDescription",
                    "Index of the automatic node layout",
                    "bound", Boolean.FALSE,
                    "displayName", "auto layout index",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),
                    
            createPropertyDescriptor(
            	equipmentClass, "linkLayout",
                new Object[] {
                    "shortDescription",
                    "Graph Layout for Links",
                    "bound", Boolean.FALSE,
                    "displayName", "link layout",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),
            
            createPropertyDescriptor(
            	equipmentClass, "labelLayout",
                new Object[] {
                    "shortDescription",
                    "Layout for Labels",
                    "bound", Boolean.FALSE,
                    "displayName", "label layout",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),  
                    
            createPropertyDescriptor(
               	equipmentClass, "positionConverter",
                new Object[] {
                    "shortDescription",
                    "View Position Converter",
                    "bound", Boolean.FALSE,
                    "displayName", "position converter",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),  

			createPropertyDescriptor(
                   	equipmentClass, "selectionModel",
                    new Object[] {
                        "shortDescription",
                        "Handles the Selection of Equipment Elements",
                        "bound", Boolean.FALSE,
                        "displayName", "selection model",
                        "expert", Boolean.FALSE,
                        "hidden", Boolean.FALSE,
                        "constrained", Boolean.FALSE,
                        "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),
            
            createPropertyDescriptor(
            	equipmentClass, "viewInteractor",
                new Object[] {
                    "shortDescription",
                    "Handles User Gestures in the View",
                    "bound", Boolean.FALSE,
                    "displayName", "view interactor",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),  
                    
            createPropertyDescriptor(
               	equipmentClass, "styleSheets",
                new Object[] {
                    "shortDescription",
                    "Cascading Style Sheets",
                    "bound", Boolean.FALSE,
                    "displayName", "style sheets",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpEquipmentBeanInfo"}),       
                                            
        };

        // Combines the inherited descriptors in proxy with the local pds array for equipmentClass,
        // passing the false flag through as is; the array returned here is what this BeanInfo
        // reports as the bean's complete property list.
        return mergePropertyDescriptors(equipmentClass, proxy, pds, false);
    }
    
    
    /** Retrieves the Icons.
    * @return Image
    */
    @Override
    public Image getIcon(int iconType) {
        // Starts as null so that an icon kind not matched below, or a loadImage call that yields
        // null, reaches the fallback on the return line.
        Image img = null;
        // Each case maps one of the four BeanInfo icon constants to a GIF path under beans/images.
        // The break after each assignment is required: without it a colour 16x16 request would
        // fall through every later case and end up holding the mono 32x32 image.
        switch (iconType) {
            case BeanInfo.ICON_COLOR_16x16:
            	img = loadImage("beans/images/IlpEquipmentColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
            	img = loadImage("beans/images/IlpEquipmentColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
            	img = loadImage("beans/images/IlpEquipmentMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
            	img = loadImage("beans/images/IlpEquipmentMono32.gif");
                break;
        }
        // For example, ICON_MONO_16x16 loads IlpEquipmentMono16.gif and returns it when non-null,
        // while an unmatched value such as 99 leaves img null, so the request goes to the
        // inherited getIcon with the same argument.
        return img == null ? super.getIcon(iconType) : img;
    }
}
