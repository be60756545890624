package com.nokia.oss.datatools.modelbase.sql.accesscontrol;

import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Privilege</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#isGrantable <em>Grantable</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getAction <em>Action</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getGrantor <em>Grantor</em>}</li>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getObject <em>Object</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getPrivilege()
 * @model
 * @generated
 */
public interface Privilege extends SQLObject {

	/**
	 * Returns the value of the '<em><b>Grantable</b></em>' attribute.
	 * The default value is <code>"true"</code>.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Grantability of privilege.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Grantable</em>' attribute.
	 * @see #setGrantable(boolean)
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getPrivilege_Grantable()
	 * @model default="true"
	 * @generated
	 */
	boolean isGrantable();

	/**
	 * Sets the value of the '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#isGrantable <em>Grantable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Grantable</em>' attribute.
	 * @see #isGrantable()
	 * @generated
	 */
	void setGrantable(boolean value);

	/**
	 * Returns the value of the '<em><b>Action</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Privileged action.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Action</em>' attribute.
	 * @see #setAction(String)
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getPrivilege_Action()
	 * @model
	 * @generated
	 */
	String getAction();

	/**
	 * Sets the value of the '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getAction <em>Action</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Action</em>' attribute.
	 * @see #getAction()
	 * @generated
	 */
	void setAction(String value);

	/**
	 * Returns the value of the '<em><b>Grantor</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getGrantedPrivilege <em>Granted Privilege</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Authorization identifier granting this privilege.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Grantor</em>' reference.
	 * @see #setGrantor(AuthorizationIdentifier)
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getPrivilege_Grantor()
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier#getGrantedPrivilege
	 * @model opposite="grantedPrivilege"
	 * @generated
	 */
	AuthorizationIdentifier getGrantor();

	/**
	 * Sets the value of the '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getGrantor <em>Grantor</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Grantor</em>' reference.
	 * @see #getGrantor()
	 * @generated
	 */
	void setGrantor(AuthorizationIdentifier value);

	/**
	 * Returns the value of the '<em><b>Object</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.schema.SQLObject#getReferencingPrivilege1 <em>Referencing Privilege1</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Object of privilege.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Object</em>' reference.
	 * @see #setObject(SQLObject)
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getPrivilege_Object()
	 * @see com.nokia.oss.datatools.modelbase.sql.schema.SQLObject#getReferencingPrivilege1
	 * @model opposite="referencingPrivilege1"
	 * @generated
	 */
	SQLObject getObject();

	/**
	 * Sets the value of the '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.Privilege#getObject <em>Object</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Object</em>' reference.
	 * @see #getObject()
	 * @generated
	 */
	void setObject(SQLObject value);

} // Privilege
