/*
 * Holds a working set aspect's attribute values in a map limited to seven known names and records
 * each name set since creation or reset. An updating agent can then send only the changed values.
 */
package com.nokia.oss.mofcli.client.impl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AbstractAspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.mofcli.client.agent.WorkingSetAspectBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkingSetAspectBodyImpl extends AbstractAspect implements WorkingSetAspectBody {

    /**
     * Values are keyed by attribute name; a supported name that was never set reads as null.
     */
    private Map<String, Object> attributeMap = new HashMap<String, Object>();

    /**
     * The allowed names are shared by every instance and filled once in the static block. Both get
     * and set reject any other name with IllegalArgumentException.
     */
    private static final List<String> WS_ATTRIBUTES_LIST = new ArrayList<String>();

    static {
        WS_ATTRIBUTES_LIST.add("name");
        WS_ATTRIBUTES_LIST.add("notes");
        WS_ATTRIBUTES_LIST.add("distinguishedName");
        WS_ATTRIBUTES_LIST.add("instance");
        WS_ATTRIBUTES_LIST.add("gid");
        WS_ATTRIBUTES_LIST.add("searchCriteria");
        WS_ATTRIBUTES_LIST.add("staticList");
    }

    // List of modified (or added) attributes to the ws
    private List<String> modifiedAttributeNames = new ArrayList<String>();

    /**
     * The attribute map of the new instance starts as a copy of the source's map; its modified
     * list starts empty.
     */
    WorkingSetAspectBodyImpl(WorkingSetAspectBodyImpl aspectBodyClone) {
        super(aspectBodyClone);
        attributeMap = new HashMap<String, Object>(aspectBodyClone.attributeMap);
    }

    protected WorkingSetAspectBodyImpl(WorkingSetBodyImpl bodyParent, long version) {
        super("WorkingSet_Aspect", bodyParent, version);
    }

    @Override
    public Object getAttributeValue(String attribute) throws ModelException {
        Object value = null;
        if (WS_ATTRIBUTES_LIST.contains(attribute)) {
            value = attributeMap.get(attribute);
        } else {
            throw new IllegalArgumentException("Attribute " + attribute + " is not supported");
        }
        return value;
    }

    @Override
    public void setAttributeValue(String attributeName, Object value) throws UnsupportedOperationException, ModelException {
        if (WS_ATTRIBUTES_LIST.contains(attributeName)) {
            attributeMap.put(attributeName, value);
            // A name is appended on every set, even with an unchanged value, so setting the same
            // attribute twice lists it twice.
            modifiedAttributeNames.add(attributeName);
        } else {
            throw new IllegalArgumentException("Cannot set value of the attribute " + attributeName);
        }
    }

    /**
     * Both collections are replaced, not cleared, so a list returned earlier by
     * getModifiedAtrributeNames keeps its old entries.
     */
    public void reset() throws AgentException, EntityDeletedException {
        attributeMap = new HashMap<String, Object>();
        modifiedAttributeNames = new ArrayList<String>(0);
    }

    @Override
    public AspectBody getModifiableClone() throws AgentException, EntityDeletedException {
        return new WorkingSetAspectBodyImpl(this);
    }

    @Override
    public List<String> getModifiedAtrributeNames() {
        // Returns the live list: later sets appear in it, and changes a caller makes alter this
        // body's record.
        return modifiedAttributeNames;
    }
}
