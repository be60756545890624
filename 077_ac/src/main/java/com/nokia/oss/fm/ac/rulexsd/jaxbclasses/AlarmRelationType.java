package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AlarmRelationType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="AlarmRelationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="alarm" type="{http://www.nokia.com/oss/rules}alarmAttributeType" maxOccurs="unbounded"/>
 *         &lt;element ref="{http://www.nokia.com/oss/rules}AlarmRelationType"/>
 *       &lt;/sequence>
 *       &lt;attribute name="negated" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AlarmRelationType", propOrder = {
    "alarm",
    "alarmRelationType"
})
public class AlarmRelationType {

    // The schema requires at least one alarm. JAXB enforces this only with a Schema set on the
    // unmarshaller.
    @XmlElement(required = true)
    protected List<AlarmAttributeType> alarm;
    // The element is named AlarmRelationType and holds AlarmPropertyRelations text with its
    // quotes, for example <AlarmRelationType>'equals'</AlarmRelationType>.
    @XmlElement(name = "AlarmRelationType", required = true)
    protected AlarmPropertyRelations alarmRelationType;
    @XmlAttribute(name = "negated")
    protected Boolean negated;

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
     * {@link AlarmAttributeType }
     * 
     * 
     * @return
     *     The value of the alarm property.
     */
    public List<AlarmAttributeType> getAlarm() {
        if (alarm == null) {
            alarm = new ArrayList<AlarmAttributeType>();
        }
        return this.alarm;
    }

    /**
     * Gets the value of the alarmRelationType property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmPropertyRelations }
     *     
     */
    public AlarmPropertyRelations getAlarmRelationType() {
        return alarmRelationType;
    }

    /**
     * Sets the value of the alarmRelationType property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmPropertyRelations }
     *     
     */
    public void setAlarmRelationType(AlarmPropertyRelations value) {
        this.alarmRelationType = value;
    }

    /**
     * Gets the value of the negated property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isNegated() {
        // An absent negated attribute reads as false.
        if (negated == null) {
            return false;
        } else {
            return negated;
        }
    }

    /**
     * Sets the value of the negated property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNegated(Boolean value) {
        // Passing null removes the attribute on marshalling, and isNegated then returns false.
        this.negated = value;
    }

}
