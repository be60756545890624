/*
 * Singleton that loads the four enricher classes so each registers itself with
 * DataEnricherFactory, whose static initializer calls it.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class DataEnricherClassLoader {

	private static final Logger LOGGER = Logger.getLogger(DataEnricherClassLoader.class.getName()) ;
	private static DataEnricherClassLoader dataEnricherClassLoader=new DataEnricherClassLoader();

	private DataEnricherClassLoader() {

	}

	public static DataEnricherClassLoader getDefault(){
		return dataEnricherClassLoader;
	}

	void loadDataEnrichers() {
		// Loading the enricher classes runs their static blocks, which register them in the factory
		try {
			Class.forName(ObjectDataEnricher.class.getName());
			Class.forName(MrDataEnricher.class.getName());
			Class.forName(SiteDataEnricher.class.getName());
			Class.forName(WorkingSetDataEnricher.class.getName());
		} catch (ClassNotFoundException e) {
			LOGGER.log(Level.SEVERE, "Class loading of data enrichers failed", e);
		}
	}


}
