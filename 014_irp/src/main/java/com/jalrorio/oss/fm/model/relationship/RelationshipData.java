package com.jalrorio.oss.fm.model.relationship;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An object that others are related to (an agent, maintenance region, site or working set): its
 * distinguished name, name and further attributes (a site's "address" and "priority").
 */
public class RelationshipData implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Type type;
    private final String dn;
    private final String name;
    private final Map<String, Serializable> attributes = new HashMap<String, Serializable>();

    public RelationshipData(Type type, String dn, String name) {
        this.type = type;
        this.dn = dn;
        this.name = name;
    }

    public Type getType() {
        return type;
    }

    public String getDn() {
        return dn;
    }

    public String getName() {
        return name;
    }

    public void setAttributeValue(String attributeName, Serializable value) {
        attributes.put(attributeName, value);
    }

    /** The value of the attribute, or null when the object has none. */
    public Object getAttributeValue(String attributeName) {
        return attributes.get(attributeName);
    }

    @Override
    public String toString() {
        return "RelationshipData[" + type + ", dn=" + dn + ", name=" + name + ", " + attributes + "]";
    }
}
