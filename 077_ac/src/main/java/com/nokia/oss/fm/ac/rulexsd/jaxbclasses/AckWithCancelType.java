package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ackWithCancelType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ackWithCancelType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ackWithCancelledAlarm" type="{http://www.nokia.com/oss/rules}alarmNumberType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ackWithCancelType", propOrder = {
    "ackWithCancelledAlarm"
})
public class AckWithCancelType {

    // required only shapes the schema. JAXB checks it on unmarshal only when a Schema is set on
    // the unmarshaller, so a document without ackWithCancelledAlarm leaves this field null.
    @XmlElement(required = true)
    protected List<String> ackWithCancelledAlarm;

    /**
     * Gets the value of the ackWithCancelledAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ackWithCancelledAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAckWithCancelledAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     * @return
     *     The value of the ackWithCancelledAlarm property.
     */
    public List<String> getAckWithCancelledAlarm() {
        // Created lazily so callers never get null. The returned list is the live field, and what
        // it holds is what gets marshalled.
        if (ackWithCancelledAlarm == null) {
            ackWithCancelledAlarm = new ArrayList<String>();
        }
        return this.ackWithCancelledAlarm;
    }

}
