package com.nokia.oss.irp.common_irp.database.impl;

import com.nokia.oss.irp.common_irp.database.DatabaseFactory;
import com.nokia.oss.irp.common_irp.database.DatabasePackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the database package. Its classes are all abstract interfaces, so it creates no
 * objects of its own.
 */
public class DatabaseFactoryImpl extends EFactoryImpl implements DatabaseFactory {

	/**
	 * The factory already registered for the package's namespace, else a new one.
	 */
	public static DatabaseFactory init() {
		EPackage registered = EPackage.Registry.INSTANCE.getEPackage(DatabasePackage.eNS_URI);
		if (registered != null && registered.getEFactoryInstance() instanceof DatabaseFactory) {
			return (DatabaseFactory)registered.getEFactoryInstance();
		}
		return new DatabaseFactoryImpl();
	}

	public DatabaseFactoryImpl() {
		super();
	}

	public DatabasePackage getDatabasePackage() {
		return (DatabasePackage)getEPackage();
	}

} //DatabaseFactoryImpl
