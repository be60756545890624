/*
 * Holds the Notes_Aspect attribute values of a notes body in a map. Reads and writes accept the
 * seven names in NOTES_ATTRIBUTES_LIST, and any other name throws IllegalArgumentException with a
 * bundle message. Names that have not been set read as null. A clone copies the map entries, and
 * reset drops all values.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.openide.util.NbBundle;

public class NotesAspectImpl extends AbstractAspect {
    
    /**
     * Not final because reset replaces it. The copy constructor copies entries into a separate
     * map, but the values themselves are shared between the clones.
     */
    private Map<String, Object> attributeMap = new HashMap<String, Object>();

    private static final List <String> NOTES_ATTRIBUTES_LIST = new ArrayList<String>();
    /**
     * Version passed to the superclass: 0 for a creation-template body and 1 otherwise.
     */
    private static final long TEMPLATE_VERSION = 0;
    private static final long INSTANCE_VERSION = 1;
    
    static {
        NOTES_ATTRIBUTES_LIST.add("containedDN");
        NOTES_ATTRIBUTES_LIST.add("noteID");
        NOTES_ATTRIBUTES_LIST.add("userName");
        NOTES_ATTRIBUTES_LIST.add("noteDescription");
        NOTES_ATTRIBUTES_LIST.add("lastModifiedTime");
        NOTES_ATTRIBUTES_LIST.add("gid");
        NOTES_ATTRIBUTES_LIST.add("customNoteDescription");  
    }
    
    /**
     * Used by getModifiableClone. Later puts on either copy do not affect the other's map.
     */
    NotesAspectImpl(NotesAspectImpl clone) {
        super(clone);
        attributeMap.putAll(clone.attributeMap);
    }

    NotesAspectImpl(NotesObjectImpl body) {
        super("Notes_Aspect", body, body.isCreationTemplate() ? TEMPLATE_VERSION : INSTANCE_VERSION);
    }

    /**
     * The branches list the same seven names as NOTES_ATTRIBUTES_LIST, so a new attribute needs a
     * branch here as well as an entry in the static list. For example, "gid" returns
     * attributeMap.get("gid"), which is null until set, while an unlisted name throws.
     */
    @Override
    public Object getAttributeValue(String attributeName) {
        Object value = null;
        if("containedDN".equals(attributeName)) {
            value = attributeMap.get("containedDN");
        } else if ("lastModifiedTime".equals(attributeName) ) {
            value = attributeMap.get("lastModifiedTime");
        } else if ("noteDescription".equals(attributeName) ) {
            value = attributeMap.get("noteDescription");
        } else if ("noteID".equals(attributeName) ) {
            value = attributeMap.get("noteID");
        } else if ("userName".equals(attributeName) ) {
            value = attributeMap.get("userName");
        } else if ("gid".equals(attributeName) ) {
            value = attributeMap.get("gid");
        } else if ("customNoteDescription".equals(attributeName) ) {
            value = attributeMap.get("customNoteDescription");
        } else {
            String message = NbBundle.getMessage(NotesAspectImpl.class, "NotesAspectImpl.InvalidAttributeName",attributeName);
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    @Override
    public void setAttributeValue(String attributeName, Object value) {
        // For example, setAttributeValue("userName", x) stores x, and a null value is stored as a
        // null entry.
        if(NOTES_ATTRIBUTES_LIST.contains(attributeName)) {
            attributeMap.put(attributeName, value);
        } else {
            String message = NbBundle.getMessage(NotesAspectImpl.class, "NotesAspectImpl.CannotSetAttribute", attributeName);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Replaces the map instead of clearing it, so clones made earlier keep their own entries.
     */
    public void reset() throws AgentException, EntityDeletedException {
        attributeMap = new HashMap<String, Object>();
    }

    @Override
    public AspectBody getModifiableClone() throws AgentException, EntityDeletedException {
        return new NotesAspectImpl(this);
    }

}
