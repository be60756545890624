/*
 * Fetches the DNs of a tool's root objects and hands them to an iterator that loads their status
 * data in batches. getRootObjectsIterator validates the parameters and builds search criteria with
 * the root flag set to true. It then asks the remote connector for all root DNs under the tool's
 * grouping type and wraps them in ObjectStatusDataIteratorImpl. getRootObjects loads data for a
 * given DN set directly through ObjectStatusAgentHelper.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

public class RootObjectsDelegator extends ObjectStatusAbstractDelegator {

    /**
     * This method returns the iterator which can be used
     * to fetch the OS data for selected tool
     *
     * @param guiParams GUI paramaters
     * @return ObjectStatusDataIterator
     * @throws AgentException
     *             Throws Agent Exception is there is any issue with
     *             fetching the data
     */
    public ObjectStatusDataIterator getRootObjectsIterator(final GuiParameters guiParams) throws AgentException {

        LOGGER.log(Level.FINE, "Getting Root objects Iterator {0}", guiParams);

        // Validation runs before any remote call, so invalid parameters fail without a server
        // request.
        validateGuiParams(guiParams);
        Set<String> rootDns = getRootObjectDNs(guiParams);
        return getIterator(guiParams, rootDns);

    }

    /**
     * Does not call validateGuiParams itself, so callers that come here directly skip that check.
     */
    public Set<String> getRootObjectDNs(final GuiParameters guiParams) throws AgentException {

        ObjectStatusSearchCriteria createObjectSearchCriteria = createObjectSearchCriteria(guiParams, true);

        Set<String> rootDns =
                getObjectStatusRemoteConnector().getAllRootDns(
                        ObjectStatusAgentHelper.getGroupingType(guiParams.getToolType()), createObjectSearchCriteria);
        // The read-only wrapper is used only for the log message; the caller receives the
        // connector's set unchanged.
        LOGGER.log(Level.FINE, "Root dns fetched : {0}", Collections.unmodifiableSet(rootDns));
        return rootDns;
    }

    public List<ObjectStatusData> getRootObjects(final Set<String> dnSet, final GuiParameters guiParams)
            throws AgentException {

        return ObjectStatusAgentHelper.getRootObjects(dnSet, guiParams);
    }

    /**
     * Package-private, so iterator creation can be overridden within this package.
     */
    ObjectStatusDataIterator getIterator(final GuiParameters guiParams, final Set<String> dnSet) {

        return new ObjectStatusDataIteratorImpl(dnSet, guiParams);
    }

}
