package com.jalrorio.oss.avg.avgservice.interfaces;

import com.nokia.oss.tpfvis.visirp.ViewItemKey;
import com.jalrorio.oss.avg.avgservice.exception.AvgServiceException;
import com.jalrorio.oss.avg.avgservice.param.AvgOperations;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import javax.ejb.Remote;

/**
 * The AVGViewCreation interface is a remote session bean interface 
 * which defines the external API for the AVG Service to help create 
 * views in VisIRP.
 * <p> It only has a method to receive parameters called from other
 * server that could be Corba/RMI to deliver required information to
 * create views.
 *  
 *
 */

@Remote
public interface AVGViewCreation {
	
	/** The JNDI Name for the AVGViewCreation Service. */
	public static final String FIXED_NAME_JNDI = "cell/persistent/FM.AVGViewCreation";
	
	/**
	 * Generate views is responsible to receive required parameters and
	 * return the created views asynchronously.
	 *
	 * @param sourceName the source name
	 * @param defaultName the default name
	 * @param defName the def name
	 * @param oper the oper
	 * @param optPars the opt pars
	 * @return the future
	 * @throws AvgServiceException the avg service exception
	 */
	Future<Map<String,ViewItemKey>> generateViews(
			final String sourceName,
	        final List<String> defaultName, 
	        final String defName,
	        final AvgOperations oper, 
			final Map<String, Object> optPars) throws AvgServiceException;
}
