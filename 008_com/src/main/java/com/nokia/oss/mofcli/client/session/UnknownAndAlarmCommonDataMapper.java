package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;
import com.jalrorio.oss.fm.model.ObjectState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class to handle common mapping of data aspects.
 */
public class UnknownAndAlarmCommonDataMapper
{
    private static final Logger LOGGER = Logger.getLogger(UnknownAndAlarmCommonDataMapper.class.getName());

    /**
     * Maps object state data to aspects.
     *
     * @param objectStateDataCollection <p>
     *
     * @return the domain entity bodies <p>
     */
    public static DomainEntityBody[] mapObjectStateData(final Collection<ObjectState> objectStateDataCollection) {
        final List<String> distinguishedNames = new ArrayList<String>();

        // Order and duplicates are kept, so result index i matches the collection's iteration
        // order. A null collection throws NullPointerException.
        for (ObjectState objectState : objectStateDataCollection) {
            distinguishedNames.add(objectState.getDn());
        }

        return fetchBodiesWithAspects(distinguishedNames);
    }

    /**
     * Fetch the domain entity bodies for the distinguished names in the requested aspects.
     *
     * @param dnList <p>
     *
     * @return the domain entity bodies <p>
     */
    public static DomainEntityBody[] fetchBodiesWithAspects(List<String> dnList) {
        // Always these three aspects. The third brings the containment data along with the status
        // aspects.
        final String[] aspects = new String[3];

        aspects[0] = "UnknownStatus";
        aspects[1] = "AlarmStates";

        //added to fetch the containment details
        aspects[2] = "ContainmentAspect#Nasda";

        // Sized to the DN list and filled in place by fetchBodies. An empty list gives an empty
        // array.
        final DomainEntityBody[] result = new DomainEntityBody[dnList.size()];
        final UpdateAspectIterator iterator = new UpdateAspectIterator(dnList, aspects);

        try {
            iterator.fetchBodies(iterator.getDnList(), result);
        } catch (AgentException e) {
            // The failure is only logged. The array is still returned, possibly with null entries.
            LOGGER.log(Level.SEVERE, "Error occured while fetching the domain entity bodies", e); // NOT LOCALIZABLE
        }

        return result;
    }
}
