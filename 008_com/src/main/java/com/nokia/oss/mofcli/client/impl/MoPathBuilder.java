/*
 * Static helpers for MO path strings; the class cannot be instantiated and its three public
 * builders return null for every input.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.mofmet.metaif.cm.ClassDef;

public final class MoPathBuilder {

    private static final String  INTERNAL   =  "Internal-%";

    private MoPathBuilder() {
    }
    
    public static String getEmptyMoPath(){
        return null;
    }
    
    
	public static String getMoPathForMosOfMrOrSite(long[] gids, boolean isMrOrSite){
	    return null;
    }
          
	public static String getMoPathForClass(ClassDef clsDef){
	    return null;
	}
    
    private static String getMrOrSiteAttributeName(boolean isMr){
        // The replacement puts two backslashes before each dot, so "SiteRel.site" becomes
        // "SiteRel\\.site".
        String attributeName = isMr ? "Maintenance.maintenanceRegion" : "SiteRel.site";
        // Escape the dots in the attribute name.
        attributeName = attributeName.replaceAll("\\.", "\\\\\\\\.");
        return attributeName;
    }

}
