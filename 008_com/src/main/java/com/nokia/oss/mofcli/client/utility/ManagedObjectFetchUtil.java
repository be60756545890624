package com.nokia.oss.mofcli.client.utility;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.mofcli.client.impl.UpdateAspectIterator;

import java.util.ArrayList;
import java.util.List;

/**
 * ManagedObjectFetchUtil is a utility class which will load the Domain Entity list.
 * <p/>
 * It accepts the list of dns and returns the list of DomainEntity corresponding to the DN.
 */
public class ManagedObjectFetchUtil {
    /**
     * This Method will loads the Domain Entity list.
     * <p/>
     * It accepts the list of dns, uses an empty String array of Aspects and returns the list of DomainEntity corresponding to the DN.
     *
     * @param dns list of DN
     * @return List of Domain Entity.
     * @throws AgentException if fetching the bodies fails
     */
    public List<DomainEntity> loadDomainEntities(final List<String> dns) throws AgentException {
        final String[] aspects = new String[] {};

        final DomainEntityBody[] result = new DomainEntityBody[dns.size()];
        final UpdateAspectIterator itr = new UpdateAspectIterator(dns, aspects);
        itr.fetchBodies(itr.getDnList(), result);
        final List<DomainEntity> actualDeList = new ArrayList<DomainEntity>();
        DomainEntity actualDe = null;
        for (final DomainEntityBody body : result) {
            if (body != null) {
                actualDe = body.getReference();
                actualDeList.add(actualDe);
            }
        }
        return actualDeList;
    }
}
