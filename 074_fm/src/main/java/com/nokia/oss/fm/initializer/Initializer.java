/*
 * Runs the static init() of the common, FM basic and types packages by reflection, then adds two
 * fragment specs to the shared FragmentRegistry. Both specs are built on the FM basic package
 * instance. Any failure, whether in loading or in registration, surfaces as one unchecked
 * exception.
 */
package com.nokia.oss.fm.initializer;

import com.nokia.oss.fm.fmbasic.FmbasicPackage;
import com.nokia.oss.sdk.adaptation.fragments.FragmentRegistry;
import com.nokia.oss.sdk.adaptation.fragments.FragmentSpec;
import com.nokia.oss.sdk.adaptation.fragments.ModelInitializer;

/**
 * Sdk model initializer for FM models.
 */

public class Initializer implements ModelInitializer {

	@Override
	public void init() {
		final String classNameForFMPackage = "com.nokia.oss.fm.fmbasic.impl.FmbasicPackageImpl";
		
		final String classNameForTypesPackage = "com.nokia.oss.fm.types.impl.TypesPackageImpl";
		
		final String classNameForCommonPackage = "com.nokia.oss.common.impl.CommonPackageImpl";
		
		
		// Unlike FmInitializer, no CM package is loaded here. All three init() calls finish before
		// any fragment is registered.
		try {
			Class.forName(classNameForCommonPackage)
			     .getMethod("init", (Class[])null)
			     .invoke((Object)null, (Object[])null);
			
			Class.forName(classNameForFMPackage)
			     .getMethod("init", (Class[])null)
			     .invoke((Object)null, (Object[])null);
			
			Class.forName(classNameForTypesPackage)
			     .getMethod("init", (Class[])null)
			     .invoke((Object)null, (Object[])null);

			// The two specs share one package instance and differ only in their three string
			// arguments. Their extensions 'fmb' and 'man' are two of those FmInitializer reports,
			// and the last argument is null in both.
			FragmentRegistry.INSTANCE.addFragment(
				new FragmentSpec(FmbasicPackage.eINSTANCE, 															 
								 "FMBasicAdaptation",
								 "FM Basic", "fmb", null));
			
			FragmentRegistry.INSTANCE.addFragment(
				new FragmentSpec(FmbasicPackage.eINSTANCE, 															 
							 "AlarmDescription",
							 "Alarm Description", "man", null));
		}
		catch (Exception ce) {
			// The message names the FM package even when the failure came from adding a fragment.
			throw new RuntimeException("Cannot invoke static init() on FM Package Implementation ", ce);
		}


	}
}
