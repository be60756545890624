package com.nokia.oss.tpfvwt.vwtmol;

import com.nokia.oss.tpfvwt.vwtmol.util.IlogTopoUtils;

import ilog.tgo.model.IltLink;

import org.openide.util.NbBundle;

/**
 * Contains the different Link Types that we support, either when we define the
 * Media map, or when we compute styles.
 * 
 */
public class TopologyLinkType {

	/**
	 * Assigned in the static block below; TopologyLinkFactory touches CABLE_LINK to force that
	 * initialization.
	 */
	public static final IltLink.Media CABLE_LINK;
	public static final IltLink.Media MICRO_WAVE_LINK;
	public static final IltLink.Media LEASED_LINE_LINK;

	// constants using localization
	private static final String CABLE = "CABLE";
	private static final String MICRO_WAVE = "MICRO_WAVE";
	private static final String LEASED_LINE = "LEASED_LINE";
	
	static {
		CABLE_LINK = createLink(CABLE, "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/cable.png");
 		MICRO_WAVE_LINK = createLink(MICRO_WAVE, "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/microwave.png");
		LEASED_LINE_LINK =  createLink(LEASED_LINE, "com/nokia/oss/interfaces/uimodule/imagelibrary/objects/leased.png");
	}

	/**
	 * @param type
	 * @return the localized name of the Link Type
	 */
	public static String getLocalizedName(IltLink.Media type) {
		return getLocalizedName(type.getName());
	}

	public static String getLocalizedName(String name) {
		return NbBundle.getMessage(TopologyLinkType.class, name);
	}

	private static IltLink.Media createLink(String name, String icon) {
		// Every link type is defined with the same size, 12.
		return IlogTopoUtils.defineLinkType(name, icon, 12);
	}

}
