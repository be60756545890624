/*
 * Loads four model package implementation classes by name and runs their static init() methods in
 * a fixed order, and reports the file extensions the model handles. A failure in any step is
 * rethrown as an unchecked exception.
 */
package com.nokia.oss.fm.initializer;

/**
 * This utility class is used for initializing the model.
 */

public class FmInitializer implements com.nokia.oss.interfaces.o2mlaccess.ModelInitializer {

	@Override
	public String[] getFileExtensions() {
		// A new array is built on each call, so a caller can change the result without affecting
		// later calls.
		return new String[] { "fmb", "common", "cmb", "man" };
	}
	
	@Override
	public void init() {
		final String classNameForFMPackage = "com.nokia.oss.fm.fmbasic.impl.FmbasicPackageImpl";
		
		final String classNameForTypesPackage = "com.nokia.oss.fm.types.impl.TypesPackageImpl";
		
		final String classNameForCommonPackage = "com.nokia.oss.common.impl.CommonPackageImpl";
		
		final String classNameForCMPackage = "com.nokia.oss.cm.impl.CmPackageImpl";
		
		// Each class is found by name at run time, and its public no-argument init() is invoked
		// with a null target, which only succeeds if init() is static. The order is common, CM, FM
		// basic, then types.
		try {
			Class.forName(classNameForCommonPackage)
			     .getMethod("init", (Class[])null)
			     .invoke((Object)null, (Object[])null);
			
			Class.forName(classNameForCMPackage)
		     .getMethod("init", (Class[])null)
		     .invoke((Object)null, (Object[])null);

			Class.forName(classNameForFMPackage)
			     .getMethod("init", (Class[])null)
			     .invoke((Object)null, (Object[])null);
			
			Class.forName(classNameForTypesPackage)
			     .getMethod("init", (Class[])null)
			     .invoke((Object)null, (Object[])null);

		}
		catch (Exception ce) {
			// A failure at any step stops the sequence, so earlier packages stay initialised and
			// later ones do not.
			throw new RuntimeException("Cannot invoke static init() on FM Package Implementation ", ce);
		}
	}

}
