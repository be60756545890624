package com.nokia.oss.datatools.modelbase.sql.accesscontrol;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Role</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Role#getRoleAuthorization <em>Role Authorization</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getRole()
 * @model
 * @generated
 */
public interface Role extends AuthorizationIdentifier {

	/**
	 * Returns the value of the '<em><b>Role Authorization</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization}.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization#getRole <em>Role</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Role authorizations referencing this role.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Role Authorization</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getRole_RoleAuthorization()
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.RoleAuthorization#getRole
	 * @model opposite="role"
	 * @generated
	 */
	EList getRoleAuthorization();

} // Role
