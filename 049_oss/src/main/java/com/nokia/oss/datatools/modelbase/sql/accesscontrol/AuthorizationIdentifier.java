package com.nokia.oss.datatools.modelbase.sql.accesscontrol;

import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Authorization Identifier</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getOwnedSchema <em>Owned Schema</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getReceivedRoleAuthorization <em>Received Role Authorization</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getGrantedRoleAuthorization <em>Granted Role Authorization</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getGrantedPrivilege <em>Granted Privilege</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getReceivedPrivilege <em>Received Privilege</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getAuthorizationIdentifier()
 * @model
 * @generated
 */
public interface AuthorizationIdentifier extends SQLObject {

	/**
	 * Returns the value of the '<em><b>Owned Schema</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.schema.Schema}.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.schema.Schema#getOwner <em>Owner</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Schema owned by this authorization identifier.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Owned Schema</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getAuthorizationIdentifier_OwnedSchema()
	 * @see com.nokia.oss.datatools.modelbase.sql.schema.Schema#getOwner
	 * @model opposite="owner"
	 * @generated
	 */
	EList getOwnedSchema();

	/**
	 * Returns the value of the '<em><b>Received Role Authorization</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization}.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization#getGrantee <em>Grantee</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Role authorization received by this authorization identifier.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Received Role Authorization</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getAuthorizationIdentifier_ReceivedRoleAuthorization()
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization#getGrantee
	 * @model opposite="grantee"
	 * @generated
	 */
	EList getReceivedRoleAuthorization();

	/**
	 * Returns the value of the '<em><b>Granted Role Authorization</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization}.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization#getGrantor <em>Grantor</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Role authorization granted by this authorization identifier.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Granted Role Authorization</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getAuthorizationIdentifier_GrantedRoleAuthorization()
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization#getGrantor
	 * @model opposite="grantor"
	 * @generated
	 */
	EList getGrantedRoleAuthorization();

	/**
	 * Returns the value of the '<em><b>Granted Privilege</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege}.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getGrantor <em>Grantor</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Privileges granted by this authorization identifier.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Granted Privilege</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getAuthorizationIdentifier_GrantedPrivilege()
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getGrantor
	 * @model opposite="grantor"
	 * @generated
	 */
	EList getGrantedPrivilege();

	/**
	 * Returns the value of the '<em><b>Received Privilege</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Privileges received by this authorization identifier.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Received Privilege</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getAuthorizationIdentifier_ReceivedPrivilege()
	 * @generated
	 */
	EList getReceivedPrivilege();

} // AuthorizationIdentifier
