/*
 * Provides the read-only NESubtype aspect for MofObject entities. The constructor fetches the set
 * of supported class keys once through a remote connector. isAvailableForEntity builds an
 * adaptation:release:abbreviation key from the entity's class definition and checks it against
 * that set. performLoadAspects looks up FM topology alarming objects for the DNs in the list,
 * copies the subtype value onto each matching body and removes that body from the list; all update
 * methods throw UnsupportedOperationException.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.agent.AbstractAspectAgent;
import com.nokia.oss.mofcli.client.agent.NESubtypeAspectAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;
import com.nokia.oss.mofcli.client.session.NESubtypeDataMapper;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.mofcli.client.remoteconnector.NESubtypeConnectorImpl;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class NESubtypeAspectAgentImpl extends AbstractAspectAgent implements
                                      NESubtypeAspectAgent {
    private static final Logger LOGGER = Logger.getLogger(NESubtypeAspectAgentImpl.class.getName());

    private static final String COLON_SEPARATOR = ":";

    /**
     * Filled once by the constructor and left null if the connector call fails, in which case
     * isAvailableForEntity throws.
     */
    private Set<String> supportedClasses = null;

    public NESubtypeAspectAgentImpl() {
        super();

        try {
            NESubtypeConnectorImpl neSubTypeConnector = RemoteConnectionFactory
                    .getConnector(NESubtypeConnectorImpl.class);
            supportedClasses = neSubTypeConnector.readNESubtypeSupportedClasses();
        } catch (AgentException exception) {
            // The failure is only logged, so construction still succeeds with no supported classes
            // loaded.
            LOGGER.log(Level.SEVERE,
                    "Error while fetching NESubtype supported classes from preference service",
                    exception);
        }

    }

    @Override
    public String getAgentName() {
        return "MOFCLI_NESubTypeInterfaceAgent";
    }

    @Override
    public void performLoadAspects(EntityBodyList entityBodyList, String[] aspects,
            boolean isProjectionRequired) throws AgentException {
        // Only the DNs of entities in the list are queried; entities with no matching alarming
        // object stay in the list.
        List<String> dnList = FMTopologyDataMapper.mapDistinguishedNames(entityBodyList);
        Map<String, AlarmingObjectLite> objects = FMTopologyMOReader
                .getAlarmingObjectLites(dnList);

        for (AlarmingObjectLite alarmingObjectLite : objects.values()) {
            try {
                MofKey key = FMTopologyDataMapper.mapKey(alarmingObjectLite);
                // The body is found by a key built from the alarming object, so it must equal the
                // key of the listed entity.
                DomainEntityBody domainEntityBody = entityBodyList.get(key);
                for (String aspect : aspects) {
                    // The subtype is mapped once for each requested aspect that passes the check;
                    // NESubtype is the only aspect this agent advertises.
                    if (isAspectSupported(aspect, domainEntityBody)) {
                        NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObjectLite);
                    }
                }
                // Remove the entity as it have got all the required values
                entityBodyList.remove(domainEntityBody);
            } catch (EntityDeletedException ignore) {
                // A deleted entity is logged at FINEST only and the loop moves on to the next
                // alarming object.
                LOGGER.log(Level.FINEST, "Entity Deleted Exception occured");
            }
        }
    }

    @Override
    public String[] getSupportedAspects(String theDomainType) {
        if ("MOFCLI_MofObject".equals(theDomainType)) {
            return new String[] { "NESubtype" };
        }
        return new String[0];
    }

    @Override
    public boolean isAvailableForEntity(DomainEntityBody theEntity, String theAspectName) {
        boolean isSupported = false;
        Object classDef = theEntity.getAttributeValue("CommonAspect",
                "extendedClassDef");
        if (classDef == null) {
            classDef = theEntity.getAttributeValue("CommonAspect",
                    "classDef");
        }

        // A missing supported set is reported as a setup error through IllegalStateException
        // rather than as false.
        if (supportedClasses == null) {
            throw new IllegalStateException("NE subtype Supported classes not loaded properly");
        }
        isSupported = supportedClasses.contains(getSubTypeClassKey((ClassDef)classDef));
        return isSupported;
    }

    @Override
    public void updateAspects(UpdateBatch thUpdateBatch) throws AgentException {
        // The aspect is read-only: each of the three update entry points rejects any change.
        throw new UnsupportedOperationException("NE Subtype value cannot be modified");
    }

    @Override
    public void updateAspect(DomainEntityBody theEntity, AspectBody theAspectToUpdate)
            throws EntityDeletedException,
            AgentException, OptimisticLockingException {
        throw new UnsupportedOperationException("NE Subtype value cannot be modified");

    }

    @Override
    public void updateAspects(DomainEntityBody theEntity, AspectBody[] theAspects)
            throws EntityDeletedException,
            AgentException, OptimisticLockingException {
        throw new UnsupportedOperationException("NE Subtype value cannot be modified");
    }

    private String getSubTypeClassKey(ClassDef classDef) {
        // Adaptation id A, release R and abbreviation X give "A:R:X", which must equal an entry of
        // supportedClasses for the entity to match.
        StringBuilder classInfo = new StringBuilder();
        classInfo.append(classDef.getAdaptationId());
        classInfo.append(COLON_SEPARATOR);
        classInfo.append(classDef.getAdaptation().getRelease());
        classInfo.append(COLON_SEPARATOR);
        classInfo.append(classDef.getObjectClassAbbreviation());
        return classInfo.toString();
    }

}
