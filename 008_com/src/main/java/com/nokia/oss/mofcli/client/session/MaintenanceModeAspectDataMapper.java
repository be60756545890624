/*
 * Builds the MaintenanceModeAttributes aspect, holding a single maintenanceMode attribute, and
 * attaches it to a domain entity body. mapMaintenanceModeAspect takes the resultant state from a
 * MaMoValue and then refreshes the agent's entity cache. mapMaMoAspect takes a plain int state and
 * leaves the cache untouched. Both route the attribute write through setAttributeValue.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.jalrorio.oss.fm.ejb.data.MaMoValue;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MaintenanceModeAspectDataMapper extends AbstractDataMapper {

	private static final Logger LOGGER = Logger.getLogger(MaintenanceModeAspectDataMapper.class
			.getName());

	/**
	 * Map Maintenance mode state and add aspect to Domain Entity Body
	 */
	public static void mapMaintenanceModeAspect(final DomainEntityBody domainEntityBody,
			final MaMoValue mamoValue) {
		// The aspect version is the current time in milliseconds.
		final int resultantMamoState = mamoValue.getResultantMamoState();
		AspectBody aspectBody;
		aspectBody = MofAspectFactory.createAspect("MaintenanceModeAttributes", domainEntityBody, System
				.currentTimeMillis());
		final AspectType aspectType = aspectBody.getType();
		// The aspect is writable only while its attribute is set. It is locked again after it has
		// been attached to the body.
		aspectBody.setModifiable(true);
		MaintenanceModeAspectDataMapper.setAttributeValue(aspectBody, aspectType, "maintenanceMode",
				resultantMamoState);
		domainEntityBody.setAspect(aspectBody);
		aspectBody.setModifiable(false);

		// This path also pushes the updated body into the agent's domain entity cache.
		updateCache(domainEntityBody);
	}

	/**
	 * Updates the domain entity cache with the given body
	 */
	private static void updateCache(final DomainEntityBody domainEntityBody) {
		try {
			AbstractDataMapper.getAgentContext().getDomainEntityCache().update(domainEntityBody);
		} catch (final AgentException e) {
			// A failed cache update is logged at SEVERE and then swallowed. The caller returns
			// normally, and the body still holds the new aspect.
			LOGGER
					.log(Level.SEVERE,
							"  Agent Exception occured."
									+ "Firing update events failed while updating the cache ", e);

		}

	}

	/**
	 * Adds the attribute name and its corresponding value to it value set
	 */
	public static void setAttributeValue(final AspectBody aspectBody, final AspectType aspectType,
									final String attributeName, Object value) {
		final AttributeType attributeType = aspectType.getAttribute(attributeName);
		// The raw value is passed through the inherited mapEnumerationValue, together with the
		// attribute's type, before it is stored.
		value = mapEnumerationValue(attributeType, value);
		aspectBody.setAttributeValue(attributeName, value);
	}

	
	/**
	 * map MaMo aspect and set to domain entity body
	 */
	public static void mapMaMoAspect(final DomainEntityBody domainEntityBody,
			final int maMoState) {

		final long version = System.currentTimeMillis();
		final AspectBody aspect = MofAspectFactory.createAspect("MaintenanceModeAttributes", domainEntityBody, version);
		final AspectType type = aspect.getType();
		aspect.setModifiable(true);
		setAttributeValue(aspect, type, "maintenanceMode", maMoState);
		// In this path the aspect is locked before it is attached to the body, and no cache update
		// follows.
		aspect.setModifiable(false);
		domainEntityBody.setAspect(aspect);
	
	}

}
