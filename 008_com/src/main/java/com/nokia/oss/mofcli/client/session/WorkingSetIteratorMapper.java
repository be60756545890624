/*
 * Hands out working sets in batches, as domain entity bodies, for a bulk iterator. The constructor
 * keeps the supplied list, replacing null with an empty list, and starts a cursor at zero. Each
 * getNextDomainEntityBodies call maps the next models through WorkingSetDataMapper and advances
 * the cursor, so successive calls continue where the last one stopped. remove drops the list and
 * the mapper and resets the cursor.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.jalrorio.oss.fm.ejb.ws.data.WorkingSet;

import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class which maps WorkingSet models to WorkingSet Body objects
 * 
 */
public class WorkingSetIteratorMapper implements BulkEntityBodyIterator {
	private static final String CLASS_NAME = WorkingSetIteratorMapper.class
			.getSimpleName();
	private static final Logger LOGGER = Logger
			.getLogger(WorkingSetIteratorMapper.class.getName());

	private List<WorkingSet> workingSetModelsList;
	/**
	 * Index of the next model to map. It rises by one per mapped model and never passes the list
	 * size.
	 */
	private int workingSetModelsCounter = 0;
	private WorkingSetDataMapper workingSetDataMapper;
	// The working set models are held completely in memory, so they are
	// mapped directly from the list.

	public WorkingSetIteratorMapper(final List<WorkingSet> workingSetModelsList) {
		workingSetDataMapper = WorkingSetDataMapper.getNewInstance();
		// The list reference is kept, not copied, so later changes to the caller's list affect
		// what is returned.
		this.workingSetModelsList = workingSetModelsList == null ? Collections
				.<WorkingSet> emptyList() : workingSetModelsList;
	}

	@Override
	public DomainEntityBody[] getNextDomainEntityBodies(final int howManyToLoad)
			throws NoSuchElementException {
		LOGGER.entering( CLASS_NAME, "getNextDomainEntityBodies",  "howMany to load: " + howManyToLoad );
		// Bodies are gathered into a list tagged WorkingSet_Entity and returned as an array.
		final EntityBodyCollection entityBodyCollection = new EntityBodyList(
				"WorkingSet_Entity");

		final int remainingWorkingSetModels = workingSetModelsList.size()
				- workingSetModelsCounter;
		// Worked example: with 5 models, a counter of 3 and howMany 4, remaining is 2, so 2 bodies
		// are returned and the counter becomes 5. The next call returns an empty array. A zero or
		// negative howMany also yields an empty array.
		final int howManyToLoadNow = howManyToLoad > remainingWorkingSetModels ? remainingWorkingSetModels
				: howManyToLoad;

		LOGGER.log(Level.FINEST,  "remainingWorkingSetModels: {0}, howManyToLoadNow: {1}",
				new Object[] { remainingWorkingSetModels, howManyToLoadNow });

		for (int i = 0; i < howManyToLoadNow; i++) {
			final WorkingSet workingSetModel = workingSetModelsList
					.get(workingSetModelsCounter);
			final DomainEntityBody workingSetBody = workingSetDataMapper
					.mapWorkingSetModelToWorkingSetBody(workingSetModel);

			addDomainEntityBodyToCollection(entityBodyCollection,
					workingSetBody);
			// Advancing per model keeps the cursor in step with what has been handed out, so no
			// model is returned twice.
			workingSetModelsCounter++;
		}

		LOGGER.exiting(CLASS_NAME, "getNextDomainEntityBodies",
				"Returning bodies size: " + entityBodyCollection.size()
						+ ", workingSetModelsCounter: " + workingSetModelsCounter);

		return entityBodyCollection.toArray();
	}

	/**
	 * Protected so a subclass can change how each body is collected.
	 */
	protected void addDomainEntityBodyToCollection(
			final EntityBodyCollection entityBodyCollection,
			final DomainEntityBody workingSetBody) {
		entityBodyCollection.add(workingSetBody);
	}

	@Override
	public void remove() {
		workingSetDataMapper = null;
		// After remove the list is null, so getNextDomainEntityBodies must not be called again.
		workingSetModelsList = null;
		workingSetModelsCounter = 0;
	}
}
