/*
 * Describes one user account for creation, update and display: identity, group membership, audit
 * fields, status flags and password fields. The two group lists are created lazily by their
 * getters, so the add methods never meet a null list, while the setters can replace a list with
 * the caller's own. Equality compares field values one by one through a null-safe helper, and the
 * hash uses only userId, which keeps equal objects hashing alike. toString masks both password
 * fields, and toCompleteString prints them in clear.
 */
package com.nokia.oss.interfaces.usermanagement.dtos.useradministration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class UserAccountDetailsDTO implements Serializable {
	/**
	 * A fixed mask that toString writes in place of password and confirmPassword, so that output
	 * never contains either value.
	 */
	private static final String PWD_FOR_LOGGING = "******";

	private static final long serialVersionUID = -774485910044046528L;	
	private String accountController;
	private String accountId;
	/**
	 * This list and the next stay null until first read through getAssociatedGroups or
	 * getAssociatedADGroups, which create an empty ArrayList on demand.
	 */
	private List<String> associatedGroups;
	private List<String> associatedADGroups;
	private String confirmPassword;
	private String createdBy;
	private String creationTime;
	private boolean accountActive;
	private boolean passwordExpired;
	private boolean accountLocked;
	private boolean userCannotChangePassword;
	private boolean userMustChangePassword;			
	private String lastModificationTime;
	private String lastModifiedBy;
	/**
	 * password, confirmPassword and oldPassword are stored as Strings; only the first two are
	 * masked in toString, and oldPassword appears in neither string form.
	 */
	private String password;
    private String primaryGroup;
	private String userId;
	private String oldPassword;
    /**
     * These fields keep the is prefix, so the accessors isSystemUser/setSystemUser and
     * isEndUser/setEndUser expose the properties systemUser and endUser.
     */
    private boolean isSystemUser;
    private boolean isEndUser;
    private boolean passwordNeverExpires;

	
	public boolean isPasswordNeverExpires() {
        return passwordNeverExpires;
    }

    public void setPasswordNeverExpires(boolean passwordNeverExpires) {
        this.passwordNeverExpires = passwordNeverExpires;
    }

    public boolean isSystemUser() {
        return isSystemUser;
    }

    public void setSystemUser(boolean isSystemUser) {
        this.isSystemUser = isSystemUser;
    }

    public boolean isEndUser() {
        return isEndUser;
    }

    public void setEndUser(boolean isEndUser) {
        this.isEndUser = isEndUser;
    }

    /**
     * Goes through the getter rather than the field, so the first call on a fresh object creates
     * the list instead of throwing NullPointerException; if a caller installed a fixed-size or
     * unmodifiable list, add throws UnsupportedOperationException.
     */
    public void addAssociatedGroup(String groupName) {
		getAssociatedGroups().add(groupName);
	}
	
    public void addAssociatedADGroup(String groupName) {
        getAssociatedADGroups().add(groupName);
    }
    
	public String getAccountController() {
		return accountController;
	}

	public String getAccountId() {
		return accountId;
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes show up in this object, in equals
	 * and in toString.
	 */
	public List<String> getAssociatedGroups() {
		if (associatedGroups == null) {
			associatedGroups = new ArrayList<String>();
		}		
		return associatedGroups;
	}
	
	public List<String> getAssociatedADGroups() {
        if (associatedADGroups == null) {
            associatedADGroups = new ArrayList<String>();
        }       
        return associatedADGroups;
	}

	public String getConfirmPassword() {
		return confirmPassword;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreationTime() {
		return creationTime;
	}

	public String getLastModificationTime() {
		return lastModificationTime;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public String getPassword() {
		return password;
	}

	public String getPrimaryGroup() {
		return primaryGroup;
	}

	public String getUserId() {
		return userId;
	}

	public String getOldPassword() {
		return oldPassword;
	}

	public boolean isAccountActive() {
		return accountActive;
	}

	public boolean isPasswordExpired() {
		return passwordExpired;
	}

	public boolean isUserCannotChangePassword() {
		return userCannotChangePassword;
	}

	public boolean isUserMustChangePassword() {
		return userMustChangePassword;
	}

	public void setAccountActive(boolean isAccountActive) {
		this.accountActive = isAccountActive;
	}

	public void setAccountController(String accountController) {
		this.accountController = accountController;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	/**
	 * Stores the given reference as is; passing null clears the field, and the next
	 * getAssociatedGroups call then starts a new empty list.
	 */
	public void setAssociatedGroups(List<String> associatedGroups) {
		this.associatedGroups = associatedGroups;
	}

	public void setAssociatedADGroups (List<String> associatedADGroups) {
	    this.associatedADGroups = associatedADGroups;
	}
	
	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
	
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}
	
	public void setLastModificationTime(String lastModificationTime) {
		this.lastModificationTime = lastModificationTime;
	}
	
	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public void setPasswordExpired(boolean isPasswordExpired) {
		this.passwordExpired = isPasswordExpired;
	}
	
	public void setPrimaryGroup(String primaryGroup) {
		this.primaryGroup = primaryGroup;
	}
	
	public void setUserCannotChangePassword(boolean isUserCannotChangePassword) {
		this.userCannotChangePassword = isUserCannotChangePassword;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setUserMustChangePassword(boolean isUserMustChangePassword) {
		this.userMustChangePassword = isUserMustChangePassword;
	}

	public boolean isAccountLocked() {
		return accountLocked;
	}

	public void setAccountLocked(boolean isAccountLocked) {
		this.accountLocked = isAccountLocked;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}
	
	@Override
	public String toString() {
		return toStringInternal(false);
	}
		
	/**
	 * Hashes only userId: 31 times 1 plus its hash, or 31 when userId is null. equals requires
	 * equal userIds, so equal objects always share a hash code, while users that differ only in
	 * other fields collide.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		UserAccountDetailsDTO other = (UserAccountDetailsDTO) obj;
		if (!equalsValue(accountController, other.accountController))
			return false;
		if (!equalsValue(accountId, other.accountId))
			return false;
		// The raw fields are compared, not the getters, so a list never read (still null) differs
		// from an empty list that a getter has created; List equality then compares elements in
		// order.
		if (!equalsValue(associatedADGroups, other.associatedADGroups))
			return false;
		if (!equalsValue(associatedGroups, other.associatedGroups))
			return false;
		if (!equalsValue(confirmPassword, other.confirmPassword))
			return false;
		if (!equalsValue(createdBy, other.createdBy))
			return false;
		if (!equalsValue(creationTime, other.creationTime))
			return false;
		if (accountActive != other.accountActive)
			return false;
		if (accountLocked != other.accountLocked)
			return false;
		if (passwordExpired != other.passwordExpired)
			return false;
		if (userCannotChangePassword != other.userCannotChangePassword)
			return false;
		if (userMustChangePassword != other.userMustChangePassword)
			return false;
		if (!equalsValue(lastModificationTime, other.lastModificationTime))
			return false;
		if (!equalsValue(lastModifiedBy, other.lastModifiedBy))
			return false;
		if (!equalsValue(oldPassword, other.oldPassword))
			return false;
		if (!equalsValue(password, other.password))
			return false;
		if (!equalsValue(primaryGroup, other.primaryGroup))
			return false;
		if (!equalsValue(userId, other.userId))
			return false;
		if (isSystemUser != other.isSystemUser)
			return false;
		if (isEndUser != other.isEndUser)
			return false;
		return true;
	}

	
	/**
	 * Null-safe equality: (null, null) gives true, (null, x) gives false, and otherwise
	 * val1.equals(val2) decides, so (x, null) is false for any equals that rejects null.
	 */
	private static boolean equalsValue(Object val1, Object val2) {
		if (val1 == null) {
			if (val2 != null) {			
				return false;
			}
		} else if (!val1.equals(val2)) {				
			return false;
		}		
		return true;
	}

	/**
	 * Unmasked variant that writes the real password and confirmPassword values in clear.
	 */
	public String toCompleteString() {
		return toStringInternal(true);
	}

	/**
	 * Builds the same bracketed name=value line for both public methods, and dumpAll only switches
	 * the two password slots between the real values and the mask. It reads the list fields
	 * directly, so a list never touched prints as null and printing creates no list.
	 */
	private String toStringInternal(boolean dumpAll) {
		StringBuilder builder = new StringBuilder();
		builder.append("UserAccountDetailsDTO [");
		builder.append("userId=");
		builder.append(userId);
		builder.append(", accountId=");
		builder.append(accountId);
		builder.append(", primaryGroup=");
		builder.append(primaryGroup);
		builder.append(", accountController=");
		builder.append(accountController);
		builder.append(", associatedGroups=");
		builder.append(associatedGroups);
		builder.append(", associatedADGroups=");
        builder.append(associatedADGroups);
		builder.append(", createdBy=");
		builder.append(createdBy);
		builder.append(", creationTime=");
		builder.append(creationTime);
		builder.append(", lastModificationTime=");
		builder.append(lastModificationTime);
		builder.append(", lastModifiedBy=");
		builder.append(lastModifiedBy);
		// These labels carry the is prefix (isAccountActive=) although the fields do not, so the
		// printed names differ from the bean property names.
		builder.append(", isAccountActive=");
		builder.append(accountActive);
		builder.append(", isPasswordExpired=");
		builder.append(passwordExpired);
		builder.append(", isAccountLocked=");
		builder.append(accountLocked);
		builder.append(", isUserCannotChangePassword=");
		builder.append(userCannotChangePassword);
		builder.append(", isUserMustChangePassword=");
		builder.append(userMustChangePassword);
		builder.append(", isPasswordNeverExpires=");
        builder.append(passwordNeverExpires);
		builder.append(", password=");
		// With dumpAll false this writes ******; with true it writes the value, or null if none
		// was set.
		builder.append(dumpAll ? password : PWD_FOR_LOGGING);
		builder.append(", confirmPassword=");
		builder.append(dumpAll ? confirmPassword : PWD_FOR_LOGGING);
		builder.append(", isSystemUser=");
        builder.append(isSystemUser);
		builder.append(", isEndUser=");
        builder.append(isEndUser);
		builder.append("]");
		return builder.toString();
	}
	
}
