package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import org.openide.ErrorManager;

/**
 * Model for AssociatedMoList
 * 
 */

public class AssociatedMoListModel extends MoListModel {

	public AssociatedMoListModel(MoList view) {
		super(view);
	}

	/**
	 * Helper method: Helper method to implement query Objects for associated mrs/sites
	 * 
	 * @param domainEntity
	 *            object for the group selected
	 * @return list of querried objects
	 */
	public EntityIterator queryObjects(DomainEntity domainEntity )
			throws AgentException {
		EntityIterator list = null;

		try {
			final MofInterfaceAgent agent = (MofInterfaceAgent) AgentLookup
					.getDefault().lookup(
					"MOFCLI_MofInterfaceAgent");
			// The view's required aspects are not queried directly. Only those returned by
			// getAspectsWithUnknownStatus are passed to the agent.
			final String[] aspectsToQuery = this.getMyView().getTableModel().getRequiredAspects();
			final String aspectNames[] = getAspectsWithUnknownStatus(aspectsToQuery);
			
			list = agent.queryByWorkingSet(domainEntity, aspectNames);
			
		} catch (final IllegalArgumentException iae) {
			throw new AgentException(iae.getMessage(), iae);
		} catch (final EntityDeletedException ede) {
			throw new AgentException(ede.getMessage(), ede);
		}
		return list;
	}
	
	/**
	 * Gets the working set for associated mr/site screen
	 * 
	 * @return EntityList of MOWorkingSet
	 */
	protected EntityList getMostRecentlyUsedWorkingSets() {
		// Recent working sets come from the shared global settings, so all associated lists see
		// the same history.
		return GlobalAssociatedMoListSettings.getDefault().getMostRecentlyUsedWorkingSets();
	}

	/**
	 * Sets the working set for associated mr/site screen
	 */
	protected void setMostRecentlyUsedWorkingSet(final DomainEntity ds) {
		GlobalAssociatedMoListSettings.getDefault().setMostRecentlyUsedWorkingSet(ds);
	}

    /**
     * Returns a copy of the list of recent Working sets.
     * 
     * @return EntityList<MOWorkingSet> A list of recent Working Sets
     */
	public EntityList getRecentWorkingSets() {
		final EntityList recent = new EntityList("WorkingSet_Entity");

		// The copy is always taken on the event thread. From another thread, invokeAndWait blocks
		// until the copy is done. If the call is interrupted or fails, the error is reported and
		// the returned list may be empty or partial.
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() { 
					public void run() {
						synchronized (recent) {
							recent.addAll(myRecentWorkingSets);
						}
					}
				});
			} catch (InterruptedException e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
						.notify(ErrorManager.INFORMATIONAL, e);
			} catch (InvocationTargetException e) {
				ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt")
						.notify(ErrorManager.EXCEPTION, e.getCause());
			}
		} else {
			recent.addAll(myRecentWorkingSets);
		}
		// Locking the same list the event-thread runnable locked makes its additions visible to
		// the calling thread.
		synchronized (recent) {
			return recent;
		}
	}
}
