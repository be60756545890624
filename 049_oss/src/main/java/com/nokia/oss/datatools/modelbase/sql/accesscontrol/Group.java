package com.nokia.oss.datatools.modelbase.sql.accesscontrol;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Group#getUser <em>User</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getGroup()
 * @model
 * @generated
 */
public interface Group extends AuthorizationIdentifier {

	/**
	 * Returns the value of the '<em><b>User</b></em>' reference list.
	 * The list contents are of type {@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.User}.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.User#getGroup <em>Group</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Users in the group.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>User</em>' reference list.
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getGroup_User()
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.User#getGroup
	 * @model opposite="group"
	 * @generated
	 */
	EList getUser();

} // Group
