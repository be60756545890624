/*
 * Chooses the aspect body class by name: "CommonAspect" gets a CommonAspectImpl, which needs the
 * entity to be a MofObjectImpl or the cast throws; any other name gets a CmAspect carrying the
 * client handle.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;

public class MofAspectFactory {
	
	public static AspectBody createAspect(String aspect, DomainEntityBody domainEntityBody, long clientHandle) { 
		AspectBody aspectBody;
	    if ("CommonAspect".equals(aspect)) {
	        aspectBody = new CommonAspectImpl((MofObjectImpl)domainEntityBody);
	    }
	    else {
	        aspectBody = new CmAspect(aspect, domainEntityBody, clientHandle);
	    }
	    return aspectBody;
	}
}
