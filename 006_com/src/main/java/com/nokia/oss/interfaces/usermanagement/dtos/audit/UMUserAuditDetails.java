/*
 * Groups one user's usage audit records by pairing a user id with a list of
 * AccountAndAuthorizationUsage entries, which addAuditDetails appends to through the lazily
 * created list.
 */
package com.nokia.oss.interfaces.usermanagement.dtos.audit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity used for containing the audit logs for a particular user.
 * 
 */
public final class UMUserAuditDetails implements Serializable {
    private static final long            serialVersionUID = 8366576847699905084L;
    private List<AccountAndAuthorizationUsage> auditDetailsList;
    private String                             userId;

    public void addAuditDetails(AccountAndAuthorizationUsage accountAndAuthorizationUsage) {
        getAuditDetailsList().add(accountAndAuthorizationUsage);
    }

    /**
     * Creates an empty ArrayList on the first call when none is set, so this never returns null
     * and entries added through the returned list stay in this object.
     */
    public List<AccountAndAuthorizationUsage> getAuditDetailsList() {
        if (auditDetailsList == null) {
            auditDetailsList = new ArrayList<AccountAndAuthorizationUsage>();
        }
        return auditDetailsList;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the given list reference rather than a copy, so the caller's later changes show here,
     * and passing null makes the next get create a fresh empty list.
     */
    public void setAuditDetailsList(
            List<AccountAndAuthorizationUsage> accountAndAuthorizationUsageList) {
        this.auditDetailsList = accountAndAuthorizationUsageList;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
