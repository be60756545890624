package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for autoAckType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "autoAckType", propOrder = {
    "autoAckedAlarm"
})
public class AutoAckType {

    // Without a schema set on the unmarshaller, required is not checked. A document with no
    // autoAckedAlarm leaves the field null until the getter creates it.
    @XmlElement(required = true)
    protected List<String> autoAckedAlarm;

    /**
     * Gets the value of the autoAckedAlarm property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the autoAckedAlarm property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAutoAckedAlarm().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getAutoAckedAlarm() {
        // Returns the live list, creating an empty one on first call so callers never receive
        // null.
        if (autoAckedAlarm == null) {
            autoAckedAlarm = new ArrayList<String>();
        }
        return this.autoAckedAlarm;
    }

}
