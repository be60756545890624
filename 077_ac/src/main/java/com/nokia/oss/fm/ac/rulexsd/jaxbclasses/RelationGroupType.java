package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
* <p>Java class for relationGroupType complex type.
* 
* <p>The following schema fragment specifies the expected content contained within this class.
* 
* <pre>
* &lt;complexType name="relationGroupType">
*   &lt;complexContent>
*     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
*       &lt;sequence>
*         &lt;element name="relationVariable" type="{http://www.w3.org/2001/XMLSchema}string"/>
*         &lt;element name="MORelation" type="{}MORelationType" minOccurs="0"/>
*         &lt;element name="timeWindow" type="{}timeWindowType" minOccurs="0"/>
*         &lt;element name="countCondition" type="{}countConditionType" minOccurs="0"/>
*         &lt;element name="order" type="{}orderType" minOccurs="0"/>
*         &lt;element name="AlarmRelationGroup" type="{}AlarmRelationGroupType" minOccurs="0"/>
*       &lt;/sequence>
*     &lt;/restriction>
*   &lt;/complexContent>
* &lt;/complexType>
* </pre>
* 
* 
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relationGroupType", propOrder = {
    "relationVariable",
    "moRelation",
    "timeWindow",
    "countCondition",
    "order",
    "alarmRelationGroup"
})
public class RelationGroupType
{

    // This is the only required member. Every other field here is optional and is null when its
    // element is absent.
    @XmlElement(required = true)
    protected String relationVariable;
    // The XML names MORelation and AlarmRelationGroup are capitalised, while the fields and their
    // propOrder entries use moRelation and alarmRelationGroup.
    @XmlElement(name = "MORelation")
    protected MORelationType moRelation;
    // timeWindow, countCondition and order take their XML names from the field names. Renaming any
    // of these fields changes the element name in documents and must also be made in propOrder.
    protected TimeWindowType timeWindow;
    protected CountConditionType countCondition;
    protected OrderType order;
    @XmlElement(name = "AlarmRelationGroup")
    protected AlarmRelationGroupType alarmRelationGroup;

    /**
     * Gets the value of the relationVariable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRelationVariable()
    {
        return relationVariable;
    }

    /**
     * Sets the value of the relationVariable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRelationVariable(String value)
    {
        this.relationVariable = value;
    }

    /**
     * Gets the value of the moRelation property.
     * 
     * @return
     *     possible object is
     *     {@link MORelationType }
     *     
     */
    public MORelationType getMORelation()
    {
        // This returns null when the MORelation element was absent.
        return moRelation;
    }

    /**
     * Sets the value of the moRelation property.
     * 
     * @param value
     *     allowed object is
     *     {@link MORelationType }
     *     
     */
    public void setMORelation(MORelationType value)
    {
        this.moRelation = value;
    }

    /**
     * Gets the value of the timeWindow property.
     * 
     * @return
     *     possible object is
     *     {@link TimeWindowType }
     *     
     */
    public TimeWindowType getTimeWindow()
    {
        return timeWindow;
    }

    /**
     * Sets the value of the timeWindow property.
     * 
     * @param value
     *     allowed object is
     *     {@link TimeWindowType }
     *     
     */
    public void setTimeWindow(TimeWindowType value)
    {
        this.timeWindow = value;
    }

    /**
     * Gets the value of the countCondition property.
     * 
     * @return
     *     possible object is
     *     {@link CountConditionType }
     *     
     */
    public CountConditionType getCountCondition()
    {
        return countCondition;
    }

    /**
     * Sets the value of the countCondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link CountConditionType }
     *     
     */
    public void setCountCondition(CountConditionType value)
    {
        this.countCondition = value;
    }

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link OrderType }
     *     
     */
    public OrderType getOrder()
    {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link OrderType }
     *     
     */
    public void setOrder(OrderType value)
    {
        this.order = value;
    }

    /**
     * Gets the value of the alarmRelationGroup property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmRelationGroupType }
     *     
     */
    public AlarmRelationGroupType getAlarmRelationGroup()
    {
        // This returns null when the AlarmRelationGroup element was absent.
        return alarmRelationGroup;
    }

    /**
     * Sets the value of the alarmRelationGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmRelationGroupType }
     *     
     */
    public void setAlarmRelationGroup(AlarmRelationGroupType value)
    {
        this.alarmRelationGroup = value;
    }

}
