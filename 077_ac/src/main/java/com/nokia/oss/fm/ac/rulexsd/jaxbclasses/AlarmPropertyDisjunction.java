package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for alarmPropertyDisjunction complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="alarmPropertyDisjunction">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="alarmProperties" type="{http://www.nokia.com/oss/rules}alarmPropertySetType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alarmPropertyDisjunction", propOrder = {
    "alarmProperties"
})
public class AlarmPropertyDisjunction {

    // The schema requires at least one alarmProperties element, unbounded. JAXB checks this only
    // with a Schema set on the unmarshaller.
    @XmlElement(required = true)
    protected List<AlarmPropertySetType> alarmProperties;

    /**
     * Gets the value of the alarmProperties property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the alarmProperties property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAlarmProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AlarmPropertySetType }
     * 
     * 
     * @return
     *     The value of the alarmProperties property.
     */
    public List<AlarmPropertySetType> getAlarmProperties() {
        // Created lazily so callers never get null. Each entry is an AlarmPropertySetType that
        // carries its own negated flag.
        if (alarmProperties == null) {
            alarmProperties = new ArrayList<AlarmPropertySetType>();
        }
        return this.alarmProperties;
    }

}
