/*
 * Turns a list of lightweight alarming objects into domain entity bodies in batches, using a
 * cursor that persists across calls. Each call clamps the batch to the objects left, maps each one
 * with an agent association mapper, and skips objects whose mapping reports the entity as deleted
 * while still consuming them. Agent failures from mapping are rethrown as an IllegalStateException
 * with the original exception as cause.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class AlarmingObjectLiteEntityIteratorMapper implements
        BulkEntityBodyIterator {

    /**
     * Source list read by index at the cursor; set to null by remove().
     */
    private List<AlarmingObjectLite> alarmingObjectLites;

    /**
     * Cursor: index of the next object to map.
     */
    private int alarmingObjectLitesCounter;

    private AgentAssociationDataMapper alarmingObjectLiteDataMapper;

    private final static Logger LOGGER = Logger
            .getLogger(AlarmingObjectLiteEntityIteratorMapper.class.getName());

    public AlarmingObjectLiteEntityIteratorMapper(
            List<AlarmingObjectLite> alarmingObjectLites) {
        this.alarmingObjectLites = alarmingObjectLites;
        alarmingObjectLiteDataMapper = new AgentAssociationDataMapper();
    }

    @Override
    public DomainEntityBody[] getNextDomainEntityBodies(int howMany)
            throws NoSuchElementException {
        // Any AgentException raised during mapping aborts the batch, and bodies already built in
        // this call are not returned.
        DomainEntityBody[] bodies = null;
        try {
            EntityBodyCollection domainEntityBodies = getDomainEntityBodies(howMany);
            bodies = domainEntityBodies.toArray();
        } catch (AgentException e) {
            IllegalStateException state = new IllegalStateException(
                    e.getMessage());
            LOGGER.log(Level.SEVERE, e.getMessage(), e);
            state.initCause(e);
            ErrorManager.getDefault().annotate(state, e.getMessage());
            throw state;
        }
        return bodies;
    }

    private EntityBodyCollection getDomainEntityBodies(int howMany)
            throws AgentException {
        EntityBodyCollection bodyList = new EntityBodyList(
                "MOFCLI_MofObject");
        int remainingAlarmingObjectLites = alarmingObjectLites.size()
                - alarmingObjectLitesCounter;
        // With nothing left, count is 0 and the loop is skipped, giving an empty result; e.g. 3
        // objects, cursor 1, howMany 5 gives count 2.
        int count = howMany > remainingAlarmingObjectLites ? remainingAlarmingObjectLites
                : howMany;
        for (int i = 0; i < count; i++) {
            AlarmingObjectLite alarmingObjectLite = alarmingObjectLites
                    .get(alarmingObjectLitesCounter);
            DomainEntityBody domainEntityBody = null;
            try {
                domainEntityBody = alarmingObjectLiteDataMapper
                        .mapBody(alarmingObjectLite);
                bodyList.add(domainEntityBody);
            } catch (EntityDeletedException e) {
                LOGGER.log(Level.FINEST, "Entity Deleted Exception occurred", e);
            }
            // Advanced whether or not the mapping succeeded, so a deleted object is never retried.
            alarmingObjectLitesCounter++;
        }
        return bodyList;
    }

    /**
     * Resets the cursor and drops the list reference.
     */
    public void remove() {
        alarmingObjectLitesCounter = 0;
        this.alarmingObjectLites = null;
    }

}
