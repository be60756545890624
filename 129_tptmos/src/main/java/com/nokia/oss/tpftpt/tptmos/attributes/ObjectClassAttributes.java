/*
 * Works out which aspect types to show for an object class. It builds a MOFCLI_MofObject creation
 * template with the class definition set, and asks that template which aspects it supports.
 * getCMandNasdaSupportedAspects merges several sources without duplicates: the default working set
 * aspects, the template's aspects minus a fixed exclusion list, the topology aspect for
 * CONFIGURATOR or FM classes, and the aspects of the same-abbreviation class in the NASDA
 * connectivity model when it is declared there. getDynamicAspects flattens the attributes of the
 * non-default merged aspects. getAspectsTodisplay uses the defaults unless exactly one class is
 * given.
 */
package com.nokia.oss.tpftpt.tptmos.attributes;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.mofcli.client.session.AbstractDataMapper;
import com.nokia.oss.mofcli.client.session.FMTopologyDataMapper;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.tpftpt.tptmos.utility.DynamicWorkingSetAspects;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;

public class ObjectClassAttributes {
    private static final String NASDA_RELEASE = "1.0";
    private static final String CLASS_DEF = "classDef";

    private static final Logger LOGGER = Logger.getLogger(ObjectClassAttributes.class.getName());
    /**
     * Set once, during construction, from the protected getMetaModel; every NASDA lookup below
     * goes through it.
     */
    private MetaModel meta = getMetaModel();

    protected MetaModel getMetaModel() {
        return MetaModel.getDefault();
    }

    public List<AspectType> getCMandNasdaSupportedAspects(ClassDef classDef) throws AgentException {
        // A LinkedHashSet keeps first-insertion order and drops repeats, so the default aspects
        // always lead the result.
        Set<AspectType> returnValue = new LinkedHashSet<AspectType>();

        List<AspectType> sharedAttrGrp = new ArrayList<AspectType>();

        DomainEntity domainEntity = createDomainEntityTemplate(classDef);

        // These names already have the trouble ticket aspect removed by getSupportedAspects.
        String[] supportedAspectNames = getSupportedAspects(domainEntity);

        returnValue.addAll(getDefaultWorkingSetAspects());

        //populate aspects supported by the template, then from FM/CONFIGURATOR.
        addSupportedAspects(returnValue, domainEntity, supportedAspectNames);
        populateCMSupportedAspects(classDef, returnValue, domainEntity);
        populateNasdaSupportedAspects(classDef, returnValue, domainEntity);//populate supported aspects from NASDA

        // Copied into a list in the set's iteration order.
        sharedAttrGrp.addAll(returnValue);

        return sharedAttrGrp;
    }

    private void populateCMSupportedAspects(ClassDef classDef, Set<AspectType> returnValue, DomainEntity domainEntity) {
        if (isCMSupportedType(classDef)) {
            //add the aspect related the classDef from topology.
            String name = AbstractDataMapper.classDefToAspect(classDef, FMTopologyDataMapper.FM_TOPOLOGY);
            if (domainEntity.getType().hasAspect(name)) {

                AspectType aspect = domainEntity.getType().getAspect(name);
                returnValue.add(aspect);
            }
        }
    }



    private boolean isCMSupportedType(ClassDef classDef) {
        // Only CONFIGURATOR and FM classes get the topology aspect.
        return classDef.getType().equals(ClassDef.Type.CONFIGURATOR) || classDef.getType().equals(ClassDef.Type.FM);
    }

    public List<AttributeType> getDynamicAspects(ClassDef classDef) {

        List<AttributeType> dynamicAspects = new ArrayList<AttributeType>();
        try {
            List<AspectType> aspectTypes = getCMandNasdaSupportedAspects(classDef);
            List<AspectType> defaultWorkingSetAspects = getDefaultWorkingSetAspects();

            for (AspectType aspectType : aspectTypes) {
                // Default aspects are matched with List.contains, that is by equals, and their
                // attributes are left out. Example: merged aspects [defaults, A, B] yield A's
                // attributes followed by B's, each in array order.
                if (!defaultWorkingSetAspects.contains(aspectType)) {
                    AttributeType[] attributeTypes = aspectType.getAttributes();
                    for (AttributeType attributeType : attributeTypes) {
                        dynamicAspects.add(attributeType);
                    }
                }
            }
        } catch (AgentException e) {
            // The exception can only come from getCMandNasdaSupportedAspects, before any attribute
            // is added, so the caller receives an empty list.
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
            LOGGER.log(Level.SEVERE, " Agent exception occured ", e);
        }

        return dynamicAspects;
    }

    protected List<AspectType> getDefaultWorkingSetAspects() {

        // A new DynamicWorkingSetAspects is created on each call, and subclasses may override this
        // method.
        return new DynamicWorkingSetAspects().getDefaultWorkingSetAspects();
    }

    private void addSupportedAspects(Set<AspectType> returnValue, DomainEntity domainEntity, String[] supportedAspectNames) {
        for (String supportedAspect : supportedAspectNames) {
            // The exclusion list is rebuilt on every pass and is compared by aspect name, so these
            // four aspects are never added here.
            List<String> commonAspectToBeRemove = new ArrayList<String>();
            commonAspectToBeRemove.add("CommonAspect");
            commonAspectToBeRemove.add("MaintenanceModeAttributes");
            commonAspectToBeRemove.add("UnknownStatus");
            commonAspectToBeRemove.add("AlarmStates");
            AspectType aspect = domainEntity.getType().getAspect(supportedAspect);
            // Aspects already present are skipped, which keeps the earlier position and source of
            // each aspect.
            if (!returnValue.contains(aspect)) {
                if (!commonAspectToBeRemove.contains(aspect.getName())) {
                    returnValue.add(aspect);
                }
            }
        }
    }

    protected void populateNasdaSupportedAspects(ClassDef classDef, Set<AspectType> returnValue, DomainEntity domainEntity) throws AgentException {
        //if the objectclass is NASDA object class then  add the aspects supported 
        //to the return value.
        if (meta.isClassDefDeclared("com.jalrorio.netact.nasda.connectivity", NASDA_RELEASE, classDef.getObjectClassAbbreviation())) {
            try {
                ClassDef nasdaClassDef = meta.getClassDef("com.jalrorio.netact.nasda.connectivity", NASDA_RELEASE, classDef.getObjectClassAbbreviation());
                DomainEntity entityTemplate = createDomainEntityTemplate(nasdaClassDef);
                String[] supportedAspects = getSupportedAspects(entityTemplate);
                // The NASDA template's aspect names are resolved through domainEntity's type, the
                // template built for the original class.
                addSupportedAspects(returnValue, domainEntity, supportedAspects);
            } catch (IllegalArgumentException e) {
                LOGGER.log(Level.WARNING, " IllegalArgumentException ", e);
            }
        }
    }

    public DomainEntity createDomainEntityTemplate(ClassDef classDef) throws AgentException {
        DomainEntity myTemplate = null;
        // Each call obtains a creation template from the default DomainModel and stores the class
        // definition in its classDef attribute.
        myTemplate = DomainModel.getDefault().getCreationTemplate("MOFCLI_MofObject");
        myTemplate.setAttributeValue(CLASS_DEF, classDef);
        return myTemplate;
    }

    public String[] getSupportedAspects(DomainEntity createDomainEntityTemplate) {
        List<String> entityList = new ArrayList<String>();

        try {
            if (createDomainEntityTemplate != null) {

                // A null template, or an EntityDeletedException or AgentException thrown here,
                // leaves entityList empty, so an empty array is returned.
                String[] supportedAspects = createDomainEntityTemplate.getSupportedAspects();
                removeUnsupportedAspects(entityList, supportedAspects);
            }
        } catch (EntityDeletedException e) {
            LOGGER.log(Level.SEVERE, " Entity Deleted exception occured ", e);
        } catch (AgentException e) {
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
            LOGGER.log(Level.SEVERE, " Agent exception occured ", e);
        }
        return entityList.toArray(new String[entityList.size()]);
    }

    
    private void removeUnsupportedAspects(List<String> entityList, String[] supportedAspects) {
        for (String aspectName : supportedAspects) {
            //don't allow the troubleticket aspect.
            if (!aspectName.equalsIgnoreCase("DESTTC_TroubleTicketAspect")) {
                entityList.add(aspectName);
            }
        }

    }

    public boolean isClassDefPresentInNasda(ClassDef classDef) {
          // Uses the same model name, release and abbreviation key as
          // populateNasdaSupportedAspects.
          return meta.isClassDefDeclared("com.jalrorio.netact.nasda.connectivity", NASDA_RELEASE, classDef.getObjectClassAbbreviation());
    }
    
    
    public ClassDef getNasdaClassDef(ClassDef classDef) {
      
        try {
           // If getClassDef throws IllegalArgumentException, the warning is logged and null is
           // returned.
           return meta.getClassDef("com.jalrorio.netact.nasda.connectivity", NASDA_RELEASE, classDef.getObjectClassAbbreviation());
           
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.WARNING, " IllegalArgumentException ", e);
        }
        return null;
    }

    public List<AspectType> getAspectsTodisplay(ClassDef[] classDefs){
        List<AspectType> aspectList  = new ArrayList<AspectType>();
        // A null array gives an empty list, and zero or several classes give the defaults. Exactly
        // one class gives its merged aspects, or an empty list on AgentException. Example: two
        // selected classes show only the default working set aspects.
        if (classDefs != null && (classDefs.length == 0 || classDefs.length > 1 )) {
            aspectList  =   getDefaultWorkingSetAspects();
        } else if (classDefs != null) {            
                try {
                    aspectList  =   getCMandNasdaSupportedAspects(classDefs[0]);
                } catch (AgentException e) {
                    LOGGER.log(Level.SEVERE, " Agent expection occured  ", e);
                }       
        } 
        return aspectList;
    }
     
}
