/*
 * Holds string constants for auditing authorization changes: a product and component label, then
 * nine audit codes numbered 001 to 009, each paired with an operation identifier for the same
 * action. The nine actions match the audit-profile-taking operations of
 * PEMAuthorizationManagement: adding and removing roles on groups, creating, deleting and
 * duplicating roles, granting and revoking permissions, and attaching and detaching scopes.
 */
package com.nokia.oss.interfaces.pemmanagement;

public class PEMConstants {
   public static final String PRODUCT = "NAS";
   public static final String COMPONENT = "PEM";
   /**
    * Each code is the PRODUCT value, then the COMPONENT value, then a three-digit sequence number:
    * "NAS" + "PEM" + "001" gives NASPEM001.
    */
   public static final String ADD_ROLES_TO_GROUP_AUDIT_CODE = "NASPEM001";
   public static final String REMOVE_ROLES_FROM_GROUP_AUDIT_CODE = "NASPEM002";
   public static final String CREATE_ROLE_AUDIT_CODE = "NASPEM003";
   public static final String DELETE_ROLE_AUDIT_CODE = "NASPEM004";
   public static final String DUPLICATE_ROLE_AUDIT_CODE = "NASPEM005";
   public static final String GRANT_PERMISSION_FOR_ROLE_AUDIT_CODE = "NASPEM006";
   public static final String REVOKE_PERMISSION_FROM_ROLE_AUDIT_CODE = "NASPEM007";
   public static final String ATTACH_SCOPE_AUDIT_CODE = "NASPEM008";
   public static final String DETACH_SCOPE_AUDIT_CODE = "NASPEM009";
   public static final String ADD_ROLES_TO_GROUP_AUDIT_OPERATION_IDENTIFIER = "ADD_ROLES_TO_GROUP";
   public static final String REMOVE_ROLES_FROM_GROUP_AUDIT_OPERATION_IDENTIFIER = "REMOVE_ROLES_FROM_GROUP";
   public static final String DELETE_ROLE_AUDIT_OPERATION_IDENTIFIER = "DELETE_ROLE";
   public static final String CREATE_ROLE_AUDIT_OPERATION_IDENTIFIER = "CREATE_ROLE";
   /**
    * The duplicate-role action is identified as COPY_ROLE rather than DUPLICATE_ROLE, so a search
    * by the method name will not find it.
    */
   public static final String DUPLICATE_ROLE_AUDIT_OPERATION_IDENTIFIER = "COPY_ROLE";
   public static final String GRANT_PERMISSIONS_AUDIT_OPERATION_IDENTIFIER = "GRANT_PERMISSIONS";
   public static final String REVOKE_PERMISSIONS_AUDIT_OPERATION_IDENTIFIER = "REVOKE_PERMISSIONS";
   public static final String ATTACH_SCOPE_TO_ROLE_AUDIT_OPERATION_IDENTIFIER = "ATTACH_SCOPE";
   public static final String DETACH_SCOPE_FROM_ROLE_AUDIT_OPERATION_IDENTIFIER = "DETACH_SCOPE";

   public PEMConstants() {
   }
}
