package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for doNothingType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doNothingType", propOrder = {
    "relation",
    "doNothingAlarm"
})
public class DoNothingType {

    // relation is optional and marshals before the doNothingAlarm entries. When absent it reads as
    // null.
    protected RelationParameters relation;
    @XmlElement(required = true)
    protected List<String> doNothingAlarm;

    /**
     * Gets the value of the relation property.
     * 
     * @return
     *     possible object is
     *     {@link RelationParameters }
     *     
     */
    public RelationParameters getRelation() {
        return relation;
    }

    /**
     * Sets the value of the relation property.
     * 
     * @param value
     *     allowed object is
     *     {@link RelationParameters }
     *     
     */
    public void setRelation(RelationParameters value) {
        this.relation = value;
    }

    /**
     * Gets the value of the doNothingAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the doNothingAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDoNothingAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getDoNothingAlarm() {
        // Created on first call, so the getter never returns null. An empty list marshals to no
        // doNothingAlarm elements.
        if (doNothingAlarm == null) {
            doNothingAlarm = new ArrayList<String>();
        }
        return this.doNothingAlarm;
    }

}
