package com.nokia.oss.irp.common_irp.database.util;

import com.nokia.oss.irp.common_irp.database.ColumnIF;
import com.nokia.oss.irp.common_irp.database.DatabasePackage;
import com.nokia.oss.irp.common_irp.database.ForeignKeyIF;
import com.nokia.oss.irp.common_irp.database.PersistentTableIF;
import com.nokia.oss.irp.common_irp.database.SQLObjectIF;
import com.nokia.oss.irp.common_irp.database.SQLPackageIF;
import com.nokia.oss.irp.common_irp.database.SchemaIF;
import com.nokia.oss.irp.common_irp.database.UniqueConstraintIF;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.nokia.oss.irp.common_irp.database.DatabasePackage
 * @generated
 */
public class DatabaseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static DatabasePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public DatabaseAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DatabasePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject) object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DatabaseSwitch modelSwitch = new DatabaseSwitch() {
		@Override
		public Object caseColumnIF(ColumnIF object) {
			return createColumnIFAdapter();
		}

		@Override
		public Object caseUniqueConstraintIF(UniqueConstraintIF object) {
			return createUniqueConstraintIFAdapter();
		}

		@Override
		public Object caseSQLPackageIF(SQLPackageIF object) {
			return createSQLPackageIFAdapter();
		}

		@Override
		public Object caseSchemaIF(SchemaIF object) {
			return createSchemaIFAdapter();
		}

		@Override
		public Object casePersistentTableIF(PersistentTableIF object) {
			return createPersistentTableIFAdapter();
		}

		@Override
		public Object caseSQLObjectIF(SQLObjectIF object) {
			return createSQLObjectIFAdapter();
		}

		@Override
		public Object caseForeignKeyIF(ForeignKeyIF object) {
			return createForeignKeyIFAdapter();
		}

		@Override
		public Object defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return (Adapter) modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.ColumnIF
	 * <em>Column IF</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.ColumnIF
	 * @generated
	 */
	public Adapter createColumnIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.UniqueConstraintIF
	 * <em>Unique Constraint IF</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.UniqueConstraintIF
	 * @generated
	 */
	public Adapter createUniqueConstraintIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.SQLPackageIF
	 * <em>SQL Package IF</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.SQLPackageIF
	 * @generated
	 */
	public Adapter createSQLPackageIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.SchemaIF
	 * <em>Schema IF</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!-- end-user-doc
	 * -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.SchemaIF
	 * @generated
	 */
	public Adapter createSchemaIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.PersistentTableIF
	 * <em>Persistent Table IF</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.PersistentTableIF
	 * @generated
	 */
	public Adapter createPersistentTableIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.SQLObjectIF
	 * <em>SQL Object IF</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.SQLObjectIF
	 * @generated
	 */
	public Adapter createSQLObjectIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.nokia.oss.irp.common_irp.database.ForeignKeyIF
	 * <em>Foreign Key IF</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.nokia.oss.irp.common_irp.database.ForeignKeyIF
	 * @generated
	 */
	public Adapter createForeignKeyIFAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // DatabaseAdapterFactory
