package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for newAlarmType complex type.
* 
* <p>The following schema fragment specifies the expected content contained within this class.
* 
* <pre>
* &lt;complexType name="newAlarmType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="relation" type="{}relationParameters" minOccurs="0"/>
*         &lt;element name="triggeringAlarm" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="newAlarmDefinition" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
*         &lt;element name="groupingType" type="{}groupVariableType" minOccurs="0"/>
*         &lt;element name="autoAckCorrelatedEvents" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
*         &lt;element name="unackCorrelatedEventsOnCancel" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
*         &lt;element name="cancelCorrelatedEvents" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
*         &lt;element name="do" type="{}commandsType" minOccurs="0"/>
*         &lt;element name="undo" type="{}commandsType" minOccurs="0"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
* 
* 
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "newAlarmType", propOrder = {
    "relation",
    "triggeringAlarm",
    "newAlarmDefinition",
    "groupingType",
    "autoAckCorrelatedEvents",
    "unackCorrelatedEventsOnCancel",
    "cancelCorrelatedEvents",
    "_do",
    "undo"
})
public class NewAlarmType
{

    // This element is optional, as are groupingType, the three flags, _do and undo. Each of these
    // fields is null when its element is absent.
    protected RelationParameters relation;
    // Both alarm lists are required by the schema but start null here. Each is created by its
    // getter and marshals to nothing while empty.
    @XmlElement(required = true)
    protected List<String> triggeringAlarm;
    @XmlElement(required = true)
    protected List<String> newAlarmDefinition;
    // A document value must be one of the four literals defined in GroupVariableType.
    protected GroupVariableType groupingType;
    // The three flags are Boolean wrappers, and null means the element was absent. Their isX
    // getters return that null as is, so unboxing the result into a boolean throws
    // NullPointerException.
    protected Boolean autoAckCorrelatedEvents;
    protected Boolean unackCorrelatedEventsOnCancel;
    protected Boolean cancelCorrelatedEvents;
    // "do" is a Java keyword, so the field is named _do and the name attribute keeps the XML
    // element as "do". propOrder must list "_do".
    @XmlElement(name = "do")
    protected CommandsType _do;
    protected CommandsType undo;

    /**
     * Gets the value of the relation property.
     * 
     * @return
     *     possible object is
     *     {@link RelationParameters }
     *     
     */
    public RelationParameters getRelation()
    {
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
    public void setRelation(RelationParameters value)
    {
        this.relation = value;
    }

    /**
     * Gets the value of the triggeringAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the triggeringAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTriggeringAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getTriggeringAlarm()
    {
        // The list is created lazily and returned live. Repeated calls return the same instance.
        if ( triggeringAlarm == null )
        {
            triggeringAlarm = new ArrayList<>();
        }
        return this.triggeringAlarm;
    }

    /**
     * Gets the value of the newAlarmDefinition property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the newAlarmDefinition property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNewAlarmDefinition().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getNewAlarmDefinition()
    {
        // This list is separate from triggeringAlarm and is also created lazily. It writes no
        // elements while empty.
        if ( newAlarmDefinition == null )
        {
            newAlarmDefinition = new ArrayList<>();
        }
        return this.newAlarmDefinition;
    }

    /**
     * Gets the value of the groupingType property.
     * 
     * @return
     *     possible object is
     *     {@link GroupVariableType }
     *     
     */
    public GroupVariableType getGroupingType()
    {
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
    public void setGroupingType(GroupVariableType value)
    {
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
    public Boolean isAutoAckCorrelatedEvents()
    {
        // This returns the wrapper, not a primitive. Unlike the isNegated getters elsewhere, no
        // default is applied for null.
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
    public void setAutoAckCorrelatedEvents(Boolean value)
    {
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
    public Boolean isUnackCorrelatedEventsOnCancel()
    {
        // This can return null when the element was absent.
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
    public void setUnackCorrelatedEventsOnCancel(Boolean value)
    {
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
    public Boolean isCancelCorrelatedEvents()
    {
        // This can return null when the element was absent.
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
    public void setCancelCorrelatedEvents(Boolean value)
    {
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
    public CommandsType getDo()
    {
        // This returns null when the do element was absent.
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
    public void setDo(CommandsType value)
    {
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
    public CommandsType getUndo()
    {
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
    public void setUndo(CommandsType value)
    {
        this.undo = value;
    }

}
