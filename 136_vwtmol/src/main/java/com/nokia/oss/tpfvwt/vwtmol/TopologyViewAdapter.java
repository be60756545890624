/*
 * Supplies the topology view's styling: it picks one of two CSS style sheets by mode, hands out a
 * fixed set of dynamic styles for symbol instance labels and topology links, and names the two
 * item factories the view works with. Two constraints derive dependent styles: the symbol
 * constraint copies the general item label font and colours onto the instance-label styles, and
 * the link constraint derives the cable highlight and shadow from the cable foreground. The style
 * sheet URLs are resolved in a nested holder class, which Java initializes only when getStyleSheet
 * first reads its fields.
 */
package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.desilg.ilgtgo.css.NokiaThemeBundle;
import com.nokia.oss.tpfvwt.vwtvie.ViewStyles;
import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewAdapter;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.openide.util.NbBundle;

public class TopologyViewAdapter implements ViewAdapter { 

    /**
     * The forward references to the INSTANCE_LABEL styles below are only read when write runs, not
     * while this constant is built. An item style that is not defined is written as null, so the
     * instance label then has no explicit value for it.
     */
    private static final ViewStyles.Constraint SYMBOL_CONSTRAINT = new ViewStyles.Constraint() {
    					public void write(ViewStyles styles) {
    	    	    	    Color foreground  = null; 
    	    	    	    Color background  = null; 
    	    	    	    Font font         = null; 
    	    	    	    Boolean filled  = Boolean.FALSE; 
    	    	    	    if ( styles.isDefined(ViewStyles.ITEMS_LABEL_FONT       )) 
    	    	    	    	font = (Font) styles.getValue(ViewStyles.ITEMS_LABEL_FONT       );  
    	    	    	    if ( styles.isDefined(ViewStyles.ITEMS_LABEL_FOREGROUND )) 
    	    	    	    	foreground = (Color) styles.getValue(ViewStyles.ITEMS_LABEL_FOREGROUND ); 
    	    	    	    // Only a defined label background turns filling on. With no
    	    	    	    // background, filled stays FALSE and background is null, which matches
    	    	    	    // the default of INSTANCE_LABEL_FILLED.
    	    	    	    if ( styles.isDefined(ViewStyles.ITEMS_LABEL_BACKGROUND )) { 
    	    	    	    	filled = Boolean.TRUE;
    	    	    	    	background = (Color) styles.getValue(ViewStyles.ITEMS_LABEL_BACKGROUND );
    	    	    	    }
    	    	    	    styles.setValue(INSTANCE_LABEL_FONT, font);
    	    	    	    styles.setValue(INSTANCE_LABEL_FOREGROUND, foreground);
    	    	    	    styles.setValue(INSTANCE_LABEL_BACKGROUND, background);
    	    	    	    styles.setValue(INSTANCE_LABEL_FILLED, filled);
    					}
    					
    					public void read(ViewStyles styles) {
    						// Reading recomputes and stores the derived values in the same way as
    						// writing does, so both directions leave the instance-label styles in
    						// step with the item label styles.
    						write(styles); //read is same as write
    					}
    					
    					// Empty: a change to a single style triggers no recalculation here, only
    					// read and write do.
    					public void propertyChanged(ViewStyles myStyles, ViewStyles.Style style, Object value) {
    					}
    };

    /**
     * Lives in the items sheet and targets the CSS attribute "#instanceLabel/foreground". The
     * theme's black colour is the default. The same localized text serves as both name and
     * description, and false marks it as not perspective specific.
     */
    public static final ViewStyles.Style INSTANCE_LABEL_FOREGROUND    = new ViewStyles.Style(
    	    ViewStyles.ITEMS_SHEET, 
    	    "Mos.InstanceLabelForeground", 
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelForeground"),
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelForeground"), 
    	    Color.class,  
    	    NokiaThemeBundle.getDefaultBundle().getObject("blackColor"),
    	    "#instanceLabel/foreground",
    	    false
    );
     
    public static final ViewStyles.Style INSTANCE_LABEL_BACKGROUND    = new ViewStyles.Style(
    	    ViewStyles.ITEMS_SHEET, 
    	    "Mos.InstanceLabelBackground", 
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelBackground"),
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelBackground"), 
    	    Color.class,  
    	    NokiaThemeBundle.getDefaultBundle().getObject("whiteColor"),
    	    "#instanceLabel/background",
    	    false
    );

    /**
     * The default of FALSE agrees with what SYMBOL_CONSTRAINT writes when no label background is
     * defined.
     */
    public static final ViewStyles.Style INSTANCE_LABEL_FILLED  = new ViewStyles.Style(
    	    ViewStyles.ITEMS_SHEET, 
    	    "Mos.InstanceLabelFilled", 
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelFilled"),
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelFilled"), 
    	    Boolean.class, 
    	    Boolean.FALSE,
    	    "#instanceLabel/fillOn", 
    	    false 
    		     
    );

    public static final ViewStyles.Style INSTANCE_LABEL_FONT = new ViewStyles.Style(
    	    ViewStyles.ITEMS_SHEET ,
    	    "Mos.InstanceLabelFont",
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelFont"),
    	    NbBundle.getMessage(TopologyViewAdapter.class, "MoInstanceLabelFont"),
    	    Font.class,                // property type
    	    NokiaThemeBundle.getDefaultBundle().getObject("labelFont"),
    	    "#instanceLabel/font",       // css attribute
    	    false                      // is a perspective specific
    );

    //Links
    
    private static final ViewStyles.Constraint LINK_CONSTRAINT = new ViewStyles.Constraint() {
    				// Example: a cable foreground of (100,100,100) gives a shadow of (70,70,70)
    				// and a highlight of (142,142,142). If CABLE_FOREGROUND is undefined, both
    				// derived styles are set to null.
    				public void write(ViewStyles styles) {
    	    	    	Color cableShadow 	= null; 
    	    	    	Color cableHighlight = null; 
    	    	    	if (styles.isDefined(CABLE_FOREGROUND)) {
    	    	    		Color cable = (Color) styles.getValue(CABLE_FOREGROUND);
    	    	    		// Color.darker multiplies each component by 0.7, and Color.brighter
    	    	    		// divides each component by 0.7, capped at 255.
    	    	    		cableShadow = cable.darker();
    	    	    		cableHighlight = cable.brighter();
    	    	    	}
    	    	    	styles.setValue(CABLE_HIGHLIGHT, cableHighlight);
    	    	    	styles.setValue(CABLE_SHADOW, cableShadow);
    				}
    				public void read(ViewStyles styles) {
    					write(styles);
    				}
    				public void propertyChanged(ViewStyles myStyles, ViewStyles.Style style, Object value) {
    				}
     };

     /**
      * The selector matches only TopologyLink objects whose media.name is MICRO_WAVE. The final
      * true marks this style as perspective specific.
      */
     public static final ViewStyles.Style MICRO_WAVE_FOREGROUND = new ViewStyles.Style (
     		ViewStyles.LINKS_SET,
     		"Mos.MicroWaveForeground",
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoMicroWaveForeground"),
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoMicroWaveForegroundDescription"),
     		Color.class, 
			NokiaThemeBundle.getDefaultBundle().getObject("primary3Color"),
			"object.\"com.nokia.oss.tpfvwt.vwtmol.TopologyLink\"[\"media.name\" = \"MICRO_WAVE\"]/foreground",
			true 
     );     

     public static final ViewStyles.Style CABLE_FOREGROUND = new ViewStyles.Style (
     		ViewStyles.LINKS_SET,
     		"Mos.CableForeground",
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoCableForeground"),
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoCableForegroundDescription"),
     		Color.class, 
			NokiaThemeBundle.getDefaultBundle().getObject("backgroundColor"),
			"object.\"com.nokia.oss.tpfvwt.vwtmol.TopologyLink\"[\"media.name\" = \"CABLE\"]/foreground",
			true 
     );     

     /**
      * Maps to borderColor2 of cable links, while CABLE_SHADOW maps to borderColor. Both are not
      * perspective specific and are normally overwritten by LINK_CONSTRAINT.
      */
     public static final ViewStyles.Style CABLE_HIGHLIGHT = new ViewStyles.Style (
     		ViewStyles.LINKS_SET,
     		"Mos.CableHighlight",
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoCableHighlight"),
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoCableHighlightDescription"),
     		Color.class, 
			NokiaThemeBundle.getDefaultBundle().getObject("foregroundColor"),
			"object.\"com.nokia.oss.tpfvwt.vwtmol.TopologyLink\"[\"media.name\" = \"CABLE\"]/borderColor2",
			false
     );     

     public static final ViewStyles.Style CABLE_SHADOW = new ViewStyles.Style (
     		ViewStyles.LINKS_SET,
     		"Mos.CableShadow",
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoCableShadow"),
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoCableShadowDescription"),
     		Color.class, 
			NokiaThemeBundle.getDefaultBundle().getObject("borderShadowColor"),
			"object.\"com.nokia.oss.tpfvwt.vwtmol.TopologyLink\"[\"media.name\" = \"CABLE\"]/borderColor",
			false
     );     

     public static final ViewStyles.Style LEASED_LINE_FOREGROUND = new ViewStyles.Style (
     		ViewStyles.LINKS_SET,
     		"Mos.LeasedLineForeground",
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoLeasedLineForeground"),
     		NbBundle.getMessage(TopologyViewAdapter.class, "MoLeasedLineForegroundDescription"),
     		Color.class, 
			NokiaThemeBundle.getDefaultBundle().getObject("backgroundColor"),
			"object.\"com.nokia.oss.tpfvwt.vwtmol.TopologyLink\"[\"media.name\" = \"LEASED_LINE\"]/foreground",
			true
     );     

     /**
      * Has no media.name condition, so its selector matches every TopologyLink.
      */
     public static final ViewStyles.Style LINK_FOREGROUND = new ViewStyles.Style (
	 		ViewStyles.LINKS_SET,
	 		"Mos.LinkForeground",
	 		NbBundle.getMessage(TopologyViewAdapter.class, "MoLinkForeground"),
	 		NbBundle.getMessage(TopologyViewAdapter.class, "MoLinkForegroundDescription"),
	 		Color.class, 
			NokiaThemeBundle.getDefaultBundle().getObject("backgroundColor"),
			"object.\"com.nokia.oss.tpfvwt.vwtmol.TopologyLink\"/foreground",
	 		true
	);
	
    /**
     * Filled on the first call to supportedFactories and reused afterwards.
     */
    private static String[] theFactories;

	/**
	 * Package-private, so only code in this package can create an adapter.
	 */
	TopologyViewAdapter() {
	}

	//override
	public boolean providesStyleSheet(boolean editMode) {
		// Returns true regardless of editMode, because getStyleSheet has a sheet for both modes.
		return true;
	}

	//override
	public synchronized URL getStyleSheet(boolean editMode) throws IOException {
		URL url = null;
		// Edit mode gets the view composer sheet; any other mode gets the network view sheet.
		if (editMode)
			url = StaticVariablesHolder.theViewComposerUrl;
		else
			url = StaticVariablesHolder.theNetworkViewUrl;
		return url;
	}

	public boolean providesDynamicStyles() {
		return true;
	}

	public Collection getDynamicStyles() {
		// Builds a new list on each call, so a caller that changes it does not affect later calls.
		// Each constraint is added after the styles it reads and writes.
		List styles = new ArrayList();
		styles.add(INSTANCE_LABEL_FONT);
		styles.add(INSTANCE_LABEL_FOREGROUND);
		styles.add(INSTANCE_LABEL_BACKGROUND);
		styles.add(INSTANCE_LABEL_FILLED);
		styles.add(SYMBOL_CONSTRAINT);

		styles.add(LINK_FOREGROUND);
		styles.add(MICRO_WAVE_FOREGROUND);
		styles.add(CABLE_FOREGROUND);
		styles.add(CABLE_HIGHLIGHT);
		styles.add(CABLE_SHADOW);
		styles.add(LEASED_LINE_FOREGROUND);
		styles.add(LINK_CONSTRAINT);
		
		return styles;
	}

    public String[] supportedFactories() {
    	// Built once when the field is first found null. Every later call returns the same array
    	// instance. The second entry is given as a literal name rather than through a constant.
    	if (theFactories == null) {
    		String[] factories = new String[] {
    				TopologySymbolFactory.FACTORY_NAME,
    				"VWTMOL_TopologyLinkFactory"
    		};
    		theFactories = factories;
    	}
    	return theFactories;
    }
     
	 /**
	  * Holds the style sheet paths and their resolved URLs, which are computed once when this
	  * class is first initialized.
	  */
	 private static class StaticVariablesHolder { 
	     static String viewComposerFile = "com/nokia/oss/tpfvwt/vwtmol/resources/vwtmol_view_composer.css";
	     static String networkViewFile  = "com/nokia/oss/tpfvwt/vwtmol/resources/vwtmol_network_view.css"; 
	     
	     /**
	      * Both paths are resolved through IlogResourceManager.getModuleURL as module resources.
	      */
	     private static URL theViewComposerUrl = IlogResourceManager.getModuleURL(viewComposerFile);
	     private static URL theNetworkViewUrl  = IlogResourceManager.getModuleURL(networkViewFile);
	 }
}
