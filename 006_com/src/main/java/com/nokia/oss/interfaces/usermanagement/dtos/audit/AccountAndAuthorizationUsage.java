package com.nokia.oss.interfaces.usermanagement.dtos.audit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Entity used for containing details of the accounts and authorization groups
 * used during login/logout.
 * 
 */
public final class AccountAndAuthorizationUsage implements Serializable {
    private static final long   serialVersionUID  = 5611874429646717913L;
    /*
     * The Account Controller that was used. E.g. POSIX
     */
    private String              accountController;
    /*
     * The Account Identifier that was used.
     */
    private String              accountId;

    /*
     * Authorization groups associated with the account.
     */
    private List<String>        associatedGroupsList;

    /*
     * The login time.
     */
    private long                loginTime;

    /*
     * The logout time.
     */
    private long                logoutTime;

    /**
     * This goes through the getter so the first add creates the list. Order is kept and duplicates
     * are not filtered.
     */
    public void addAssociatedGroup(String assocGroup) {
        getAssociatedGroupsList().add(assocGroup);
    }

    public String getAccountController() {
        return accountController;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * This returns the live list, not a copy, so changes made through it change this object.
     */
    public List<String> getAssociatedGroupsList() {
        if (associatedGroupsList == null) {
            associatedGroupsList = new ArrayList<String>();
        }
        return associatedGroupsList;
    }

    /**
     * Both times are primitives that default to 0, so an unset login or logout time reads as 0.
     */
    public long getLoginTime() {
        return loginTime;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public void setAccountController(String accountController) {
        this.accountController = accountController;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * This stores the given reference as is. Passing null makes the next getter call start a new
     * empty list.
     */
    public void setAssociatedGroupsList(List<String> associatedGroupsList) {
        this.associatedGroupsList = associatedGroupsList;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }
}
