package com.nokia.oss.pem.gui;

import com.nokia.oss.interfaces.pem.PEMApplicationException;
import com.nokia.oss.interfaces.pem.PEMAuthorizationQuery;
import com.nokia.oss.interfaces.pem.PEMObjectDoesNotExistException;
import com.nokia.oss.interfaces.pem.PEMPermission;
import com.nokia.oss.interfaces.pemmanagement.PEMAuditProfileDTO;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationManagement;
import com.nokia.oss.interfaces.pemmanagement.PEMAuthorizationObject;
import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.interfaces.pemmanagement.PEMObjectAlreadyAttachedException;
import com.nokia.oss.interfaces.pemmanagement.PEMObjectAlreadyExistsException;
import com.nokia.oss.interfaces.pemmanagement.PEMObjectIsReadOnlyException;
import com.nokia.oss.interfaces.pemmanagement.PEMObjectNotAttachedException;
import com.nokia.oss.interfaces.pemmanagement.PEMPresentationData;
import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.interfaces.uimodule.utilities.logging.ClientInformation;
import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.UMStatusDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAccountDetailsDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserAuditProfileDTO;
import com.nokia.oss.interfaces.usermanagement.dtos.useradministration.UserGroupDTO;
import com.nokia.oss.interfaces.usermanagement.ejb.useradministration.UMUserAdministration;
import com.nokia.oss.pem.gui.cache.PEMAuthObjComparator;
import com.nokia.oss.pem.gui.cache.PEMGUIUser;
import com.nokia.oss.pem.gui.cache.PEMGUIUserComparator;
import com.nokia.oss.pem.gui.cache.PEMGroupComparator;
import com.nokia.oss.pem.gui.cache.PEMRoleComparator;
import com.nokia.oss.pem.gui.cache.PEMSystemPermissionComparator;
import com.nokia.oss.pem.gui.common.EJBLookupHelper;
import com.nokia.oss.pem.gui.common.PEMGUINestedRuntimeException;
import com.nokia.oss.pem.gui.common.PEMGUIObjectAlreadyExistsException;
import com.jalrorio.oss.interfaces.extendedlogger.ExtLogger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;

import org.omg.CORBA.SystemException;

/**
 * The Class PEMDataModel works as a Facade to the data that is shown in the user
 * interface. PEMDataModel communicates with the server in order
 * to retrieve and modify user accounts, groups and roles.
 */
public final class PEMDataModel {

    private static ExtLogger<?> LOGGER = ExtLogger.getLogger(PEMDataModel.class.getPackage());
    /**
     * Must stay below LOGGER. Static fields are initialised in textual order and the constructor
     * logs, so if this line moved above LOGGER the constructor would run with a null logger.
     */
    private static final PEMDataModel INSTANCE = new PEMDataModel();
    private EJBLookupHelper ejbHelper = new EJBLookupHelper();
    /**
     * When true, error dialogs are suppressed; errors are still logged and thrown.
     */
    private boolean inUnitTest = false;
    private UserAuditProfileDTO userAuditProfile;
    private PEMAuditProfileDTO pemAuditProfile;
    private String clientIp = "";
    private PEMAuthorizationManagement myAuthMana;
    private PEMAuthorizationQuery myAuthQuery;
    private UMUserAdministration myUserAdm;

    /**
     * The Enum UserRole defines the types of permissions that can be retrieved
     * in the private getGroups() and getPermissions() methods.
     */
    private enum UserRole {

        USER, ROLE;

        @Override
        public String toString() {
            // Lower-case name used when the type appears in log messages, so USER is logged as
            // "user".
            return name().toLowerCase();
        }
    }

    /**
     * Instantiates a new PEMDataModel.
     */
    private PEMDataModel() {
        LOGGER.enteringMethod();
        try {
            final ClientInformation clientInfo = new ClientInformation();
            clientIp = clientInfo.getClientIP().getIpAsString();
        } catch (final Exception e) {
            LOGGER.warning("Could not initialize client IP address.", e);
        }
        // Built after clientIp is resolved because both profiles copy its value once. They carry
        // that IP, or the empty default if the lookup failed, for the life of the singleton.
        userAuditProfile = createUserAuditProfileDTO();
        pemAuditProfile = createPEMAuditProfileDTO();
        LOGGER.exitingMethod();
    }

    /**
     * Gets the single instance of PEMDataModel.
     *
     * @return single instance of PEMDataModel
     */
    public static PEMDataModel getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the user audit profile DTO to be used in EJB calls.
     *
     * @return the user audit profile DTO
     */
    private UserAuditProfileDTO createUserAuditProfileDTO() {
        // A missing netbeans.appuser property leaves the audit user name null; only
        // getDesktopUserName maps it to an empty string.
        String userName = System.getProperty("netbeans.appuser");
        UserAuditProfileDTO uaProfile = new UserAuditProfileDTO();
        uaProfile.setClientIpAddress(clientIp);
        uaProfile.setUserName(userName);
        return uaProfile;
    }

    /**
     * Creates the PEM audit profile DTO to be used in EJB calls.
     *
     * @return the PEM audit profile DTO
     */
    private PEMAuditProfileDTO createPEMAuditProfileDTO() {
        String userName = System.getProperty("netbeans.appuser");
        PEMAuditProfileDTO pemProfile = new PEMAuditProfileDTO();
        pemProfile.setClientIpAddress(clientIp);
        pemProfile.setUserName(userName);
        return pemProfile;
    }

    /**
     * Makes sure that the authorization management bean is initialized.
     */
    private void initAuthMana() {
        // Looked up lazily on first use. After that the reference is replaced only by the retry
        // code, when a call fails with a CORBA SystemException.
        if (null == myAuthMana) {
            LOGGER.fine("initAuthMana() called.");
            myAuthMana = ejbHelper.getPEMAuthorizationManagementEJB();
            LOGGER.fine("initAuthMana() success.");
        }
    }

    private void initAuthQuery() {
        if (null == myAuthQuery) {
            LOGGER.fine("initAuthQuery() called.");
            myAuthQuery = ejbHelper.getPEMAuthorizationQueryEJB();
            LOGGER.fine("initAuthQuery() success.");
        }
    }

    private void initUserAdm() {
        if (null == myUserAdm) {
            LOGGER.fine("initUserAdm() called.");
            myUserAdm = ejbHelper.getUserAdministrationEJB();
            LOGGER.fine("initUserAdm() success.");
        }
    }

    /**
     * Invokes a method in an ejbObject with the given arguments. Will try to
     * reset the ejbObject if the method fails due to SystemException.
     *
     * @param ejbObject the object upon which the method will be called
     * @param methodName the method name
     * @param args the arguments for the method
     * @return the return value of the given method
     * @throws NoSuchMethodException the no such method exception
     * @throws SecurityException the security exception
     * @throws IllegalAccessException the illegal access exception
     * @throws IllegalArgumentException the illegal argument exception
     * @throws InvocationTargetException the invocation target exception
     */
    private synchronized Object invokeMethod(Object ejbObject, final String methodName, final Object... args)
            throws NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException,
            InvocationTargetException {
        Method method = null;
        Object result = null;
        Class[] argTypes = null;

        LOGGER.fine("Calling " + methodName);
        // With no arguments, args is an empty array rather than null, so the lookup is for a
        // method with no parameters.
        if (null != args) {
            final int argsLength = args.length;
            argTypes = new Class[argsLength];
            for (int j = 0; j < argsLength; j++) {
                // Each argument's runtime class becomes the parameter type to look up. No argument
                // may be null, since getClass() would throw. getMethod only finds a method whose
                // declared parameter types are exactly these classes.
                argTypes[j] = args[j].getClass();
            }
        }
        // Up to three attempts. A failure is retried only when the bean's exception has a CORBA
        // SystemException as its cause, and the bean is looked up again before the next attempt.
        // Any other failure, or a third SystemException, is rethrown unchanged.
        for (int i = 1; i <= 3; i++) {
            try {
                method = ejbObject.getClass().getMethod(methodName, argTypes);
                result = method.invoke(ejbObject, args);
                break;
            } catch (final InvocationTargetException e) {
                LOGGER.fine(e.getMessage());
                // e.getCause() is the exception thrown by the bean method, and its own cause is
                // the one tested. A bean exception with no cause falls through to the rethrow.
                if (e.getCause().getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw e;
                    }
                    // Both the field and the local variable are replaced, so the next attempt and
                    // later calls use the new bean. An object of none of these three types is
                    // retried unchanged.
                    if (ejbObject instanceof PEMAuthorizationManagement) {
                        myAuthMana = ejbHelper.getPEMAuthorizationManagementEJB();
                        ejbObject = myAuthMana;
                    } else if (ejbObject instanceof PEMAuthorizationQuery) {
                        myAuthQuery = ejbHelper.getPEMAuthorizationQueryEJB();
                        ejbObject = myAuthQuery;

                    } else if (ejbObject instanceof UMUserAdministration) {
                        myUserAdm = ejbHelper.getUserAdministrationEJB();
                        ejbObject = myUserAdm;
                    }

                    continue;
                }
                // Otherwise, rethrow the exception
                throw e;
            }
        }
        return result;
    }

    /**
     * Creates an unix group with given group name.
     *
     * @param group the group name
     */
    public synchronized void createGroup(final String group) {
        LOGGER.enteringMethod(group);
        UMStatusDTO status = null;
        final UserGroupDTO ug = new UserGroupDTO(group, "", false);
        initUserAdm();
        // Same retry rule as invokeMethod, but for a direct bean call. A RemoteException caused by
        // a CORBA SystemException gets a new bean lookup and another try, three tries in all.
        // Other RemoteExceptions are logged and wrapped.
        for (int i = 1; i <= 3; i++) {
            try {
                // The group is created with an empty account list.
                status = myUserAdm.createUserGroup(userAuditProfile, ug, new ArrayList<String>());
                break;
            } catch (final RemoteException e) {
                if (e.getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                    }
                    myUserAdm = ejbHelper.getUserAdministrationEJB();
                    continue;
                }
                LOGGER.info("Creating group {0} failed due to {1}", new Object[] { group, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            }
        }
        // Reached only after a successful remote call. A non-success status is shown in a dialog,
        // not thrown, so the caller returns normally.
        handleUMStatus(status);
        LOGGER.exitingMethod();
    }

    /**
     * Handles the UMStatus for to Success or unsuccess, In case of fail shows a
     * popup with error message and details.
     *
     * @param status the status of the invoked method
     */
    private void handleUMStatus(final UMStatusDTO status) {
        // A null status is ignored. When detail entries exist, the failure reason of the first one
        // replaces the generic result string.
        if (status != null && status.getOperationResult() != UMStatusDTO.OperationResultEnum.Success) {
            String errMsg = status.getOperationResultString();
            if (status.getStatusDetailsList().size() > 0) {
                errMsg = status.getStatusDetailsList().get(0).getFailureReason();
            }
            // Dialogs are skipped when inUnitTest is set, but the message is still logged.
            if (!inUnitTest) {
                JOptionPane.showMessageDialog(null, errMsg, "Error", JOptionPane.ERROR_MESSAGE);
            }
            LOGGER.info("Error: {0}", new Object[] { errMsg });
        }
    }

    /**
     * Deletes unix group(s) with given group name(s).
     *
     * @param groups the group name(s) to be deleted
     */
    public synchronized void deleteGroup(final Collection<String> groups) {
        LOGGER.enteringMethod(groups);
        // Copied because the bean call takes a List. All names are sent in one call.
        final List<String> groupList = new ArrayList<String>(groups);
        initUserAdm();
        for (int i = 1; i <= 3; i++) {
            try {
                myUserAdm.deleteUserGroup(userAuditProfile, groupList);
                break;
            } catch (final RemoteException e) {
                if (e.getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                    }
                    myUserAdm = ejbHelper.getUserAdministrationEJB();
                    continue;
                }
                LOGGER.info("Deletion of group(s) <{0}> failed. Reason: {1}", new Object[] { groups, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Creates a PEMRole with given attributes.
     *
     * @param roleName the role name
     * @param presentation the presentation of the role
     * @param description the description of the role
     * @return the created role
     */
    public synchronized PEMRole createRole(final String roleName, final String presentation, final String description) {
        LOGGER.enteringMethod(roleName, presentation, description);
        PEMRole role = null;
        initAuthMana();
        try {
            // Goes through invokeMethod, so bean exceptions arrive wrapped in
            // InvocationTargetException and e.getCause() is the bean's own exception.
            role = (PEMRole) invokeMethod(myAuthMana, "createRole", pemAuditProfile, roleName, presentation, description);
        } catch (final Exception e) {
            LOGGER.info("Creating role failed due to {0}", new Object[] { e.getCause().getMessage() });
            // Doubled quotes are MessageFormat's escape for a literal quote. For roleName "ops"
            // the text is: Failed to create a role 'ops'.
            String message = MessageFormat.format("Failed to create a role ''{0}''", roleName);
            if (e.getCause() instanceof PEMObjectAlreadyExistsException) {
                message = MessageFormat.format("Failed to create a role ''{0}'' as role with the same name already exists", roleName);
            }
            // The dialog is shown and the failure is still thrown, so callers get both.
            if (!inUnitTest) {
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        LOGGER.exitingMethod(role);
        return role;
    }

    /**
     * Updates the presentation data of an existing PEMRole.
     *
     * @param presentationData the presentation data
     */
    public synchronized void updatePresentationData(final PEMPresentationData presentationData) {
        LOGGER.enteringMethod(presentationData);
        try {
            invokeMethod(myAuthMana, "updatePresentationData", presentationData);
        } catch (final Exception e) {
            LOGGER.warning("Could not update presentation data. Reason: {0}", new Object[] { e.getCause().getMessage() });
            // PEMApplicationException and its subclasses are only logged, and the method then
            // returns normally.
            if (!(e.getCause() instanceof PEMApplicationException)) {
                throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Deletes one or more roles.
     *
     * @param roleNames the role names to be deleted
     * @throws PEMObjectDoesNotExistException the authorization management exception
     * @throws PEMObjectIsReadOnlyException the role is read only
     */
    public synchronized void deleteRole(final Collection<String> roleNames) throws PEMObjectDoesNotExistException,
            PEMObjectIsReadOnlyException {
        LOGGER.enteringMethod(roleNames);
        initAuthMana();
        // Called directly rather than through invokeMethod, so PEMObjectDoesNotExistException and
        // PEMObjectIsReadOnlyException reach the caller unwrapped. Only RemoteException is caught,
        // with the same three-try refresh rule.
        for (int i = 1; i <= 3; i++) {
            try {
                myAuthMana.deleteRole(pemAuditProfile, roleNames);
                break;
            } catch (final RemoteException e) {
                if (e.getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                    }
                    myAuthMana = ejbHelper.getPEMAuthorizationManagementEJB();
                    continue;
                }
                LOGGER.warning("Could not delete role(s): <{0}>. Reason: {1}", new Object[] { roleNames, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Duplicates an existing role.
     *
     * @param existingRole the existing role name
     * @param newRole the new role name
     * @param presentation the presentation of the new role
     * @param description the description
     * @return the duplicated role
     * @throws PEMGUIObjectAlreadyExistsException the authorization management exception
     */
    public synchronized PEMRole duplicateRole(final String existingRole, final String newRole, final String presentation,
            final String description) throws PEMGUIObjectAlreadyExistsException {
        LOGGER.enteringMethod(existingRole, newRole, presentation, description);
        PEMRole duplicated = null;
        initAuthMana();
        try {
            duplicated = (PEMRole) invokeMethod(myAuthMana, "duplicateRole", pemAuditProfile, existingRole, newRole, presentation,
                    description);
        } catch (final Exception e) {
            // A target name that already exists becomes the checked
            // PEMGUIObjectAlreadyExistsException, so the caller can handle it. Any other failure
            // is thrown unchecked.
            if (e.getCause() instanceof PEMObjectAlreadyExistsException) {
                LOGGER.warning("Could not duplicate role {0} to {1}. Reason: {2}", new Object[] { existingRole, newRole,
                        e.getCause().getMessage() });
                throw new PEMGUIObjectAlreadyExistsException(e.getCause().getMessage());
            }
            LOGGER.warning("Could not duplicate role {0} to {1}. Reason: {2}", new Object[] { existingRole, newRole,
                    e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        LOGGER.exitingMethod(duplicated);
        return duplicated;
    }

    /**
     * Gets all groups from the server.
     *
     * @return all groups from the server
     */
    public synchronized List<PEMGroup> getAllGroups() {
        LOGGER.enteringMethod();
        List<PEMGroup> groups = null;

        initAuthMana();
        try {
            // Copied into a new list so the sort below works on a local list rather than on the
            // collection the bean returned.
            groups = new ArrayList<PEMGroup>((Collection<PEMGroup>) invokeMethod(myAuthMana, "getAllGroups"));
        } catch (final Exception e) {
            LOGGER.warning("Retrieving group info failed. Reason: {0}", e, new Object[] { e.toString() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        LOGGER.fine("PEMDatamodel: PEMAuthorizationManagement::getAllGroups() returned <{0}>", new Object[] { groups });
        Collections.sort(groups, new PEMGroupComparator());
        LOGGER.exitingMethod(groups);
        return groups;
    }

    /**
     * Gets all users from the server.
     *
     * @return all users from the server
     */
    public synchronized List<PEMGUIUser> getAllUsers() {
        LOGGER.enteringMethod();
        final List<PEMGUIUser> users = new ArrayList<PEMGUIUser>();
        List<UserAccountDetailsDTO> userAccounts = null;
        initUserAdm();
        try {
            userAccounts = (List<UserAccountDetailsDTO>) invokeMethod(myUserAdm, "getAllUserAccounts");
        } catch (final Exception e) {
            LOGGER.info("Retrieving user info failed. Reason: {0}", new Object[] { e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        // Create the PEMGUIUsers from UserAccountDetailsDTOs
        final Map<String, Integer> nameToGroupIdMap = makeGroupIdMap(getAllGroups());

        // Null entries are skipped. The gid is looked up by the primary group's name and is null
        // when that group is not among those getAllGroups returned.
        for (final UserAccountDetailsDTO userAccountDetailsDTO : userAccounts) {
            if (null != userAccountDetailsDTO) {
                users.add(new PEMGUIUser(userAccountDetailsDTO.getUserId(), userAccountDetailsDTO.getAccountId(), nameToGroupIdMap
                        .get(userAccountDetailsDTO.getPrimaryGroup())));
            }
        }
        // A failing comparator is logged and the list is returned unsorted, rather than failing
        // the whole load.
        try {
            Collections.sort(users, new PEMGUIUserComparator());
        } catch (final Exception e) {
            LOGGER.warning("Error when sorting the collection of users.", e);
        }
        LOGGER.exitingMethod(users);
        return users;
    }

    /**
     * Gets all roles defined on the server.
     *
     * @return a list of roles
     */
    public List<PEMRole> getAllRoles() {
        LOGGER.enteringMethod();
        // Not synchronized itself; getRoles takes the lock.
        final List<PEMRole> roleList = getRoles(null);
        LOGGER.exitingMethod(roleList);
        return roleList;
    }

    /**
     * Gets the PEMRoles which have a given group, or all roles if the group
     * name is null.
     *
     * @param groupName the group name
     * @return the roles which have the given group
     */
    @SuppressWarnings("unchecked")
    public synchronized List<PEMRole> getRoles(final String groupName) {
        LOGGER.enteringMethod(groupName);
        final List<PEMRole> roleList = new ArrayList<PEMRole>();
        Collection<PEMRole> receivedRoles = null;
        initAuthMana();
        try {
            // Null means all roles; any other value asks only for the roles attached to that
            // group.
            if (null == groupName) {
                receivedRoles = (Collection<PEMRole>) invokeMethod(myAuthMana, "getAllRoles");
            } else {
                receivedRoles = (Collection<PEMRole>) invokeMethod(myAuthMana, "getRolesForGroup", groupName);
            }
        } catch (final Exception e) {
            LOGGER.warning("Could not retrieve roles. Reason: {0}", new Object[] { e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        // A null result gives an empty list.
        if (null != receivedRoles) {
            roleList.addAll(receivedRoles);
            Collections.sort(roleList, new PEMRoleComparator());
        }
        LOGGER.exitingMethod(roleList);
        return roleList;
    }

    /**
     * Gets the groups for user.
     *
     * @param user The user name for which the groups are retrieved.
     * @return The list of groups which are assigned for given user
     */
    public List<PEMGroup> getGroupsForUser(final String user) {
        LOGGER.enteringMethod(user);
        final List<PEMGroup> groups = getGroups(user, UserRole.USER);
        LOGGER.exitingMethod();
        return groups;
    }

    /**
     * Gets the groups for user or role..
     *
     * @param forWhom The role name or user name for which the groups are
     * fetched.
     * @param type Determines if the argument "forWhom" is user or a role.
     * @return The list of groups for the given user or role.
     */
    @SuppressWarnings("unchecked")
    private synchronized List<PEMGroup> getGroups(final String forWhom, final UserRole type) {
        LOGGER.enteringMethod(forWhom);
        final List<PEMGroup> groups = new ArrayList<PEMGroup>();
        Collection<PEMGroup> receivedGroups = null;
        initAuthMana();
        try {
            // UserRole has only these two values. The default branch would leave receivedGroups
            // null, giving an empty list.
            switch (type) {
            case USER:
                receivedGroups = (Collection<PEMGroup>) invokeMethod(myAuthMana, "getGroupsForUser", forWhom);
                break;
            case ROLE:
                receivedGroups = (Collection<PEMGroup>) invokeMethod(myAuthMana, "getGroupsForRole", forWhom);
                break;
            default:
                break;
            }
        } catch (final Exception e) {
            LOGGER.warning("Could not retrieve groups for {0} <{1}>. Reason: {2}", new Object[] { type, forWhom, e.getCause().getMessage() });
            // A user or role that does not exist is not an error here: it is logged and an empty
            // list is returned.
            if (!(e.getCause() instanceof PEMObjectDoesNotExistException)) {
                throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
            }
        }
        if (null != receivedGroups) {
            groups.addAll(receivedGroups);
            Collections.sort(groups, new PEMGroupComparator());
        }
        LOGGER.exitingMethod();
        return groups;
    }

    /**
     * Gets the groups for role.
     *
     * @param role the role name
     * @return the groups for given role
     */
    public synchronized List<PEMGroup> getGroupsForRole(final String role) {
        LOGGER.enteringMethod(role);
        final List<PEMGroup> groups = getGroups(role, UserRole.ROLE);
        LOGGER.exitingMethod(groups);
        return groups;
    }

    /**
     * Gets the permissions for role from the server.
     *
     * @param role the role
     * @return the permissions for given role
     */
    public List<PEMSystemPermission> getPermissionsForRole(final String role) {
        LOGGER.enteringMethod(role);
        final List<PEMSystemPermission> permissionList = getPermissions(role, UserRole.ROLE, null);
        LOGGER.exitingMethod(permissionList);
        return permissionList;
    }

    /**
     * Gets the permissions for user or role from the server. The argument
     * "neType" (network element type) can be left null.
     *
     * @param forWhom The user name or role name for which the permissions are
     * received.
     * @param type Determines if the argument "forWhom" is user or a role.
     * @param neType Network element type. Will get permissions for every
     * elementtype if neType = null.
     * @return The list of permissions for the given user or role.
     */
    @SuppressWarnings("unchecked")
    private synchronized List<PEMSystemPermission> getPermissions(final String forWhom, final UserRole type, final String neType) {
        LOGGER.enteringMethod(forWhom, type, neType);
        final ArrayList<PEMSystemPermission> permissionList = new ArrayList<PEMSystemPermission>();
        Collection<PEMSystemPermission> receivedPermissions = null;
        initAuthMana();
        try {
            switch (type) {
            case USER:
                // With no NE type the one-argument overload is used, which covers every NE type.
                if (null == neType) {
                    receivedPermissions = (Collection<PEMSystemPermission>) invokeMethod(myAuthMana, "getPermissionsForUser",
                            forWhom);
                } else {
                    receivedPermissions = (Collection<PEMSystemPermission>) invokeMethod(myAuthMana, "getPermissionsForUser", forWhom,
                            neType);
                }
                break;
            // For roles, neType is ignored.
            case ROLE:
                receivedPermissions = (Collection<PEMSystemPermission>) invokeMethod(myAuthMana, "getPermissionsForRole", forWhom);
                break;
            default:
                break;
            }
        } catch (final Exception e) {
            // As in getGroups, a missing user or role yields an empty list, and any other failure
            // is thrown wrapped.
            if (!(e.getCause() instanceof PEMObjectDoesNotExistException)) {
                LOGGER.warning("Could not get permissions for {0} <{1}>. Reason: {2}",
                        new Object[] { type, forWhom, e.getCause().getMessage() });
                throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
            }
            LOGGER.info("No permissions retrieved because {0} <{1}> does not exist", new Object[] { type, forWhom });
        }
        if (null != receivedPermissions) {
            permissionList.addAll(receivedPermissions);
            Collections.sort(permissionList, new PEMSystemPermissionComparator());
        }
        LOGGER.exitingMethod(permissionList);
        return permissionList;
    }

    /**
     * Gets the permissions for user. Will get permissions with every NE type.
     *
     * @param user the user name for receiving the permissions
     * @return the permissions which are associated with this user
     */
    public List<PEMSystemPermission> getPermissionsForUser(final String user) {
        LOGGER.enteringMethod(user);
        final List<PEMSystemPermission> permissionList = getPermissions(user, UserRole.USER, null);
        LOGGER.exitingMethod(permissionList);
        return permissionList;
    }

    /**
     * Gets the permissions for user. If the NE type is null then permissions
     * with every NE type will be received.
     *
     * @param user the user name for receiving the permissions
     * @param neType the network element type. If the NE type is null then
     * permissions with every NE type will be received.
     * @return the permissions which are associated with this user
     */
    public List<PEMSystemPermission> getPermissionsForUser(final String user, final String neType) {
        LOGGER.enteringMethod(user, neType);
        final List<PEMSystemPermission> permissionList = getPermissions(user, UserRole.USER, neType);
        LOGGER.exitingMethod(permissionList);
        return permissionList;
    }

    /**
     * Gets all users for group.
     *
     * @param group the group
     * @return a list of all users associated with given group or an empty list
     * @throws PEMObjectDoesNotExistException the authorization management exception
     */
    public synchronized List<PEMGUIUser> getUsersForGroup(final String group) throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(group);
        final List<PEMGUIUser> users = new ArrayList<PEMGUIUser>();
        try {
            // Only accounts the server lists as assigned to the group are returned.
            final List<UserAccountDetailsDTO> assignedAccounts = retrieveAllAssignedAccounts(group);
            final Map<String, Integer> nameToGUIMap = makeGroupIdMap(getAllGroups());
            for (final UserAccountDetailsDTO account : assignedAccounts) {
                // getPrimaryGroup() must be non-null for the equals call. The gid is null when the
                // primary group is not in the group list.
                users.add(new PEMGUIUser(account.getUserId(), account.getAccountId(), nameToGUIMap.get(account.getPrimaryGroup()),
                        account.getPrimaryGroup().equals(group), false));
            }
        } catch (final RemoteException ex) {
            throw new PEMGUINestedRuntimeException(ex.getMessage(), ex);
        }
        try {
            Collections.sort(users, new PEMGUIUserComparator());
        } catch (final Exception e) {
            LOGGER.warning("Error while sorting users", e);
        }
        LOGGER.exitingMethod();
        return users;
    }

    /**
     * Retrieve all assigned accounts.
     *
     * @param group the group
     * @return the list of assigned accounts
     * @throws RemoteException the remote exception
     */
    private List<UserAccountDetailsDTO> retrieveAllAssignedAccounts(final String group) throws RemoteException {
        LOGGER.enteringMethod(group);
        Map<String, List<UserAccountDetailsDTO>> allAccounts = null;
        List<UserAccountDetailsDTO> assignedAccounts = null;
        initUserAdm();
        try {
            // The server returns accounts keyed by category. Only the "assignedAccounts" entry is
            // used and returned as is, so a missing key yields null.
            allAccounts = (Map<String, List<UserAccountDetailsDTO>>) invokeMethod(myUserAdm, "getAllAssignedAndUnassignedAccounts",
                    group);
        } catch (final Exception e) {
            LOGGER.info("Retrieving accounts for group {0} failed. Reason: {1}", new Object[] { group, e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        if (null == allAccounts) {
            throw new PEMGUINestedRuntimeException("Retrieving accounts for group {0} failed. "
                    + "Reason: accounts getting fetched is null");
        }
        assignedAccounts = allAccounts.get("assignedAccounts");
        LOGGER.exitingMethod(assignedAccounts);
        return assignedAccounts;
    }

    /**
     * Make the map for GID number - group relation.
     *
     * @param groups the map of groups
     * @return the map of gids and group names
     */
    private Map<String, Integer> makeGroupIdMap(final Collection<PEMGroup> groups) {
        Map<String, Integer> nameToGroupIdMap = new HashMap<String, Integer>();
        for (final PEMGroup group : groups) {
            // If two groups share a name, the gid of the last one seen is kept.
            nameToGroupIdMap.put(group.getName(), group.getGidNumber());
        }
        return nameToGroupIdMap;
    }

    /**
     * Gets the roles for group.
     *
     * @param group the group name
     * @return the roles assigned to given group
     */
    public List<PEMRole> getRolesForGroup(final String group) {
        LOGGER.enteringMethod(group);
        final List<PEMRole> roles = getRoles(group);
        LOGGER.exitingMethod(roles);
        return roles;
    }

    /**
     * Adds the accounts to group.
     *
     * @param group the group to which the accounts will be added to.
     * @param description description The description to be set for group.
     * @param accountsToBeAdded the names of accounts to be added to the
     * group.
     * @throws PEMObjectDoesNotExistException the the user group not assigned to user exception
     */
    public synchronized void addUsersToGroup(final String group, final String description, final Collection<String> accountsToBeAdded)
            throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(group, accountsToBeAdded);
        // Add the given user accounts.
        changeAccountsAssignedToGroup(group, description, accountsToBeAdded, true);
        LOGGER.exitingMethod();
    }

    /**
     * Adds or removes the given users to/from group.
     *
     * @param group the group name
     * @param description The description to be set for group.
     * @param accountsToBeChanged The names of accounts to be added to/removed
     * from group.
     * @param addAction if true, the given users will be added, else they will
     * be removed
     * @throws PEMObjectDoesNotExistException If given group is not already existing.
     */
    private synchronized void changeAccountsAssignedToGroup(final String group, final String description,
            final Collection<String> accountsToBeChanged, final boolean addAction) throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(group, accountsToBeChanged);
        // A null or empty collection makes no server call at all, so the description is not
        // updated either.
        if (null == accountsToBeChanged || accountsToBeChanged.size() == 0) {
            LOGGER.info("Nothing to be done, list of accounts to be changed is empty");
        } else {
            // The full member list is sent to modifyUserGroup, so the current members are read
            // first and the change is merged into them.
            final Set<String> allAccountsOfTheGroup = new HashSet<String>();
            try {
                // Get the all the accounts of group and add them to set
                final List<UserAccountDetailsDTO> assignedAccounts = retrieveAllAssignedAccounts(group);
                for (UserAccountDetailsDTO userAccount : assignedAccounts) {
                    allAccountsOfTheGroup.add(userAccount.getAccountId());
                }
            } catch (final RemoteException e) {
                LOGGER.warning("Could not retrieve the current accounts of group {0}. Reason: {1}", new Object[] { group, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            }
            // The set makes adding an existing member or removing a non-member a no-op. The order
            // of the list sent is unspecified.
            if (addAction) {
                // Add the given accounts to current accounts
                allAccountsOfTheGroup.addAll(accountsToBeChanged);
            } else {
                // Remove the given accounts
                allAccountsOfTheGroup.removeAll(accountsToBeChanged);
            }
            // Make a UserGroupDTO
            final UserGroupDTO groupDto = makeGroupDTO(group, description);
            initUserAdm();

            for (int i = 1; i <= 3; i++) {
                try {
                    // Send the modifies user accounts of group to server
                    myUserAdm.modifyUserGroup(userAuditProfile, groupDto, new ArrayList<String>(allAccountsOfTheGroup));
                    break;
                } catch (final RemoteException e) {
                    if (e.getCause() instanceof SystemException) {
                        if (3 == i) {
                            throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                        }
                        myUserAdm = ejbHelper.getUserAdministrationEJB();
                        continue;
                    }
                    LOGGER.info("Could not add/remove accounts <{0}> to/from group {1}. Reason: {2}", new Object[] { accountsToBeChanged,
                            group, e.getMessage() });
                    throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                }
            }

            LOGGER.exitingMethod();
        }
    }

    /**
     * Removes the given accounts from the given group.
     *
     * @param group the group to which the accounts will be removed from.
     * @param description the description text of the group
     * @param accountsToBeRemoved the accounts to be removed from the group
     * @throws PEMObjectDoesNotExistException the the user group not assigned to user exception
     */
    public synchronized void removeUsersFromGroup(final String group, final String description, final Collection<String> accountsToBeRemoved)
            throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(group, accountsToBeRemoved);
        // Remove the given user accounts
        changeAccountsAssignedToGroup(group, description, accountsToBeRemoved, false);
        LOGGER.exitingMethod();
    }

    /**
     * Creates the group dto.
     *
     * @param group the group
     * @param description the description
     * @return the UserGroupDTO
     */
    private UserGroupDTO makeGroupDTO(final String group, final String description) {
        // Only name and description are set. Membership is passed separately to modifyUserGroup.
        final UserGroupDTO groupDto = new UserGroupDTO();
        groupDto.setName(group);
        groupDto.setDescription(description);
        return groupDto;
    }

    /**
     * Adds and/or removes the given user to/from given groups.
     *
     * @param user the user name
     * @param groupsToBeAdded the collection of groups to be added
     * @param groupsToBeRemoved the collection of groups to be removed
     * @throws PEMObjectDoesNotExistException the authorization management exception
     */
    public synchronized void setUserToGroups(final String user, final Collection<String> groupsToBeAdded,
            final Collection<String> groupsToBeRemoved) throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(user, groupsToBeAdded, groupsToBeRemoved);
        UMStatusDTO resultOfModify = null;
        initUserAdm();
        final List<UserAccountDetailsDTO> allUsers;
        try {
            // The account is found by scanning every account and matching accountId exactly, so
            // the match is case-sensitive.
            allUsers = (List<UserAccountDetailsDTO>) invokeMethod(myUserAdm, "getAllUserAccounts");
        } catch (final Exception e) {
            LOGGER.warning("Failed to retrieve user accounts. Reason: {0}", new Object[] { e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        UserAccountDetailsDTO userAccountDetails = null;
        for (final UserAccountDetailsDTO account : allUsers) {
            if (account.getAccountId().equals(user)) {
                userAccountDetails = account;
                break;
            }
        }
        // An unknown account raises the checked PEMObjectDoesNotExistException rather than showing
        // a dialog.
        if (userAccountDetails == null) {
            final String message = MessageFormat.format("Trying to modify account <{0}> that does not exist", user);
            LOGGER.warning(message);
            throw new PEMObjectDoesNotExistException(message);
        } else {
            // Additions run before removals, so a group named in both collections is first added
            // and then removed.
            if (null != groupsToBeAdded) {
                for (final String groupToBeAdded : groupsToBeAdded) {
                    userAccountDetails.addAssociatedGroup(groupToBeAdded);
                }
            }
            if (null != groupsToBeRemoved) {
                for (final String groupToBeRemoved : groupsToBeRemoved) {
                    userAccountDetails.getAssociatedGroups().remove(groupToBeRemoved);
                }
            }
            try {
                // The whole modified account DTO is sent back, and the returned status goes to
                // handleUMStatus.
                resultOfModify = (UMStatusDTO) invokeMethod(myUserAdm, "modifyAccount", userAuditProfile, userAccountDetails);
            } catch (final Exception e) {
                LOGGER.warning("Could not modify the groups for account {0}. Reason: {1}", new Object[] { user, e.getCause().getMessage() });
                throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
            }
            handleUMStatus(resultOfModify);
        }
        LOGGER.exitingMethod();
    }

    /**
     * Adds the roles to group.
     *
     * @param group the group
     * @param addedRoles the collection of added roles
     * @throws PEMObjectDoesNotExistException the authorization management exception
     */
    public synchronized void addRolesToGroup(final String group, final Collection<String> addedRoles) throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(group, addedRoles);
        initAuthMana();
        for (int i = 1; i <= 3; i++) {
            try {
                // Direct call, so PEMObjectDoesNotExistException reaches the caller unwrapped.
                // RemoteException uses the three-try refresh rule.
                myAuthMana.addRolesToGroup(pemAuditProfile, group, addedRoles);
                break;
            } catch (final RemoteException e) {
                if (e.getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                    }
                    myAuthMana = ejbHelper.getPEMAuthorizationManagementEJB();
                    continue;
                }
                LOGGER.warning("Could not add roles <{0}> to group {1}. Reason: {2}",
                        new Object[] { addedRoles, group, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            } catch (final PEMObjectAlreadyAttachedException ex) {
                LOGGER.finest("Caught expected exception: ", ex);
                break;
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Removes the roles from group.
     *
     * @param group the group
     * @param removedRoles the collection of removed roles
     * @throws PEMObjectDoesNotExistException the authorization management exception
     * @throws PEMObjectIsReadOnlyException the role is read only
     */
    public synchronized void removeRolesFromGroup(final String group, final Collection<String> removedRoles)
            throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException {
        LOGGER.enteringMethod(group, removedRoles);
        initAuthMana();
        for (int i = 1; i <= 3; i++) {
            try {
                myAuthMana.removeRolesFromGroup(pemAuditProfile, group, removedRoles);
                break;
            } catch (final RemoteException e) {
                if (e.getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                    }
                    myAuthMana = ejbHelper.getPEMAuthorizationManagementEJB();
                    continue;
                }
                LOGGER.warning("Could not remove roles <{0}> from group {1}. Reason: {2}",
                        new Object[] { removedRoles, group, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            } catch (final PEMObjectNotAttachedException ex) {
                LOGGER.finest("Caught expected exception: ", ex);
                break;
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Sets the collection of groups to role. The added and removed groups will
     * be updated to the server.
     *
     * @param role the role name
     * @param addedGroups the collection of added groups
     * @param removedGroups the collection of removed groups
     * @throws PEMObjectDoesNotExistException the authorization management exception
     * @throws PEMObjectIsReadOnlyException the role is read only
     */
    public void setGroupsToRole(final String role, final Collection<String> addedGroups, final Collection<String> removedGroups)
            throws PEMObjectDoesNotExistException, PEMObjectIsReadOnlyException {
        LOGGER.enteringMethod(role, addedGroups, removedGroups);
        // This method is not synchronized. Each group is a separate synchronized call and server
        // request, so a failure part way leaves the earlier groups already changed. Additions run
        // before removals.
        final Collection<String> roles = new ArrayList<String>();
        roles.add(role);
        if (null != addedGroups) {
            for (final String group : addedGroups) {
                LOGGER.fine("Adding role {0} to group {1}", new Object[] { role, group });
                addRolesToGroup(group, roles);
            }
        }
        if (null != removedGroups) {
            for (final String group : removedGroups) {
                LOGGER.fine("Removing role {0} from group {1}", new Object[] { role, group });
                removeRolesFromGroup(group, roles);
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Gets all the PEM NE types from the server.
     *
     * @return the all NE types of PEM
     */
    public synchronized List<String> getAllNETypes() {
        LOGGER.enteringMethod();
        final List<String> allNETypes = new ArrayList<String>();
        initAuthMana();
        Collection<String> retrievedNETypes;
        try {
            // NE types are read from the server's permission domains and then sorted in natural
            // String order.
            retrievedNETypes = (Collection<String>) invokeMethod(myAuthMana, "getAllPermissionDomains");
        } catch (final Exception e) {
            LOGGER.info("Error while retrieving NE types. Reason: {0}", new Object[] { e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        allNETypes.addAll(retrievedNETypes);
        Collections.sort(allNETypes);
        LOGGER.exitingMethod(allNETypes);
        return allNETypes;
    }

    /**
     * Gets all authorization objects for the empty NE type.
     *
     * @return a list of all authorization objects
     */
    public List<PEMAuthorizationObject> getAllAuthorizationObjects() {
        LOGGER.enteringMethod();
        final List<PEMAuthorizationObject> objects = getAllAuthorizationObjects("");
        LOGGER.exitingMethod(objects);
        return objects;
    }

    /**
     * Gets the authorization objects for network element type (neType).
     *
     * @param neType Network elementype for which the authorization objects are
     * received.
     * @return The list of authorization objects or empty list
     */
    @SuppressWarnings("unchecked")
    public synchronized List<PEMAuthorizationObject> getAllAuthorizationObjects(final String neType) {
        LOGGER.enteringMethod(neType);
        final List<PEMAuthorizationObject> authObjects = new ArrayList<PEMAuthorizationObject>();
        Collection<PEMAuthorizationObject> retrievedObjects = null;
        initAuthMana();
        try {
            retrievedObjects = (Collection<PEMAuthorizationObject>) invokeMethod(myAuthMana, "getAllAuthorizationObjects", neType);
        } catch (Exception e) {
            LOGGER.warning("Could not retrieve authorization objects for NE type {0}. Reason: {1}", new Object[] { neType,
                    e.getCause().getMessage() });
            // An unknown NE type yields an empty list instead of an exception.
            if (!(e.getCause() instanceof PEMObjectDoesNotExistException)) {
                throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
            }
        }
        if (null != retrievedObjects) {
            authObjects.addAll(retrievedObjects);
            Collections.sort(authObjects, new PEMAuthObjComparator());
        }
        LOGGER.exitingMethod(authObjects);
        return authObjects;
    }

    /**
     * Grants the given permission to the given role(s).
     *
     * @param role the role name
     * @param permissions a list of permissions
     * @throws PEMObjectDoesNotExistException the authorization management exception
     * @throws PEMObjectAlreadyExistsException If one of the permissions already exists for role
     */
    public synchronized void grantPermission(final String role, final Collection<PEMSystemPermission> permissions)
            throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException {
        LOGGER.enteringMethod(role, permissions);
        changePermission(role, permissions, true);
        LOGGER.exitingMethod();
    }

    /**
     * Adds or removes a permission to/from given role.
     *
     * @param role the name of the role whose permissions will be added or
     * removed.
     * @param permissions the permission to be attached or detached
     * @param doGrant Boolean true -> attach given permissions to given role,
     * false -> detach given permissions from given role.
     * @throws PEMObjectDoesNotExistException role does not exists
     * @throws PEMObjectAlreadyExistsException permission already exists
     */
    public synchronized void changePermission(final String role, final Collection<PEMSystemPermission> permissions, final boolean doGrant)
            throws PEMObjectDoesNotExistException, PEMObjectAlreadyExistsException {
        LOGGER.enteringMethod(role, permissions, doGrant);
        initAuthMana();
        // Direct call, so PEMObjectDoesNotExistException and PEMObjectAlreadyExistsException reach
        // the caller unwrapped. RemoteException uses the three-try refresh rule.
        for (int i = 1; i <= 3; i++) {
            try {
                if (doGrant) {
                    myAuthMana.grantPermissionForRole(pemAuditProfile, role, permissions);
                } else {
                    myAuthMana.revokePermissionFromRole(pemAuditProfile, role, permissions);
                }
                break;
            } catch (final RemoteException e) {
                if (e.getCause() instanceof SystemException) {
                    if (3 == i) {
                        throw new PEMGUINestedRuntimeException(e.getMessage(), e);
                    }
                    myAuthMana = ejbHelper.getPEMAuthorizationManagementEJB();
                    continue;
                }
                LOGGER.warning("{0} of permissions to role {1} failed. Reason: {2}",
                        new Object[] { doGrant ? "Granting" : "Revoking", role, e.getMessage() });
                throw new PEMGUINestedRuntimeException(e.getMessage(), e);
            }
        }
        LOGGER.exitingMethod();
    }

    /**
     * Revokes a permission from given role.
     *
     * @param role the name of the role whose permissions will be removed
     * @param permissions the permission to be detached.
     * @throws PEMObjectDoesNotExistException role does not exists
     */
    public synchronized void revokePermission(final String role, final Collection<PEMSystemPermission> permissions)
            throws PEMObjectDoesNotExistException {
        LOGGER.enteringMethod(role, permissions);
        try {
            changePermission(role, permissions, false);
        } catch (final PEMObjectAlreadyExistsException e) {
            LOGGER.warning("This exception should have never been thrown here - most likely a coding error", e);
        }
        LOGGER.exitingMethod();
    }

    /**
     * Checks the permission for user and determines if he/she has the right to
     * use PEM GUI.
     *
     * @return boolean true, if permission to launch application
     * <br> false, if no permission to launch the application.
     */
    public synchronized boolean checkPermission() {
        LOGGER.enteringMethod();
        final String username = getDesktopUserName();
        final PEMPermission perm = new PEMPermission("PEMGUI", "Launch");
        boolean permitted = false;
        // Uses the query bean, not the management bean, together with the desktop user name.
        initAuthQuery();
        try {
            permitted = (Boolean) invokeMethod(myAuthQuery, "checkPermission", username, perm);
        } catch (final Exception e) {
            LOGGER.info("Could not check the permission to launch the PEM GUI. Reason: {0}", new Object[] { e.getCause().getMessage() });
            throw new PEMGUINestedRuntimeException(e.getCause().getMessage(), e);
        }
        LOGGER.exitingMethod(permitted);
        return permitted;
    }

    /**
     * Gets the current LDAP desktop username (current user of environment).
     *
     * @return current LDAP desktop username
     */
    protected String getDesktopUserName() {
        final String userName = System.getProperty("netbeans.appuser");
        // Null is mapped to an empty string, so checkPermission always sends a non-null name.
        return (null == userName ? "" : userName);
    }
}
