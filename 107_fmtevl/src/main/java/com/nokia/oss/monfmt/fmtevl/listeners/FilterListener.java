/*
 * Keeps one FilterEntityListener attached to the filter entities of the current filter,
 * re-attaching it whenever the filter's entity lists are replaced. registerFilterListener first
 * detaches from the old lists, stores the new ones and then attaches on the Swing event thread,
 * deferring the attach with invokeLater when called from another thread. deRegisterListener
 * detaches and drops both the listener and the stored lists.
 */
package com.nokia.oss.monfmt.fmtevl.listeners;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

public class FilterListener {

	private FilterEntityListener filterEntityListener;
	private List<FilterableEntitiesList> filterableEntitiesList;	
	private static final Logger LOGGER = Logger.getLogger(FilterListener.class.getName());

	public FilterListener(DesktopViewInterface desktopView) {
		filterEntityListener = new FilterEntityListener(desktopView);
	}

	FilterEntityListener getFilterEntityListener() {
		return filterEntityListener;
	}

	
	/**
	 * A failure while detaching from the old lists is only logged, so the listener may stay
	 * attached to some old entities while it is attached to the new ones.
	 */
	public void registerFilterListener(List<FilterableEntitiesList> filterableEntitiesList) {
		try {
			removeFilterListener();
		} catch (AgentException e) {
			LOGGER.log(Level.SEVERE, "Agent Exception: "+ e.getMessage(), e);
		}
		// Stored before the attach runs; a deferred attach reads this field when it executes, so a
		// later register or deregister call in between changes what it sees.
		this.filterableEntitiesList = filterableEntitiesList;
		if (SwingUtilities.isEventDispatchThread()) {
			addFilterListener();
		} else {
			Runnable runner = new Runnable() {
				@Override
				public void run() {
					addFilterListener();
				}
			};
			SwingUtilities.invokeLater(runner);
		}
	}

	public void deRegisterListener() {
		try {
			removeFilterListener();
		} catch (AgentException e) {
			LOGGER.log(Level.SEVERE, "Agent Exception: "+ e.getMessage(), e);
		} finally {
			// Cleared in finally, so even after a failed removal getFilterEntityListener returns
			// null and the stored lists are gone.
			filterEntityListener = null;
			filterableEntitiesList = null;
		}
	}

	/**
	 * Attaches only to the first entity of each list whose entity type id is "DESFIL_Filter";
	 * other lists are skipped, and a null field adds nothing.
	 */
	private void addFilterListener() {
		try {
			if (filterableEntitiesList != null) {
				for (int i = 0; i < filterableEntitiesList.size(); i++) {
					FilterableEntitiesList list = filterableEntitiesList.get(i);
					if ("DESFIL_Filter".equals(list.getEntityTypeId())) {
						list.get(0).addDomainEntityListener(getFilterEntityListener());
					}
				}
			}
		} catch (AgentException e) {
			LOGGER.log(Level.SEVERE, "Agent Exception: "+ e.getMessage(), e);
		}
	}

	/**
	 * Unlike the attach step, this detaches from the first entity of every list regardless of
	 * type; the first AgentException stops the loop, leaving later lists untouched.
	 */
	private void removeFilterListener() throws AgentException {
		if (filterableEntitiesList != null) {
			for (int i = 0; i < filterableEntitiesList.size(); i++) {
				FilterableEntitiesList list = filterableEntitiesList.get(i);
				list.get(0).removeDomainEntityListener(getFilterEntityListener());
			}
		}
	}

}
