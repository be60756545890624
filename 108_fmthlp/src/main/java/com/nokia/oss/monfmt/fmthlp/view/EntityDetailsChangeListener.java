/*
 * Handles change and deletion events for the entities shown in the details view by posting the
 * work to the default RequestProcessor, so it runs away from the thread that delivers the event.
 * Each event gets its own update or delete processor, built around the shared controller.
 * Exceptions inside the posted tasks are logged and not rethrown: deleted-entity errors as
 * warnings, agent and runtime errors as severe.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.RequestProcessor;

/**
 * Listener for changes in the displayed entities.
 */
class EntityDetailsChangeListener extends DomainEntityAdapter {

    /**
     * Handed to every processor this listener creates, so all of them act on the same controller.
     */
    private EntityDetailsController controller;

    private static final Logger LOGGER = Logger.getLogger(EntityDetailsChangeListener.class.getName());

    /**
     * Creates a new instance for the given controller.
     * @param controller the controller
     */
    public EntityDetailsChangeListener(EntityDetailsController controller) {
        this.controller = controller;
    }

    @Override
    public void aspectChanged(final DomainEntityEvent event) {
        try {
            // The display name is read only for its exceptions. A deleted entity is logged as a
            // warning and an agent failure as severe, and the update is posted in either case.
            event.getEntity().getDisplayName();
        } catch (EntityDeletedException ex) {
            logWarning(ex);
        } catch (AgentException ex) {
            logSevere(ex);
        }
        Runnable runnable = getUpdateRunnable(event);
        RequestProcessor.getDefault().post(runnable);
    }

    /**
     * The processor is created on the calling thread when the task is built, not when the task
     * runs.
     */
    Runnable getUpdateRunnable(final DomainEntityEvent event) {
        final EntityUpdateProcessor updateProcessor = getEntityUpdateProcessor();
        return new Runnable() {
            @Override
            public void run() {
                try {
                    updateProcessor.processUpdate(event);
                } catch (AgentException agentException) {
                    logSevere(agentException);
                } catch (EntityDeletedException deletedException) {
                    logWarning(deletedException);
                } catch (RuntimeException ex) {
                    logSevere(ex);
                }
            }
        };
    }

    @Override
    public void entityDeleted(DomainEntityEvent event) {
        Runnable runnable = getDeletionRunnable(event);
        RequestProcessor.getDefault().post(runnable);
    }

    /**
     * Only agent and runtime exceptions are caught here.
     */
    Runnable getDeletionRunnable(final DomainEntityEvent event) {
        final EntityDeleteProcessor deleteProcessor = getEntityDeleteProcessor();
        return new Runnable() {
            @Override
            public void run() {
                try {
                    deleteProcessor.processDelete(event);
                } catch (AgentException e) {
                    logSevere(e);
                } catch (RuntimeException e) {
                    logSevere(e);
                }
            }
        };
    }

    private void logSevere(Exception e) {
        LOGGER.log(Level.SEVERE, "Exception occured : ", e);
    }

    private void logWarning(Exception ede) {
        LOGGER.log(Level.WARNING, "Entity deleted exception occured : ", ede);
    }

    /**
     * Each call builds a new processor, so no processor state carries over from one event to the
     * next.
     */
    EntityDeleteProcessor getEntityDeleteProcessor() {
        return new EntityDeleteProcessor(controller);
    }

    EntityUpdateProcessor getEntityUpdateProcessor() {
        return new EntityUpdateProcessor(controller);
    }
}
