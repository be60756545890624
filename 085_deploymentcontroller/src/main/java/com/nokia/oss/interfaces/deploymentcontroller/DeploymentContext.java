package com.nokia.oss.interfaces.deploymentcontroller;

import java.io.Serializable;
import java.util.Map;

/**
 * Context passed to deployment controllers, giving access to the deployment
 * properties and the preparation state.
 */
public interface DeploymentContext extends Serializable {
    
    String getDeploymentLogHandlerName();
    
    Object getDeploymentProperty( String key );
    
    Map getDeploymentProperties();
    
    /**
     * Preparation state is kept apart from the deployment properties, and both are exposed as
     * untyped Maps.
     */
    Map getPreparationState();
    
}
