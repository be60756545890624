package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alarmType", propOrder = {
    "alarmVariable",
    "validDays",
    "or",
    "alarmProperties"
})
public class AlarmType {

    // Fields are bound directly, so each element name comes from its field name unless the
    // annotation gives one. Every field must stay listed in propOrder. That list also fixes the
    // output order: alarmVariable, validDays, OR, alarmProperties.
    @XmlElement(required = true)
    protected String alarmVariable;
    // nonNegativeInteger only shapes a generated schema. The setter does not check the sign, so a
    // negative value set in code is marshalled as it stands.
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger validDays;
    // The element is named OR while the field is or. propOrder refers to the field name, not the
    // element name.
    @XmlElement(name = "OR")
    protected AlarmPropertyDisjunction or;
    protected AlarmPropertySetType alarmProperties;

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
     * Gets the value of the validDays property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getValidDays() {
        return validDays;
    }

    /**
     * Sets the value of the validDays property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setValidDays(BigInteger value) {
        this.validDays = value;
    }

    /**
     * Gets the value of the or property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmPropertyDisjunction }
     *     
     */
    public AlarmPropertyDisjunction getOR() {
        return or;
    }

    /**
     * Sets the value of the or property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmPropertyDisjunction }
     *     
     */
    public void setOR(AlarmPropertyDisjunction value) {
        this.or = value;
    }

    /**
     * Gets the value of the alarmProperties property.
     * 
     * @return
     *     possible object is
     *     {@link AlarmPropertySetType }
     *     
     */
    public AlarmPropertySetType getAlarmProperties() {
        return alarmProperties;
    }

    /**
     * Sets the value of the alarmProperties property.
     * 
     * @param value
     *     allowed object is
     *     {@link AlarmPropertySetType }
     *     
     */
    public void setAlarmProperties(AlarmPropertySetType value) {
        this.alarmProperties = value;
    }

}
