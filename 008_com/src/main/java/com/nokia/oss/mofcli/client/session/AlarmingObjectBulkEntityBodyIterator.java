/*
 * Serves domain entity bodies for a fixed list of DNs, one page at a time. Each call to
 * getNextDomainEntityBodies takes the next slice of DNs and, when those aspects are requested,
 * loads unknown status and notes indicators for the slice into the shared data mapper. It then
 * queries the alarming objects for the slice from the working set connector and maps each one into
 * a body. The DN cursor moves forward only after a slice is mapped without an agent error.
 * Package-private factory methods supply the collection, the connector and the retriever.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.BulkEntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.unknownstatus.interfaces.UnknownStatusRetriever;
import com.jalrorio.oss.fm.model.AlarmingObject;
import com.jalrorio.oss.fm.model.UnknownStatus;
import com.jalrorio.oss.mofcli.client.remoteconnector.WorkingSetAPIConnector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.util.Lookup;

public class AlarmingObjectBulkEntityBodyIterator implements BulkEntityBodyIterator {

    private List<String> dns = null;
    /**
     * Index of the first DN not yet returned; starts at 0.
     */
    private int dnCounter;
    /**
     * Shared across pages; the per-slice unknown status and notes maps are set on it before
     * mapBody runs for that slice.
     */
    private AlarmingObjectDataMapper alarmingObjectDataMapper;
    private String[] aspects;

    private static final Logger LOGGER = Logger.getLogger(AlarmingObjectBulkEntityBodyIterator.class.getName());

    public AlarmingObjectBulkEntityBodyIterator(final List<String> dnList, final String[] aspects) {

        this.dns = dnList;
        this.aspects = aspects;
        alarmingObjectDataMapper = new AlarmingObjectDataMapper(aspects);
    }

    @Override
    public DomainEntityBody[] getNextDomainEntityBodies(int howMany) throws NoSuchElementException {

        // Create an empty list first.
        EntityBodyCollection bodyList = createEntityBodyCollection();

        // Once every DN has been served this is 0, and an empty array is returned.
        final int remainingDns = dns.size() - dnCounter;

        if (remainingDns > 0) {
            // Example: with 5 DNs, the cursor at 4 and howMany 3, remaining is 1 and count is 1,
            // so the slice is index 4 alone and the cursor ends at 5.
            final int count = Math.min(remainingDns, howMany);
            try {
                final List<String> subList = dns.subList(dnCounter, count + dnCounter);

                // These run before mapAlarmingObject so that the mapper already holds this slice's
                // status and notes maps when it maps the bodies.
                mapFMAspects(subList);
                mapNotesIndicator(subList);

                // map the alarming objects retrieved from the WorkingSetApiConnector into bodyList
                mapAlarmingObject(bodyList, fetchAlarmingObjects(subList).values());

                // Skipped on AgentException, so the next call starts from the same slice.
                dnCounter += count;
            }
            catch (AgentException e) {
                // The agent error is rethrown as an unchecked exception, with the original kept as
                // cause and annotation.
                IllegalStateException state = new IllegalStateException(e.getMessage());
                LOGGER.log(Level.SEVERE, e.getMessage(), e);
                state.initCause(e);
                ErrorManager.getDefault().annotate(state, e.getMessage());
                throw state;
            }
        }

        return bodyList.toArray();
    }

    @Override
    public void remove() {
        // Resets the cursor and drops the DN list.
        dnCounter = 0;
        dns = null;
    }

    EntityBodyList createEntityBodyCollection() {
        return new EntityBodyList("MOFCLI_MofObject");
    }

    /**
     * @param subList
     * @return the alarming objects for the given DNs, keyed by DN
     * @throws AgentException
     */
    Map<String, AlarmingObject> fetchAlarmingObjects(List<String> subList) throws AgentException {
        // The DNs go through a HashSet, so a duplicate DN in the slice is queried once; a DN
        // missing from the returned map produces no body.
        return getWorkingSetApiConnector().queryAlarmingObjects(new HashSet<String>(subList));
    }

    /**
     * @return WorkingSetAPIConnector
     */
    WorkingSetAPIConnector getWorkingSetApiConnector() {
        // A new connector is created on each call.
        return new WorkingSetAPIConnector();
    }

    /**
     * @return true if UnknownStatus or AlarmStates is contained in aspects, otherwise false
     */
    private boolean existFMAspects() {

        final List<String> aspectList = Arrays.asList(aspects);
        // Unknown status is fetched when either of these two aspects is requested.
        return aspectList.contains("UnknownStatus") || aspectList.contains("AlarmStates");
    }

    /**
     * This method calls the UnknownStatusRetriever to retrieve the unknown status for a set of FMObjects.
     * 
     * @param subList
     * @throws AgentException
     */
    private void mapFMAspects(List<String> subList) throws AgentException {

        if (existFMAspects()) {
            UnknownStatusRetriever unknownStatusRetriever = getUnknownStatusRetriever();
            Map<String, UnknownStatus> unknownStatus = unknownStatusRetriever
                    .getUnknownStatus(new HashSet<String>(subList));
            alarmingObjectDataMapper.setUnknownStatus(unknownStatus);
        }
    }

    /**
     * @return UnknownStatusRetriever
     */
    UnknownStatusRetriever getUnknownStatusRetriever() {
        // Resolved from the global Lookup on each call.
        return Lookup.getDefault().lookup(UnknownStatusRetriever.class);
    }

    /**
     * This method calls the mapBody method of the alarmingObjectDataMapper to map the MOF DomainEntityBody.
     * 
     * @param bodyList
     * @param values
     * @throws AgentException
     */
    private void mapAlarmingObject(final EntityBodyCollection bodyList, final Collection<AlarmingObject> values)
            throws AgentException {

        for (final AlarmingObject alarmingObject : values) {
            DomainEntityBody domainEntityBody = null;
            try {
                domainEntityBody = alarmingObjectDataMapper.mapBody(alarmingObject);
                bodyList.add(domainEntityBody);
            }
            catch (final EntityDeletedException e) {
                LOGGER.log(Level.WARNING, "Entity Deleted Exception occurred", e);
            }
        }
    }

    /**
     * This method calls NotesUtility.getNotesIndicators to retrieve the notes indicators for a set of FMObjects.
     * 
     * @param subList
     * @throws AgentException
     */
    private void mapNotesIndicator(List<String> subList) throws AgentException {

        final List<String> aspectList = Arrays.asList(aspects);
        // Notes indicators are fetched only when this aspect is requested; otherwise the mapper
        // keeps whatever map it held before.
        if (aspectList.contains("NotesIndicatorAspect")) {
            Map<String, Boolean> notesIndicator = NotesUtility.getNotesIndicators(new ArrayList<String>(subList));
            alarmingObjectDataMapper.setNotesIndicator(notesIndicator);
        }
    }
}
