package com.nokia.oss.interfaces.usermanagement.dtos.audit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity used for usage audit request.
 * 
 */
public final class UMAuditDetailsRequest implements Serializable {
    private static final long serialVersionUID = 5727722589070560949L;
    /**
     * The end of the requested audit period.
     */
    private long              endTime;
    /**
     * The list of user ids for which audit data has been requested.
     */
    private List<String>      userIdList;
    /**
     * The start of the requested audit period.
     */
    private long              startTime;

    /**
     * Duplicates are kept. The first call creates the list through the getter.
     */
    public void addUserId(String userId) {
        getUserIdList().add(userId);
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * This never returns null and hands back the live list.
     */
    public List<String> getUserIdList() {
        if (userIdList == null) {
            userIdList = new ArrayList<String>();
        }
        return userIdList;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * There is no check that startTime is before endTime, and both default to 0 when unset.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
