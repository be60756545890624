package com.nokia.oss.mwsuite.adaptmgr;

import com.nokia.oss.mwsuite.adaptmgr.irp.AdaptationStatus;
import com.nokia.oss.mwsuite.adaptmgr.irp.SupportedFragments;

import java.rmi.RemoteException;
import java.util.List;

/**
 * These are the business methods that the remote interface inherits. Every method declares
 * RemoteException because AdaptationManager extends EJBObject, and RMI-IIOP remote interfaces need
 * that. A method added here must also declare it. It must also be added to the remote stub and
 * bean. Fragments are looked up by file name and fragment type, but undeploy takes the fragment
 * name. Arguments and results must be serializable or remote, since calls may cross the ORB.
 */
public interface AdaptationManagerBusinessMethods {

    /**
     * Get the statuses of all deployed Adaptation Fragments.
     * @return Array of statuses of all deployed Adaptation Fragments.
     */
    public AdaptationStatus[] getStatus( ) throws RemoteException ;

    /**
     * Get the latest statuses of all deployed Adaptation Fragments.
     * @return Array of the latest statuses of all deployed Adaptation Fragments.
     */
    public AdaptationStatus[] getLatestStatuses( ) throws RemoteException ;

    /**
     * Get the latest status of specified Adaptation Fragment.
     * @return The latest status of specified Adaptation Fragment.
     */
    public AdaptationStatus getLatestStatusOf( String fileName, String fragmentType ) throws RemoteException ;

    /**
     * Get all statuses of specified Adaptation Fragment.
     * @return All statuses of specified Adaptation Fragment.
     */
    public AdaptationStatus[] getStatusesOf( String fileName, String fragmentType ) throws RemoteException ;

    /**
     * Get list of Adaptation Fragment types supported by the Adaptation Manager.
     * The types of fragments are those which are supported by the Adaptation Deployer.
     * @return List of Adaptation Fragment types supported by the Adaptation Deployer.
     */
    public SupportedFragments getSupportedAdaptationFragmentTypes( ) throws RemoteException;

    /**
     * Get the list of unsupported resource file types in the specified package.
     * @param packagePath The path name of the Adaptation Package file to be checked.
     * @return List of unsupported resource file types in the package.
     */
    public List getUnsupportedResourceFileTypes( String packagePath ) throws RemoteException ;

    /**
     * Deploy an Adaptation Fragment.
     * @param fileName File name of the Adaptation Fragment.
     * @return Result status of the deployment
     */
    public AdaptationStatus deploy( String fileName ) throws RemoteException, AdaptationDeploymentException ;

    /**
     * Undeploy the deployed Adaptation Fragment.
     * @param fragmentName Name of the Adaptation Fragment
     * @param fragmentType Type of the Adaptation Fragment.
     * @return Result status of the undeployment
     */
    public AdaptationStatus undeploy( String fragmentName, String fragmentType )
        throws RemoteException, AdaptationDeploymentException ;

    /**
     * Validate Adaptation Fragment.
     * @param fileName File name of the Adaptation Fragment.
     * @return Result status of the validation
     */
    public AdaptationStatus validate( String fileName ) throws RemoteException, AdaptationDeploymentException ;
}
