/*
 * Copies an alarming object's network element subtype into a NESubtype aspect on a domain entity
 * body. A body that does not support that aspect is left unchanged.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

/**
 * 
 * Maps the NESubtype aspect properties.
 */
public class NESubtypeDataMapper {

	  /**
     * Sets the Network Element Subtype of the alarming object as the subtype
     * attribute, if the body supports the NESubtype aspect
     */
    public static void mapSubtypeValue(DomainEntityBody domainEntityBody, 
                                AlarmingObjectLite alarmingObjectLite)
            throws AgentException, EntityDeletedException {
        
    
        // If the aspect is not supported, no aspect is created and the method returns without
        // touching the body.
        if (domainEntityBody.isAspectSupported("NESubtype")) {
        	
        	long version = getCurrentTime();

        	AspectBody aspectBody = MofAspectFactory.createAspect("NESubtype", domainEntityBody, version);
            aspectBody.setModifiable(true);
            aspectBody.setAttributeValue("subtype", alarmingObjectLite.getNESubtypeValue());
            aspectBody.setModifiable(false);
            setAspect(domainEntityBody, aspectBody);
           
        }

    }

	/**
	 * @param domainEntityBody
	 * @param aspectBody
	 */
	protected static void setAspect(DomainEntityBody domainEntityBody, AspectBody aspectBody) {
		domainEntityBody.setAspect(aspectBody);
	}


	/**
	 * The current time in milliseconds is used as the aspect version.
	 */
	protected static long getCurrentTime() {
		return System.currentTimeMillis();
	}

}
