/*
 * Maps relationship types to enricher classes and hands out a new enricher for each request. The
 * enricher classes fill the map from their own static blocks, which run when this class's static
 * initializer has DataEnricherClassLoader load them.
 */
package com.nokia.oss.fms.fmsdba.alarmenrichment.managers;

import com.jalrorio.oss.fm.alarmenrichment.exceptions.AlarmEnrichmentCacheException;
import com.jalrorio.oss.fm.model.relationship.Type;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DataEnricherFactory {

	private static final String CLASS_NAME=DataEnricherFactory.class.getSimpleName();
	private static final Logger LOGGER=Logger.getLogger(DataEnricherFactory.class.getName());
	private static Map<Type,Class<?>> relationshipRepo;
	private static DataEnricherFactory dataEnricherFactory=new DataEnricherFactory();

	static{
		// The map must exist before the enrichers load, because their static blocks call register
		// during that load.
		relationshipRepo = new HashMap<Type,Class<?>>();
		DataEnricherClassLoader.getDefault().loadDataEnrichers();
	}

	private  DataEnricherFactory(){

	}

	public static DataEnricherFactory getDefault(){
		return dataEnricherFactory;
	}

	/**
	 * Registering the same type again replaces the earlier class.
	 */
	static void register(Type type,Class<?> clazz){
		relationshipRepo.put(type, clazz);
	}

	/**
	 * Returns Object, so callers cast it to the enricher they expect; a null type is logged and
	 * raised as AlarmEnrichmentCacheException.
	 */
	public Object getRelationshipDataEnricher(Type type) throws AlarmEnrichmentCacheException{
		LOGGER.entering(CLASS_NAME, "getRelationshipDataEnricher",type);
		Object dataEnricher=null;
		if(type!=null){
			dataEnricher=getDataEnricherInstance(type);
		}else{
			logAndthrowException("Invalid input", new IllegalArgumentException("Input \"type\" is Null"));
		}
		LOGGER.exiting(CLASS_NAME, "getRelationshipDataEnricher");
		return dataEnricher;
	}

	private Object getDataEnricherInstance(Type type) throws AlarmEnrichmentCacheException {
		Object dataEnricher=null;
		try {
			// Each call builds a new instance through the class's no-argument constructor.
			dataEnricher=relationshipRepo.get(type).newInstance();
		} catch (InstantiationException e) {
			logAndthrowException(e.getMessage(), e);
		} catch (IllegalAccessException e) {
			logAndthrowException(e.getMessage(), e);
		}
		return dataEnricher;
	}

	private void logAndthrowException(String msg,Exception e) throws AlarmEnrichmentCacheException {
		LOGGER.log(Level.SEVERE, msg, e);
		throw new AlarmEnrichmentCacheException("Unable to create data enricher instance", e.getCause());
	}

}
