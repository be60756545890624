package com.nokia.oss.interfaces.usermanagement.ejb.useradministration;

import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.LoginDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserCredentialDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserPreferencesDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserProfileDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.exceptions.UMException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/** 
 * Provides methods to manage User Accounts, User Groups and User
 * Profiles.
 */
public interface UMUserAdministrationIntf {
  /**
   * Adds a list of useraccount(s) to be locked into the system.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accounts
   *          A list of UserAccount objects.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO activateAccounts(UserAuditProfileDTO auditProfile,
      List accounts) throws RemoteException;

  /**
   * Removes a list of useraccount(s) from being locked.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountNames
   *          A list of strings which specify account names.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO activateUsers(UserAuditProfileDTO auditProfile,
      List accountNames) throws RemoteException;

  /** 
   * Creates a new account with the associated account details and
   * default password.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountDetails
   *          A UserAccountDetails object.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO addAccount(UserAuditProfileDTO auditProfile,
      UserAccountDetailsDTO accountDetails) throws RemoteException;

  /**
   * Checks if a specified user account violates a specified system
   * policy.
   * 
   * @param accountName
   *          A String containing the account name.
   * @param policyName
   *          A String containing the policy name. Policy Names are: passwd, id,
   *          lock, disable, maxdays , mindays .
   * @return UMStatus object containing status of operation, 0 indicates success
   *         and -1 indicates a failure.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO checkAccountPolicy(String accountName, String policyName)
      throws RemoteException;

  /**
   * Creates a UserGroup with specified GroupDetails.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param groupDetails
   *          GroupDetails object containing group details.
   * @param userAccountNames
   *          #s List containing user account names.
   * @return #s UMStatus object, 0 value indicates successful operation and a -1
   *         value indicates an unsuccessful operation or any exception.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO createUserGroup(UserAuditProfileDTO auditProfile,
      UserGroupDTO groupDetails, List userAccountNames) throws RemoteException;

  /**
   * Create a user profile with specified applications and account Names.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param profileDetails
   *          a list of UserProfileDetails objects containing details of all the
   *          user profiles.
   * @return a UMStatus object, 0 value indiactes successful operation and -1
   *         indiactes a failure.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO createUserProfiles(UserAuditProfileDTO auditProfile,
      List profileDetails) throws RemoteException;

  /**
   * Unlocks a list of useraccount(s) from being locked.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountNames
   *          A list of Strings containing account names.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO deactivateAccounts(UserAuditProfileDTO auditProfile,
      List accountNames) throws RemoteException;

  /**
   * Removes a list of useraccount(s) from being locked.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountNames
   *          A list of strings which specify account names.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO deactivateUsers(UserAuditProfileDTO auditProfile,
      List accountNames) throws RemoteException;

  /** 
   * Deletes the specified user accounts.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountNames
   *          A list of strings which specify user accountNames.
   * @return #s UMStatus object, 0 value indicates successful operation and -1
   *         value indicates any exception.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO deleteAccounts(UserAuditProfileDTO auditProfile,
      List accountNames) throws RemoteException;

  /** 
   * Deletes the specified usergroups.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param groupNames
   *          A list of strings which specify usergroup names.
   * @return #s UMStatus object, 0 value indicates successful operation and -1
   *         value indicates any exception.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO deleteUserGroup(UserAuditProfileDTO auditProfile,
      List groupNames) throws RemoteException;

  /**
   * Deletes a list of specified user profiles, and with flag, user profiles can
   * be deleted for active accounts also.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param profileNames
   *          A list of strings which specify user profile names.
   * @param deleteForActiveAccounts
   *          boolean flag to delete profile for active accounts
   * @return #s UMStatus object, 0 value indicates successful operation and -1
   *         value indicates any exception.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO deleteUserProfiles(UserAuditProfileDTO auditProfile,
      List profileNames, boolean deleteForActiveAccounts)
      throws RemoteException;

  /**
   * Deletes a list of specified user profiles.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param profileNames
   *          A list of strings which specify user profile names.
   * @return #s UMStatus object, 0 value indicates successful operation and -1
   *         value indicates any exception.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO deleteUserProfiles(UserAuditProfileDTO auditProfile,
      List profileNames) throws RemoteException;

  /**
   * Expires the user password.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountName
   *          A String containing the account name.
   * @param password
   *          A String containing the password of the account.
   * @return UMStatus object containing status of operation, 0 indicates success
   *         and -1 indicates failure.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO expirePassword(UserAuditProfileDTO auditProfile, String accountName,
      String password) throws RemoteException;

  /** 
   * Get the list of assigned and unassigned account names to the specified user
   * group.
   * 
   * @param groupName
   *          name of the user group.
   * @return a Map object containing two objects with keys 'AssignedAccounts'
   *         and 'UnassignedAccounts' where 'AssignedAccounts' is a list of
   *         assigned account names to the user group and 'UnassingedAccounts'
   *         is a list of unassigned account names to the user group.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public Map getAllAssignedAndUnassignedAccounts(String groupName)
      throws RemoteException;

  /** 
   * Get the list of assigned and unassigned user group names to the specified
   * account.
   * 
   * @param accountName
   *          UserAccount name.
   * @return a Map object containing two objects with keys 'AssignedGroups' and
   *         'UnassignedGroups' where 'AssignedGroups' is a Iterator of assigned
   *         group names for the user and 'UnassingedGroups' is a Iterator of
   *         unassigned group names to the user.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public Map getAllAssignedAndUnassignedGroups(String accountName)
      throws RemoteException;

  /**
   * Get All User accounts in the system.
   * 
   * @return #s List of object type UserAccountDetails containing all user
   *         account details.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public List getAllUserAccounts() throws RemoteException;

  /** 
   * Get All User Groups in the system.
   * 
   * @return #s List of object type UserGroup containing all user group names.
   * @throws UMException
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public List getAllUserGroup() throws UMException, RemoteException;

  /** 
   * Get All non default User Groups in the system.
   * 
   * @return #s List of object type UserGroup containing all user group names.
   * @throws UMException
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public List getAllNonDefaultGroups() throws UMException, RemoteException;

  /**
   * Checks whether the specified group exists.
   * 
   * @param groupName
   *          A String containing the group name.
   * @return #s UMStatus object, 0 value indactes successful operation and -1
   *         indactes a failure
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO isGroupExisting(String groupName) throws RemoteException;
  
  /**
   * Checks whether the specified group exists in AD.
   * 
   * @param groupName
   *          A String containing the group name.
   * @return #a UMStatus object, 0 value indactes successful operation and -1
   *         indactes a failure
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO isADGroupExisting(String groupName) throws RemoteException;

  /**
   * Check whether the user is a NetAct specific user. Returns "true" if user is
   * a netact system user.
   * 
   * @param accountName
   * @return #s true or false
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public boolean isNetActSystemUser(String accountName) throws RemoteException;

  /** 
   * Checks whether the specified user is a active account.
   * 
   * @param accountName
   *          A String containing the account name.
   * @return #s true indactes user is active and false otherwise.
   * @throws UMException UM_EJBException_001 - error on EJB method
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public boolean isUserActive(String accountName) throws UMException, RemoteException;

  /** 
   * List the access controllers for this user account.
   * 
   * @param accountName
   *          name of the user account.
   * @return a List of AccessController objects. One for each of the access
   *         controllers. If there are no access controllers defined, an empty
   *         list is returned.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public List listAccountControllers(String accountName) throws RemoteException;

  /**
   * List of Target server names.
   * 
   * @return List of target server names of the form appServer_<nodeName>
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public List listTargets() throws RemoteException;

  /**
   * Modifies the account accroding to the account details.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * 
   * @param accountDetails
   *          #s An object of User Account Details.
   * @return #s A UMStatus object, 0 value indactes successful operation and -1
   *         indactes a failure.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO modifyAccount(UserAuditProfileDTO auditProfile,
      UserAccountDetailsDTO accountDetails) throws RemoteException;

  /** 
   * Modifies an existing usergroup with new usergroup details.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param groupDetails
   *          GroupDetails object containing modified details of group.
   * @param userAccountNames
   *          #s List containing User Account names.
   * @return #s UMStatus object, 0 value indactes successful operation and -1 a
   *         failure
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO modifyUserGroup(UserAuditProfileDTO auditProfile,
      UserGroupDTO groupDetails, List userAccountNames) throws RemoteException;

  /**
   * Modifies a profile accroding to the list of given profiles.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * 
   * @param profileDetails
   *          #s A list containing objects of type UserProfileDetails.
   * @return #s A UMStatus object, 0 value indicates successful operation and -1
   *         indicates failure.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO modifyUserProfile(UserAuditProfileDTO auditProfile,
      List profileDetails) throws RemoteException;

  /**
   * unlocks a list of useraccount(s) from being locked.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accounts
   *          A list of UserAccount objects.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO unlockUserAccounts(UserAuditProfileDTO auditProfile,
      List accounts) throws RemoteException;

  /**
   * Validates password to be set by a user against password policies for
   * operating system.
   * 
   * @param accountName
   *          A String containing the account name.
   * @param password
   *          A String containing the password of the accont.
   * @param includeDictionaryChecks
   *          A String which determines if dictionary checks are to be used.
   * @return UMStatus object containing status of operation, 0 indicates success
   *         and -1 indicates failure.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO validatePassword(String accountName, String password,
      String includeDictionaryChecks) throws RemoteException;

  /**
   * Resets the password of the specified account.
   * 
   * @param auditProfile
   *          AuditProfile object contains audit details about the user who is
   *          operating this API.
   * @param accountName
   *          A String containing the account name.
   * @param accountDetails
   *          A UserAccountDetails object.
   * @return A UMStatus object.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public UMStatusDTO resetPassword(UserAuditProfileDTO auditProfile,
      String accountName, UserAccountDetailsDTO accountDetails)
      throws RemoteException;

  /**
   * Get user Login Details.
   *
   * @return #s LoginDetails
   * @throws UMException UM_EJBException_001 - error on EJB method
   * @throws RemoteException
   *           the remote exception
   * @deprecated
   */
  @Deprecated
  public LoginDetailsDTO retrieveLoginDetails(String loggedUserName)
      throws UMException, RemoteException;  
  
  /**
   * Non-deprecated overload of retrieveLoginDetails. It takes a UserCredentialDTO instead of the
   * bare logged-in user name used by the deprecated form above. Both overloads share one name and
   * take one unrelated reference type, so a call with a literal null is ambiguous and will not
   * compile without a cast to pick one.
   */
  public LoginDetailsDTO retrieveLoginDetails(UserCredentialDTO user) 
    throws UMException, RemoteException;

  
  /**
   * Checks whether AD synchronization is enabled.
   * 
   * @return true if AD synchronization is enabled, false otherwise.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public boolean isADSyncEnabled() throws RemoteException;
  
  /**
   * @return the AD group sync default group
   */
  public String getADDefaultGroup() throws RemoteException;

  
  
  
  /**
   * Returns a Password generated based on the password policy of the system
   * for the given User.
   * 
   * @param userName
   *          The Name of the user for which the password has to be generated.
   * @return A String containing the generated password
   * @throws RemoteException
   *           A communication or system level error has occurred.
   *@deprecated 
   */
  @Deprecated
  public String generatePassword(String userName) throws RemoteException;

  /**
   * Returns a Password generated based on the password policy of the system
   * for the specified userName and the specified system.
   * 
   * @param userName
   *          The Name of the user for which the password has to be generated.
   * @param systemName
   *          The name of the system for which the password is generated.
   * @return A String containing the generated password
   * @throws RemoteException
   *           A communication or system level error has occurred.
   *@deprecated 
   */
  @Deprecated
  public String generatePasswordWithRestriction(String userName,
      String systemName) throws RemoteException;
  
  /**
   * Three-argument overload. It and the two-argument form below are the non-deprecated ways to get
   * a generated password, beside the deprecated one-argument generatePassword and
   * generatePasswordWithRestriction. The third argument carries the user's present password, which
   * is sent to the bean along with the other arguments on the remote call.
   */
  public String generatePassword (String userName, String systemName, String userPresentPassword)throws RemoteException;
  
  /**
   * Takes the same two String arguments as the deprecated generatePasswordWithRestriction, but
   * under the generatePassword name. The compiler picks it over the deprecated one-argument
   * generatePassword by argument count alone.
   */
  public String generatePassword (String userName, String systemName)throws RemoteException;

  /**
   * @param auditProfile
   * @param preferencesDetails
   * @param accountName
   * @throws RemoteException
   */
  public UMStatusDTO modifyUserPreferences(UserAuditProfileDTO auditProfile,
      UserPreferencesDTO preferencesDetails, String accountName)
      throws RemoteException;
  
  /**
   * @param accountName 
   * @throws RemoteException
   */
  public UserPreferencesDTO retrieveUserPreferences(String accountName)
      throws RemoteException;
  /**
   * @param accountName A String containing the account name.
   * @return #s true if the user belongs to AD and false otherwise
   * @throws RemoteException A communication or system level error has occurred.
   * @throws UMException A UM expcetion has occured
   */
  public boolean isExternalUser(String accountName)  throws UMException, RemoteException;

  /**
   * Unlike most list results in this interface, this one is typed, so callers get
   * UserProfileDetailsDTO elements without casts. The name is singular but the result is a list.
   * Like every method here it declares RemoteException, which the remote interface requires
   * because it extends both this interface and EJBObject. A method added here without it would not
   * be valid for that remote view.
   */
  public List<UserProfileDetailsDTO> getUserProfile(String userName)
      throws UMException, RemoteException;
  
  /**
   * Get all local and external User accounts.
   * 
   * @return #s List of object type UserAccountDetails.
   * @throws RemoteException
   *           A communication or system level error has occurred.
   **/
  public List<UserAccountDetailsDTO> getAllLocalAndExternalUserAccounts()throws RemoteException;
  
  /**
   * Get registered user list.
   * 
   * @param userName
   *          name of the user
   * @param alternateName
   *          alternate name of the user
   * @param exactMatch
   *          boolean flag to enable exact match
   * @return List of UserDetails objects with attribute names
   * @throws UMException
   *           UM_NOT_FOUND_ERROR_001 - no users found EJB_001 -
   *           FinderException occured on EJB method
   * @throws RemoteException
   *           A communication or system level error has occurred.
   */
  public List lookupUser(String userName, String alternateName,
      boolean exactMatch) throws UMException, RemoteException;
}
