/*
 * Agent entry point that forwards each interface call unchanged to one of three delegators built
 * in the constructor. Root-object calls go to RootObjectsDelegator, top-most associated calls and
 * their iterator to TopAssociatedObjectsDelegator, and children to ChildrenDelegator. Each public
 * method reaches its delegator through a package-private getter, so a subclass that overrides a
 * getter changes which delegator serves those calls. Apart from the three delegators the class
 * declares no fields.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiObjectKey;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.GuiParameters;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusAgent;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusData;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.ObjectStatusDataIterator;
import com.jalrorio.oss.fm.mofd.objectstatus.client.agent.TopMostAssociated;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is an agent implementation class for the related remote facade EJB.
 *
 */
public class ObjectStatusAgentImpl extends AbstractAgent implements ObjectStatusAgent {

    private RootObjectsDelegator rootDelegator;
    private TopAssociatedObjectsDelegator topAssociatedDelegator;
    private ChildrenDelegator childrenDelegator;

    /**
     * Each agent gets its own three delegator instances; none is shared with other agents.
     */
    public ObjectStatusAgentImpl() {
        rootDelegator = new RootObjectsDelegator();
        topAssociatedDelegator = new TopAssociatedObjectsDelegator();
        childrenDelegator = new ChildrenDelegator();
    }

    public String getAgentName() {
        return "ObjectStatusAgent";
    }

    @Override
    public ObjectStatusDataIterator getRootObjectsIterator(final GuiParameters guiParams) throws AgentException {
        return getRootDelegator().getRootObjectsIterator(guiParams);
    }

    @Override
    public Map<GuiObjectKey, List<ObjectStatusData>> getTopMostAssociatedObjects(final GuiParameters guiParams) throws AgentException {

        return getTopAssociatedDelegator().getTopMostAssociatedObjects(guiParams);
    }

    @Override
    public Map<String, List<ObjectStatusData>> getChildren(final GuiParameters guiParams) throws AgentException {

        return getChildrenDelegator().getChildren(guiParams);
    }

    @Override
    public TopMostAssociated getTopMostAssociatedObjectDns(String objectStatusType, List<GuiObjectKey> objectKeys) throws AgentException {
        // Uses the same TopAssociatedObjectsDelegator instance as getTopMostAssociatedObjects and
        // getTopMostObjectsIterator.
        return getTopAssociatedDelegator().getTopMostAssociatedObjectDns(objectStatusType, objectKeys);
    }

    @Override
    public Set<String> getRootObjectDNs(final GuiParameters guiParams) throws AgentException {
        // The DN set returned here can be passed to getRootObjects, which goes to the same
        // RootObjectsDelegator instance.
        return getRootDelegator().getRootObjectDNs(guiParams);
    }

    @Override
    public List<ObjectStatusData> getRootObjects(final Set<String> dnSet, final GuiParameters guiParams) throws AgentException {
        return getRootDelegator().getRootObjects(dnSet, guiParams);
    }

    RootObjectsDelegator getRootDelegator() {
        return rootDelegator;
    }

    TopAssociatedObjectsDelegator getTopAssociatedDelegator() {
        return topAssociatedDelegator;
    }

    ChildrenDelegator getChildrenDelegator() {
        return childrenDelegator;
    }

    @Override
    public ObjectStatusData getDummyObjectStatus() {
        // Returns the static DUMMY field of DummyObjectStatusData rather than building a new
        // object.
        return DummyObjectStatusData.DUMMY;
    }

    @Override
    public ObjectStatusDataIterator getTopMostObjectsIterator(GuiParameters guiParams) throws AgentException {
        return getTopAssociatedDelegator().getTopMostObjectsIterator(guiParams);
    }

}
