/*
 * Supplies the JavaBeans description of the network component: a bean descriptor, a merged
 * property list and four sized icons, each produced by helpers inherited from IlvBeanInfo. Nothing
 * is cached; every call recomputes its answer from literal data, and the static class reference is
 * the only state the methods share. getPropertyDescriptors fetches the descriptors of the BeanInfo
 * returned by getSuperClassBeanInfo before building the eighteen network properties, and hands
 * both to a merge step. getIcon picks an image by BeanInfo icon kind and defers to the inherited
 * getIcon whenever it ends up with no image.
 */
package ilog.cpl;

import ilog.views.util.beans.IlvBeanInfo;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

/**
 * Bean information of the network component.
 */
public class IlpNetworkBeanInfo
    extends IlvBeanInfo {
	
	/**
	 * Shared target of the bean descriptor and all eighteen property descriptors below; because
	 * every call reads this one field, replacing it changes which class all the listed property
	 * names are associated with.
	 */
	private static final Class networkClass = IlpNetwork.class;
		
    /**
     * Retrieves some general information about the network bean.
     * @return a BeanDescriptor providing overall information about the
     * network bean.
     */
    @Override
    public BeanDescriptor getBeanDescriptor() {
        // The array alternates keys and values in five pairs: shortDescription, isContainer set to
        // false, FOLDER and TOOLBAR both set to "JTGO", and resourceBundle set to this class's own
        // fully qualified name. An odd number of elements, or a dropped value, would misalign
        // every pair that follows.
        return createBeanDescriptor(
            networkClass,
            new Object[] {
                "shortDescription", "Network Component", 
            	"isContainer", Boolean.FALSE, 
                "FOLDER", "JTGO",
                "TOOLBAR", "JTGO",
                 "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"
            });
    }

    /**
     * Retrieves additional bean infos of the network bean.
     * @return BeanInfo[] an array of additional bean infos
     * of the network bean.
     */
    @Override
    public BeanInfo[] getAdditionalBeanInfo() {
    	// Returning null tells java.beans introspection that this bean contributes no extra
    	// BeanInfo objects beyond this one and those found through the normal superclass lookup.
    	return null;
    }

   /**
     * Retrieves the property descriptors of the network properties.
     *
     * @return a PropertyDescriptor[] providing descriptions on all
     * network properties.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
    	
    	// Takes element 0 of the BeanInfo array that getSuperClassBeanInfo returns for
    	// networkClass and asks it for its property descriptors; an empty array here fails with
    	// ArrayIndexOutOfBoundsException before the local list is created. The descriptors
    	// obtained are only passed on to the merge at the end of the method.
    	PropertyDescriptor proxy[] = getSuperClassBeanInfo(networkClass)[0].getPropertyDescriptors();
        int proxyCount = proxy != null ? proxy.length : 0 ;

        // The network properties use the same eighteen names, the same single indexed entry
        // (graphLayouts) and the same flags as the equipment bean: none bound, hidden or
        // constrained, eleven flagged expert and seven not. Only three short descriptions name the
        // network instead, for adapter, configurationFileName and selectionModel, and every
        // resourceBundle value is this class's name. Each entry needs its complete set of seven
        // key and value pairs, and the final trailing comma is valid Java that adds no extra
        // element.
        PropertyDescriptor pds[] = new PropertyDescriptor[] {
        		
            createPropertyDescriptor(
                networkClass, "dataSource", 
                new Object[] {
                    "shortDescription",
                    "Contains the Business Objects to Represent",
                    "bound", Boolean.FALSE,
                    "displayName", "data source",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),
                  
            createPropertyDescriptor(
                networkClass, "adapter", 
                new Object[] {
                    "shortDescription",
                    "Adapter Connecting the Network Component to its Data Source",
                    "bound", Boolean.FALSE,
                    "displayName", "adapter",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),

            createPropertyDescriptor(
                networkClass, "filter",
                new Object[] {
                    "shortDescription",
                    "Filter Defining which Business Objects are Displayed",
                    "bound", Boolean.FALSE,
                    "displayName", "filter",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),

                createPropertyDescriptor(
                networkClass, "configurationFileName",
                new Object[] {
                    "shortDescription",
                    "Name of the Network Configuration File",
                    "bound", Boolean.FALSE,
                    "displayName", "configuration file name",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),
                                     
            createPropertyDescriptor(
                networkClass, "horizontalScrollBarVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Horizontal Scrollbar",
                    "bound", Boolean.FALSE,
                    "displayName", "horizontal scroll bar visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),
                
            createPropertyDescriptor(
                networkClass, "verticalScrollBarVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Vertical Scrollbar",
                    "bound", Boolean.FALSE,
                    "displayName", "vertical scroll bar visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),

            createPropertyDescriptor(
                networkClass, "zoomPolicy",
                new Object[] {
                    "shortDescription",
                    "Zoom Policy",
                    "bound", Boolean.FALSE,
                    "displayName", "zoom policy",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),

            createPropertyDescriptor(
                networkClass, "overviewVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Overview Window",
                    "bound", Boolean.FALSE,
                    "displayName", "overview visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),

            createPropertyDescriptor(
                networkClass, "toolBarVisible",
                new Object[] {
                    "shortDescription",
                    "Shows or Hides the Toolbar",
                    "bound", Boolean.FALSE,
                    "displayName", "tool bar visible",
                    "expert", Boolean.FALSE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),

            createPropertyDescriptor(
                networkClass, "nodeLayout",
                new Object[] {
                    "shortDescription",
                    "Graph Layout for Nodes",
                    "bound", Boolean.FALSE,
                    "displayName", "node layout",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),          
            
            createIndexedPropertyDescriptor(
                networkClass, "graphLayouts",
                new Object[] {
                    "shortDescription",
                    "Graph Layout for Nodes",
                    "bound", Boolean.FALSE,
                    "displayName", "graph layouts",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),             
                    
            createPropertyDescriptor(
            	networkClass, "autoLayoutIndex",
                new Object[] {
                    "shortDescription",
                    "Index of the automatic node layout",
                    "bound", Boolean.FALSE,
                    "displayName", "auto layout index",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),
                    
            createPropertyDescriptor(
            	networkClass, "linkLayout",
                new Object[] {
                    "shortDescription",
                    "Graph Layout for Links",
                    "bound", Boolean.FALSE,
                    "displayName", "link layout",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),
            
            createPropertyDescriptor(
            	networkClass, "labelLayout",
                new Object[] {
                    "shortDescription",
                    "Layout for Labels",
                    "bound", Boolean.FALSE,
                    "displayName", "label layout",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),  
                    
            createPropertyDescriptor(
               	networkClass, "positionConverter",
                new Object[] {
                    "shortDescription",
                    "View Position Converter",
                    "bound", Boolean.FALSE,
                    "displayName", "position converter",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),  

			createPropertyDescriptor(
                   	networkClass, "selectionModel",
                    new Object[] {
                        "shortDescription",
                        "Handles the Selection of Network Nodes and Links",
                        "bound", Boolean.FALSE,
                        "displayName", "selection model",
                        "expert", Boolean.FALSE,
                        "hidden", Boolean.FALSE,
                        "constrained", Boolean.FALSE,
                        "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),
            
            createPropertyDescriptor(
            	networkClass, "viewInteractor",
                new Object[] {
                    "shortDescription",
                    "Handles User Gestures in the View",
                    "bound", Boolean.FALSE,
                    "displayName", "view interactor",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),  
                    
            createPropertyDescriptor(
               	networkClass, "styleSheets",
                new Object[] {
                    "shortDescription",
                    "Cascading Style Sheets",
                    "bound", Boolean.FALSE,
                    "displayName", "style sheets",
                    "expert", Boolean.TRUE,
                    "hidden", Boolean.FALSE,
                    "constrained", Boolean.FALSE,
                    "resourceBundle", "ilog.cpl.IlpNetworkBeanInfo"}),   
                    	                        
        };

        // Merges the inherited descriptors with the eighteen built above for networkClass,
        // forwarding the false argument unchanged; the result becomes this BeanInfo's full answer
        // to property introspection.
        return mergePropertyDescriptors(networkClass, proxy, pds, false);
    }
    
    /** Retrieves the Icons.
    * @return Image
    */
    @Override
    public Image getIcon(int iconType) {
        // Left null for any iconType outside the four handled constants, which is how unmatched
        // requests reach the inherited lookup on the return line.
        Image img = null;
        // Four cases, one per BeanInfo icon constant (colour or mono, 16x16 or 32x32), each
        // loading a matching GIF under beans/images. Each break stops execution from falling into
        // the next case, which would otherwise overwrite img with a later image.
        switch (iconType) {
            case BeanInfo.ICON_COLOR_16x16:
            	img = loadImage("beans/images/IlpNetworkColor16.gif");
                break;
            case BeanInfo.ICON_COLOR_32x32:
            	img = loadImage("beans/images/IlpNetworkColor32.gif");
                break;
            case BeanInfo.ICON_MONO_16x16:
            	img = loadImage("beans/images/IlpNetworkMono16.gif");
                break;
            case BeanInfo.ICON_MONO_32x32:
            	img = loadImage("beans/images/IlpNetworkMono32.gif");
                break;
        }
        // Traced example: ICON_COLOR_32x32 sets img from IlpNetworkColor32.gif and returns it if
        // loading produced an image; if loadImage returned null, or iconType matched no case, the
        // same iconType is passed to the inherited getIcon instead.
        return img == null ? super.getIcon(iconType) : img;
    }
}
