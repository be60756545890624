/*
 * Names the entity agent for ObjectStatus_Filter entities under ENTITY_AGENT.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.filter.agent;

import com.nokia.oss.desmdl.mdlcor.agent.EntityAgent;

public interface ObjectStatusEntityAgent extends EntityAgent {
	
	String ENTITY_AGENT = "ObjectStatus_FilterEntityAgent";

}
