package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for suppressionType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="suppressionType">
 *   &lt;sequence>
 *     &lt;element name="relation" type="relationParameters" minOccurs="0"/>
 *     &lt;element name="suppressedAlarm" type="alarmIDType" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "suppressionType", propOrder = { "relation",
        "suppressedAlarm" })
public class SuppressionType {

    // relation is optional and null when absent.
    protected RelationParameters relation;
    // suppressedAlarm has no setter; the list returned by the getter is the one JAXB fills and
    // marshals.
    @XmlElement(required = true)
    protected List<String> suppressedAlarm;

    /**
     * Gets the value of the relation property.
     * 
     * @return possible object is {@link RelationParameters }
     * 
     */
    public RelationParameters getRelation() {
        return relation;
    }

    /**
     * Sets the value of the relation property.
     * 
     * @param value
     *            allowed object is {@link RelationParameters }
     * 
     */
    public void setRelation(RelationParameters value) {
        this.relation = value;
    }

    /**
     * Gets the value of the suppressedAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the suppressedAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSuppressedAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getSuppressedAlarm() {
        // Created on first call, so never null. The same instance is returned each time, so added
        // items persist. An empty list writes no suppressedAlarm elements, although the schema
        // asks for at least one.
        if (suppressedAlarm == null) {
            suppressedAlarm = new ArrayList<String>();
        }
        return this.suppressedAlarm;
    }

}
