/*
 * Creates the SQL schema model's objects and converts its data-type values to and from strings for
 * EMF. init prefers the factory already registered in the global package registry under the
 * package's namespace URI, and builds a new one only when none is found or the lookup fails.
 * create, createFromString and convertToString dispatch on the classifier ID of the requested
 * class or data type to typed methods. Those methods instantiate the concrete Impl classes or
 * parse enum literals, while Date and List values fall back to EFactoryImpl's generic conversion.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import com.nokia.oss.datatools.modelbase.sql.schema.Catalog;
import com.nokia.oss.datatools.modelbase.sql.schema.Comment;
import com.nokia.oss.datatools.modelbase.sql.schema.Database;
import com.nokia.oss.datatools.modelbase.sql.schema.Dependency;
import com.nokia.oss.datatools.modelbase.sql.schema.Event;
import com.nokia.oss.datatools.modelbase.sql.schema.GenerateType;
import com.nokia.oss.datatools.modelbase.sql.schema.IdentitySpecifier;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaFactory;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.datatools.modelbase.sql.schema.Schema;
import com.nokia.oss.datatools.modelbase.sql.schema.Sequence;

import java.util.Date;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class SQLSchemaFactoryImpl extends EFactoryImpl implements SQLSchemaFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static SQLSchemaFactory init() {
		// A factory registered for this URI is returned as is, so callers share one instance. If
		// something of another type is registered, the cast throws, and the catch below handles
		// it.
		try {
			SQLSchemaFactory theSQLSchemaFactory = (SQLSchemaFactory)EPackage.Registry.INSTANCE.getEFactory("http:///com/nokia/oss/datatools/modelbase/sql/schema.ecore");  //$NON-NLS-1$ 
			if (theSQLSchemaFactory != null) {
				return theSQLSchemaFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry holds no factory for the URI or the lookup threw.
		return new SQLSchemaFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public SQLSchemaFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// classifier IDs of the model classes
		switch (eClass.getClassifierID()) {
			case 0: return createIdentitySpecifier();
			case 2: return createDependency();
			case 3: return createSchema();
			case 5: return createSequence();
			case 6: return createDatabase();
			case 7: return createEvent();
			case 8: return createComment();
			case 9: return createCatalog();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * IDs 10 to 13 are the model's data types. For example, a string for ID 10 is parsed by
	 * createGenerateTypeFromString, while an ID outside this range throws.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
				return createGenerateTypeFromString(eDataType, initialValue);
			case 11:
				return createReferentialActionTypeFromString(eDataType, initialValue);
			case 12:
				return createDateFromString(eDataType, initialValue);
			case 13:
				return createListFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The inverse of createFromString with the same ID mapping, so a value written here can be
	 * read back through the matching case.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 10:
				return convertGenerateTypeToString(eDataType, instanceValue);
			case 11:
				return convertReferentialActionTypeToString(eDataType, instanceValue);
			case 12:
				return convertDateToString(eDataType, instanceValue);
			case 13:
				return convertListToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public IdentitySpecifier createIdentitySpecifier() {
		return new IdentitySpecifierImpl();
	}

	public Dependency createDependency() {
		return new DependencyImpl();
	}

	public Schema createSchema() {
		return new SchemaImpl();
	}

	public Sequence createSequence() {
		return new SequenceImpl();
	}

	public Database createDatabase() {
		return new DatabaseImpl();
	}

	public Event createEvent() {
		return new EventImpl();
	}

	public Comment createComment() {
		return new CommentImpl();
	}

	public Catalog createCatalog() {
		return new CatalogImpl();
	}

	public GenerateType createGenerateTypeFromString(EDataType eDataType, String initialValue) {
		// GenerateType.get returns null when the string matches no literal. That null is turned
		// into an IllegalArgumentException, so an unknown literal never becomes a null feature
		// value.
		GenerateType result = GenerateType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertGenerateTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null instead of becoming the text "null". Otherwise the enumerator's
		// toString gives the literal that createGenerateTypeFromString accepts back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ReferentialActionType createReferentialActionTypeFromString(EDataType eDataType, String initialValue) {
		// Same rule as for GenerateType: an unrecognized literal throws rather than yielding null.
		ReferentialActionType result = ReferentialActionType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertReferentialActionTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Date createDateFromString(EDataType eDataType, String initialValue) {
		// Uses EFactoryImpl's generic conversion for the data type's instance class and only casts
		// the result.
		return (Date)super.createFromString(eDataType, initialValue);
	}

	public String convertDateToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public List createListFromString(EDataType eDataType, String initialValue) {
		// List values use the same generic conversion, and the result is cast to List.
		return (List)super.createFromString(eDataType, initialValue);
	}

	public String convertListToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public SQLSchemaPackage getSQLSchemaPackage() {
		// Returns the package this factory is attached to through getEPackage, whereas the static
		// getPackage below reads the package's eINSTANCE directly.
		return (SQLSchemaPackage)getEPackage();
	}

	public static SQLSchemaPackage getPackage() {
		return SQLSchemaPackage.eINSTANCE;
	}

} //SQLSchemaFactoryImpl
