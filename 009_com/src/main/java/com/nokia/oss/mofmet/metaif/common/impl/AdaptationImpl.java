package com.nokia.oss.mofmet.metaif.common.impl;

import com.nokia.oss.mofmet.metaif.common.Adaptation;

/**
 * The class <code>AdaptationImpl</code> is a class implementation for representing
 * an Adaptation.
 * <p>
 * An adaptation consists of an identifier (the ID of an adaptation) and a
 * specific release which belongs to the adaptation.
 *
 *
 */
public final class AdaptationImpl  implements Adaptation {
   
	/**
	 * The setters keep the fields mutable. equals and hashCode are not overridden, so two
	 * instances with the same id, release and flag compare by identity only.
	 */
	private String release;
	private String id;
	/**
	 * Stays false unless setLatest is called, e.g. by getInstance.
	 */
	private boolean isLatestVersion = false;

    /**
     * Answers the release name of this adaptation.
     * 
     * @return the release of this adaptation.
     */
    public String getRelease() {
        return release;
    }

    /**
     * Sets the release of this adaptation.
     * 
     * @param release the release to set.
     */
    public void setRelease(String release) {
        this.release = release;
    }
    
    /**
     * Answers the id of this adaptation.
     * 
     * @return the unique id of this adaptation.
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the unique id of this adaptation.
     * 
     * @param anId the unique id of this adaptation.
     */
    public void setId(String anId) {
        id = anId;
    }
    
   
    /**
     * Returns an new instance of class <code>Adaptation</code> using the given
     * parameter to set up the internal structure.
     * 
     * @param anId the unique id of the adaptation.
     * @param aRelease the releasename of the adaptation
     * @param isLatest determines if the adaptation represents the latest version of it.
     * @return A new instance of class <code>Adaptation</code>.
     */
    public static AdaptationImpl getInstance(String anId, String aRelease, boolean isLatest){
    	// Every call builds a fresh instance; nothing is cached or shared between calls.
    	AdaptationImpl adaptation = new AdaptationImpl();
        
        adaptation.setId(anId);
        adaptation.setRelease(aRelease);
        adaptation.setLatest(isLatest);
        
        return adaptation;
    }

    /**
     * Returns a string representation for this instance.
     * 
     * @return the string representation for this instance.
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Example output: "Adaptation [ id=A, release=R, isLatest=true ]". Null fields print as
        // "null".
        StringBuilder buffer = new StringBuilder("Adaptation [ ");
        buffer.append("id="); buffer.append(id);
        buffer.append(", release="); buffer.append(release);
        buffer.append(", isLatest="); buffer.append(this.isLatestVersion);
        buffer.append(" ]");
        return buffer.toString();
    }

    /* (non-Javadoc)
     * @see com.nokia.oss.mofmet.metaif.common.Adaptation#isLatestVersion()
     */
    public boolean isLatestVersion() {
        return this.isLatestVersion;
    }

    /**
     * Sets the value of the isLatestVersion flag.
     * 
     * Determines if the adaptation represents the latest version of it.
     * @param isLatest the value for the isLatestVersion flag to set.
     */
    public void setLatest(boolean isLatest) {
        this.isLatestVersion = isLatest;
    }
}
