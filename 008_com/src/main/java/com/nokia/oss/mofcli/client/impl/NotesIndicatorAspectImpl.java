/*
 * Holds a notes body's single "notesIndicator" attribute in a private map, reading and writing it
 * by name. Names outside NOTES_INDICATOR_ATTRIBUTES_LIST are rejected with an
 * IllegalArgumentException carrying a localized message. Template bodies get version 0 and other
 * bodies the current time. getModifiableClone goes through the copy constructor, so each clone has
 * a map of its own.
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

public class NotesIndicatorAspectImpl extends AbstractAspect {

    private Map<String, Object> attributeMap = new HashMap();

    /**
     * The attribute names setAttributeValue accepts; it holds only "notesIndicator".
     */
    private static final List<String> NOTES_INDICATOR_ATTRIBUTES_LIST = new ArrayList();

    static {
        NOTES_INDICATOR_ATTRIBUTES_LIST.add("notesIndicator");
    }

    /**
     * Version given to aspects of creation-template bodies; aspects of other bodies are stamped
     * with the current time in milliseconds.
     */
    private static final long TEMPLATE_VERSION = 0L;

    public NotesIndicatorAspectImpl(AbstractAspect original) {
        super(original);
        // For any other AbstractAspect, only the superclass copies state, and the attribute map
        // starts empty.
        if (original instanceof NotesIndicatorAspectImpl) {
            attributeMap.putAll(((NotesIndicatorAspectImpl) original).attributeMap);
        }
    }

    NotesIndicatorAspectImpl(MofObjectImpl body) {
        super("NotesIndicatorAspect", body, body.isCreationTemplate() ? TEMPLATE_VERSION : System.currentTimeMillis());
    }

    @Override
    public Object getAttributeValue(String attribute) {

        Object value = null;

        if ("notesIndicator".equals(attribute)) {
            // Returns null while the attribute has never been set or after reset.
            value = attributeMap.get("notesIndicator");
        } else {
            String message = NbBundle.getMessage(NotesAspectImpl.class, "NotesAspectImpl.InvalidAttributeName", attribute);
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    @Override
    public void setAttributeValue(String attribute, Object value) {

        if (NOTES_INDICATOR_ATTRIBUTES_LIST.contains(attribute)) {
            attributeMap.put(attribute, value);
        } else {
            String message = NbBundle.getMessage(NotesAspectImpl.class, "NotesAspectImpl.CannotSetAttribute", attribute);
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public void reset() throws AgentException, EntityDeletedException {
        // A fresh map empties every value, so reads return null until the attribute is set again.
        attributeMap = new HashMap();
    }

    @Override
    public AspectBody getModifiableClone() throws AgentException, EntityDeletedException {
        // The clone gets its own attribute map, filled with this aspect's values after the field
        // initializer runs.
        return new NotesIndicatorAspectImpl(this);
    }
}
