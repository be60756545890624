package com.nokia.oss.interfaces.usermanagement.dtos.audit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity used for containing details of the usage audit response.
 * 
 */
public final class UMAuditDetailsResponse implements Serializable {
    private static final long        serialVersionUID    = -4612458263037661918L;

    /*
     * The end of the audit period covered by this response.
     */
    private long                     endTime;

    /*
     * The start of the audit period covered by this response.
     */
    private long                     startTime;

    /*
     * User Audit Details
     */
    private List<UMUserAuditDetails> userAuditDetailsList;

    public void addUserAuditDetails(UMUserAuditDetails userAuditDetails) {
        getUserAuditDetailsList().add(userAuditDetails);
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * This never returns null. It creates an empty list on first use and returns the live list,
     * not a copy.
     */
    public List<UMUserAuditDetails> getUserAuditDetailsList() {
        if (userAuditDetailsList == null) {
            userAuditDetailsList = new ArrayList<UMUserAuditDetails>();
        }
        return userAuditDetailsList;
    }

    /**
     * There is no ordering check against startTime, and both default to 0.
     */
    public void setEndTime(long currTime) {
        this.endTime = currTime;
    }

    public void setStartTime(long prevTime) {
        this.startTime = prevTime;
    }

    public void setUserAuditDetailsList(
            List<UMUserAuditDetails> userAuditDetailsList) {
        // This stores the reference given. A null here makes the next getter call start a new
        // empty list.
        this.userAuditDetailsList = userAuditDetailsList;
    }
}
