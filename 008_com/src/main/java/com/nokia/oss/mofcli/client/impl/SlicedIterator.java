package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.SlicedQueryByKeysEntityBodyIterator;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofcli.client.session.CommonUtility;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;
import com.nokia.oss.mofcli.client.session.NESubtypeDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NotesUtility;
import com.nokia.oss.mofcli.client.utility.AlarmStatesUtility;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.UnknownStatus;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Iterator mapping different types of objects to domain entity bodies.
 */
public class SlicedIterator extends SlicedQueryByKeysEntityBodyIterator {

	private String[] myAspects;
	private static final Logger LOGGER = Logger.getLogger(SlicedIterator.class.getName());
	/* Map<DistinguishedName,ManagedObject> */
	private Map<String, ManagedObject> managedObjectsMap = new HashMap<String, ManagedObject>();
	/* Map<DistinguishedName,AlarmingObject> */
	private Map<String, AlarmingObject> alarmingObjectsMap = new HashMap<String, AlarmingObject>();
	private FMTopologyDataMapper fmTopologyDataMapper = new FMTopologyDataMapper();
	/**
	 * Slice size handed to the base iterator.
	 */
	private static final int BATCH_SIZE = 99;

	public SlicedIterator(EntityCollection keys, String[] aspects) {
		super(keys, BATCH_SIZE);
		myAspects = aspects;
	}

	public int fetchBodies(DomainEntity[] keys, DomainEntityBody[] result) throws AgentException {
		if (keys.length == 0) {
			return 0;
		}
		List<String> dnList = getDistinguishedNames(keys);

		return fetchBodies(dnList, result);
	}

	public int fetchBodies(List<String> dnList, DomainEntityBody[] result) throws AgentException {
		// An empty list returns 0 without any query.
		if (dnList != null && dnList.size() <= 0) {
			return 0;
		}

		Set<String> dnSet = new HashSet<String>(dnList);
		Map<Long, DomainEntityBody> bodyList = new HashMap<Long, DomainEntityBody>();

		List<String> aspectList = Arrays.asList(myAspects);
		// Maps set through the setters are used as they are; only when both are empty are the
		// objects queried by DN.
		if (managedObjectsMap.isEmpty() && alarmingObjectsMap.isEmpty()) {
			List<List<? extends Object>> queryObjects = CommonUtility.getInstance().queryObjects(dnList);
			populateObjectLists(queryObjects);
		}

		// Unknown status and notes indicators are fetched only when their aspect is requested, and
		// are handed to the shared mapper before any body is mapped.
		if (aspectList.contains("UnknownStatus")) {
			Map<String, UnknownStatus> unknownStatus = AlarmStatesUtility.getUnknownsStatusForDns(dnSet);
			fmTopologyDataMapper.setUnknownStatus(unknownStatus);
		}
		if (aspectList.contains("NotesIndicatorAspect")) {
			Map<String, Boolean> notesIndicator = NotesUtility.getNotesIndicators(dnList);
			fmTopologyDataMapper.setNotesIndicator(notesIndicator);
		}

		// Nasda objects must be mapped first: each one with a matching alarming object removes
		// that DN from alarmingObjectsMap, so the FM topology pass maps only alarming objects
		// without a Nasda counterpart.
		loadNasdaObjects(managedObjectsMap, bodyList);
		loadFMTopologyObjects(alarmingObjectsMap, bodyList);

		// Clearing both maps makes the next call query again instead of reusing this batch.
		managedObjectsMap.clear();
		alarmingObjectsMap.clear();

		int i = 0;

		// Bodies are keyed by object ID, so objects sharing an ID leave one body, and the result
		// order follows the HashMap, not dnList. The result array must have room for every body.
		Collection<DomainEntityBody> keySet = bodyList.values();
		Iterator<DomainEntityBody> iterator = keySet.iterator();
		while (iterator.hasNext()) {
			DomainEntityBody body = iterator.next();
			result[i] = body;
			i++;

		}

		return i;
	}

	/**
	 * Get list of distinguished names from list of domain objects.
	 * 
	 * @param keys
	 *            array of domain objects.
	 * @return Corresponding list of domain objects distinguished name.
	 */
	private List<String> getDistinguishedNames(DomainEntity[] keys) {
		List<String> dnList = new ArrayList<String>();
		for (DomainEntity domainEntity : keys) {
			dnList.add(((MofKey) domainEntity.getKey()).getDistinguishedName());
		}
		return dnList;
	}

	/**
	 * Each inner list is classified by the type of its first element; empty lists and lists of
	 * other types are ignored. A later object with the same DN replaces an earlier one.
	 */
	private void populateObjectLists(List<List<? extends Object>> queryObjects) {
		for (List<? extends Object> objectList : queryObjects) {
			if (!objectList.isEmpty()) {
				if (objectList.get(0) instanceof ManagedObject) {
					for (Object object : objectList) {
						ManagedObject managedObject = (ManagedObject) object;
						managedObjectsMap.put(managedObject.getDN(), managedObject);
					}
				} else if (objectList.get(0) instanceof AlarmingObject) {
					for (Object object : objectList) {
						AlarmingObject alarmingObject = (AlarmingObject) object;
						alarmingObjectsMap.put(alarmingObject.getDN(), alarmingObject);
					}
				}
			}
		}
	}

	protected void loadConfiguratorObjects(List<List<? extends Object>> queryObjects, Map<Long, DomainEntityBody> bodyList) throws AgentException {

	}

	/**
	 * Map alarming objects to domain entity bodies.
	 * 
	 * @param alarmingObjects
	 *            map containing alarming objects whose domain entity body has to be loaded.
	 * @param bodyList
	 *            map which will be filled with mapped domain entity body.
	 * @throws AgentException
	 *             if any error occurs during batch query of the object in MOFCLI runtime.
	 */
	protected void loadFMTopologyObjects(Map<String, AlarmingObject> alarmingObjects, Map<Long, DomainEntityBody> bodyList) throws AgentException {

		Iterator<AlarmingObject> iterator = alarmingObjects.values().iterator();

		while (iterator.hasNext()) {
			AlarmingObject alarmingObject = iterator.next();
			try {
				DomainEntityBody domainEntityBody = fmTopologyDataMapper.mapFMTopologyAspects(alarmingObject, myAspects);
				// A deleted entity is logged and skipped, leaving no body in the result.
				bodyList.put(alarmingObject.getId(), domainEntityBody);
			} catch (EntityDeletedException exception) {
				LOGGER.log(Level.SEVERE, "Entity Deleted Exception thrown when fetching object", exception);
			}
		}
	}

	/**
	 * load data from Nasda and map it to domain entity body.
	 * 
	 * @param managedObjects
	 *            map containing managed objects whose domain entity body has to be loaded.
	 * @param bodyList
	 *            map which will be filled with mapped domain entity body.
	 * @throws AgentException
	 *             if any error occurs during batch query of the object in MOFCLI runtime.
	 */
	protected void loadNasdaObjects(Map<String, ManagedObject> managedObjects, Map<Long, DomainEntityBody> bodyList) throws AgentException {
		Iterator<ManagedObject> iterator = managedObjects.values().iterator();
		while (iterator.hasNext()) {
			ManagedObject managedObject = iterator.next();
			String dn = managedObject.getDN();
			try {
				long managedObjectID = managedObject.getId();
				DomainEntityBody domainEntityBody = NasdaDataMapper.mapBodyWithCommonAspectOnly(managedObject, myAspects);
				// Only connectivity-adapted objects get the FM aspects merged; for any other
				// adaptation the alarming object is still dropped from the map so it is not mapped
				// a second time.
				if (alarmingObjectsMap.containsKey(dn)) {
					if ("com.jalrorio.netact.nasda.connectivity".equals(managedObject.getMOClassDef().getAdaptationId())) {
						AlarmingObject alarmingObject = alarmingObjectsMap.get(dn);
						mergeBodyWithFMTopologyRelatedAspects(domainEntityBody, alarmingObject);
						NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObject.getAlarmingObjectLite());
					}
					alarmingObjectsMap.remove(dn);
				}
				bodyList.put(managedObjectID, domainEntityBody);
			} catch (EntityDeletedException e) {
				LOGGER.severe("Entity Deleted Exception thrown when fetching object for DN :" + dn);
				LOGGER.severe("Message : " + e.getMessage());
			}
		}

	}

	/**
	 * Add the FM topology related aspects of the alarming object to the domain entity body.
	 */
	private void mergeBodyWithFMTopologyRelatedAspects(DomainEntityBody domainEntityBody, AlarmingObject alarmingObject) throws AgentException,
			EntityDeletedException {
		fmTopologyDataMapper.mapSecondaryClassDefs(domainEntityBody, alarmingObject.getAlarmingObjectLite());
		// Secondary class definitions are always merged; the FM topology aspects only when the
		// object is not Nasda-only.
		if (!AbstractDataMapper.isNasdaOnlyObject(alarmingObject.getAlarmingObjectLite())) {
			fmTopologyDataMapper.mapBodyWithFMTopologyAspects(domainEntityBody, alarmingObject, myAspects);
		}
	}

	/**
	 * Parent alarming object lites are held by the mapper, not by this iterator.
	 */
	public void setParentAlarmingObjectLites(Map<String, AlarmingObjectLite> parentAlarmingObjectLites) {
		fmTopologyDataMapper.setParentAlarmingObjectLites(parentAlarmingObjectLites);
	}

	public Map<String, AlarmingObjectLite> getParentAlarmingObjectLites() {
		return fmTopologyDataMapper.getParentAlarmingObjectLites();
	}

	/**
	 * @param managedObjectsMap
	 *            the managedObjectsMap to set
	 */
	public void setManagedObjectsMap(Map<String, ManagedObject> managedObjectsMap) {
		this.managedObjectsMap = managedObjectsMap;
	}

	/**
	 * @param alarmingObjectsMap
	 *            the alarmingObjectsMap to set
	 */
	public void setAlarmingObjectsMap(Map<String, AlarmingObject> alarmingObjectsMap) {
		this.alarmingObjectsMap = alarmingObjectsMap;
	}

	/**
	 * @return the managedObjectsMap
	 */
	public Map<String, ManagedObject> getManagedObjectsMap() {
		return managedObjectsMap;
	}

	/**
	 * @return the alarmingObjectsMap
	 */
	public Map<String, AlarmingObject> getAlarmingObjectsMap() {
		return alarmingObjectsMap;
	}
}
