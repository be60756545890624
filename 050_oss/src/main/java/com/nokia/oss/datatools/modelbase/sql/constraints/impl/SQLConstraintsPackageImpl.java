package com.nokia.oss.datatools.modelbase.sql.constraints.impl;

import com.nokia.oss.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The constraints package of the SQL model: its name and namespace, under which model files and the
 * resource sets of the loaders find it. The program creates no objects of its classes, so it
 * declares no classifiers and has the plain factory.
 */
public class SQLConstraintsPackageImpl extends EPackageImpl implements SQLConstraintsPackage {

	private SQLConstraintsPackageImpl() {
		super(eNS_URI, EcoreFactory.eINSTANCE.createEFactory());
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, names and freezes the package on the first call; later calls return
	 * the registered package.
	 */
	public static SQLConstraintsPackage init() {
		if (isInited) return (SQLConstraintsPackage)EPackage.Registry.INSTANCE.getEPackage(eNS_URI);

		SQLConstraintsPackageImpl thePackage = (SQLConstraintsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(eNS_URI) instanceof SQLConstraintsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(eNS_URI) : new SQLConstraintsPackageImpl());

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

} //SQLConstraintsPackageImpl
