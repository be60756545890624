package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for suppressionSetType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="suppressionSetType">
 *   &lt;sequence>
 *     &lt;element name="suppressingAlarm" type="alarmIDType" maxOccurs="unbounded"/>
 *     &lt;element name="suppression" type="suppressionType" maxOccurs="unbounded"/>
 *     &lt;element name="groupingType" type="groupVariableType" minOccurs="0"/>
 *     &lt;element name="suppressionNewAlarm" type="alarmIDType" minOccurs="0"/>
 *     &lt;element name="autoAckCorrelatedEvents" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *     &lt;element name="unackCorrelatedEventsOnCancel" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *     &lt;element name="cancelCorrelatedEvents" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *     &lt;element name="do" type="commandsType" minOccurs="0"/>
 *     &lt;element name="undo" type="commandsType" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "suppressionSetType", propOrder = {
        "suppressingAlarm", "suppression", "groupingType",
        "suppressionNewAlarm", "autoAckCorrelatedEvents",
        "unackCorrelatedEventsOnCancel", "cancelCorrelatedEvents", "_do",
        "undo" })
public class SuppressionSetType {

    // suppressingAlarm and suppression have no setters; callers change them through the live list
    // each getter returns. required affects only schema and output, so an empty list is not
    // rejected here.
    @XmlElement(required = true)
    protected List<String> suppressingAlarm;
    @XmlElement(required = true)
    protected List<SuppressionType> suppression;
    // The remaining elements are optional and null when absent.
    protected GroupVariableType groupingType;
    protected String suppressionNewAlarm;
    // These three is-getters return the Boolean field itself, so they yield null, not false, when
    // the element is absent. Unboxing the result in a condition then throws NullPointerException.
    protected Boolean autoAckCorrelatedEvents;
    protected Boolean unackCorrelatedEventsOnCancel;
    protected Boolean cancelCorrelatedEvents;
    // The field is named _do because do is a Java keyword. name = "do" keeps the XML element name,
    // while propOrder must use the field name "_do".
    @XmlElement(name = "do")
    protected CommandsType _do;
    protected CommandsType undo;

    /**
     * Gets the value of the suppressingAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the suppressingAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSuppressingAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getSuppressingAlarm() {
        // Created on first call so callers never get null. The same instance is returned
        // afterwards, so additions persist. An empty list marshals as no elements at all.
        if (suppressingAlarm == null) {
            suppressingAlarm = new ArrayList<String>();
        }
        return this.suppressingAlarm;
    }

    /**
     * Gets the value of the suppression property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the suppression property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSuppression().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SuppressionType }
     * 
     * 
     */
    public List<SuppressionType> getSuppression() {
        // Same lazy creation: never null, and one shared instance per object.
        if (suppression == null) {
            suppression = new ArrayList<SuppressionType>();
        }
        return this.suppression;
    }

    /**
     * Gets the value of the groupingType property.
     * 
     * @return possible object is {@link GroupVariableType }
     * 
     */
    public GroupVariableType getGroupingType() {
        return groupingType;
    }

    /**
     * Sets the value of the groupingType property.
     * 
     * @param value
     *            allowed object is {@link GroupVariableType }
     * 
     */
    public void setGroupingType(GroupVariableType value) {
        this.groupingType = value;
    }

    /**
     * Gets the value of the suppressionNewAlarm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSuppressionNewAlarm() {
        return suppressionNewAlarm;
    }

    /**
     * Sets the value of the suppressionNewAlarm property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSuppressionNewAlarm(String value) {
        this.suppressionNewAlarm = value;
    }

    /**
     * Gets the value of the autoAckCorrelatedEvents property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isAutoAckCorrelatedEvents() {
        // Null when the element is absent; callers must test for null before unboxing.
        return autoAckCorrelatedEvents;
    }

    /**
     * Sets the value of the autoAckCorrelatedEvents property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setAutoAckCorrelatedEvents(Boolean value) {
        this.autoAckCorrelatedEvents = value;
    }

    /**
     * Gets the value of the unackCorrelatedEventsOnCancel property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isUnackCorrelatedEventsOnCancel() {
        return unackCorrelatedEventsOnCancel;
    }

    /**
     * Sets the value of the unackCorrelatedEventsOnCancel property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setUnackCorrelatedEventsOnCancel(Boolean value) {
        this.unackCorrelatedEventsOnCancel = value;
    }

    /**
     * Gets the value of the cancelCorrelatedEvents property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isCancelCorrelatedEvents() {
        return cancelCorrelatedEvents;
    }

    /**
     * Sets the value of the cancelCorrelatedEvents property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setCancelCorrelatedEvents(Boolean value) {
        this.cancelCorrelatedEvents = value;
    }

    /**
     * Gets the value of the do property.
     * 
     * @return possible object is {@link CommandsType }
     * 
     */
    public CommandsType getDo() {
        return _do;
    }

    /**
     * Sets the value of the do property.
     * 
     * @param value
     *            allowed object is {@link CommandsType }
     * 
     */
    public void setDo(CommandsType value) {
        this._do = value;
    }

    /**
     * Gets the value of the undo property.
     * 
     * @return possible object is {@link CommandsType }
     * 
     */
    public CommandsType getUndo() {
        return undo;
    }

    /**
     * Sets the value of the undo property.
     * 
     * @param value
     *            allowed object is {@link CommandsType }
     * 
     */
    public void setUndo(CommandsType value) {
        this.undo = value;
    }

}
