package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bean for storing the current status of Bulk Deployment
 */
public class BulkDeploymentStatus implements Serializable
{
    /**
     * Define serialVersionUID to get non-volatile behavior 
     * between different java compiler implementations. 
     */
    private static final long serialVersionUID = 1L;

    /**
     * The error code from bulk deployment
     */
    private int             errorCode                   = 0;
    
    /**
     * The error message string from bulk deployment status
     */
    private String          errorMsg                    = null;
    
    /**
     * List of failed deployment candidates
     */
    private List            failedDeploymentCandidates  = new ArrayList();
    /**
     * List of failed undeployment candidates
     */
    private List            failedUnDeploymentCandidates = new ArrayList();
    
    // Bulk Deployment Status Codes 
    /**
     * Successful Deployment Status Code
     */
    public static final int DEPLOYMENT_SUCCESSFUL   = 0;
    /**
     * Status Code when Oes is not in ADMINISTRATIVE state
     */
    public static final int OES_STATE_NOT_ADMIN     = 1;
    /**
     * Status Code when AM is busy
     */
    public static final int ADAPTATION_MANAGER_BUSY = 2;
    /**
     * Status Code when deployment is failed
     */
    public static final int DEPLOYMENT_FAILED       = 3;
    /**
     * Status Code when an Exception occurred during deployment
     */
    public static final int EXCEPTION_DURING_DEPLOYMENT = 4;
    /**
     * Status Code when there are no candidates for deployment
     */
    public static final int NO_CANDIDATES_FOR_DEPLOYMENT = 5;
    /**
     * Status Code when UNDEPLOYMENT is successful
     */
    public static final int UNDEPLOYMENT_SUCCESSFUL   =6;
    /**
     * Status Code when UNDEPLOYMENT is failed
     */
    public static final int UNDEPLOYMENT_FAILED   =7;

    // Bulk deployment error messages
    /**
     * Success message for successful deployment
     */
    public static final String DEPLOYMENT_SUCCESSFUL_MESSAGE = 
        "Deployment was successful.\n";
    /**
     * Success message for successful undeployment
     */
    public static final String UNDEPLOYMENT_SUCCESSFUL_MESSAGE = 
        "Undeployment was successful.\n";
    
    /**
     * Error Message when OES is not in ADMINISTRATIVE state
     */
    public static final String OES_STATE_NOT_ADMIN_MESSAGE   = 
        "OES should be in ADMIN state for adaptation deployment. Please change " +
            "the state to ADMIN and try again\n";
    /**
     * Error Message when AM is busy
     */
    public static final String ADAPTATION_MANAGER_BUSY_MESSAGE   = 
        "Adaptation Manager is busy, please retry later.\n";
    /**
     * Error Message when deployment is failed
     */
    public static final String DEPLOYMENT_FAILED_MESSAGE   = 
        "One or more candidates failed deployment. " +
            "Please check the deployment logs (located at -" +
            " /var/opt/oss/log/am/deployment) and adaptation logs (located at -" +
            " /var/opt/oss/log/am) for details.\n";
    /**
     * Error Message when UnDeployment is failed
     */
    public static final String UNDEPLOYMENT_FAILED_MESSAGE = 
        "One or more candidates failed undeployment." + 
            "Please check the deployment logs (located at -" +
            " /var/opt/oss/log/am/deployment) and adaptation logs (located at -" +
            " /var/opt/oss/log/am) for details.\n";
    /**
     * Error Message when Exception occurs during deployment
     */
    public static final String EXCEPTION_DURING_DEPLOYMENT_MESSAGE = 
        "Exception occured during deployment. Please check the deployment logs " +
            "(located - at /var/opt/oss/log/am/deployment)" +
            " and adaptation logs (located at - /var/opt/oss/log/am) for details" +
            ".\n";
    /**
     * Common Message when both Deployment and Undeployment are successful
     */
    public static final String DEPLOYMENT_UNDEPLOYMENT_SUCCESSFUL_MESSAGE = 
        "Deployment and Undeployment were successful.\n";
    

    /**
     * Default Constructor
     */
    public BulkDeploymentStatus()
    {
    }

    /**
     * Main Constructor
     *
     * @param errCode - The error code for bulk deployment
     * @param message - The message string for bulkDeployment status
     * @param failedDeployList - List of deployment candidates that failed
     * @param failedUnDeployList - List of undeployment candidates that failed
     */
    public BulkDeploymentStatus (final int errCode,
        final String message,
        final List failedDeployList,
        final List failedUnDeployList)
    {
        // The lists are stored by reference, not copied, so later setter calls add to the caller's
        // list. Either list may be null here.
        errorCode = errCode;
        errorMsg = message;
        failedDeploymentCandidates = failedDeployList;
        // This status is returned through the remote interface, so everything put in these lists
        // has to be serializable.
        failedUnDeploymentCandidates = failedUnDeployList;
    }

    /**
     * Get the error code for bulk deployment
     *
     * @return int - Error Code for Bulk Deployment
     */
    public int getErrorCode()
    {
        // Defaults to 0, which equals DEPLOYMENT_SUCCESSFUL, so a status built with the default
        // constructor reads as success.
        return errorCode;
    }

    /**
     * Set the error code of bulk deployment status
     *
     * @param bulkDeploymentStatus - Error status code for bulkDeployment
     */
    public void setErrorCode(final int bulkDeploymentStatus)
    {
        // Any int is kept; nothing checks it against the status codes defined above.
        errorCode = bulkDeploymentStatus;
    }

    /**
     * Get the list of failed deployment candidates
     *
     * @return List - List of deployment candidates that failed deployment
     */
    public List getFailedDeploymentCandidates()
    {
        // Returns the internal list itself, so changes made by the caller show up in this status.
        return failedDeploymentCandidates;
    }

    /**
     * Set the list of failed deployment candidates
     * @param failedDeploymentCandidatesList List of failed deployment candidates
     */
    public void setFailedDeploymentCandidates(final List 
        failedDeploymentCandidatesList)
    {
        // The field starts as an empty ArrayList, so this branch is taken only after the main
        // constructor was given a null list.
        if (null == failedDeploymentCandidates)
        {
            failedDeploymentCandidates = failedDeploymentCandidatesList;
        }
        else if (null != failedDeploymentCandidatesList)
        {
            // Appends the members of the given list. A list [a] followed
            // by a call with [b, c] gives [a, b, c]. A null argument adds nothing.
            failedDeploymentCandidates.addAll(failedDeploymentCandidatesList);
        }
    }

    /**
     * Get the list of failed undeployment candidates
     *
     * @return List - List of candidates that failed undeployment
     */
    public List getFailedUnDeploymentCandidates()
    {
        return failedUnDeploymentCandidates;
    }

    /**
     * Set the list of failed undeployment candidates
     *
     * @param failedUnDeploymentCandidatesList Set the List of undeployment
     * candidates that failed
     */
    public void setFailedUnDeploymentCandidates(final List 
        failedUnDeploymentCandidatesList)
    {
        // Same rule as setFailedDeploymentCandidates: the field is replaced only when it is null,
        // and otherwise the members of the argument are appended.
        if (null == failedUnDeploymentCandidates)
        {
            failedUnDeploymentCandidates = failedUnDeploymentCandidatesList;
        }
        else if (null != failedUnDeploymentCandidatesList)
        {
            failedUnDeploymentCandidates.addAll(failedUnDeploymentCandidatesList);
        }
    }
    
    /**
     * Get the error message string for bulkDeployment
     *
     * @return String - Error message for bulk deployment status
     */
    public String getErrorMsg()
    {
        // Null unless set by the main constructor or setErrorMsg.
        return errorMsg;
    }

    /**
     * Set the error message string of bulkDeployment status
     *
     * @param errMsg Set the error message string for bulkDeployment ErrCode
     */
    public void setErrorMsg(final String errMsg)
    {
        errorMsg = errMsg;
    }    
}
