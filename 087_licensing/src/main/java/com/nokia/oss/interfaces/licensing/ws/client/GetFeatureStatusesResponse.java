package com.nokia.oss.interfaces.licensing.ws.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FeatureStatusWs" type="{http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing}FeatureStatusWs" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFeatureStatusesResponse", propOrder = {
    "featureStatusWs"
})
public class GetFeatureStatusesResponse {

    // Name and namespace must match the repeated FeatureStatusWs elements of the reply for them to
    // land in this list.
    @XmlElement(name = "FeatureStatusWs", namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing")
    protected List<FeatureStatusWs> featureStatusWs;

    /**
     * Gets the value of the featureStatusWs property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the featureStatusWs property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeatureStatusWs().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FeatureStatusWs }
     * 
     * 
     */
    public List<FeatureStatusWs> getFeatureStatusWs() {
        // Created lazily, so a reply with no statuses yields an empty list, never null. The
        // returned list is the live field, and changes to it change this object.
        if (featureStatusWs == null) {
            featureStatusWs = new ArrayList<FeatureStatusWs>();
        }
        return this.featureStatusWs;
    }

}
