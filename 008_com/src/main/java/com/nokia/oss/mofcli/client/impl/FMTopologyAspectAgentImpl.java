/*
 * Read-only aspect agent that supplies FM topology aspects for "MOFCLI_MofObject" entities. The
 * supported list is CommonAspect plus each aspect type of that domain type whose name ends with
 * "#fmTopology"; it is computed once and cached in a static field. Availability per entity is
 * decided from the entity's mapped "cmClassDef" and cached per class definition.
 * performLoadAspects maps aspects from the alarming objects found for the entities' distinguished
 * names, then gives the remaining entities aspects with empty values. The update methods do
 * nothing.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.agent.AbstractAspectAgent;
import com.nokia.oss.mofcli.client.agent.FMTopologyAspectAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;
import com.nokia.oss.mofcli.client.session.FMTopologyMOReader;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.fm.model.AlarmingObject;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

/**
 * Aspect agent providing the FM topology aspects. Updates are not supported by this agent.
 */
public class FMTopologyAspectAgentImpl extends AbstractAspectAgent implements FMTopologyAspectAgent {
    private static final Logger LOGGER = Logger.getLogger( FMTopologyAspectAgentImpl.class.getName() );

    private static final String FM_TOPOLOGY = "#fmTopology";
    
    /**
     * Cached mySupportedAspects array.
     */
    private static String[] mySupportedAspects = null;

    /**
     * Computed during class initialisation, so MetaModel.getDefault() must be usable when this
     * class loads. It holds one aspect name per non-NASDA class definition. A HashSet is used, so
     * order is unspecified and equal names collapse.
     */
    public static final String[] DEFAULT_ASPECTS = getDefaultAspects();
    
    private static String[] getDefaultAspects(){
        Set<String> aspects = new HashSet<String>();
        List<ClassDef> classes = MetaModel.getDefault().getAllClassDefs();
        for (ClassDef classDef : classes) {
            if(!classDef.isTypeOf(ClassDef.Type.NASDA)){
                aspects.add(FMTopologyDataMapper.classDefToAspect(classDef));
            }
        }
        
        return aspects.toArray(new String[aspects.size()]);
    }
    
    
    /**
     * Returns the aspects supported by this agent for the given domain entity type.
     *
     * @param type domain entity type name
     * @return the common aspect and all FM topology aspects for MOF objects, an empty array otherwise
     */
    public String[] getSupportedAspects(String type) {
        String[] results = null;
        if ("MOFCLI_MofObject".equals(type)) {
            if (mySupportedAspects == null) {
                AspectType[] aspects = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject").getAspects();
                // A LinkedHashSet keeps CommonAspect first, keeps the remaining names in the
                // domain type's order, and drops duplicates.
                Set<String> allAspects = new LinkedHashSet<String>();
                allAspects.add("CommonAspect");
    
                for (AspectType aspectType : aspects) {
                    String aspectName = aspectType.getName();
                    if (aspectName.endsWith(FM_TOPOLOGY)){
                        allAspects.add(aspectName);
                    }
                }
                
                if ( LOGGER.isLoggable( Level.FINE ) ) {
                    LOGGER.fine("MOFCLI_FMTopologyAspectAgent supports following aspects " + allAspects);
                }
    
                // The same cached array instance is returned to every later caller.
                mySupportedAspects = allAspects.toArray(new String[allAspects.size()]);
            }

            results = mySupportedAspects;
        } else {
            // Other entity types get an empty array, not null.
            results = new String[0];
        }

        return results;
    }

    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
        boolean available = false;
        try {
            // Agent and deleted-entity failures are reported as warnings and leave the result
            // false.
            ClassDef cmClassDef = (ClassDef)getMappedClassDef(entity, "cmClassDef");
            available = isSupportedForClassDef(aspectName, cmClassDef);
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli")
                        .notify(ErrorManager.WARNING, e);
        } catch (EntityDeletedException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli")
                        .notify(ErrorManager.WARNING, e);
        }
        return available;
    }

    /**
     * Determines whether the given aspect is supported for the given class definition.
     * @param aspectName String
     * @param classDef ClassDef
     * @return boolean true if this agent supports this aspect for this classDef
     */
    protected boolean isSupportedForClassDef(String aspectName, ClassDef classDef) {
        boolean available = false;
        
        // Quick filter: only names starting with the class id are considered; for example, a class
        // with id ABC ignores any aspect name that does not begin with ABC.
        if (classDef != null && aspectName.startsWith(classDef.getId())) {
            Set<String> allAspects = myAvailableAspectsMap.get(classDef);
            String fmTopologyAspect = getFMTopologyAspect(classDef);
            // The first lookup for a class definition seeds the cache with that class's FM
            // topology aspect name.
            if (allAspects == null) {
                allAspects = new HashSet<String>();
                allAspects.add(fmTopologyAspect);
                myAvailableAspectsMap.put(classDef, allAspects);
            }
            // True when the name is in the cached set or equals the class's FM topology aspect
            // name.
            available = allAspects.contains(aspectName) || aspectName.equals(fmTopologyAspect);
            }

        return available;
    }

    /**
     * Method to load expected aspects of entities from Alarming Objects; entities without an
     * Alarming Object get aspects with empty values.
     * @param entityBodyList entity bodies to load the aspects for
     * @param aspects names of the aspects to load
     * @param local not used
     */
    public void performLoadAspects(EntityBodyList entityBodyList, String[] aspects, boolean local) throws AgentException {
        
        // Pass one: collect the entities' distinguished names and read the alarming objects that
        // exist for them.
        List<String> dnList = FMTopologyDataMapper.mapDistinguishedNames(entityBodyList);
        Set<AlarmingObject> objects = FMTopologyMOReader.getAlarmingObjects(dnList);
        
        for (AlarmingObject alarmingObject : objects) {
            try {
                MofKey key = FMTopologyDataMapper.mapKey(alarmingObject);
                // The entity is looked up by the key mapped from the alarming object.
                DomainEntityBody domainEntity = entityBodyList.get(key);
                for(String aspect : aspects){
                    if (isAspectSupported(aspect, domainEntity)) {
                        mapAspect(domainEntity, aspect, alarmingObject);
                    } 
                }
                
                // Removing the matched entity leaves only entities without an alarming object for
                // the empty-value pass below.
                entityBodyList.remove(domainEntity);
            } catch (EntityDeletedException ignore) {
                // If mapping throws, the removal above is skipped, so the entity is handled again
                // in the empty-value pass.
                LOGGER.log(Level.FINEST, "Entity Deleted Exception occured");
            }
        }
        
        EntityBodyIterator entityBodyIterator = entityBodyList.iterator();
        while(entityBodyIterator.hasNext()){
            DomainEntityBody domainEntity = entityBodyIterator.next();
            for(String aspect : aspects){
                if (isAspectSupported(aspect, domainEntity)) {
                    // Pass two: each created aspect gets the current time in milliseconds as its
                    // version.
                    long version = System.currentTimeMillis();
                    AspectBody aspectBody = MofAspectFactory.createAspect(aspect, domainEntity, version);
                    // The aspect is writable only while the empty values are filled in; it is made
                    // read-only again before it is set on the entity.
                    aspectBody.setModifiable(true);
                    AbstractDataMapper.mapAspectsWithEmptyValue( aspect, aspectBody);
                    aspectBody.setModifiable(false);
                    domainEntity.setAspect(aspectBody);
                }
            }
        }
    }

    public AspectBody mapAspect(DomainEntityBody body, String aspectName, AlarmingObject alarmingObject) throws AgentException, EntityDeletedException {
        // A new mapper is created for each aspect mapped.
        return new FMTopologyDataMapper().mapCmAspect(body, aspectName, alarmingObject);
    }
    
    /**
     * The batch is ignored without an exception, as are the single-entity update methods below.
     */
    public void updateAspects(UpdateBatch batch) throws AgentException {
        // sorry no updates for this agent
    }

    public void updateAspect(DomainEntityBody entity, AspectBody aspect) throws EntityDeletedException, AgentException, OptimisticLockingException {
        // sorry no updates for this agent
    }

    public void updateAspects(DomainEntityBody entity, AspectBody[] aspects) throws EntityDeletedException, AgentException, OptimisticLockingException {
        // sorry no updates for this agent
    }

    public String getAgentName() {
        return "MOFCLI_FMTopologyAspectAgent";
    }
    
    private String getFMTopologyAspect(ClassDef classDef) {
        // Specific FM aspect for a particular class 
        return FMTopologyDataMapper.classDefToAspect(classDef);
    }
}
