package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for createTroubleTicketType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "createTroubleTicketType", propOrder = {
    "relation",
    "alarm"
})
public class CreateTroubleTicketType {

    // relation is optional and marshals before the alarm entries. When absent it reads as null.
    protected RelationParameters relation;
    @XmlElement(required = true)
    protected List<String> alarm;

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
     * Gets the value of the alarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAlarm() {
        // Created on first call, so the getter never returns null even when no alarm element was
        // read.
        if (alarm == null) {
            alarm = new ArrayList<String>();
        }
        return this.alarm;
    }

}
