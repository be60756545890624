/*
 * Reacts to change events on a filter domain entity by refreshing the filter's names and pushing
 * them into the desktop view. The view is given at construction and used on every event: its
 * controller supplies the current filter, whose names are recomputed from its own entity and
 * attribute lists before the view's display name and combo box entry are updated. The two checked
 * exceptions from the model are logged, not rethrown, so the event source never sees them.
 */
package com.nokia.oss.monfmt.fmtevl.listeners;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.interfaces.DesktopViewInterface;
import com.nokia.oss.monfmt.fmtevl.model.EventFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FilterEntityListener extends DomainEntityAdapter {

    private static final String CLASS_NAME = FilterEntityListener.class.getSimpleName();
    private static final Logger LOGGER = Logger.getLogger(FilterEntityListener.class.getName());
    /**
     * Fixed at construction; every event goes through this view, so it must be non-null.
     */
    private DesktopViewInterface desktopView;

    public FilterEntityListener(DesktopViewInterface desktopView) {
        this.desktopView = desktopView;
    }

    @Override
    public void aspectChanged(DomainEntityEvent event) {
        // The event details are logged on entry; the exiting record is written after either catch,
        // so it is skipped only when an unchecked exception escapes.
        LOGGER.entering(CLASS_NAME, "aspectChanged", event.getDetails());
        try {
            updateFilterAspect();
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.WARNING, "Entity deleted: " + e.getMessage(), e);
        } catch (AgentException e) {
            LOGGER.log(Level.SEVERE, "Agent exception occurred: " + e.getMessage(), e);
        }
        LOGGER.exiting(CLASS_NAME, "aspectChanged");
    }

    /**
     * Does nothing when the view has no controller or the controller has no filter.
     */
    private void updateFilterAspect() throws EntityDeletedException, AgentException {
        DesktopController desktopController = desktopView.getController();
        if (desktopController != null) {
            EventFilter filter = desktopController.getFilter();
            if (filter != null) {
                // Names are recomputed first so that the following two view calls read the updated
                // names rather than stale ones.
                filter.evaluateAndSetFilterNames(filter.getFilterableEntitiesList(), filter.getFilteringAttributesList());// To set the filternames
                desktopView.setDisplayName(filter);
                desktopView.updateFilterComboBoxByEntry(filter);
            }
        }
    }
}
