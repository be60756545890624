package com.nokia.oss.irp.common_irp.database.util;

import com.nokia.oss.irp.common_irp.database.ColumnIF;
import com.nokia.oss.irp.common_irp.database.DatabasePackage;
import com.nokia.oss.irp.common_irp.database.ForeignKeyIF;
import com.nokia.oss.irp.common_irp.database.PersistentTableIF;
import com.nokia.oss.irp.common_irp.database.SQLObjectIF;
import com.nokia.oss.irp.common_irp.database.SQLPackageIF;
import com.nokia.oss.irp.common_irp.database.SchemaIF;
import com.nokia.oss.irp.common_irp.database.UniqueConstraintIF;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each
 * class of the model, starting with the actual class of the object and
 * proceeding up the inheritance hierarchy until a non-null result is returned,
 * which is the result of the switch. <!-- end-user-doc -->
 * 
 * @see com.nokia.oss.irp.common_irp.database.DatabasePackage
 * @generated
 */
public class DatabaseSwitch {
	/**
	 * The cached model package <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DatabasePackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public DatabaseSwitch() {
		if (modelPackage == null) {
			modelPackage = DatabasePackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	public Object doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected Object doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(
					(EClass) eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected Object doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			ColumnIF columnIF = (ColumnIF) theEObject;
			Object result = caseColumnIF(columnIF);
			if (result == null)
				result = caseSQLObjectIF(columnIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			UniqueConstraintIF uniqueConstraintIF = (UniqueConstraintIF) theEObject;
			Object result = caseUniqueConstraintIF(uniqueConstraintIF);
			if (result == null)
				result = caseSQLObjectIF(uniqueConstraintIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			SQLPackageIF sqlPackageIF = (SQLPackageIF) theEObject;
			Object result = caseSQLPackageIF(sqlPackageIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			SchemaIF schemaIF = (SchemaIF) theEObject;
			Object result = caseSchemaIF(schemaIF);
			if (result == null)
				result = caseSQLObjectIF(schemaIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			PersistentTableIF persistentTableIF = (PersistentTableIF) theEObject;
			Object result = casePersistentTableIF(persistentTableIF);
			if (result == null)
				result = caseSQLObjectIF(persistentTableIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			SQLObjectIF sqlObjectIF = (SQLObjectIF) theEObject;
			Object result = caseSQLObjectIF(sqlObjectIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			ForeignKeyIF foreignKeyIF = (ForeignKeyIF) theEObject;
			Object result = caseForeignKeyIF(foreignKeyIF);
			if (result == null)
				result = caseSQLObjectIF(foreignKeyIF);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.ColumnIF
	 * <em>Column IF</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         Column IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseColumnIF(ColumnIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.UniqueConstraintIF
	 * <em>Unique Constraint IF</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         Unique Constraint IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseUniqueConstraintIF(UniqueConstraintIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.SQLPackageIF
	 * <em>SQL Package IF</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         SQL Package IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLPackageIF(SQLPackageIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.SchemaIF
	 * <em>Schema IF</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         Schema IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSchemaIF(SchemaIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.PersistentTableIF
	 * <em>Persistent Table IF</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         Persistent Table IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object casePersistentTableIF(PersistentTableIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.SQLObjectIF
	 * <em>SQL Object IF</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         SQL Object IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseSQLObjectIF(SQLObjectIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.nokia.oss.irp.common_irp.database.ForeignKeyIF
	 * <em>Foreign Key IF</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>
	 *         Foreign Key IF</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object caseForeignKeyIF(ForeignKeyIF object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

} // DatabaseSwitch
