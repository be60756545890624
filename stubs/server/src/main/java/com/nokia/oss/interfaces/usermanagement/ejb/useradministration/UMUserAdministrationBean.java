// Stand-in for the server's user administration service (cell/persistent/SM.UMUserAdministration), run by the container stand-in.
package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import server.Permissions;

/**
 * The user accounts and groups of the stand-in server's authorization data (server.Permissions, the
 * permissions file that the PEM stand-ins answer from): an account is a user that a group or a user line
 * names, its groups those that list it (the first its primary group). Groups are created, deleted and
 * given their members here, kept while the program runs.
 */
public class UMUserAdministrationBean implements SessionBean {

    private static final long serialVersionUID = 1L;

    public void ejbCreate() {
    }

    public List<UserAccountDetailsDTO> getAllUserAccounts() {
        List<UserAccountDetailsDTO> accounts = new ArrayList<UserAccountDetailsDTO>();
        for (String user : users()) {
            accounts.add(account(user));
        }
        return accounts;
    }

    /** The accounts of the group's members (assignedAccounts) and of the others (unassignedAccounts). */
    public Map<String, List<UserAccountDetailsDTO>> getAllAssignedAndUnassignedAccounts(String groupName) {
        Map<String, List<UserAccountDetailsDTO>> accounts = new HashMap<String, List<UserAccountDetailsDTO>>();
        accounts.put("assignedAccounts", new ArrayList<UserAccountDetailsDTO>());
        accounts.put("unassignedAccounts", new ArrayList<UserAccountDetailsDTO>());
        for (UserAccountDetailsDTO account : getAllUserAccounts()) {
            accounts.get(account.getAssociatedGroups().contains(groupName) ? "assignedAccounts" : "unassignedAccounts").add(account);
        }
        return accounts;
    }

    public UMStatusDTO createUserGroup(UserAuditProfileDTO auditProfile, UserGroupDTO groupDetails, List<String> userAccountNames) {
        Permissions data = Permissions.get();
        synchronized (data) {
            if (data.groups.containsKey(groupDetails.getName())) {
                return status("Group " + groupDetails.getName() + " already exists");
            }
            data.groups.put(groupDetails.getName(), new LinkedHashSet<String>(userAccountNames));
        }
        return status(null);
    }

    /** Deletes the groups with their roles and scopes; a group that does not exist fails the call. */
    public UMStatusDTO deleteUserGroup(UserAuditProfileDTO auditProfile, List<String> groupNames) {
        Permissions data = Permissions.get();
        synchronized (data) {
            for (String group : groupNames) {
                if (!data.groups.containsKey(group)) {
                    return status("Group " + group + " does not exist");
                }
            }
            for (String group : groupNames) {
                data.groups.remove(group);
                data.groupRoles.remove(group);
                data.scopes.keySet().removeIf(key -> key.startsWith(group + "/"));
            }
        }
        return status(null);
    }

    /** Sets the group's members. */
    public UMStatusDTO modifyUserGroup(UserAuditProfileDTO auditProfile, UserGroupDTO groupDetails, List<String> userAccountNames) {
        Permissions data = Permissions.get();
        synchronized (data) {
            Set<String> members = data.groups.get(groupDetails.getName());
            if (members == null) {
                return status("Group " + groupDetails.getName() + " does not exist");
            }
            members.clear();
            members.addAll(userAccountNames);
        }
        return status(null);
    }

    /** Sets the account's groups. */
    public UMStatusDTO modifyAccount(UserAuditProfileDTO auditProfile, UserAccountDetailsDTO accountDetails) {
        Permissions data = Permissions.get();
        synchronized (data) {
            for (String group : accountDetails.getAssociatedGroups()) {
                if (!data.groups.containsKey(group)) {
                    return status("Group " + group + " does not exist");
                }
            }
            for (Map.Entry<String, Set<String>> group : data.groups.entrySet()) {
                if (accountDetails.getAssociatedGroups().contains(group.getKey())) {
                    group.getValue().add(accountDetails.getAccountId());
                } else {
                    group.getValue().remove(accountDetails.getAccountId());
                }
            }
        }
        return status(null);
    }

    /** The users that the groups and the user lines name. */
    private static Set<String> users() {
        Permissions data = Permissions.get();
        synchronized (data) {
            Set<String> users = new LinkedHashSet<String>();
            for (String user : data.users.keySet()) {
                users.add(user.contains("@") ? user.substring(0, user.indexOf('@')) : user);
            }
            for (Set<String> members : data.groups.values()) {
                users.addAll(members);
            }
            return users;
        }
    }

    private static UserAccountDetailsDTO account(String user) {
        UserAccountDetailsDTO account = new UserAccountDetailsDTO();
        account.setAccountId(user);
        account.setUserId(user);
        account.setAccountActive(true);
        List<String> groups = Permissions.get().groupsOf(user);
        account.setAssociatedGroups(groups);
        account.setPrimaryGroup(groups.isEmpty() ? "" : groups.get(0));
        return account;
    }

    /** Success without a failure reason, else a failure with it. */
    private static UMStatusDTO status(String failureReason) {
        UMStatusDTO status = new UMStatusDTO();
        status.setOperationResult(failureReason == null ? UMStatusDTO.OperationResultEnum.Success : UMStatusDTO.OperationResultEnum.Failure);
        if (failureReason != null) {
            UMStatusDetailsDTO details = new UMStatusDetailsDTO();
            details.setFailureReason(failureReason);
            status.addStatusDetails(details);
        }
        return status;
    }

    public void setSessionContext(SessionContext context) {
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
