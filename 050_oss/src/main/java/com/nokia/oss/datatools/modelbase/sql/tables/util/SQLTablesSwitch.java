/*
 * Sends an EObject of the SQL tables model to a handler method for its type, so that callers can
 * act per type without instanceof chains of their own. A caller subclasses the switch, overrides
 * only the case methods it needs and calls doSwitch. Every case method here returns null, so any
 * case that is not overridden passes the object on to the next test. The switch keeps no state, so
 * each doSwitch call stands alone.
 */
package com.nokia.oss.datatools.modelbase.sql.tables.util;

import com.nokia.oss.datatools.modelbase.sql.schema.SQLObject;
import com.nokia.oss.datatools.modelbase.sql.schema.TypedElement;
import com.nokia.oss.datatools.modelbase.sql.tables.BaseTable;
import com.nokia.oss.datatools.modelbase.sql.tables.Column;
import com.nokia.oss.datatools.modelbase.sql.tables.DerivedTable;
import com.nokia.oss.datatools.modelbase.sql.tables.PersistentTable;
import com.nokia.oss.datatools.modelbase.sql.tables.Table;
import com.nokia.oss.datatools.modelbase.sql.tables.TemporaryTable;
import com.nokia.oss.datatools.modelbase.sql.tables.Trigger;
import com.nokia.oss.datatools.modelbase.sql.tables.ViewTable;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Calls the case method of the object's most specific type, then those of its more general types,
 * until one returns a non-null result; defaultCase answers when none does.
 */
public class SQLTablesSwitch {

	/**
	 * The tests run in a fixed order, and each later test runs only while result is still null.
	 * For example, a PersistentTable, which extends BaseTable, reaches casePersistentTable first;
	 * if that returns null, it is offered to caseBaseTable, then to the later tests that it
	 * matches. A null argument fails every instanceof test and goes straight to defaultCase.
	 */
	public Object doSwitch(EObject theEObject) {
		Object result = null;
		if (theEObject instanceof ViewTable) result = caseViewTable((ViewTable)theEObject);
		if (result == null && theEObject instanceof TemporaryTable) result = caseTemporaryTable((TemporaryTable)theEObject);
		if (result == null && theEObject instanceof PersistentTable) result = casePersistentTable((PersistentTable)theEObject);
		if (result == null && theEObject instanceof DerivedTable) result = caseDerivedTable((DerivedTable)theEObject);
		if (result == null && theEObject instanceof BaseTable) result = caseBaseTable((BaseTable)theEObject);
		if (result == null && theEObject instanceof Table) result = caseTable((Table)theEObject);
		// Column extends TypedElement, so a Column that caseColumn leaves unhandled is next
		// offered to caseTypedElement.
		if (result == null && theEObject instanceof Column) result = caseColumn((Column)theEObject);
		if (result == null && theEObject instanceof TypedElement) result = caseTypedElement((TypedElement)theEObject);
		if (result == null && theEObject instanceof Trigger) result = caseTrigger((Trigger)theEObject);
		if (result == null && theEObject instanceof SQLObject) result = caseSQLObject((SQLObject)theEObject);
		if (result == null && theEObject instanceof ENamedElement) result = caseENamedElement((ENamedElement)theEObject);
		if (result == null && theEObject instanceof EModelElement) result = caseEModelElement((EModelElement)theEObject);
		// Reached both by objects of none of the listed types and by objects whose matching cases
		// all returned null.
		if (result == null) result = defaultCase(theEObject);
		return result;
	}

	/**
	 * Null means "not handled" here, so an override that handles the object must return a non-null
	 * value, or the search goes on to the more general cases.
	 */
	public Object caseViewTable(ViewTable object) {
		return null;
	}

	public Object caseTemporaryTable(TemporaryTable object) {
		return null;
	}

	public Object casePersistentTable(PersistentTable object) {
		return null;
	}

	public Object caseDerivedTable(DerivedTable object) {
		return null;
	}

	public Object caseBaseTable(BaseTable object) {
		return null;
	}

	public Object caseTable(Table object) {
		return null;
	}

	public Object caseColumn(Column object) {
		return null;
	}

	public Object caseTypedElement(TypedElement object) {
		return null;
	}

	public Object caseTrigger(Trigger object) {
		return null;
	}

	public Object caseSQLObject(SQLObject object) {
		return null;
	}

	public Object caseENamedElement(ENamedElement object) {
		return null;
	}

	public Object caseEModelElement(EModelElement object) {
		return null;
	}

	/**
	 * This base version also returns null, so doSwitch returns null for any object that no
	 * override handles.
	 */
	public Object defaultCase(EObject object) {
		return null;
	}

}
