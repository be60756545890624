package ilog.cpl.datasource.internal;

import ilog.cpl.datasource.IlpAbstractDataSource;
import ilog.cpl.datasource.IlpReferenceDescriptor;
import ilog.cpl.datasource.IlpReferenceHandler;
import ilog.cpl.datasource.IlpReferenceManager;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * The default implementation of the {@link IlpReferenceManager} interface.
 */
public class IlpDefaultReferenceManager implements IlpReferenceManager {
    /**
     * The data source attached to this reference manager.
     */
    protected IlpAbstractDataSource datasource;

    /**
     * This map stores "broken" references. The key is a representation object identifier and the
     * value is a set of {@link Reference} objects. Typically, for a given object identifier key,
     * the reference is not resolved to an {@link IlpObject} object because the object is not in
     * this data source, but rather in an external data source. It may also be that it actually
     * doesn't exist. This map is used to propagate add/remove/changed events when an object
     * appears/disappears/changes in this data source.
     */
    protected Map<Object, Set<Reference>> unresolvedReferences = new HashMap<Object, Set<Reference>>();

    /**
     * This map stores "resolved" references. The key is a representation object identifier and the
     * value is a set of {@link Reference} objects. A "resolved" reference is a reference whose
     * target object is in this data source.
     * The map is used to perform an optimization when a referenced object is removed, to be able
     * to repair it into an unresolved references.
     */
    protected Map<Object, Set<Reference>> resolvedReferences = new HashMap<Object, Set<Reference>>();

    /**
     * The set of registered reference descriptors. These describe the way a target reference must
     * be handled, and the notifications to be sent to registered handlers.
     * 
     * @see IlpReferenceDescriptor
     */
    protected Set<IlpReferenceDescriptor> referenceDescriptors = new HashSet<IlpReferenceDescriptor>();

    /**
     * Map of { source IlpClass, { attribute_name , { target IlpClass , {IlpReferenceHandler } } } }
     */
    protected Map<IlpClass, Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>> classToLocalSourceAttributes = new HashMap<IlpClass, Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>>();

    /**
     * Map of { source IlpClass, { attribute_name , { target IlpClass , {IlpReferenceHandler } } } }
     */
    // The Class used to map the targets can be abstract: the handlers of its super classes are
    // triggered for the targets of its subclasses.
    protected Map<IlpClass, Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>> classToSourceAttributes = new HashMap<IlpClass, Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>>();

    /**
     * Constructs a new reference manager attached to the specified data source.
     * 
     * @param datasource
     *            The data source attached to this reference manager.
     */
    public IlpDefaultReferenceManager(IlpAbstractDataSource datasource) {
        super();
        this.datasource = datasource;
    }

    /**
     * The first class argument becomes the descriptor's source class and currentClass becomes its
     * target class. A descriptor equal to one already registered is not added twice, but
     * dependencies are recompiled either way.
     */
    public IlpReferenceDescriptor addReferenceDescriptor(IlpClass ilpClass, IlpAttribute attribute,
            IlpClass currentClass, IlpReferenceHandler handler) {
        IlpReferenceDescriptor descriptor = new ReferenceDescriptor(currentClass, ilpClass, attribute, handler);
        referenceDescriptors.add(descriptor);
        compileDependencies();
        return descriptor;
    }

    public void removeReferenceDescriptor(IlpReferenceDescriptor descriptor) {
        referenceDescriptors.remove(descriptor);
        compileDependencies();
    }

    public void removeAllReferenceDescriptors() {
        referenceDescriptors.clear();
        compileDependencies();
    }

    /**
     * The source pass runs first. If a reference to the object's own identifier is recorded there
     * as unresolved, the target pass resolves it and fires its addition straight away.
     */
    public void addObject(IlpObject object) {
        handleAddAsSource(object);
        handleAddAsTarget(object);
    }

    public void removeObject(IlpObject object) {
        // Both maps drop empty sets, so when both are empty no reference is tracked and both
        // passes are skipped.
        if (!resolvedReferences.isEmpty() || !unresolvedReferences.isEmpty()) {
            handleRemoveAsSource(object);
            handleRemoveAsTarget(object);
        }
    }

    /**
     * The third argument is passed on as the previous value, and the current value is read back
     * from the object. The object must already hold its new value when this is called.
     */
    public void changeObjectAttributeValue(IlpObject object, IlpAttribute attribute, Object newValue) {
        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> attributeHandlers = getSourceAttributes(object
            .getIlpClass());
        if (attributeHandlers != null && !attributeHandlers.isEmpty()) {
            Map<IlpClass, Set<IlpReferenceHandler>> handlers = attributeHandlers.get(attribute);
            // A reference attribute with handlers updates the reference maps. Any other attribute
            // of a class that has reference attributes notifies the handlers of the objects it
            // currently references. A class with no reference attributes produces no notification.
            if (handlers != null && !handlers.isEmpty()) {
                // The attribute is a reference and a reference handler has been registered for this
                // class
                handleReferenceAttributeChange(object, attribute, newValue, attributeHandlers);
            } else {
                notifyReferencedObjectsChanged(object, attribute, newValue, attributeHandlers);
            }
        }
    }

    /**
     * Only the tracked references are dropped; descriptors and the compiled attribute maps are
     * kept.
     */
    public void clear() {
        resolvedReferences.clear();
        unresolvedReferences.clear();
    }

    /**
     * Handles the addition of the specified object to the data source when the object is the
     * source of one or several references.
     * 
     * This method is invoked whenever an object is added to a data source, to handle reference
     * attributes defined in this added object.
     * 
     * @param object
     *            The added object to be handled.
     */
    protected void handleAddAsSource(IlpObject object) {
        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes = getSourceAttributes(object
            .getIlpClass());
        if (!referenceAttributes.isEmpty()) {
            for (IlpAttribute attribute : referenceAttributes.keySet()) {
                // The attribute value is taken as the target's identifier and is also the key
                // under which the reference is recorded. A null value records nothing.
                Object value = object.getAttributeValue(attribute);
                if (value != null) {
                    IlpObject target = getObject(value);
                    // References compare by identity of object and attribute, so this new instance
                    // matches one stored earlier for the same pair.
                    Reference ref = new Reference(object, attribute);
                    if (target != null) {
                        // Handle newly added reference.
                        handleAddReference(target, object, attribute, referenceAttributes);
                        // Update the resolved reference map.
                        addResolvedReference(value, ref);
                    } else {
                        // The target object is not in this data source; that is, it might be in an
                        // external data source, or may not exist yet. So this added reference can
                        // be 'broken'.
                        addUnresolvedReference(value, ref);
                    }
                }
            }
        }
    }

    /**
     * Handles the addition of the specified object to the data source when the object is the
     * target of one or several references.
     * 
     * This method is invoked whenever an object is added to a data source, and handles the
     * resolution of broken references targeting the added object.
     * 
     * @param object
     *            The added object to be handled.
     */
    protected void handleAddAsTarget(IlpObject object) {
        // The added object may have previously been referenced by a local object. So it may be the
        // case of needing to propagate reference addition.
        final Object identifier = object.getIdentifier();
        // References recorded while no object had this identifier are fired as additions. The
        // whole set then moves to the resolved map, and the same set instance is reused when no
        // resolved set exists yet.
        Set<Reference> unresolvedRefs = unresolvedReferences.get(identifier);
        if (unresolvedRefs != null) {
            // There are references targeting the added object.
            for (Reference unresolvedRef : unresolvedRefs) {
                // Retrieve the reference information
                IlpObject targetOrigin = unresolvedRef.getObject();
                IlpAttribute attribute = unresolvedRef.getAttribute();
                // The merged attributes are looked up per source class, because the referencing
                // objects may belong to different classes.
                Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes = getSourceAttributes(targetOrigin
                    .getIlpClass());
                // Generate a reference 'addition' event. That is, propagate to reference
                // change handler the new value of the target.
                handleAddReference(object, targetOrigin, attribute, referenceAttributes);
            }
            // Remove all the previous broken references on this identifier and update maps:
            unresolvedReferences.remove(identifier);
            Set<Reference> resolvedRefs = resolvedReferences.get(identifier);
            if (resolvedRefs == null) {
                resolvedReferences.put(identifier, unresolvedRefs);
            } else {
                resolvedRefs.addAll(unresolvedRefs);
            }
        }
    }

    /**
     * Handles the addition of a reference from one object to one another.
     * 
     * @param target
     *            The target of the reference
     * @param source
     *            The source of the reference
     * @param attribute
     *            The attribute of the source object that designates the target.
     * @param referenceAttributes
     *            The map of all reference attributes
     */
    protected void handleAddReference(IlpObject target, IlpObject source, IlpAttribute attribute,
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes) {
        Map<IlpClass, Set<IlpReferenceHandler>> handlers = referenceAttributes.get(attribute);

        // The handler map comes from the source class and is keyed by target class. The target's
        // actual class selects the handlers, including those registered for its ancestors.
        Set<IlpReferenceHandler> allHandlers = getHandlers(target.getIlpClass(), handlers);
        for (final IlpReferenceHandler handler : allHandlers) {
            handler.referenceAdded(target, source);
        }
    }

    /**
     * Handles the removal of the specified object from the data source when the object is the
     * source of one or several references.
     * 
     * @param object
     *            The removed object to be handled.
     */
    protected void handleRemoveAsSource(IlpObject object) {
        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes = getSourceAttributes(object
            .getIlpClass());

        if (referenceAttributes.isEmpty()) {
            return;
        }
        // A reference whose target is present fires referenceRemoved and leaves the resolved map.
        // Otherwise it only leaves the unresolved map.
        for (IlpAttribute attribute : referenceAttributes.keySet()) {
            Object value = object.getAttributeValue(attribute);
            if (value != null) { // Only handle non - null values
                IlpObject target = getObject(value);
                Reference ref = new Reference(object, attribute);
                if (target != null) {
                    // Generate a removed handler event
                    handleRemoveReference(target, object, attribute, referenceAttributes);
                    // Update the resolved reference map
                    removeResolvedReference(value, ref);
                } else {
                    // The target object is not in this data source. That is, the reference is
                    // a 'broken' reference. Just remove it from the broken references.
                    removeUnresolvedReference(value, ref);
                }
            }
        }
    }

    /**
     * Handles the removal of the specified object from the data source when the object is the
     * target of one or several references.
     * 
     * This method is invoked whenever an object is removed from a data source, and handles the
     * "break" of references targeting the removed object.
     * 
     * @param object
     *            The removed object to be handled.
     */
    protected void handleRemoveAsTarget(IlpObject object) {
        // The removed object may have been referenced by a local object. So it may be the case
        // of needing to propagate reference removal.
        final Object identifier = object.getIdentifier();
        Set<Reference> resolvedRefs = resolvedReferences.get(identifier);

        // No handler is notified here. The references only move back to the unresolved map, so
        // they are resolved again if an object with the same identifier is added later. The set
        // instance is moved rather than copied when no unresolved set exists yet.
        if (resolvedRefs != null) {
            // We handle the case where the removed object is someone targeted.
            // This reference then becomes a 'broken' reference.
            Set<Reference> unresolvedRefs = unresolvedReferences.get(identifier);
            if (unresolvedRefs == null) {
                unresolvedReferences.put(identifier, resolvedRefs);
            } else {
                unresolvedRefs.addAll(resolvedRefs);
            }
            resolvedReferences.remove(identifier);
        }
    }

    /**
     * Handles the removal of a reference from one object to one another.
     * 
     * @param target
     *            The target of the reference
     * @param source
     *            The source of the reference
     * @param attribute
     *            The attribute of the source object that designates the target.
     * @param referenceAttributes
     *            The map of all reference attributes
     */
    protected void handleRemoveReference(IlpObject target, IlpObject source, IlpAttribute attribute,
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes) {
        Map<IlpClass, Set<IlpReferenceHandler>> handlers = referenceAttributes.get(attribute);

        Set<IlpReferenceHandler> allHandlers = getHandlers(target.getIlpClass(), handlers);
        for (final IlpReferenceHandler handler : allHandlers) {
            handler.referenceRemoved(target, source);
        }
    }

    /**
     * Notifies the handlers of the objects referenced by the specified object that one of its
     * attributes has changed.
     * 
     * This method is invoked whenever an attribute with no registered reference handler is
     * modified in a data source.
     * 
     * @param object
     *            The object containing the modified attribute.
     * @param attribute
     *            The modified attribute.
     * @param prevValue
     *            The previous value of this attribute.
     */
    private void notifyReferencedObjectsChanged(IlpObject object, IlpAttribute attribute, Object prevValue,
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes) {
        // Every reference attribute of the changed object is walked, not only the changed one, and
        // handlers are notified for each target found in this data source.
        for (Entry<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> att2Handlers : referenceAttributes
            .entrySet()) {
            IlpObject target = getObject(object.getAttributeValue(att2Handlers.getKey()));
            if (target == null) {
                continue;
            }
            Map<IlpClass, Set<IlpReferenceHandler>> imap = att2Handlers.getValue();
            if (imap != null && !imap.isEmpty()) {
                // This climbs from the target's class towards the root and calls only the handlers
                // of the nearest class with a non-empty set, then stops. getHandlers instead
                // unions the handlers of all matching ancestors.
                IlpClass superClass = target.getIlpClass();
                while (superClass != null) {
                    Set<IlpReferenceHandler> handlers = imap.get(superClass);
                    if (handlers != null && !handlers.isEmpty()) {
                        for (final IlpReferenceHandler handler : handlers) {
                            handler.referenceChanged(target, object, attribute, prevValue);
                        }
                        break;
                    }
                    superClass = superClass.getSuperClass();
                }
            }
        }
    }

    /**
     * Handles the modification of a reference attribute.
     * 
     * This method is invoked whenever a reference attribute in a data source is modified, paying
     * attention to the previous value and replacing it by the new value.
     * 
     * @param object
     *            The object containing the modified attribute.
     * @param attribute
     *            The modified reference attribute to be handled.
     * @param prevValue
     *            The previous value of this attribute.
     */
    protected void handleReferenceAttributeChange(IlpObject object, IlpAttribute attribute, Object prevValue,
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> referenceAttributes) {
        Reference ref = new Reference(object, attribute);
        // VALUE_NOT_SET is treated like null and skipped.
        if (prevValue != null && prevValue != IlpAttributeValueHolder.VALUE_NOT_SET) {
            // The reference's source is defined and initially referring to a previous value.
            IlpObject prevTarget = getObject(prevValue);
            if (prevTarget != null) {
                // The previous targeted object is contained in this data source.
                // Handle the reference removal.
                handleRemoveReference(prevTarget, object, attribute, referenceAttributes);
                // Remove the old resolved reference from the resolved reference map.
                removeResolvedReference(prevValue, ref);
            } else {
                // The previous targeted object is also not contained in this data source, so the
                // target of the reference is broken.
                // Remove this previous broken reference from broken references map
                removeUnresolvedReference(prevValue, ref);
            }
        }
        // Retrieve the new value of the reference.
        Object newValue = object.getAttributeValue(attribute);
        if (newValue != null && newValue != IlpAttributeValueHolder.VALUE_NOT_SET) {
            // The reference's source is defined and is now referring to a new value.
            IlpObject currentTarget = getObject(newValue);
            if (currentTarget != null) { // The new target exists in this data source.
                // Generate a 'reference addition' event.
                handleAddReference(currentTarget, object, attribute, referenceAttributes);
                // Update the resolved reference map
                addResolvedReference(newValue, ref);
            } else {
                // This is a case of broken references, where the target is not (or not yet) in this
                // data source. So, store this broken reference, waiting for the target's arrival.
                addUnresolvedReference(newValue, ref);
            }
        }
    }

    /**
     * Returns the object identified by the specified identifier contained in the data source.
     * 
     * @param identifier
     *            The object's identifier.
     * @return The object in the data source associated with the specified identifier, or null if
     *         this data source does not contain such an object.
     */
    protected IlpObject getObject(Object identifier) {
        // A null result means the target is not in this data source, and that decides between the
        // resolved and unresolved maps.
        return datasource.getObject(identifier);
    }

    /**
     * Adds a reference to the unresolved reference map.
     * 
     * @param identifier
     *            The target's identifier.
     * @param ref
     *            The reference to be added.
     */
    protected void addUnresolvedReference(Object identifier, Reference ref) {
        addReference(unresolvedReferences, identifier, ref);
    }

    /**
     * Removes a reference from the unresolved reference map.
     * 
     * @param identifier
     *            The target's identifier.
     * @param ref
     *            The reference to be removed.
     */
    protected void removeUnresolvedReference(Object identifier, Reference ref) {
        removeReference(unresolvedReferences, identifier, ref);
    }

    /**
     * Adds a reference to the resolved reference map.
     * 
     * @param identifier
     *            The target's identifier.
     * @param ref
     *            The reference to be added.
     */
    protected void addResolvedReference(Object identifier, Reference ref) {
        addReference(resolvedReferences, identifier, ref);
    }

    /**
     * Removes a reference from the resolved reference map.
     * 
     * @param identifier
     *            The target's identifier.
     * @param ref
     *            The reference to be removed.
     */
    protected void removeResolvedReference(Object identifier, Reference ref) {
        removeReference(resolvedReferences, identifier, ref);
    }

    /**
     * Adds a reference to the specified map of references.
     * 
     * @param refMap
     *            The reference map.
     * @param identifier
     *            The target's identifier of the reference.
     * @param ref
     *            The reference to be added.
     */
    protected void addReference(Map<Object, Set<Reference>> refMap, Object identifier, Reference ref) {
        // Sets are created on first use, one per target identifier.
        Set<Reference> refs = refMap.get(identifier);
        if (refs == null) {
            refs = new HashSet<Reference>();
            refMap.put(identifier, refs);
        }
        refs.add(ref);
    }

    /**
     * Removes a reference from the specified map of references.
     * 
     * @param refMap
     *            The reference map.
     * @param identifier
     *            The target's identifier of the reference.
     * @param ref
     *            The reference to be removed.
     */
    protected void removeReference(Map<Object, Set<Reference>> refMap, Object identifier, Reference ref) {
        Set<Reference> refs = refMap.get(identifier);
        // Removing a reference that was never recorded does nothing.
        if (refs == null) {
            return;
        }
        refs.remove(ref);
        // Dropping the empty set keeps map emptiness meaningful for the shortcut in removeObject.
        if (refs.isEmpty()) {
            refMap.remove(identifier);
        }
    }

    /**
     * Rebuilds the local maps from all descriptors and empties the merged cache, which
     * getSourceAttributes refills on demand. Because this runs after every descriptor change,
     * handler sets cached by getHandlers are discarded too.
     */
    protected void compileDependencies() {
        classToLocalSourceAttributes.clear();
        classToSourceAttributes.clear();

        // We know here all the reference attributes
        for (IlpReferenceDescriptor desc : referenceDescriptors) {
            registerSourceAttribute(desc);
        }
    }

    /**
     * Only attributes declared for the descriptor's own source class are recorded here; inherited
     * ones are merged in collectSourceAttributes. Two descriptors that differ only in handler
     * share one nested entry, with both handlers in its set.
     */
    protected void registerSourceAttribute(IlpReferenceDescriptor desc) {
        // { source IlpClass, { attribute_name , { target IlpClass , {IlpReferenceHandler } } } }
        // Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>
        IlpClass sourceClass = desc.getSourceIlpClass();
        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> attributeToTypes = classToLocalSourceAttributes
            .get(sourceClass);
        if (attributeToTypes == null) {
            attributeToTypes = new HashMap<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>();
            classToLocalSourceAttributes.put(sourceClass, attributeToTypes);
        }
        // { attribute_name , { target IlpClass , {IlpReferenceHandler } } }
        Map<IlpClass, Set<IlpReferenceHandler>> referenceAttributes = attributeToTypes
            .get(desc.getSourceAttribute());
        if (referenceAttributes == null) {
            referenceAttributes = new HashMap<IlpClass, Set<IlpReferenceHandler>>();
            attributeToTypes.put(desc.getSourceAttribute(), referenceAttributes);
        }
        // { target IlpClass , {IlpReferenceHandler } }
        Set<IlpReferenceHandler> handlers = referenceAttributes.get(desc.getIlpClass());
        if (handlers == null) {
            handlers = new HashSet<IlpReferenceHandler>();
            referenceAttributes.put(desc.getIlpClass(), handlers);
        }
        handlers.add(desc.getHandler());
    }

    /**
     * Returns the merged map, including attributes registered for superclasses. It is never null
     * and may be empty, and it stays cached until compileDependencies runs.
     */
    protected Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> getSourceAttributes(IlpClass ilpClass) {
        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> ret;
        ret = classToSourceAttributes.get(ilpClass);
        if (ret == null) {
            ret = collectSourceAttributes(ilpClass);
        }
        return ret;
    }

    /**
     * Builds and caches the merged source-attribute map for ilpClass and for every ancestor not
     * yet cached. Example: with C extends B extends A and only A cached, the hierarchy list is [B,
     * C]. B's entry is A's map plus B's local attributes, and C's entry is B's entry plus C's
     * local ones.
     */
    protected Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> collectSourceAttributes(IlpClass ilpClass) {
        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> superAttributes = null;
        List<IlpClass> classHierarchy = new ArrayList<IlpClass>(Collections.singleton(ilpClass));
        IlpClass superClass = ilpClass.getSuperClass();

        while (superClass != null) {
            // A cached ancestor already includes everything above it, so the walk stops there.
            superAttributes = classToSourceAttributes.get(superClass);
            if (superAttributes != null) {
                break;
            }
            // Inserting at the head keeps the list ordered from the root-most uncached class down
            // to ilpClass, so each entry includes the attributes of all its ancestors.
            classHierarchy.add(0, superClass); // Insert at the head
            superClass = superClass.getSuperClass();
        }

        Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> tmp = new HashMap<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>();
        if (superAttributes != null) {
            addAllSourceAttributes(tmp, superAttributes);
        }

        for (IlpClass ilpCls : classHierarchy) {
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> localAttrs = classToLocalSourceAttributes
                .get(ilpCls);
            if (localAttrs != null) {
                addAllSourceAttributes(tmp, localAttrs);
            }
            // Each class gets its own copy, with new inner maps and sets, because tmp keeps
            // growing for subclasses. getHandlers also writes cached entries into these inner
            // maps, so sharing them would mix the entries of different classes.
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> clone =
                new HashMap<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>>();
            addAllSourceAttributes(clone, tmp);
            classToSourceAttributes.put(ilpCls, clone);
        }
        // This is never null, because ilpClass is the last class of the hierarchy and its entry
        // was just stored.
        return classToSourceAttributes.get(ilpClass);
    }

    /**
     * On a miss, this unions the handlers of every mapped target class that is a superclass of
     * targetClass or the class itself. It then stores the result under targetClass, even when the
     * set is empty. A cached entry for an ancestor only holds handlers of that ancestor's own
     * ancestors, so including it in a later union leaves the result unchanged.
     */
    protected Set<IlpReferenceHandler> getHandlers(IlpClass targetClass, Map<IlpClass, Set<IlpReferenceHandler>> handlers) {
        Set<IlpReferenceHandler> allHandlers = handlers.get(targetClass);
        if (allHandlers == null) {
            // This class has not been returned from the class to target classes map. Look for it in
            // all super classes of the given target class
            allHandlers = new HashSet<IlpReferenceHandler>();
            for (Entry<IlpClass, Set<IlpReferenceHandler>> entry : handlers.entrySet()) {
                if (entry.getKey().isAssignableFrom(targetClass)) {
                    allHandlers.addAll(entry.getValue());
                }
            }
            // And register this value in the map, to avoid recomputing it.
            handlers.put(targetClass, allHandlers);
        }
        return allHandlers;
    }

    /**
     * Update a map of { source IlpClass, { attribute_name , { target IlpClass , {IlpReferenceHandler } } } }
     * by adding all information coming from another map.
     * 
     * @param res the map to update
     * @param localAttrs The map of reference to copy
     */
    protected void addAllSourceAttributes(
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> res,
            Map<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> localAttrs) {
        for (Entry<IlpAttribute, Map<IlpClass, Set<IlpReferenceHandler>>> attrEntry : localAttrs.entrySet()) {
            IlpAttribute ilpAttribute = attrEntry.getKey();
            Map<IlpClass, Set<IlpReferenceHandler>> mapHandler = attrEntry.getValue();
            Map<IlpClass, Set<IlpReferenceHandler>> existingHandlers = res.get(ilpAttribute);
            if (mapHandler == null) {
                continue;
            }
            if (existingHandlers == null) {
                existingHandlers = new HashMap<IlpClass, Set<IlpReferenceHandler>>();
                res.put(ilpAttribute, existingHandlers);
            }
            for (Entry<IlpClass, Set<IlpReferenceHandler>> clsMapHandler : mapHandler.entrySet()) {
                IlpClass targetCls = clsMapHandler.getKey();
                Set<IlpReferenceHandler> handlerSet = clsMapHandler.getValue();
                Set<IlpReferenceHandler> existingHandlerSet = existingHandlers.get(targetCls);
                if (handlerSet == null) {
                    continue;
                }
                if (existingHandlerSet == null) {
                    existingHandlerSet = new HashSet<IlpReferenceHandler>();
                    existingHandlers.put(targetCls, existingHandlerSet);
                }
                existingHandlerSet.addAll(handlerSet);
            }
        }
    }

    /**
     * The {@link ReferenceDescriptor} is the default implementation of the
     * {@link IlpReferenceDescriptor} interface.
     */
    public static class ReferenceDescriptor implements IlpReferenceDescriptor {
        // The target IlpClass
        protected IlpClass targetIlpClass;
        // The source IlpClass
        protected IlpClass sourceIlpClass;
        // The source IlpAttribute
        protected IlpAttribute sourceAttribute;
        // The reference handler to be triggered for this descriptor
        protected IlpReferenceHandler handler;

        /**
         * The argument order is target class first, then source class.
         */
        public ReferenceDescriptor(IlpClass targetIlpClass, IlpClass ilpClass, IlpAttribute attribute,
                IlpReferenceHandler handler) {
            super();
            this.targetIlpClass = targetIlpClass;
            this.sourceIlpClass = ilpClass;
            this.sourceAttribute = attribute;
            this.handler = handler;
        }

        public IlpClass getSourceIlpClass() {
            return sourceIlpClass;
        }

        public IlpAttribute getSourceAttribute() {
            return sourceAttribute;
        }

        public IlpClass getIlpClass() {
            return targetIlpClass;
        }

        public IlpReferenceHandler getHandler() {
            return handler;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            else if (obj instanceof ReferenceDescriptor) {
                ReferenceDescriptor other = (ReferenceDescriptor)obj;
                // Together with the identity test below, equality requires the same handler
                // instance and the same source class, target class and attribute instances. A null
                // handler only matches a null handler.
                if (this.handler != null && !this.handler.equals(other.handler)) {
                    return false;
                }
                return targetIlpClass == other.targetIlpClass && handler == other.handler &&
                        sourceIlpClass == other.sourceIlpClass && sourceAttribute == other.sourceAttribute;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Equal descriptors have identical fields, so the summed hashes match. The descriptor
            // set relies on this for add and remove.
            int code = 0;
            if (targetIlpClass != null) {
                code += targetIlpClass.hashCode();
            }
            if (handler != null) {
                code += handler.hashCode();
            }
            if (sourceIlpClass != null) {
                code += sourceIlpClass.hashCode();
            }
            if (sourceAttribute != null) {
                code += sourceAttribute.hashCode();
            }
            return code;
        }
    }

    /**
     * The {@link Reference} class represents a 'reference' that connects one object to another. It
     * consists of a source {@link IlpObject} object and its referring
     * {@link IlpAttribute}.
     */
    protected static class Reference {
        /**
         * The source IlpObject.
         */
        protected IlpObject object;
        /**
         * The attribute of the source object that refers to the target.
         */
        protected IlpAttribute attribute;

        /**
         * Constructs a new 'reference'.
         */
        public Reference(IlpObject object, IlpAttribute attribute) {
            this.object = object;
            this.attribute = attribute;
        }

        /**
         * Returns the source IlpObject object associated with this reference.
         */
        public IlpObject getObject() {
            return object;
        }

        /**
         * Returns the IlpAttribute associated with this reference.
         */
        public IlpAttribute getAttribute() {
            return attribute;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            else if (obj instanceof Reference) {
                Reference other = (Reference)obj;
                // Because this is an identity comparison, two distinct objects with equal
                // identifiers make distinct references.
                return other.object == object && other.attribute == attribute;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Equal references share identical fields, so the summed hashes stay consistent with
            // equals.
            int code = 0;
            if (object != null) {
                code += object.hashCode();
            }
            if (attribute != null) {
                code += attribute.hashCode();
            }
            return code;
        }
    }

}
