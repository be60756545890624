/*
 * Checked exception declared by the deploy, undeploy and validate operations of the adaptation
 * manager. Its four constructors pass the message and cause to Exception unchanged.
 */
package com.nokia.oss.mwsuite.adaptmgr;

/**
 * @remote
 * Exception to indicate an adaptation deployment error.
 */
public class AdaptationDeploymentException extends Exception {

    private static final long serialVersionUID = 1L;

    public AdaptationDeploymentException( ) {
        super();
    }

    public AdaptationDeploymentException( String message ) {
        super( message );
    }

    public AdaptationDeploymentException( String message, Throwable cause ) {
        super( message, cause );
    }

    public AdaptationDeploymentException( Throwable cause ) {
        super( cause );
    }
}
