package com.nokia.oss.datatools.modelbase.sql.accesscontrol;

import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Double Object Privilege</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.DoubleObjectPrivilege#getObject2 <em>Object2</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getDoubleObjectPrivilege()
 * @model
 * @generated
 */
public interface DoubleObjectPrivilege extends Privilege {

	/**
	 * Returns the value of the '<em><b>Object2</b></em>' reference.
	 * It is bidirectional and its opposite is '{@link com.nokia.oss.datatools.modelbase.sql.schema.SQLObject#getReferencingPrivilege2 <em>Referencing Privilege2</em>}'.
	 * <!-- begin-user-doc -->
	 * <p>
	 * <!-- begin-model-doc -->
	 * Second object of privilege.
	 * <!-- end-model-doc -->
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Object2</em>' reference.
	 * @see #setObject2(SQLObject)
	 * @see com.nokia.oss.datatools.modelbase.sql.accesscontrol.AccesscontrolPackage#getDoubleObjectPrivilege_Object2()
	 * @see com.nokia.oss.datatools.modelbase.sql.schema.SQLObject#getReferencingPrivilege2
	 * @model opposite="referencingPrivilege2"
	 * @generated
	 */
	SQLObject getObject2();

	/**
	 * Sets the value of the '{@link com.nokia.oss.datatools.modelbase.sql.accesscontrol.DoubleObjectPrivilege#getObject2 <em>Object2</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Object2</em>' reference.
	 * @see #getObject2()
	 * @generated
	 */
	void setObject2(SQLObject value);

} // DoubleObjectPrivilege
