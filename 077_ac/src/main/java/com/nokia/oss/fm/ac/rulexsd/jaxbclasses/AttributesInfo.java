/*
 * JAXB binding of the attributesInfo root element, which holds the list of attribute entries;
 * field access means the unmarshaller fills the list field directly.
 */
package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the attributesInfo root element: the alarm attributes of the attribute metadata.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "attribute"
})
@XmlRootElement(name = "attributesInfo", namespace = "")
public class AttributesInfo {

    @XmlElement(namespace = "")
    protected List<Attribute> attribute;

    // Creates the list on first call and returns the live list, so callers add entries through it;
    // there is no setter, and an element without attribute children still yields an empty list.
    public List<Attribute> getAttribute() {
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return this.attribute;
    }

}
