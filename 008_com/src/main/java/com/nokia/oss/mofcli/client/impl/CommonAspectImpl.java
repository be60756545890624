/*
 * Provides the "CommonAspect" of a MOF object entity. Values tied to the entity's identity (gid,
 * class definition, object type, object class, adaptation id and release) are computed on every
 * read from the entity body's MofKey. A fixed whitelist of other attributes is kept in a
 * per-instance map. Writes are routed by name: "classDef" on a modifiable creation template
 * rewrites the TemplateKey and rebuilds the entity's other aspects, "objectSourceType" merges
 * sets, whitelisted names are stored, and anything else throws IllegalArgumentException.
 * getModifiableClone uses the copy constructor, so edits go to a separate map.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.mofcli.client.model.CommonAspect;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.types.ObjectTypes;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.openide.util.NbBundle;

class CommonAspectImpl extends AbstractAspect implements CommonAspect {

    /**
     * Aspect version given to an aspect whose entity body is still a creation template; other
     * entities get INSTANCE_VERSION.
     */
    private static final long TEMPLATE_VERSION = 0L;

    private static final long INSTANCE_VERSION = 1L;

    /**
     * Holds only values written through setAttributeValue for whitelisted names; the key-derived
     * values are never stored here.
     */
    private Map<String, Object> attributeMap = new HashMap<String, Object>();
    /**
     * Names the generic getter and setter accept besides the computed ones; built once when the
     * class is initialised.
     */
    private static Set<String> accessibleAttributes = populateAccessibleAttributes();

    /**
     * The clone gets its own attributeMap holding the values stored in the source's map; the
     * "objectSourceType" set is copied so the two maps do not share it.
     */
    CommonAspectImpl(CommonAspectImpl clone) {
        super(clone);
        attributeMap.putAll(clone.attributeMap);
        if (attributeMap.containsKey("objectSourceType")) {
            attributeMap.put("objectSourceType",
                    new HashSet<Object>((Set<?>) attributeMap.get("objectSourceType")));
        }
    }


    CommonAspectImpl(MofObjectImpl body) {
        // The starting version depends on the body's template flag: 0 for a creation template, 1
        // for an instance.
        super("CommonAspect", body, body.isCreationTemplate() ? TEMPLATE_VERSION
                : INSTANCE_VERSION);
    }


    private static Set<String> populateAccessibleAttributes() {
        Set<String> accessibleAttributes = new HashSet<String>();
        accessibleAttributes.add("distinguishedName");
        accessibleAttributes.add("instance");
        accessibleAttributes.add("extendedClassDef");
        accessibleAttributes.add("cmClassDef");
        accessibleAttributes.add("displayName");
        accessibleAttributes.add("objectSourceType");
        return accessibleAttributes;
    }


    /**
     * The id comes from the adaptation chosen by getAdaptationFromClassDef, so an extended class
     * definition takes precedence over the key's class definition.
     */
    public String getAdaptationID() {
        return getAdaptationFromClassDef().getId();
    }


    /**
     * Computed names are checked before the whitelist, so they never come from attributeMap. The
     * gid is boxed as a Long. A whitelisted name that was never set yields null, and an unknown
     * name throws IllegalArgumentException with a localized message.
     */
    public Object getAttributeValue(String attribute) throws ModelException {
        Object value = null;
        if ("gid".equals(attribute)) {
            value = new Long(getGid());
        } else if ("classDef".equals(attribute)) {
            value = getClassDef();
        } else if ("objectType".equals(attribute)) {
            value = getObjectType();
        } else if ("objectClass".equals(attribute)) {
            value = getObjectClass();
        } else if ("adaptationID".equals(attribute)) {
            value = getAdaptationID();
        } else if ("classRelease".equals(attribute)) {
            value = getRelease();
        } else if (accessibleAttributes.contains(attribute)) {
            value = getAttributeValueFor(attribute);
        } else {
            String message =
                    NbBundle.getMessage(CommonAspectImpl.class,
                            "CoreAspectImpl.InvalidAttributeName", attribute); //NOI18N
            throw new IllegalArgumentException(message);
        }// NOI18N
        return value;
    }


    /**
     * Returns null both when the attribute was never set and when it was set to null.
     */
    Object getAttributeValueFor(String attribute) {
        if (attributeMap.containsKey(attribute)) {
            return attributeMap.get(attribute);
        }
        return null;
    }


    public ClassDef getClassDef() {
        // The entity's key is cast to MofKey, so an entity with another key type fails here with
        // ClassCastException.
        return ((MofKey) getEntityBody().getKey()).getClassDef();
    }


    public long getGid() {
        return ((MofKey) getEntityBody().getKey()).getGid();
    }


    /**
     * A new aspect is returned rather than this one, so changes to the clone, including its
     * objectSourceType set, leave this aspect untouched.
     */
    public AspectBody getModifiableClone() {
        return new CommonAspectImpl(this);
    }


    public String getObjectClass() {
        return getClassDef().getId();
    }


    /**
     * A managed-object key maps to ObjectTypes type 0; every other key maps to type 1.
     */
    public ObjectTypes.Type getObjectType() {
        MofKey key = (MofKey) getEntityBody().getKey();
        return key.isManagedObject() ? ObjectTypes.getType(0)
                : ObjectTypes.getType(1);
    }


    public String getRelease() {
        return getAdaptationFromClassDef().getRelease();
    }


    /**
     * Returns the adaptation of the extended class definition if one is set, otherwise the adaptation of the
     * class definition.
     */
    protected Adaptation getAdaptationFromClassDef() {
        ClassDef extendedClassDef = getExtendedClassDef();
        if (extendedClassDef != null) {
            return extendedClassDef.getAdaptation();
        } else {
            return getClassDef().getAdaptation();
        }
    }

    ClassDef getExtendedClassDef() {
        // Read through the entity body's attribute lookup rather than directly from attributeMap;
        // the result is cast to ClassDef.
        return (ClassDef) getEntityBody().getAttributeValue("extendedClassDef");
    }


    /**
     * Only creation templates are reset. The reset goes through setAttributeValue, so with the
     * NO_CLASS_DEF marker the cached CM aspects are cleared and no new ones are created.
     */
    public void reset() {
        if (getEntityBody().isCreationTemplate()) {
            setAttributeValue("classDef", MofKey.NO_CLASS_DEF);
        }
    }


    public void setAttributeValue(String attribute, Object value) {
        // "classDef" is taken by the first branch only on a modifiable creation template. In any
        // other state it falls to the later branches, and since it is not whitelisted it is
        // rejected with IllegalArgumentException.
        if (getEntityBody().isCreationTemplate() && isModifiable()
                && "classDef".equals(attribute)) {
            // On a creation template the key is a TemplateKey, whose class definition can be
            // changed in place.
            TemplateKey key = (TemplateKey) getEntityBody().getKey();
            ClassDef clazz = (ClassDef) value;
            key.setClassDef(clazz);
            // Runs after the key is updated, so the entity already carries the new class
            // definition when its aspects are recreated.
            populateAspects(clazz);
        } else if ("objectSourceType".equals(attribute)) {
            // objectSourceType values are merged into any existing set rather than replacing it.
            populateObjectClassSourceAspects(value);
        } else if (accessibleAttributes.contains(attribute)) {
            attributeMap.put(attribute, value);
        } else {
            String message =
                    NbBundle.getMessage(CommonAspectImpl.class,
                            "CoreAspectImpl.CannotSetAttribute", attribute); //NOI18N
            throw new IllegalArgumentException(message);
        } // NOI18N
    }


    public void setClassDef(ClassDef clazz) {
        setAttributeValue("classDef", clazz);
    }


    /**
     * Replaces the entity's CM aspects to match the given class definition: removes the cached
     * ones, then creates every other supported aspect unless the class is the NO_CLASS_DEF marker.
     */
    private void populateAspects(ClassDef clazz) {
        DomainEntityBody entityBody = getEntityBody();
        // first clear existing CM aspects (if any)
        AspectBody[] cachedAspects = entityBody.getCachedAspects();
        // Clears every cached CmAspect so aspects belonging to a previous class definition do not
        // stay on the entity.
        for (int i = 0; i < cachedAspects.length; i++) {
            if (cachedAspects[i] instanceof CmAspect) {
                entityBody.clearAspect(((Aspect) cachedAspects[i]).getAspectId());
            }
        }

        // now populate the aspects if this is not a pre-creation aspect
        if (clazz != MofKey.NO_CLASS_DEF) {
            // The template flag is cleared only while aspects are created, and the finally block
            // restores it even if creation throws, so the entity remains a creation template
            // afterwards. The check above compares by identity, so only the NO_CLASS_DEF marker
            // itself skips creation.
            entityBody.setCreationTemplate(false);
            try {
                // Need to create transient instances of CmAspect but make them real instances
                // within the context of the domain entity.
                String[] supportedAspects = entityBody.getSupportedAspects();
                for (String aspectName : supportedAspects) {
                    // CommonAspect is skipped because this object already fills that role; each
                    // other supported aspect is created with version -1 and set on the entity.
                    if (!"CommonAspect".equals(aspectName)) {
                        AspectBody aspect = MofAspectFactory.createAspect(aspectName, entityBody, -1L);
                        entityBody.setAspect(aspect);
                    }
                }
            } finally {
                entityBody.setCreationTemplate(true);
            }
        }

    }


    /* package-private */
    void update(CommonAspect aspect) {
        // Sets this aspect's version to one more than the given aspect's; for example, given
        // version 1, this aspect becomes version 2.
        super.setAspectVersion(aspect.getAspectVersion() + 1);
    }


    @SuppressWarnings("unchecked")
    private void populateObjectClassSourceAspects(Object value) {
        // The value must be a Set of ObjectClassSource. A null value fails in addAll with
        // NullPointerException. Repeated calls accumulate sources, and duplicates collapse because
        // the set is a HashSet.
        Set<ObjectClassSource> objectClassSources = (Set<ObjectClassSource>) value;
        if (attributeMap.containsKey("objectSourceType")) {
            ((Set<ObjectClassSource>) attributeMap.get("objectSourceType"))
                    .addAll(objectClassSources);
        } else {
            // A new set is stored so the caller's set is not shared with the map and later merges
            // do not change it.
            Set<ObjectClassSource> newObjectClassSources = new HashSet<ObjectClassSource>();
            newObjectClassSources.addAll(objectClassSources);
            attributeMap.put("objectSourceType", newObjectClassSources);
        }
    }
}
