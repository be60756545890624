/*
 * Eager singleton that resolves the FM metadata provider through JNDI and caches it in an instance
 * field, so only the first successful call does the lookup.
 */
package com.nokia.oss.ods.odsrep;

import com.jalrorio.oss.desktop.service.fm.MetadataProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public final class LookupFMTopologyGiver{

	
	private static LookupFMTopologyGiver lookupFMTopologyGiver = new LookupFMTopologyGiver();
	private MetadataProvider metaDataProvider = null;
	protected final static String  META_DATA_PROVIDER_JNDI = "com.jalrorio.oss.desktop.service.fm.MetadataProvider";
	private static final Logger theLogger = Logger.getLogger(LookupFMTopologyGiver.class.getName());
	
	private LookupFMTopologyGiver() {
		// do nothing
	}
	
	public static LookupFMTopologyGiver getDefault( ){
		return lookupFMTopologyGiver;
	}
	
	public Object resolve(String jndi)
	throws NamingException {
		InitialContext ctx;
		Object home = null;
		
		// A fresh InitialContext is made on each call; a failed lookup is logged at SEVERE and the
		// same NamingException is rethrown.
		try {
			ctx = new InitialContext();
			home = ctx.lookup(jndi);
		} catch (NamingException e) {
		   theLogger.log(Level.SEVERE, "Lookup failed for the:"+jndi);
		   throw e;
		}
		return home;
	}

	public MetadataProvider lookupForMetaDataProviderInterfaceForFmTopology() throws NamingException {
		// Only a successful narrow is cached; if resolve throws, the field stays null and the next
		// call tries again.
		if( metaDataProvider == null ){
			Object resolve = resolve( META_DATA_PROVIDER_JNDI );
			metaDataProvider = (MetadataProvider) PortableRemoteObject.narrow(resolve, MetadataProvider.class);
		}
		return metaDataProvider;
	}
	
}
