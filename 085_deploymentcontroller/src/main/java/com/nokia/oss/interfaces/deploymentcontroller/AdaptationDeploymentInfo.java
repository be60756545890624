package com.nokia.oss.interfaces.deploymentcontroller;

import java.io.Serializable;
import java.net.URI;
import java.util.Collection;

/**
 * Information about an adaptation that is passed to the
 * AdaptationDeploymentController.
 *
 */
public interface AdaptationDeploymentInfo extends Serializable {
    
    /**
     * @return the adaptation id
     */
    String getAdaptationId( );
    
    /**
     * @return the adaptation release
     */
    String getAdaptationRelease( );
    
    /**
     * The collection contains URI objects.
     */
    Collection getFragmentURIs();
    
    /**
     * Content in array corresponds to content in Collection getFragmentURIs()
     */
    String [] getFragmentTypes();
    
    /**
     * Check whether the information represents a newly deployed adaptation.
     *
     * @return <code>true</code> if the information represents a newly deployed
     *  adaptation, <code>false</code> otherwise.
     */
    boolean isNewlyDeployed();
    
    /**
     * Check whether the information represents the last release of the
     * adaptation.
     *
     * @return <code>true</code> if the adaptation represented by the
     *  information is the latest release of said adaptation, and
     *  <code>false</code> otherwise.
     */
    boolean isLastRelease();
    
    /**
     * Returns the location at which the adaptation represented by this
     * information is deployed, or is to be deployed.
     *
     * @return the location at which the adaptation represented by this
     *  information is deployed, or is to be deployed.  
     */
    URI getActualAdaptationDeploymentDirectory();
    
    /**
     * Returns the location at which the adaptation represented by this
     * information was previously deployed.
     *
     * @return the location at which the adaptation represented by this
     *  information was previously deployed.
     */
    URI getPreviousAdaptationDeploymentDirectory();
    
}
