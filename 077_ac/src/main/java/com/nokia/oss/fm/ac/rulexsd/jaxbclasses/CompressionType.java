package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for compressionType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "compressionType", propOrder = {
    "relation",
    "compressedAlarm",
    "groupingType",
    "autoAckCorrelatedEvents",
    "unackCorrelatedEventsOnCancel",
    "cancelCorrelatedEvents",
    "_do",
    "undo"
})
public class CompressionType {

    // relation is optional and marshals first. When absent it reads as null.
    protected RelationParameters relation;
    // compressedAlarm is the only required element. Without schema validation, a document lacking
    // it leaves the list empty once the getter runs.
    @XmlElement(required = true)
    protected List<String> compressedAlarm;
    protected GroupVariableType groupingType;
    // These three flags are nullable wrappers with no declared default. Their is-accessors return
    // null, not false, when the element is absent.
    protected Boolean autoAckCorrelatedEvents;
    protected Boolean unackCorrelatedEventsOnCancel;
    protected Boolean cancelCorrelatedEvents;
    // "do" is a Java keyword, so the field is _do and the element name is set explicitly.
    // propOrder must name the field "_do", not "do".
    @XmlElement(name = "do")
    protected CommandsType _do;
    // undo takes its element name from the field and shares the CommandsType shape with do.
    protected CommandsType undo;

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
     * Gets the value of the compressedAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the compressedAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompressedAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getCompressedAlarm() {
        // Created on first call, so callers never see null. Entries are added to the returned
        // list, as there is no setter.
        if (compressedAlarm == null) {
            compressedAlarm = new ArrayList<String>();
        }
        return this.compressedAlarm;
    }

    /**
     * Gets the value of the groupingType property.
     * 
     * @return
     *     possible object is
     *     {@link GroupVariableType }
     *     
     */
    public GroupVariableType getGroupingType() {
        return groupingType;
    }

    /**
     * Sets the value of the groupingType property.
     * 
     * @param value
     *     allowed object is
     *     {@link GroupVariableType }
     *     
     */
    public void setGroupingType(GroupVariableType value) {
        this.groupingType = value;
    }

    /**
     * Gets the value of the autoAckCorrelatedEvents property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isAutoAckCorrelatedEvents() {
        return autoAckCorrelatedEvents;
    }

    /**
     * Sets the value of the autoAckCorrelatedEvents property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setAutoAckCorrelatedEvents(Boolean value) {
        this.autoAckCorrelatedEvents = value;
    }

    /**
     * Gets the value of the unackCorrelatedEventsOnCancel property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUnackCorrelatedEventsOnCancel() {
        return unackCorrelatedEventsOnCancel;
    }

    /**
     * Sets the value of the unackCorrelatedEventsOnCancel property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUnackCorrelatedEventsOnCancel(Boolean value) {
        this.unackCorrelatedEventsOnCancel = value;
    }

    /**
     * Gets the value of the cancelCorrelatedEvents property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isCancelCorrelatedEvents() {
        return cancelCorrelatedEvents;
    }

    /**
     * Sets the value of the cancelCorrelatedEvents property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setCancelCorrelatedEvents(Boolean value) {
        this.cancelCorrelatedEvents = value;
    }

    /**
     * Gets the value of the do property.
     * 
     * @return
     *     possible object is
     *     {@link CommandsType }
     *     
     */
    public CommandsType getDo() {
        return _do;
    }

    /**
     * Sets the value of the do property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommandsType }
     *     
     */
    public void setDo(CommandsType value) {
        this._do = value;
    }

    /**
     * Gets the value of the undo property.
     * 
     * @return
     *     possible object is
     *     {@link CommandsType }
     *     
     */
    public CommandsType getUndo() {
        return undo;
    }

    /**
     * Sets the value of the undo property.
     * 
     * @param value
     *     allowed object is
     *     {@link CommandsType }
     *     
     */
    public void setUndo(CommandsType value) {
        this.undo = value;
    }

}
