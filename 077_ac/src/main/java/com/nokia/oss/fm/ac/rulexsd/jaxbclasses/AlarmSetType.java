package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmSetType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alarmSetType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="validDays" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" default="14" minOccurs="0"/>
 *         &lt;element name="alarm" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://www.nokia.com/oss/rules}alarmType">
 *                 &lt;sequence maxOccurs="unbounded">
 *                   &lt;element name="absoluteAlarmTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                   &lt;element name="elapsedTimeAlarmNumber" type="{http://www.nokia.com/oss/rules}alarmNumberType" minOccurs="0"/>
 *                 &lt;/sequence>
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alarmSetType", propOrder = {
    "validDays",
    "alarm"
})
public class AlarmSetType {

    // JAXB applies defaultValue only when the element is present but empty. When validDays is
    // absent, the field stays null, so getValidDays() returns null rather than 14.
    // nonNegativeInteger is a schema rule only; the setter accepts any BigInteger.
    @XmlElement(defaultValue = "14")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger validDays;
    // The schema requires at least one alarm. JAXB enforces this only with a Schema set on the
    // unmarshaller.
    @XmlElement(required = true)
    protected List<AlarmSetType.Alarm> alarm;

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
     * {@link AlarmSetType.Alarm }
     * 
     * 
     * @return
     *     The value of the alarm property.
     */
    public List<AlarmSetType.Alarm> getAlarm() {
        // Created lazily so callers never get null; changes to the returned list are changes to
        // this object.
        if (alarm == null) {
            alarm = new ArrayList<AlarmSetType.Alarm>();
        }
        return this.alarm;
    }


    /**
     * <p>Java class for anonymous complex type: an alarmType followed by its absoluteAlarmTime
     * and elapsedTimeAlarmNumber elements.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "absoluteAlarmTimeAndElapsedTimeAlarmNumber"
    })
    public static class Alarm extends AlarmType {

        // As in AlarmPropertySetType, each entry's element name tells which child it is, and the
        // entries keep their order in the document.
        @XmlElementRefs({
            @XmlElementRef(name = "absoluteAlarmTime", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class),
            @XmlElementRef(name = "elapsedTimeAlarmNumber", namespace = "http://www.nokia.com/oss/rules", type = JAXBElement.class)
        })
        protected List<JAXBElement<String>> absoluteAlarmTimeAndElapsedTimeAlarmNumber;

        /**
         * Gets the value of the absoluteAlarmTimeAndElapsedTimeAlarmNumber property: the live
         * list, in document order.
         * 
         */
        public List<JAXBElement<String>> getAbsoluteAlarmTimeAndElapsedTimeAlarmNumber() {
            if (absoluteAlarmTimeAndElapsedTimeAlarmNumber == null) {
                absoluteAlarmTimeAndElapsedTimeAlarmNumber = new ArrayList<JAXBElement<String>>();
            }
            return this.absoluteAlarmTimeAndElapsedTimeAlarmNumber;
        }

    }

}
