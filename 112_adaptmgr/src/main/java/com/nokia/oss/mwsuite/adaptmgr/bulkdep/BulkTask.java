package com.nokia.oss.mwsuite.adaptmgr.bulkdep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A bulk deployment task, passed by value to the bulk deployment initiator: the deployment and
 * undeployment candidates (adaptation names) and the options that apply to the whole task.
 */
public class BulkTask implements Serializable
{
    private static final long serialVersionUID = 1L;

    private List deploymentCandidates = new ArrayList();

    private List unDeploymentCandidates = new ArrayList();

    private Map deploymentOptions = new HashMap();

    public BulkTask()
    {
    }

    public BulkTask(final List deployList, final List unDeployList)
    {
        deploymentCandidates = new ArrayList(deployList);
        unDeploymentCandidates = new ArrayList(unDeployList);
    }

    public List getDeploymentCandidates()
    {
        return deploymentCandidates;
    }

    public List getUnDeploymentCandidates()
    {
        return unDeploymentCandidates;
    }

    public Map getDeploymentOptions()
    {
        return deploymentOptions;
    }

    public void setDeploymentOption(final String name, final Serializable value)
    {
        deploymentOptions.put(name, value);
    }
}
