/*
 * Builds a MofObjectImpl body from an AlarmingObjectLite. mapBody runs a fixed sequence: it
 * resolves three class definitions into a map under the keys "classDef", "extendedClassDef" and
 * "cmClassDef", and builds the MofKey from the first of these. It then fills the common aspect
 * from the object lite, sets the class type from the object's source set and hands off to
 * NESubtypeDataMapper for the subtype. A class definition not declared in the meta model is
 * created there on demand. Body creation and access to the common aspect go through protected
 * methods that a subclass can override.
 */
package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.FMServiceConstants;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * AgentAssociationDataMapper maps AlarmingObjectLite to DomainEntityBody
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class AgentAssociationDataMapper extends AbstractDataMapper {

    private static final Logger LOGGER = Logger.getLogger(AgentAssociationDataMapper.class.getName());

    public AgentAssociationDataMapper() {
    }

    // The order matters: the key needs the resolved classDef before the body can exist. The common
    // aspect, class type and subtype are then written into that same body.
    public DomainEntityBody mapBody(AlarmingObjectLite alarmingObjectLite) throws AgentException, EntityDeletedException {

        //Step 1: Prepare class definitions
        Map<String, ClassDef> objectClassDefs = prepareClassDefs(alarmingObjectLite);

        //Step 2: Map MofKey from classDef, id and DN
        MofKey key = mapKey(alarmingObjectLite, objectClassDefs.get("classDef"));

        DomainEntityBody domainEntityBody = createMOFObjectImpl(key);

        //Step 3:Set common aspect attributes
        mapCommonAspectAttributes(domainEntityBody, alarmingObjectLite, objectClassDefs.get("extendedClassDef"),
                objectClassDefs.get("cmClassDef"));

        //Step 4:Set Class Type
        mapClassType(alarmingObjectLite.getObjectClassSources(), domainEntityBody);

        // Step 5:Set subType
        NESubtypeDataMapper.mapSubtypeValue(domainEntityBody, alarmingObjectLite);

        return domainEntityBody;
    }

    // Example: {NASDA} gives NASDA, {NASDA, FM} gives BOTH, and {CM} gives BOTH. An empty set, or
    // one without FM or CM but with more than just NASDA, is only logged and leaves the body's
    // existing class type unchanged.
    protected void mapClassType(Set<ObjectClassSource> objectClassSources, DomainEntityBody domainEntityBody) {
        if(isNasdaOnlyObject(objectClassSources)) {
            // Set classType as Nasda object for NasdaOnly object
            domainEntityBody.setClassType(DomainEntityBody.ClassType.NASDA);
        } else if (isValidObjectSource(objectClassSources)) {
            // Set classType as Both for FM or CM sourced objects
            domainEntityBody.setClassType(DomainEntityBody.ClassType.BOTH);
        } else {
            LOGGER.log(Level.SEVERE, "Invalid Object class source {0} ", objectClassSources);
        }
    }

    // This takes the source set directly. The inherited static version takes the whole
    // AlarmingObjectLite, and both apply the same test.
    private boolean isNasdaOnlyObject(Set<ObjectClassSource> objectClassSources) {
        return objectClassSources.size() == 1 && objectClassSources.contains(ObjectClassSource.NASDA);
    }

    private boolean isValidObjectSource(Set<ObjectClassSource> objectClassSources) {
        return objectClassSources.contains(ObjectClassSource.FM) || objectClassSources.contains(ObjectClassSource.CM);
    }

    // The aspect is unlocked only while its values are written. It is locked again and stored
    // back, so the CommonAspect is read-only outside this method.
    private void mapCommonAspectAttributes(DomainEntityBody domainEntityBody, AlarmingObjectLite alarmingObjectLite,
                                           ClassDef extendedClassDef, ClassDef cmClassDef) throws AgentException, EntityDeletedException {
        AspectBody aspect = getCommonAspectBody(domainEntityBody);
        aspect.setModifiable(true);
        aspect.setAttributeValue("distinguishedName", alarmingObjectLite.getDN());
        aspect.setAttributeValue("instance", getInstanceId(alarmingObjectLite.getDN()));
        aspect.setAttributeValue("displayName", alarmingObjectLite.getPresentationName());
        aspect.setAttributeValue("extendedClassDef", extendedClassDef);
        aspect.setAttributeValue("cmClassDef", cmClassDef);
        aspect.setAttributeValue("objectSourceType", alarmingObjectLite.getObjectClassSources());
        aspect.setModifiable(false);
        setCommonAspectBody(domainEntityBody, aspect);
    }

    // Trace for "NE-10/WS-10/BTSClient-10": the substring after the last slash keeps the slash,
    // giving "/BTSClient-10", and the text after the first hyphen gives "10". With no slash, as in
    // "NE-10", the result is also "10". With no hyphen, indexOf returns -1 and substring(0) keeps
    // the whole remaining text, slash included.
    protected String getInstanceId(String dn) {
        String instanceID = dn;
        int index = instanceID.lastIndexOf("/");
        if (index > 0) {
            instanceID = instanceID.substring(index);
        }

        int indexOfHyphen = instanceID.indexOf("-");
        instanceID = instanceID.substring(indexOfHyphen+1);
        return instanceID;
    }

    protected void setCommonAspectBody(DomainEntityBody domainEntityBody, AspectBody aspect) {
        domainEntityBody.setAspect(aspect);
    }

    protected AspectBody getCommonAspectBody(DomainEntityBody domainEntityBody) throws AgentException, EntityDeletedException {
        return domainEntityBody.getAspect("CommonAspect");
    }

    // "classDef" always uses the NASDA connectivity adaptation at "1.0" with the key's class
    // abbreviation. "extendedClassDef" is null only for a NASDA-only object whose adaptation id
    // equals the NOT_FOUND name. "cmClassDef" splits the CM group name on "#", using part 2 as
    // adaptation id, part 1 as release and part 0 as abbreviation. It is null when the group name
    // is null.
    Map<String, ClassDef> prepareClassDefs(AlarmingObjectLite alarmingObjectLite) throws AgentException {
        Map<String, ClassDef> objectClassDefs = new HashMap();

        ObjectClassDefKey objectClassDefKey = alarmingObjectLite.getObjectClassDefKey();
        
        // Typically, NASDA classDef
		objectClassDefs.put("classDef", getClassDefFromObjectClassDefKey(objectClassDefKey, "com.jalrorio.netact.nasda.connectivity",
				"1.0"));
		
		// If no one else contributed to model
        if (isNasdaOnlyObject(alarmingObjectLite) && FMServiceConstants.NOT_FOUND.getName().equals(objectClassDefKey.getAdaptationId()) ) {
        	// No extended classDef
        	objectClassDefs.put("extendedClassDef", null); 
        } else {
        	// Extended classDef
        	objectClassDefs.put("extendedClassDef",
                    getClassDefFromObjectClassDefKey(objectClassDefKey, objectClassDefKey.getAdaptationId(),
                            objectClassDefKey.getAdaptationRelease()));
        }
		
		// CM classDef resolved from the CM group name
		objectClassDefs.put("cmClassDef", getClassDef(alarmingObjectLite.getCMGroupName()));
        return objectClassDefs;
    }

    // The sentinel is compared by identity. getClassDefFromMetaModel also returns it when the
    // adaptation id or version is null, so creation is attempted in that case too. A
    // MetadataAccessException is rethrown wrapped in an AgentException.
    private ClassDef createClassDefAndUpdateHierarchy(String adaptationId, String adaptationVersion, String classAbbreviation, ClassDef clazz) throws AgentException {
        if (clazz == MofKey.NO_CLASS_DEF) {
            try {
                // Create ClassDef from metamodel
                clazz = MetaModel.getDefault().createClassDefAndUpdateHierarchy(adaptationId, adaptationVersion, classAbbreviation);
            } catch (MetadataAccessException exception) {
                throw new AgentException("Error while fetching ClassDef from Metamodel.", exception);
            }
        }
        return clazz;
    }

    private MofKey mapKey(AlarmingObjectLite objectLite, ClassDef clazz) throws AgentException {
        return new MofKey(clazz, objectLite.getId(), objectLite.getDN());
    }

    protected DomainEntityBody createMOFObjectImpl(MofKey key) {
        return new MofObjectImpl(key);
    }

    // This first looks the class up in the meta model and creates it only if the lookup found
    // nothing, so repeated calls reuse the declared definition.
    private ClassDef getClassDefFromObjectClassDefKey(ObjectClassDefKey objectClassDefKey, String adaptationId, String adaptationVersion) throws AgentException {
        String classAbbreviation = objectClassDefKey.getClassAbbreviation();
        ClassDef clazz = getClassDefFromMetaModel(adaptationId, adaptationVersion, classAbbreviation);
        clazz = createClassDefAndUpdateHierarchy(adaptationId, adaptationVersion, classAbbreviation, clazz);
        return clazz;
    }
}
