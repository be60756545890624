package com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The attributes (columns) that every object status tool shows: the attribute elements of the
 * defaultAttributes element, in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "defaultAttributes", propOrder = { "attribute" })
public class DefaultAttributes {

    protected List<Attribute> attribute;

    /**
     * Gets the live list of the attribute elements, never null.
     */
    public List<Attribute> getAttribute() {
        if (this.attribute == null) {
            this.attribute = new ArrayList<Attribute>();
        }
        return this.attribute;
    }

}
