package com.nokia.oss.common.ossj.impl;

import com.nokia.oss.common.ossj.OssjFactory;
import com.nokia.oss.common.ossj.OssjPackage;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * The factory of the ossj package. Its classes are all abstract interfaces, so it creates no
 * objects of its own.
 */
public class OssjFactoryImpl extends EFactoryImpl implements OssjFactory {

	/**
	 * The factory already registered for the package's namespace, else a new one.
	 */
	public static OssjFactory init() {
		EPackage registered = EPackage.Registry.INSTANCE.getEPackage(OssjPackage.eNS_URI);
		if (registered != null && registered.getEFactoryInstance() instanceof OssjFactory) {
			return (OssjFactory)registered.getEFactoryInstance();
		}
		return new OssjFactoryImpl();
	}

	public OssjFactoryImpl() {
		super();
	}

	public OssjPackage getOssjPackage() {
		return (OssjPackage)getEPackage();
	}

} //OssjFactoryImpl
