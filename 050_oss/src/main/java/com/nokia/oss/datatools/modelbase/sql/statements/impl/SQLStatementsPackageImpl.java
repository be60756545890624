package com.nokia.oss.datatools.modelbase.sql.statements.impl;

import com.nokia.oss.datatools.modelbase.sql.statements.SQLStatementsPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The statements package of the SQL model: its name and namespace, under which model files and the
 * resource sets of the loaders find it. The program creates no objects of its classes, so it
 * declares no classifiers and has the plain factory.
 */
public class SQLStatementsPackageImpl extends EPackageImpl implements SQLStatementsPackage {

	private SQLStatementsPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, names and freezes the package on the first call; later calls return
	 * the registered package.
	 */
	public static SQLStatementsPackage init() {
		if (isInited) return (SQLStatementsPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		SQLStatementsPackageImpl thePackage = (SQLStatementsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof SQLStatementsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new SQLStatementsPackageImpl());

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

} //SQLStatementsPackageImpl
