/*
 * Provides the MaintenanceModeAttributes aspect for MOFCLI_MofObject entities, for loading only.
 * When that aspect is requested, the entity bodies are indexed by distinguished name, all names go
 * to MaintenanceModeUtility.fetchMaintenanceMode in one call, and each returned value is mapped
 * onto the body with the matching name. The three update methods throw
 * UnsupportedOperationException.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.agent.AbstractAspectAgent;
import com.nokia.oss.mofcli.client.agent.MaintenanceModeAspectAgent;
import com.nokia.oss.mofcli.client.session.MaintenanceModeAspectDataMapper;
import com.nokia.oss.mofcli.client.utility.MaintenanceModeUtility;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MaintenanceModeAspectAgentImpl extends AbstractAspectAgent implements MaintenanceModeAspectAgent{
	private static final Logger LOGGER = Logger.getLogger(MaintenanceModeAspectAgentImpl.class.getName());
	
	public String getAgentName() {
		return "MOFCLI_MaintenanceModeAspectAgent";
	}
	
	@Override
	protected void performLoadAspects(EntityBodyList entity, String[] aspects, boolean b) throws AgentException {
		LOGGER.log(Level.FINEST, "MOFDCLI7000:Perform load aspects for entities");
		for (String aspectName : aspects) {
			if ("MaintenanceModeAttributes".equals(aspectName)) {
				EntityBodyIterator entityBodyIterator = entity.iterator();
				Map<String , DomainEntityBody> bodyMap = new HashMap<String , DomainEntityBody>();
				createDomainEntityMap(entityBodyIterator, bodyMap);
				mapMaintenanceModeAspect(bodyMap);
				
		}
	} 
	}
	
	/**
	 * A later body with the same DN replaces an earlier one in the map, so only the last body for
	 * a DN receives mapped values.
	 */
	private void createDomainEntityMap(EntityBodyIterator entityBodyIterator, Map<String, DomainEntityBody> bodyMap ) {
		while (entityBodyIterator.hasNext()) {
            DomainEntityBody domainEntityBody = entityBodyIterator.next();
            String dn = (String) domainEntityBody.getAttributeValue("distinguishedName");
            bodyMap.put(dn,domainEntityBody);
        }
	}

	public String[] getSupportedAspects(String type) {
		if ("MOFCLI_MofObject".equals(type)) {
            return new String[]{"MaintenanceModeAttributes"};
        } else {
            return new String[0];
        }
	}
	
    @Override
    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
        String adaptationId = entity.getKey().getO2mlKey().getAdaptationId();
        if (getInvalidAspects().containsValue(adaptationId)) {
            return false;
        }
        return true;
    }
    public void updateAspects(UpdateBatch batch) throws AgentException {
        throw new UnsupportedOperationException();
    }

	@Override
	public void updateAspect(DomainEntityBody domainEntityBody, AspectBody aspect) throws EntityDeletedException, AgentException, OptimisticLockingException {
		throw new UnsupportedOperationException();
	}

	@Override
	public void updateAspects(DomainEntityBody domainEntityBody, AspectBody[] aspects) throws EntityDeletedException, AgentException, OptimisticLockingException {
		throw new UnsupportedOperationException();
	}
	
	protected void mapMaintenanceModeAspect(Map<String , DomainEntityBody> bodyMap) throws AgentException {
	    Set<String> keySet = bodyMap.keySet();
	    // keySet is a live view of the map; copying it keeps any change the utility makes to the
	    // set from altering bodyMap.
	    Set<String> dnSet = new HashSet<String>(keySet);
		List<MaMoValue> maintenanceModeList = MaintenanceModeUtility.fetchMaintenanceMode(dnSet);
		LOGGER.log(Level.FINEST, "MOFDCLI7001:Mamo values received from the fm service: {0}", maintenanceModeList);
		for (MaMoValue maMoValue : maintenanceModeList) {
			  String fqDistinguishedName = maMoValue.getFqDistinguishedName();
			  // A DN returned by the service but absent from the map yields null here, which is
			  // handed to the mapper as is; bodies with no returned value stay unmapped.
			  DomainEntityBody domainEntityBody = bodyMap.get(fqDistinguishedName);
			  MaintenanceModeAspectDataMapper.mapMaintenanceModeAspect(domainEntityBody, maMoValue);
		  }
		
	}
}
