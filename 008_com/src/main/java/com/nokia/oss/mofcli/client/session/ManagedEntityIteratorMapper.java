package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.ManagedEntityValueIterator;

import org.openide.ErrorManager;

/**
 * 
 * Implementation of the EntityBodyIterator interface.
 */
public class ManagedEntityIteratorMapper implements BulkEntityBodyIterator {

	private static final Logger LOGGER = Logger.getLogger(ManagedEntityIteratorMapper.class
			.getName());
	/**
	 * Keyed by id. Entries matched to a NASDA object by the same id are removed, so they are not
	 * also returned as separate FM bodies.
	 */
	private Map<Long, AlarmingObjectLite> alarmObjectMap = new HashMap<Long,AlarmingObjectLite>();

	private List<ManagedObject> nasdaObjects;

	private String[] nasdaAspects;

	private Set<AlarmingObjectLite> fmTopologyObjects;

	private String[] fmTopologyAspects;

	//tracks the number of nasda objects returned
	int nasdaObjectReturnedCounter = 0;

	//tracks the number of fm topology objects returned
	int fmTopologyObjectReturnedCounter = 0;

	private Iterator<AlarmingObjectLite> fmTopologyObjectsIterator;

	private FMTopologyDataMapper fmTopologyDataMapper = new FMTopologyDataMapper();

	/**
	 * Constructor that ignores its arguments and leaves the iterator unpopulated
	 */
	public ManagedEntityIteratorMapper(final ManagedEntityValueIterator entityIterator,
			final String[] aspectNames) {
		
	}

	/**
	 * Constructor used to populate the nasda and fm topology objects
	 */
	public ManagedEntityIteratorMapper(final List<ManagedObject> nasdaRootObjects,
			final Set<AlarmingObjectLite> alarmingObjects, final String[] nasdaAspects, final String[] fmTopologyAspects) {
		this.nasdaObjects  = nasdaRootObjects;
		this.fmTopologyObjects = alarmingObjects;
		// This iterator is drained by populateAlarmingObjectMap and is exhausted afterwards.
		this.fmTopologyObjectsIterator = this.fmTopologyObjects.iterator();
		this.nasdaAspects  = nasdaAspects;
		this.fmTopologyAspects  = fmTopologyAspects;
		populateAlarmingObjectMap();
	}

	/**
	 * populates the alarmingObjectLite map keyed by id
	 */
	private void populateAlarmingObjectMap() {
		while (this.fmTopologyObjectsIterator.hasNext()) {
			final AlarmingObjectLite alarmingObjectLite = this.fmTopologyObjectsIterator.next();
			
			// Objects with a duplicate id replace earlier ones, so the map can be smaller than the
			// set.
			this.alarmObjectMap.put(alarmingObjectLite.getId(), alarmingObjectLite);
			
		}
	}

	/**
	 * Return the next set of objects.
	 * 
	 * @throws NoSuchElementException
	 *             if no more object is available.
	 */
	@Override
	public DomainEntityBody[] getNextDomainEntityBodies(final int howMany) throws NoSuchElementException {

		DomainEntityBody[] bodies = null;
		try {
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, "Trying to fetch {0} objects from both NASDA and FMT",
						howMany);
			}
			//get all the objects from nasda matching how many - from MAP
			EntityBodyCollection bodyList = getMergedDomainEntityBodies(howMany);
			//get from fm-topology objects if needed
			// if total number of nasda objects were lessthan how many
			final int size = bodyList.size();
			// NASDA objects fill the batch first and FM-only objects fill the rest. For example,
			// howMany=10 with 4 NASDA bodies gives up to 6 from the map. A skipped deleted NASDA
			// entity is replaced by the next one, so FM objects are drawn only after NASDA runs out.
			if (size < howMany) {
				//reset - how may to fetch from fm topology
				final int howmanyFromFMTopology = howMany - size;
				 bodyList = getFMTopologyObjects(bodyList, howmanyFromFMTopology);
			}

			bodies = bodyList.toArray();
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.log(Level.FINEST, "Fetched {0} objects from both NASDA and FMT",
						bodies.length);
			}

		} catch (final AgentException e) {
			// The interface method declares only NoSuchElementException, so the checked
			// AgentException is rethrown unchecked, with the original kept as its cause.
			final IllegalStateException state = new IllegalStateException(e.getMessage());
			state.initCause(e);
			ErrorManager.getDefault().annotate(state, e.getMessage());
			throw state;

		}

		return bodies;
	}

	private EntityBodyCollection getFMTopologyObjects(final EntityBodyCollection entityBodyCollection,
			final int howMany) throws AgentException {
		//copy collection
		final EntityBodyCollection bodyList = new EntityBodyList(entityBodyCollection);
		final int mapSize = this.alarmObjectMap.size();
		final int remainingObjects = mapSize - this.fmTopologyObjectReturnedCounter;
		final int count = howMany > remainingObjects ? remainingObjects : howMany;
		// The counter is a position in this list, which is rebuilt from the HashMap on every call.
		// It stays valid only while the map is unchanged between calls.
		final List<Long> keyList = new ArrayList<Long>(this.alarmObjectMap.keySet());
		if (this.fmTopologyObjectReturnedCounter < mapSize)  {
			int counterValue = this.fmTopologyObjectReturnedCounter;
			// The loop is bounded by the counter, which advances with i. For example, counter=3
			// and count=2 reads positions 3 and 4.
			for (int i = counterValue;this.fmTopologyObjectReturnedCounter < count + counterValue; i++) {
				//get all the values from the set in the order..
				try {
					//we get the Objects from the keyList and add to body 
					final AlarmingObjectLite alarmingObject = this.alarmObjectMap.get(keyList.get(i));
					final DomainEntityBody domainEntityBody = mapValueToBody(alarmingObject);
					bodyList.add(domainEntityBody);
				} catch (final EntityDeletedException e) {
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.log(Level.FINEST, "Entity Deleted Exception occurred", e);
					}
				}
				this.fmTopologyObjectReturnedCounter++;
			}
		}
		
		return bodyList;
	}

	/**
	 * Maps an fm topology object to a domain entity body.
	 * 
	 * @throws EntityDeletedException 
	 * @throws AgentException 
	 */
	DomainEntityBody mapValueToBody(final AlarmingObjectLite alarmingObject) throws AgentException, EntityDeletedException {
		
		DomainEntityBody domainEntityBody  = this.fmTopologyDataMapper.mapBody(alarmingObject, this.fmTopologyAspects  );
	
		return domainEntityBody;

	}

	/**
	 * Iterate through the nasda objects and map it to EntityBoby. If an fm
	 * topology object exists for a nasda object, its data is merged into the
	 * body and it is removed from the alarm map
	 * 
	 * @throws AgentException
	 */
	private EntityBodyCollection getMergedDomainEntityBodies(final int howMany) throws AgentException {
		final EntityBodyCollection bodyList = new EntityBodyList("MOFCLI_MofObject");
		
		// NASDA objects are taken until the batch is full or none remain.
		while (bodyList.size() < howMany && this.nasdaObjectReturnedCounter < this.nasdaObjects.size()) {
			//get all the values from the list in the order..
			try {	
				// NASDA objects are read in list order, using the counter as index.
				final ManagedObject managedObject = this.nasdaObjects.get(this.nasdaObjectReturnedCounter);
				final DomainEntityBody domainEntityBody = mapValueToBody(managedObject, this.nasdaAspects);
				
				// check and add if any fm topology object is present for the nasda object
				final long nasdaId = managedObject.getId();
				// If mapping throws EntityDeletedException before this point, the FM entry stays
				// in the map and may later be returned on its own.
				if (this.alarmObjectMap.containsKey(nasdaId)) {
					final AlarmingObjectLite alarmingObjectLite = this.alarmObjectMap.get(nasdaId);
					//map our custom map secondary class objects to the domain entity body
	    			this.fmTopologyDataMapper.mapSecondaryClassDefs(domainEntityBody,  alarmingObjectLite);
					//map the NESubtype
	    			NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObjectLite);
	    			this.fmTopologyDataMapper.mapAlarmAndMamoAspects(alarmingObjectLite, domainEntityBody);
	    			//remove from map
	    			this.alarmObjectMap.remove(nasdaId);
					
					
				}
				bodyList.add(domainEntityBody);
			} catch (final EntityDeletedException e) {
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.log(Level.FINEST, "Entity Deleted Exception occurred", e);
				}
			}
			// The counter advances even when the entity was deleted, so that object is never
			// retried.
			this.nasdaObjectReturnedCounter++;
		
		}
		
		return bodyList;

	}

	/**
	 * Maps a nasda object to a domain entity body with the common aspects only.
	 * 
	 * @throws EntityDeletedException 
	 * @throws AgentException 
	 */
	protected DomainEntityBody mapValueToBody(final ManagedObject managedObject, final String[] aspects) throws AgentException, EntityDeletedException {
		
		DomainEntityBody domainEntityBody  = NasdaDataMapper.mapBodyWithCommonAspectOnly(managedObject, aspects );
	
		return domainEntityBody;

	}

	/**
	 * Releases the held objects and resets the counters.
	 */
	@Override
	public void remove() {

		// Non-empty holders are set to null, so this instance cannot be read from again after
		// remove().
		if (!nasdaObjects.isEmpty()) {
			nasdaObjects = null;
		}
		if (!alarmObjectMap.isEmpty()) {
			alarmObjectMap = null;

		}

		if (!fmTopologyObjects.isEmpty()) {
			fmTopologyObjects = null;
		}

		nasdaObjectReturnedCounter = 0;
		fmTopologyObjectReturnedCounter = 0;
		
	}
}
