package com.nokia.oss.mofmet.metaif.common;

/**
 * 
 * The class <code>Adaptation</code> is an interface for classes which implement
 * the necessary methods for representing an Adaptation.
 * <p>
 * 
 * An adaptation consists of an identifier (the ID of an adaptation) and a
 * specific release which belongs to the adaptation.
 * 
 **/
public interface Adaptation {
    /**
     * Answers the unique ID of the Adaptation.
     * 
     * @return the adaptationID.
     */
    public String getId();
    
    /**
     * The method answers the release name for the Adaptation represented 
     * by this instance.
     * 
     * @return the release name.
     */
    public String getRelease();
    
    /**
     * Answers if this Adaptation is the latest version of this release.
     * 
     * @return true if the Adaptation is the latest version of this.
     */
    public boolean isLatestVersion();
}
