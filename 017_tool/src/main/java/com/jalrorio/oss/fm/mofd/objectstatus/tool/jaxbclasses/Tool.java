package com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A mediation tool (tool type) of the repository: its name and the attributes (columns) it adds
 * to the default ones.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tool", propOrder = { "attribute" })
public class Tool {

    protected List<Attribute> attribute;
    @XmlAttribute(required = true)
    protected String name;

    /**
     * Gets the live list of the attribute elements, never null.
     */
    public List<Attribute> getAttribute() {
        if (this.attribute == null) {
            this.attribute = new ArrayList<Attribute>();
        }
        return this.attribute;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String value) {
        this.name = value;
    }

}
