package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.Enumeration;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.mofcli.client.types.AdministrativeStates;
import com.nokia.oss.monfmc.fmclie.ossjimpl.OssjRemoteConnector;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Compute the Admin States of Alarm using the key words from NAT table AdminStateType.
 *
 */
public class ObjectState {

	private final static Logger LOGGER = Logger.getLogger(ObjectState.class
			.getName());

	private List<String> adminStateTypes;

	private List<String> adminStateLockedValues;

	private List<String> adminStateUnlockedValues;

	private List<String> adminStateShutDownValues;
	
	/**
	 * Static, so every instance shares one map. It is refetched on each computeAdminState call,
	 * and a failed fetch leaves the previous map in place.
	 */
	private static Map<String, List<String>> stateMap;


	/*
	 * Function to get all National Attribute Values for Admin State Key Words
	 */
	private void populateAdminStateSupportedValues() {

		// Keys are matched exactly as spelled here. A missing key leaves its list null, and every
		// later use checks for null first.
		adminStateTypes = stateMap.get("AdminStateTypes");
		adminStateLockedValues = stateMap.get("AdminStateLockedValues");
		adminStateUnlockedValues = stateMap.get("AdminStateUnLockedValues");
		adminStateShutDownValues = stateMap.get("AdminStateShutDownValues");

	}

	/*
	 * Function to getAdminStateValue from for an Alarm entity.
	 */
	private String getAdminStateValue(DomainEntity entity) {

		LOGGER.log(Level.FINE, "Entering getAdminStateValue.");

		Set<String> attributeNamesSet = entity.getAllSupportedAttributeNames();
		String adminStateDisplayValue = null;

		LOGGER.log(Level.FINE, "Entity Supported Attributes"
				+ attributeNamesSet.toString());

		LOGGER.log(Level.FINE, "adminStateTypes" + adminStateTypes);

		Enumeration.Value adminStateValue = null;

		// checking for the matched Admin-State Attribute exist in entity.

		for (String adminstate : attributeNamesSet) {
			// The first attribute name listed in adminStateTypes wins. When several match, the
			// set's iteration order decides which one is read.
			if (null != adminStateTypes && adminStateTypes.contains(adminstate)) {
				LOGGER.log(Level.FINE,
						"admin state supprted for the entity.");
				// The attribute value must be an Enumeration.Value; any other type throws
				// ClassCastException here.
				adminStateValue = (Enumeration.Value) entity.getAttributeValue(adminstate);
				break;
			}

		}

		if (adminStateValue != null) {
			adminStateDisplayValue = adminStateValue.getDisplayName();
		}

		return adminStateDisplayValue;
	}

	/*
	 * Function to compute the AdminState from for the associated alarm.
	 */
	public AdministrativeStates.State computeAdminState(DomainEntity entity) {

		LOGGER.log(Level.FINE, "Entering computeAdminState.");
		try {
			// Each call builds a new connector and queries the NAT table again.
			stateMap = getStateMap();
		} catch (AgentException e) {
			LOGGER.log(Level.SEVERE, "AgentException in ObjectState", e);
		}

		// No Key words are specified for Admin States in NAT table.
		if (null == stateMap) {
			return AdministrativeStates.UNKNOWN;
		}

		// retrieves the admin state values from NAT table.
		populateAdminStateSupportedValues();

		// retrieves the admin state value for the entity from NAT
		// attribute value.
		String adminStateValue = getAdminStateValue(entity);

		// Find out if the adminStateValue contains Locked node.
		if (null != adminStateValue) {
			// Checks run in the order locked, unlocked, shutdown, so a display name listed in
			// several lists resolves to the first. Matching uses equals, so case must agree
			// exactly.
			if (null != adminStateLockedValues && adminStateLockedValues.contains(adminStateValue)) {
				LOGGER.log(Level.FINE, "returning Locked state.");
				return AdministrativeStates.LOCKED;
			} else if (null != adminStateUnlockedValues && adminStateUnlockedValues.contains(adminStateValue)) {
				LOGGER.log(Level.FINE, "Returning UnLocked state.");
				return AdministrativeStates.UNLOCKED;
			} else if (null != adminStateShutDownValues && adminStateShutDownValues.contains(adminStateValue)) {
				LOGGER.log(Level.FINE, "Returning the Shutdown state.");
				return AdministrativeStates.SHUTTING_DOWN;
			}
		}
		LOGGER.log(Level.FINE, "Existing computeAdminState with UNKNOWN State. ");
		return AdministrativeStates.UNKNOWN;
	}
	
	/**
	 * A null result makes computeAdminState return UNKNOWN.
	 */
	protected Map<String, List<String>> getStateMap() throws AgentException
	{
		OssjRemoteConnector connector = new OssjRemoteConnector();
		
		return connector.getAdminStateType();
	}

}
