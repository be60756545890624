/*
 * Entry point for object status queries. Each public method builds a fresh specialised connector
 * through a package-private factory method and delegates to it, so no cached remote stub survives
 * from one call to the next. The only processing done here is for MRSITE root objects, whose DNs
 * and names are rewritten after retrieval. An AgentException thrown by a delegate propagates
 * unchanged to the caller. Because the factories are package-private and non-final, a subclass in
 * the same package can supply other connectors.
 */
package com.jalrorio.oss.fm.mofd.objectstatus.client.remote;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusModel;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusSearchCriteria;
import com.jalrorio.oss.fm.objectstatus.model.ObjectStatusType;
import com.jalrorio.oss.fm.objectstatus.model.TopMostAssociated;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectStatusRemoteConnector {

    /**
     * A regular expression, not a literal: it matches "/MRBTS" or "/SBTS" anywhere in a DN, and
     * replaceAll rewrites every match.
     */
    private static final String SBTS_OR_MRBTS = "/(MR|S)BTS";
    private static final String SRANSITE = "/SRANSITE";

    public Set<String> getAllRootDns(ObjectStatusType objectStatusType, ObjectStatusSearchCriteria searchCriteria)
            throws AgentException {

        RootDnsRemoteConnector connector = getRootDnsRemoteConnector();
        return connector.getAllRootDns(objectStatusType, searchCriteria);
    }

    RootDnsRemoteConnector getRootDnsRemoteConnector() {
        return new RootDnsRemoteConnector();
    }

    public List<ObjectStatusModel> getAllRootObjects(ObjectStatusType objectStatusType, Set<String> dnSet,
            List<String> additionalAttributeList) throws AgentException {

        RootObjectsRemoteConnector connector = getRootObjectsRemoteConnector();
        List<ObjectStatusModel> allRootObjects = connector.getAllRootObjects(objectStatusType, dnSet, additionalAttributeList);
        // Only MRSITE results are rewritten, in place, in the list the delegate returned. Results
        // of other types come back as received.
        if (objectStatusType.equals(ObjectStatusType.MRSITE)) {
            modifyModelsWithModifiedDnAndName(allRootObjects);
        }
        return allRootObjects;
    }

    /**
     * Example: DN "PLMN-PLMN/MRBTS-12" with name "Site A" becomes DN "PLMN-PLMN/SRANSITE-12" with
     * name "SRANSITE-12 [Site A]". With a null name, the name becomes just "SRANSITE-12".
     */
    private void modifyModelsWithModifiedDnAndName(List<ObjectStatusModel> objectStatusModels) {
        for (ObjectStatusModel objectStatusModel : objectStatusModels) {
            String modifiedDn = objectStatusModel.getDN().replaceAll(SBTS_OR_MRBTS, SRANSITE);
            objectStatusModel.setDn(modifiedDn);
            String name = objectStatusModel.getName();
            final String presentationName = name == null ? "" : " [" + name + "]";
            // The new name is the text after the last '/' of the rewritten DN. With no '/',
            // lastIndexOf gives -1, so the substring starts at 0 and the whole DN is used.
            objectStatusModel.setName(modifiedDn.substring(modifiedDn.lastIndexOf('/') + 1)
                    + presentationName);
        }
    }

    RootObjectsRemoteConnector getRootObjectsRemoteConnector() {
        return new RootObjectsRemoteConnector();
    }

    public Map<ObjectKey, List<ObjectStatusModel>> getTopMostAssociatedObjects(ObjectStatusType objectStatusType,
            List<ObjectKey> internalIds, ObjectStatusSearchCriteria searchCriteria, List<String> additionalAttributes)
            throws AgentException {

        TopAssociatedObjectsRemoteConnector connector = getTopAssociatedObjectsRemoteConnector();
        return connector.getTopMostAssociatedObjects(objectStatusType, internalIds, searchCriteria, additionalAttributes);
    }

    /**
     * Like getTopMostAssociatedObjects, this returns a map keyed by ObjectKey, but it takes a set
     * of DNs for each key instead of search criteria.
     */
    public Map<ObjectKey, List<ObjectStatusModel>> getTopMostAssociatedObjectsForDns(ObjectStatusType objectStatusType,
            Map<ObjectKey, Set<String>> dnsMap, List<String> additionalAttributes)
            throws AgentException {

        TopAssociatedObjectsForDnRemoteConnector connector = getTopAssociatedObjectsForDnRemoteConnector();
        return connector.getTopMostAssociatedObjects(objectStatusType, dnsMap, additionalAttributes);
    }

    TopAssociatedObjectsRemoteConnector getTopAssociatedObjectsRemoteConnector() {
        return new TopAssociatedObjectsRemoteConnector();
    }

    TopAssociatedObjectsForDnRemoteConnector getTopAssociatedObjectsForDnRemoteConnector() {
        return new TopAssociatedObjectsForDnRemoteConnector();
    }

    public Map<String, List<ObjectStatusModel>> getImmediateChildren(ObjectStatusType objectStatusType,
            List<String> internalIds, ObjectStatusSearchCriteria searchCriteria, List<String> additionalAttributes)
            throws AgentException {
        ImmediateChildrenRemoteConnector connector = getImmediateChildrenRemoteConnector();
        return connector.getImmediateChildren(objectStatusType, internalIds, searchCriteria, additionalAttributes);
    }

    ImmediateChildrenRemoteConnector getImmediateChildrenRemoteConnector() {
        return new ImmediateChildrenRemoteConnector();
    }

    /**
     * Returns one TopMostAssociated for all the given keys, exactly as the delegate returns it,
     * null included.
     */
    public TopMostAssociated getTopMostAssociatedObjectDns(ObjectStatusType objectStatusType, List<ObjectKey> objectKeys)
            throws AgentException {

        TopAssociatedDnsRemoteConnector connector = getTopAssociatedDnsRemoteConnector();
        return connector.getTopMostAssociatedObjectDns(objectStatusType, objectKeys);
    }

    TopAssociatedDnsRemoteConnector getTopAssociatedDnsRemoteConnector() {
        return new TopAssociatedDnsRemoteConnector();
    }
}
