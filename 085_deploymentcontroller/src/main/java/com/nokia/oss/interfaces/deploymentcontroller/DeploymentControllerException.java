/*
 * Checked exception that every AdaptationDeploymentController method declares, built from a
 * message, a cause, or both.
 */
package com.nokia.oss.interfaces.deploymentcontroller;

public class DeploymentControllerException extends Exception {

    /**
     * Fixed serialization version, since instances are thrown across remote calls.
     */
    private static final long serialVersionUID = 1L;

    public DeploymentControllerException( String message ) {
        super( message ) ;
    }
    
    public DeploymentControllerException( String message, Throwable th )
        {
        super( message, th );
	}
	
    public DeploymentControllerException( Throwable th )
        {
        super( th );
        }

}
