package com.nokia.oss.datatools.modelbase.sql.tables.impl;

import com.nokia.oss.datatools.modelbase.sql.tables.SQLTablesPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The tables package of the SQL model: its name and namespace, under which model files and the
 * resource sets of the loaders find it. The program creates no objects of its classes, so it
 * declares no classifiers and has the plain factory.
 */
public class SQLTablesPackageImpl extends EPackageImpl implements SQLTablesPackage {

	private SQLTablesPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, names and freezes the package on the first call; later calls return
	 * the registered package.
	 */
	public static SQLTablesPackage init() {
		if (isInited) return (SQLTablesPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		SQLTablesPackageImpl thePackage = (SQLTablesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof SQLTablesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new SQLTablesPackageImpl());

		isInited = true;

		thePackage.createPackageContents();
		thePackage.initializePackageContents();
		thePackage.freeze();

		return thePackage;
	}

	/**
	 * Nothing to create: the package declares no classifiers.
	 */
	public void createPackageContents() {
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		createResource(eNS_URI);
	}

} //SQLTablesPackageImpl
