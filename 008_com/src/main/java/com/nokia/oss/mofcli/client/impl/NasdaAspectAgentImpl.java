/*
 * Loads and writes entity aspects through managed objects that are fetched by distinguished name.
 * On update, each entity's distinguished name is queried into managed objects, and the modified
 * attributes of its aspects are license-checked, mapped and length-checked before being set on
 * those objects. A single writer call then sends the objects together with the entities and
 * aspects. A finally block reloads the touched aspects as modifiable even when the write fails. On
 * load, the requested aspect names are merged with metamodel-derived defaults, the entity keys are
 * queried as lightweight handles, and each supported aspect is mapped from the returned object
 * onto the matching entity.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AbstractAgent;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.OptimisticLockingException;
import com.nokia.oss.desmdl.mdlcor.agent.UpdateBatch;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityBodyList;
import com.nokia.oss.mofcli.client.agent.NasdaAspectAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.session.NasdaDataMapper;
import com.nokia.oss.mofcli.client.session.NasdaMoWriter;
import com.nokia.oss.mofcli.client.session.NasdaUtility;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.access.model.ManagedObject;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.NbBundle;

/**
 * Default implementation of aspect agent. This uses specified session components
 * to fill the aspects on the mo.
 */
public class NasdaAspectAgentImpl extends AbstractAgent implements NasdaAspectAgent {

    /**
     * Filled lazily by getSupportedAspects without locking, so concurrent first calls may each
     * build the array and the last assignment stays.
     */
    private static String[] mySupportedAspects = null;
    private static final String NASDA = "#nasda";
    private static final Logger theLogger = Logger.getLogger(NasdaAspectAgentImpl.class.getName());
    /**
     * Collection loads are split into chunks of this size, so 250 entities become calls of 99, 99
     * and 52 entities.
     */
    static final int BATCH_SIZE = 99;
    /**
     * Built during class initialization through MetaModel.getDefault(), so the default metamodel
     * must be reachable when this class is first loaded.
     */
    public static final String[] DEFAULT_ASPECTS = NasdaAspectAgentImpl.getDefaultAspects();

    /**
     * Caches the aspect names built by isAvailableForEntity for each class definition, so the
     * strings are composed once per class.
     */
    private Map<ClassDef, Set<String>> myAvailableAspectsMap = Collections.synchronizedMap(new HashMap<ClassDef, Set<String>>());

    /**
     * Every managed object in the list receives the values of every aspect given. Each aspect must
     * be a CmAspect, or the cast throws ClassCastException. The version check uses the entity at
     * the same index as the aspect.
     */
    private void populateUpdatedAttributes(List<ManagedObject> mo, AspectBody[] aspects, DomainEntityBody[] entities) throws AgentException {
        for (ManagedObject managedObject : mo) {
            for (int i = 0; i < aspects.length; i++) {
                CmAspect cmAspect = (CmAspect) aspects[i];
                AspectType type = aspects[i].getType();
                Iterator attrIter = cmAspect.getModifiedAttributeNames().iterator();
                while (attrIter.hasNext()) {
                    String name = (String) attrIter.next();
                    Object value = aspects[i].getAttributeValue(name);
                    // The license check runs on the raw trimmed value before mapping. An invalid
                    // license throws AgentException and stops population of all remaining
                    // attributes and objects.
                    if (name.equals("version") && value != null) {
                        validateNEVersion(entities[i], value.toString().trim());
                    }
                    // Mapping happens before the length check, so the maximum length applies to
                    // the server-side form of the value.
                    value = NasdaDataMapper.mapAttributeFromMDL2Server(type.getAttribute(name), value);
                    boolean presentationNameNotNull = isPresentationNameNotNull(name, value);
                    // An overlong name is skipped after an information dialog, while the other
                    // attributes are still set. For example, with a maximum of 80, an 81-character
                    // name is never written.
                    if (isPresentationNameGreaterThenMaxValue(type, name, value, presentationNameNotNull)) {
                        String message = NbBundle.getMessage(NasdaAspectAgentImpl.class, "NasdaAspectAgentImpl.PresentationNameValidation", type.getAttribute(name).getMaxValue());
                        Object[] options = new Object[]{"Close"};
                        NotifyDescriptor descriptor = getNotifyDescriptor(message);
                        descriptor.setOptions(options);
                        DialogDisplayer.getDefault().notify(descriptor);
                        continue;
                    }
                    managedObject.setValue(name, value);
                }

            }
        }
    }

    /**
     * The flag is true only for a non-null "name" value, and it is evaluated first so that
     * value.toString() is never called on null.
     */
    private boolean isPresentationNameGreaterThenMaxValue(AspectType type, String name, Object value, boolean presentationNameNotNull) {
        return presentationNameNotNull && value.toString().length() > type.getAttribute(name).getMaxValue();
    }

    private boolean isPresentationNameNotNull(String name, Object value) {
        return name.equals("name") && value != null;
    }

    /**
     * Builds an information-level message. populateUpdatedAttributes then replaces its default
     * options with a single Close button.
     */
    protected NotifyDescriptor getNotifyDescriptor(String message) {
        NotifyDescriptor descriptor = new NotifyDescriptor.Message(message, NotifyDescriptor.INFORMATION_MESSAGE);
        return descriptor;
    }

    /**
     * Rejects an NE version whose license status is invalid, using the entity's class definition.
     * A deleted entity is only logged, so the update goes on without the check, while a metadata
     * failure is turned into AgentException.
     */
    private void validateNEVersion(DomainEntityBody entity, String value) throws AgentException {
        try {
            ClassDef classDef = (ClassDef) getClassDef(entity);
            FMLicenseStatus fmLicenseStatus = MetaModel.getDefault().getNEVersionLicenseStatus(classDef, value);
            if (!fmLicenseStatus.isValid()) {
                throw new AgentException(NbBundle.getMessage(NasdaAspectAgentImpl.class, "NasdaAspectAgentImpl.LicenseException", value, classDef.getObjectClassAbbreviation(), fmLicenseStatus.getTechnologyDescription()));
            }
        } catch (EntityDeletedException e) {
            theLogger.log(Level.WARNING, "Entity has been deleted - {0}", e.getMessage());
        } catch (MetadataAccessException e) {
            theLogger.log(Level.SEVERE, "Unable to perform license check for given NE version", e);
            throw new AgentException("Unable to perform license check for given NE version");
        }
    }

    /**
     * The old default takes precedence over the attribute's own default, and the result is then
     * coerced to the attribute's value class. For an Integer attribute, "0x10" decodes to 16 and
     * null becomes 0. Value classes not listed below are returned unchanged.
     */
    public Object getDefaultValue(AttributeType attribute, Object oldDefault) {
        Object value = oldDefault;
        if (value == null) {
            value = attribute.getDefaultValue();
        }

        Class valueClass = attribute.getTypeMetadata().getValueClass();

        if (EnumerationValue.class.isAssignableFrom(valueClass)) {
            value = NasdaDataMapper.mapEnumerationValue(attribute, value);
        } else if (Boolean.class.isAssignableFrom(valueClass)) {
            value = value == null ? false : Boolean.valueOf(value.toString());
        } else if (String.class.isAssignableFrom(valueClass)) {
            value = value == null ? "" : value.toString();
        } else if (Integer.class.isAssignableFrom(valueClass)) {
            value = value == null ? 0 : Integer.decode(value.toString());
        } else if (Long.class.isAssignableFrom(valueClass)) {
            value = value == null ? new Long(0) : Long.decode(value.toString());
        } else if (Timestamp.class.isAssignableFrom(valueClass)) {
            // Drops milliseconds so that a generated timestamp has whole seconds. For example,
            // 1234567 ms becomes 1234000. A non-null value is parsed as epoch milliseconds.
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis -= (currentTimeMillis % 1000L);
            long time = value == null ? currentTimeMillis : Long.parseLong(value.toString());
            value = new Timestamp(time);
        }

        return value;
    }
    
    
    /**
     * Processes a whole batch. Each entity is queried and populated on its own, but every
     * resulting object is written in one writer call.
     */
    public void updateAspects(UpdateBatch batch) throws AgentException {
        DomainEntityBody[] entities = batch.getEntities();
        //-- Find each individual aspect being modified.
        Set<String> aspects = new HashSet<String>(entities.length);
        List<AspectBody> modified = new ArrayList<AspectBody>();
        List<ManagedObject> managedObjectValues = new ArrayList<ManagedObject>();
        try {
            for (DomainEntityBody entity : entities) {
                ArrayList<String> dnList = new ArrayList<String>();
                String dn = (String) entity.getAttributeValue("distinguishedName");
                dnList.add(dn);
                AspectBody[] entityAspects = batch.getAspectsOfEntity(entity);
                List<ManagedObject> entityObjects = makeManagedObject(dnList);
                // The full batch entity array is passed here, so the version check pairs aspect
                // index i with batch entity i rather than with the current entity.
                populateUpdatedAttributes(entityObjects, entityAspects, entities);
                managedObjectValues.addAll(entityObjects);
                for (int j = 0; j < entityAspects.length; j++) {
                    modified.add(entityAspects[j]);
                    aspects.add(entityAspects[j].getAspectId());
                }
            }
            NasdaMoWriter.getInstance().update(managedObjectValues, entities, modified.toArray(new AspectBody[modified.size()]));
        } finally {
            // If an exception interrupted the loop, only the aspect ids gathered so far are
            // reloaded. The defaults are still added by performLoadAspects, and local=true marks
            // the reloaded aspects as modifiable.
            String[] aspectNames = aspects.toArray(new String[aspects.size()]);
            performLoadAspects(getEntityBodyList(entities), aspectNames, true);
        }
    }

    protected EntityBodyList getEntityBodyList(DomainEntityBody[] entities) {
        return new EntityBodyList(entities);
    }

    /**
     * Produces one aspect name for each class that is not a configurator, with duplicates removed.
     * The array order follows HashSet iteration and is therefore unspecified.
     */
    private static String[] getDefaultAspects() {
        Set<String> aspects = new HashSet<String>();
        MetaModel metaModel = MetaModel.getDefault();
        List<ClassDef> classes = metaModel.getAllClassDefs();
        for (ClassDef classDef : classes) {
            if (classDef.isTypeOf(ClassDef.Type.CONFIGURATOR) == false) {
                aspects.add(NasdaDataMapper.classDefToAspect(classDef));
            }
        }
        return aspects.toArray(new String[aspects.size()]);

    }

    /**
     * Only the "MOFCLI_MofObject" type has aspects: "CommonAspect" first, then every aspect type
     * whose name ends in "#nasda", in declaration order. The cached array itself is returned to
     * every caller, and any other type gets a new empty array.
     */
    @Override
    public String[] getSupportedAspects(String type) {
        String[] results = null;
        if ("MOFCLI_MofObject".equals(type)) {
            if (mySupportedAspects == null) {
                AspectType[] aspects = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject").getAspects();
                Set<String> allAspects = new LinkedHashSet<String>();
                allAspects.add("CommonAspect");
                for (AspectType aspectType : aspects) {
                    String aspectName = aspectType.getName();
                    if (aspectName.endsWith(NASDA)) {
                        allAspects.add(aspectName);
                    }
                }
                if (theLogger.isLoggable(Level.FINE)) {
                    theLogger.fine("MOFCLI_ConfiguratorAspectAgent supports following aspects " + allAspects);
                }
                mySupportedAspects = allAspects.toArray(new String[allAspects.size()]);
            }
            results = mySupportedAspects;
        } else {
            results = new String[0];
        }
        return results;
    }

    /**
     * Joins the aspects specified along with the default aspects into an array.
     */
    static String[] getConsolidatedAspects(String[] aspects) {
        // "CommonAspect" is removed from both inputs and duplicates collapse. For example,
        // {"CommonAspect","A"} with defaults {"A","B"} yields "A" and "B" in unspecified order.
        Set<String> consolidatedAspects = new HashSet<String>(aspects.length + DEFAULT_ASPECTS.length);
        for (int i = 0; i < aspects.length; i++) {
            if ("CommonAspect".equals(aspects[i]) == false) {
                consolidatedAspects.add(aspects[i]);
            }
        }
        for (int i = 0; i < DEFAULT_ASPECTS.length; i++) {
            if ("CommonAspect".equals(DEFAULT_ASPECTS[i]) == false) {
                consolidatedAspects.add(DEFAULT_ASPECTS[i]);
            }
        }
        return consolidatedAspects.toArray(new String[consolidatedAspects.size()]);
    }

    /**
     * Checks whether the aspect name is one of the main or nasda aspects of the entity's class,
     * caching the aspect names per class.
     */
    public boolean isAvailableForEntity(DomainEntityBody entity, String aspectName) {
        boolean available = false;
        try {
            // A null class definition leaves the result false, and nothing is cached for it.
            ClassDef clazz = (ClassDef) getClassDef(entity);
            if (clazz != null) {
                Set<String> allAspects = myAvailableAspectsMap.get(clazz);
                // The get and the put are separate steps, so two threads may both build the same
                // set for one class and the later put replaces the earlier one.
                if (allAspects == null) {
                    allAspects = new HashSet<String>();
                    // The main aspect is formatted as "classId#release#adaptationId", and the
                    // nasda aspect appends "#nasda". For example, class "BTS" with release "R1"
                    // and adaptation "X" gives "BTS#R1#X" and "BTS#R1#X#nasda".
                    String mainAspect = clazz.getId() + "#" + clazz.getAdaptation().getRelease() + "#" + clazz.getAdaptation().getId();
                    String nasdaAspect = clazz.getId() + "#" + clazz.getAdaptation().getRelease() + "#" + clazz.getAdaptation().getId() + NasdaAspectAgentImpl.NASDA;
                    allAspects.add(mainAspect);
                    allAspects.add(nasdaAspect);
                    myAvailableAspectsMap.put(clazz, allAspects);
                }
                available = allAspects.contains(aspectName);
            }
        } catch (Exception e) {
            // Any failure, including a deleted entity or a key that is not a MofKey, is reported
            // at informational level and the method returns false.
            ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, e);
        }

        return available;
    }

    /**
     * The entity key must be a MofKey, or the cast throws ClassCastException.
     */
    protected Object getClassDef(DomainEntityBody entity) throws AgentException, EntityDeletedException {
        return ((MofKey) entity.getKey()).getClassDef();
    }

    public void loadAspect(DomainEntityBody entity, String aspect) throws AgentException, EntityDeletedException {
        loadAspects(entity, new String[]{aspect});
    }

    public void loadAspect(EntityBodyCollection mos, String aspect) throws AgentException {
        loadAspects(mos, new String[]{aspect});
    }

    public void loadAspects(DomainEntityBody entity, String[] aspects) throws AgentException, EntityDeletedException {
        performLoadAspects(getEntityBodyList(entity), aspects, false);
    }

    /**
     * local becomes each loaded aspect's modifiable flag. Entities for which the query returns no
     * object keep their current aspects, and null entries in the result are skipped.
     */
    void performLoadAspects(EntityBodyList entityBodyList, String[] aspects, boolean local) throws AgentException {
        aspects = getConsolidatedAspects(aspects);
        List<MOLite> moLites = NasdaDataMapper.mapKeys(entityBodyList);
        List<ManagedObject> objects = NasdaUtility.getInstance().queryByMOLites(moLites);
        EntityBodyCollection foundMos = getEntityBodyCollection(entityBodyList);
        AspectBody aspect;
        for (ManagedObject managedObject : objects) {
            if (managedObject != null) {
                try {
                    MofKey key = NasdaDataMapper.mapKey(managedObject);
                    // The entity is found by the key mapped back from the returned object. A
                    // deleted entity raises EntityDeletedException, which abandons only the rest
                    // of that object's aspects.
                    DomainEntityBody mo = entityBodyList.get(key);
                    foundMos.add(mo);
                    for (int j = 0; j < aspects.length; j++) {
                        if (isAspectSupported(aspects, mo, j)) {
                            aspect = getAspectBody(mo, aspects[j], managedObject);
                            // A null mapping result means the entity is left without that aspect
                            // rather than having it cleared.
                            if (aspect != null) {
                                aspect.setModifiable(local);
                                setAspect(mo, aspect);
                            }
                        }
                    }
                } catch (EntityDeletedException ignore) {
                    theLogger.log(Level.FINEST, "Entity Deleted Exception occured");
                }
            }
        }
    }

    public AspectBody getAspectBody(DomainEntityBody body, String aspectName, ManagedObject managedObject) throws AgentException, EntityDeletedException {
        return NasdaDataMapper.mapCmAspect(body, aspectName, managedObject);
    }

    protected void setAspect(DomainEntityBody mo, AspectBody aspect) {
        mo.setAspect(aspect);
    }

    protected boolean isAspectSupported(String[] aspects, DomainEntityBody mo, int j) {
        return mo.isAspectSupported(aspects[j]);
    }

    protected EntityBodyCollection getEntityBodyCollection(EntityBodyList entityBodyList) {
        EntityBodyCollection foundMos = new EntityBodyList(entityBodyList.getType());
        return foundMos;
    }
    
    /**
     * A single list is reused for every chunk and cleared after each one. Every chunk is a
     * separate query and mapping pass through performLoadAspects.
     */
    public void loadAspects(EntityBodyCollection moCollection, String[] aspects) throws AgentException {
        EntityBodyList clone = getEntityBodyList("MOFCLI_MofObject");
        EntityBodyIterator iterator = moCollection.iterator();
        while (iterator.hasNext()) {
            clone.add(iterator.next());
            // An equality test is enough because the list is cleared as soon as it reaches
            // BATCH_SIZE, so it can never exceed that size.
            if (clone.size() == BATCH_SIZE) {
                performLoadAspects(clone, aspects, false);
                clone.clear();
            }
        }
        // Sends the remainder that was smaller than one batch. An empty collection makes no call
        // at all.
        if (clone.size() > 0) {
            performLoadAspects(clone, aspects, false);
        }
    }

    protected EntityBodyList getEntityBodyList(String type) {
        EntityBodyList clone = new EntityBodyList(type);
        return clone;
    }

    protected EntityBodyList getEntityBodyList(DomainEntityBody entity) {
        EntityBodyList clone = new EntityBodyList(entity);
        return clone;
    }

    public void updateAspect(DomainEntityBody entity, AspectBody aspect) throws EntityDeletedException, AgentException, OptimisticLockingException {
        updateAspects(entity, getAspectBodyArray(aspect));
    }

    protected AspectBody[] getAspectBodyArray(AspectBody aspect) {
        return new AspectBody[]{aspect};
    }

    /**
     * Writes the aspects of a single entity, then always reloads them as modifiable for that
     * entity.
     */
    public void updateAspects(DomainEntityBody entity, AspectBody[] aspects) throws EntityDeletedException, AgentException, OptimisticLockingException {
        DomainEntityBody[] entities = new DomainEntityBody[]{entity};
        ArrayList<String> dnList = new ArrayList<String>();
        String dn = (String) entity.getAttributeValue("distinguishedName");
        dnList.add(dn);

        List<ManagedObject> managedObjectList = makeManagedObject(dnList);
        // Starts empty, so if population fails before the names are computed, the finally block
        // reloads only the default aspects.
        String[] aspectNames = new String[0];
        try {
            populateUpdatedAttributes(managedObjectList, aspects, entities);
            // The double cast compiles for any array, but at run time the array must actually be
            // an Aspect[], or ClassCastException is thrown.
            aspectNames = NasdaDataMapper.aspectsToAspectNames((Aspect[]) (Object) aspects);
            NasdaMoWriter.getInstance().update(managedObjectList, new DomainEntityBody[]{entity}, aspects);
        } finally {
            performLoadAspects(getEntityBodyList(entity), aspectNames, true);
        }
    }

    /**
     * Takes two round trips: the distinguished names are first resolved to lightweight handles,
     * and those handles are then queried for full managed objects.
     */
    protected List<ManagedObject> makeManagedObject(ArrayList<String> dnList) throws AgentException {
        List<MOLite> moLiteObjectList = (List) NasdaUtility.getInstance().queryNasdaMOLiteObjects(dnList);
        List<ManagedObject> queryByMOLites = NasdaUtility.getInstance().queryByMOLites(moLiteObjectList);
        return queryByMOLites;
    }

    /**
     * Returns a fixed identifier that differs from the class name.
     */
    public String getAgentName() {
        return "MOFCLI_NasdaAspectAgent";
    }

}
