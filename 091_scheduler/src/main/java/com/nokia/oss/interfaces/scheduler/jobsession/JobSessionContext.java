/*
 * Carries a job's group name, job name, stateful flag and a parameter map into and out of execute.
 * The constructor copies the caller's map, and getParameterMap returns a copy, while setParameter
 * and removeParameter change the held map directly.
 */
package com.nokia.oss.interfaces.scheduler.jobsession;

import com.nokia.oss.interfaces.scheduler.Utility;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * This class encapsulates all the information and attributes that the JobSession EJB needs to know
 * 
 */

public final class JobSessionContext implements Serializable {
	private static final long serialVersionUID = 1L;
    private final String myGroupName;
    private final String myJobName;
    private final Map myParams;
    private final boolean isStateFulJobData;

    public JobSessionContext(String aJobName, String agroupName, boolean isStateFulJobData, Map aParamMap) {
        this.myJobName = aJobName;
        this.myGroupName = agroupName;
        this.isStateFulJobData = isStateFulJobData;
        // A null map throws NullPointerException here, so callers pass at least an empty map.
        this.myParams = new HashMap(aParamMap);
    }

    public String getGroupName() {
        return this.myGroupName;
    }

    public String getJobName() {
        return this.myJobName;
    }

    public Object getParameter(String aParamName) {
        return this.myParams.get(aParamName);
    }

    public Object getParameter(String aParamName, Object valueIfKeyNotFound) {
        // containsKey separates a key stored with null from a missing key: with "a" mapped to
        // null, getParameter("a", "x") returns null, and only an absent "a" returns "x".
        return myParams.containsKey(aParamName)? getParameter(aParamName) : valueIfKeyNotFound;
    }

    public Map getParameterMap() {
    	// Changes to the returned copy do not reach this context; use setParameter or
    	// removeParameter instead.
    	return new HashMap(this.myParams);
    }
    
    public boolean isStateFulJobData() {
		return isStateFulJobData;
	}
    
    public Object removeParameter(String parameterKey) {
    	return myParams.remove(parameterKey);
	 }
	
    public void setParameter(String parameterKey, Object parameterValue) {
    	this.myParams.put(parameterKey, parameterValue);
	}
    
    public String toString() {
      return new StringBuffer(50)
                  .append("JobSessionContext details:- Job Group Name : '")
                  .append(this.getGroupName())
                  .append("': Job Name : '")
                  .append(this.getJobName())
                  .append("': IsStateFulJobData : '")
                  .append(this.isStateFulJobData())
                  .append("': The parameters are : ")
                  .append(Utility.toStringInNaturalOrderOfKeyString(this.getParameterMap()))
                  .toString();
    }

} //class JobSessionContext
