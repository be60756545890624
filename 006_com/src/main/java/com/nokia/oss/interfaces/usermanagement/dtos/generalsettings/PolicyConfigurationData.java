/*
 * Holds one set of password, account-ID and inactivity policy settings as a serializable bean that
 * other code fills through setters and reads through getters. No method checks a value or relates
 * values to each other, so a minimum larger than its maximum passes through unchanged. The single
 * flag enableDeactivation is exposed through two accessor pairs with different names, so a write
 * through either pair is seen by both readers. toString puts every field on one bracketed line.
 */
package com.nokia.oss.interfaces.usermanagement.dtos.generalsettings;

import java.io.Serializable;

/**
 * Built through the implicit no-argument constructor, so before any setter runs every int reads 0,
 * every boolean false and both String fields null.
 */
public class PolicyConfigurationData implements Serializable {
	/**
	 * A fixed serial version lets serialized instances still deserialize after fields are added or
	 * removed, because default serialization then fills absent fields with defaults instead of
	 * rejecting the stream.
	 */
	private static final long serialVersionUID = 8190017307848419324L;

	/**
	 * The field itself carries the is prefix, so its accessors are isUsernameAllowedInPwd and
	 * setUsernameAllowedInPwd and bean introspection sees the property as usernameAllowedInPwd.
	 */
	private boolean isUsernameAllowedInPwd;
	/**
	 * Uses the same is-prefixed naming as the field above; its accessor pair is declared near the
	 * end of the class, after the other password setters.
	 */
	private boolean isReverseAccountIDAllowedInPwd;	
	private int minSpecialCharactersInPwd;
	private boolean passwordCheckSyntax;
	private boolean passwordExp;
	private int passwordGraceLimit;
	private int passwordInHistory;
	private boolean passwordLockout;
	private int passwordLockoutDuration;
	private int passwordMaxAge;
	private int passwordMaxFailure;
	private int passwordMaxLength;
	private int passwordMaxRepeats;
	private int passwordMinAge;
	private int passwordMinAlphas;
	private int passwordMinDigits;
	private int passwordMinLength;
	private int passwordMinLowers;
	private int passwordMinUppers;
	private int passwordResetFailureCount;
	private int passwordWarning;
	/**
	 * This field and the next hold character sets as raw strings that are not parsed here; a value
	 * left unset stays null rather than empty.
	 */
	private String supportedCharactersInId;
	private String unsupportedSpecialCharactersInPassword;

	/**
	 * Backs two accessor pairs, shouldInactiveUsersBeDeactivated with deactivateInactiveUsers and
	 * isDisableUnusedAccount with setDisableUnusedAccount; renaming or splitting it changes what
	 * both pairs return.
	 */
	private boolean enableDeactivation;
	/**
	 * These two inactivity values and the ID length limit are stored as given; nothing checks
	 * their order relative to each other or that they are positive.
	 */
	private int accountInactiveDays;
    private int accountInactiveWarningDays;
    private int accountIdMaxLength;

	/**
	 * The getters and setters below are plain field reads and writes with no checks, so a zero or
	 * negative value set by a caller is returned unchanged.
	 */
	public int getMinSpecialCharactersInPwd() {
		return minSpecialCharactersInPwd;
	}

	public int getPasswordGraceLimit() {
		return passwordGraceLimit;
	}

	public int getPasswordInHistory() {
		return passwordInHistory;
	}

	public int getPasswordLockoutDuration() {
		return passwordLockoutDuration;
	}

	public int getPasswordMaxAge() {
		return passwordMaxAge;
	}

	public int getPasswordMaxFailure() {
		return passwordMaxFailure;
	}

	public int getPasswordMaxLength() {
		return passwordMaxLength;
	}

	public int getPasswordMaxRepeats() {
		return passwordMaxRepeats;
	}

	public int getPasswordMinAge() {
		return passwordMinAge;
	}

	public int getPasswordMinAlphas() {
		return passwordMinAlphas;
	}

	public int getPasswordMinDigits() {
		return passwordMinDigits;
	}

	public int getPasswordMinLength() {
		return passwordMinLength;
	}

	public int getPasswordMinLowers() {
		return passwordMinLowers;
	}

	public int getPasswordMinUppers() {
		return passwordMinUppers;
	}

	public int getPasswordResetFailureCount() {
		return passwordResetFailureCount;
	}

	public int getPasswordWarning() {
		return passwordWarning;
	}

	public String getSupportedCharactersInId() {
		return supportedCharactersInId;
	}

	public String getUnsupportedSpecialCharactersInPassword() {
		return unsupportedSpecialCharactersInPassword;
	}

	public boolean isPasswordCheckSyntax() {
		return passwordCheckSyntax;
	}

	public boolean isPasswordExp() {
		return passwordExp;
	}

	public boolean isPasswordLockout() {
		return passwordLockout;
	}

	public boolean isUsernameAllowedInPwd() {
		return isUsernameAllowedInPwd;
	}

	public void setMinSpecialCharactersInPwd(int minSpecialCharactersInPwd) {
		this.minSpecialCharactersInPwd = minSpecialCharactersInPwd;
	}

	public void setPasswordCheckSyntax(boolean passwordCheckSyntax) {
		this.passwordCheckSyntax = passwordCheckSyntax;
	}

	public void setPasswordExp(boolean passwordExp) {
		this.passwordExp = passwordExp;
	}

	public void setPasswordGraceLimit(int passwordGraceLimit) {
		this.passwordGraceLimit = passwordGraceLimit;
	}

	public void setPasswordInHistory(int passwordInHistory) {
		this.passwordInHistory = passwordInHistory;
	}

	public void setPasswordLockout(boolean passwordLockout) {
		this.passwordLockout = passwordLockout;
	}

	public void setPasswordLockoutDuration(int passwordLockoutDuration) {
		this.passwordLockoutDuration = passwordLockoutDuration;
	}

	public void setPasswordMaxAge(int passwordMaxAge) {
		this.passwordMaxAge = passwordMaxAge;
	}

	public void setPasswordMaxFailure(int passwordMaxFailure) {
		this.passwordMaxFailure = passwordMaxFailure;
	}

	public void setPasswordMaxLength(int passwordMaxLength) {
		this.passwordMaxLength = passwordMaxLength;
	}

	public void setPasswordMaxRepeats(int passwordMaxRepeats) {
		this.passwordMaxRepeats = passwordMaxRepeats;
	}

	public void setPasswordMinAge(int passwordMinAge) {
		this.passwordMinAge = passwordMinAge;
	}

	public void setPasswordMinAlphas(int passwordMinAlphas) {
		this.passwordMinAlphas = passwordMinAlphas;
	}

	public void setPasswordMinDigits(int passwordMinDigits) {
		this.passwordMinDigits = passwordMinDigits;
	}

	public void setPasswordMinLength(int passwordMinLength) {
		this.passwordMinLength = passwordMinLength;
	}

	public void setPasswordMinLowers(int passwordMinLowers) {
		this.passwordMinLowers = passwordMinLowers;
	}

	public void setPasswordMinUppers(int passwordMinUppers) {
		this.passwordMinUppers = passwordMinUppers;
	}

	public void setPasswordResetFailureCount(int passwordResetFailureCount) {
		this.passwordResetFailureCount = passwordResetFailureCount;
	}

	public void setPasswordWarning(int passwordWarning) {
		this.passwordWarning = passwordWarning;
	}

	public void setSupportedCharactersInId(String supportedCharactersInId) {
		this.supportedCharactersInId = supportedCharactersInId;
	}

	public void setUnsupportedSpecialCharactersInPassword(
			String unsupportedSpecialCharactersInPassword) {
		this.unsupportedSpecialCharactersInPassword = unsupportedSpecialCharactersInPassword;
	}

	/**
	 * Writes the is-prefixed field; callers reach it through this name, not through
	 * setIsUsernameAllowedInPwd.
	 */
	public void setUsernameAllowedInPwd(boolean isUsernameAllowedInPwd) {
		this.isUsernameAllowedInPwd = isUsernameAllowedInPwd;
	}

	public boolean isReverseAccountIDAllowedInPwd() {
		return isReverseAccountIDAllowedInPwd;
	}

	public void setReverseAccountIDAllowedInPwd(boolean isReverseAccountIDAllowedInPwd) {
		this.isReverseAccountIDAllowedInPwd = isReverseAccountIDAllowedInPwd;
	}
	
	/**
	 * Reads the same flag as isDisableUnusedAccount below, so the two always return the same
	 * value.
	 */
	public boolean shouldInactiveUsersBeDeactivated() {
		return enableDeactivation;
	}

	/**
	 * Despite the verb-like name, this only stores the flag and deactivates nothing; it is
	 * interchangeable with setDisableUnusedAccount.
	 */
	public void deactivateInactiveUsers(boolean enableDeactivation) {
		this.enableDeactivation = enableDeactivation;
	}
	
	/**
	 * A second reader of enableDeactivation, following the is/set bean naming that the pair above
	 * does not use.
	 */
	public boolean isDisableUnusedAccount() {
		return enableDeactivation;
	}

	/**
	 * Overwrites whatever an earlier deactivateInactiveUsers call stored; the last write through
	 * either setter wins.
	 */
	public void setDisableUnusedAccount(boolean disableUnusedAccount) {
		this.enableDeactivation = disableUnusedAccount;
	}

		
	public int getAccountInactiveDays() {
		return accountInactiveDays;
	}
	public void setAccountInactiveDays(int accountInactiveDays) {
		this.accountInactiveDays = accountInactiveDays;
	}
	public int getAccountInactiveWarningDays() {
		return accountInactiveWarningDays;
	}
	public void setAccountInactiveWarningDays(int accountInactiveWarningDays) {
		this.accountInactiveWarningDays = accountInactiveWarningDays;
	}
	public int getAccountIdMaxLength() {
		return accountIdMaxLength;
	}
	public void setAccountIdMaxLength(int accountIdMaxLength) {
		this.accountIdMaxLength = accountIdMaxLength;
	}

	/**
	 * Appends each field as name=value, comma-separated, inside PolicyConfigurationData [ ... ];
	 * with all defaults the result starts PolicyConfigurationData [isUsernameAllowedInPwd=false,
	 * isReverseAccountIDAllowedInPwd=false, minSpecialCharactersInPwd=0 and continues the same
	 * way.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PolicyConfigurationData [");
		builder.append("isUsernameAllowedInPwd=");
		builder.append(isUsernameAllowedInPwd);
		builder.append(", isReverseAccountIDAllowedInPwd=");
		builder.append(isReverseAccountIDAllowedInPwd);
		builder.append(", minSpecialCharactersInPwd=");
		builder.append(minSpecialCharactersInPwd);
		builder.append(", passwordCheckSyntax=");
		builder.append(passwordCheckSyntax);
		builder.append(", passwordExp=");
		builder.append(passwordExp);
		builder.append(", passwordGraceLimit=");
		builder.append(passwordGraceLimit);
		builder.append(", passwordInHistory=");
		builder.append(passwordInHistory);
		builder.append(", passwordLockout=");
		builder.append(passwordLockout);
		builder.append(", passwordLockoutDuration=");
		builder.append(passwordLockoutDuration);
		builder.append(", passwordMaxAge=");
		builder.append(passwordMaxAge);
		builder.append(", passwordMaxFailure=");
		builder.append(passwordMaxFailure);
		builder.append(", passwordMaxLength=");
		builder.append(passwordMaxLength);
		builder.append(", passwordMaxRepeats=");
		builder.append(passwordMaxRepeats);
		builder.append(", passwordMinAge=");
		builder.append(passwordMinAge);
		builder.append(", passwordMinAlphas=");
		builder.append(passwordMinAlphas);
		builder.append(", passwordMinDigits=");
		builder.append(passwordMinDigits);
		builder.append(", passwordMinLength=");
		builder.append(passwordMinLength);
		builder.append(", passwordMinLowers=");
		builder.append(passwordMinLowers);
		builder.append(", passwordMinUppers=");
		builder.append(passwordMinUppers);
		builder.append(", passwordResetFailureCount=");
		builder.append(passwordResetFailureCount);
		builder.append(", passwordWarning=");
		builder.append(passwordWarning);
		builder.append(", supportedCharactersInId=");
		// StringBuilder.append of a null String writes the four characters null, so an unset
		// character set prints as supportedCharactersInId=null.
		builder.append(supportedCharactersInId);
		// accountIdMaxLength is printed here, between the ID and password character fields,
		// instead of beside the other account fields at the end.
		builder.append(", accountIdMaxLength=");
		builder.append(accountIdMaxLength);
		builder.append(", unsupportedSpecialCharactersInPassword=");
		builder.append(unsupportedSpecialCharactersInPassword);
		builder.append(", enableDeactivation=");
		builder.append(enableDeactivation);
		builder.append(", accountInactiveDays=");
		builder.append(accountInactiveDays);
		builder.append(", accountInactiveWarningDays=");
		builder.append(accountInactiveWarningDays);
		builder.append("]");
		return builder.toString();
	}
}
