package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmAttributeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alarmAttributeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="alarmVariable" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="alarmProperty" type="{http://www.nokia.com/oss/rules}AlarmPropertyType"/>
 *         &lt;element name="regex" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "alarmAttributeType", propOrder = {
    "alarmVariable",
    "alarmProperty",
    "regex"
})
public class AlarmAttributeType {

    // required only shapes the schema. Without a Schema on the unmarshaller, a missing
    // alarmVariable leaves this null.
    @XmlElement(required = true)
    protected String alarmVariable;
    @XmlElement(required = true)
    protected AlarmPropertyType alarmProperty;
    // Optional in the schema; null when no regex element is present.
    protected String regex;
    // Kept as Boolean so an absent attribute (null) stays distinct from an explicit false when
    // marshalling.
    @XmlAttribute(name = "negated")
    protected Boolean negated;

    /**
     * Gets the value of the alarmVariable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlarmVariable() {
        return alarmVariable;
    }

    /**
     * Sets the value of the alarmVariable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlarmVariable(String value) {
        this.alarmVariable = value;
    }

    /**
     * Gets the value of the alarmProperty property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmPropertyType }
     *     
     */
    public AlarmPropertyType getAlarmProperty() {
        return alarmProperty;
    }

    /**
     * Sets the value of the alarmProperty property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmPropertyType }
     *     
     */
    public void setAlarmProperty(AlarmPropertyType value) {
        this.alarmProperty = value;
    }

    /**
     * Gets the value of the regex property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegex() {
        return regex;
    }

    /**
     * Sets the value of the regex property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegex(String value) {
        this.regex = value;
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
