package com.nokia.oss.interfaces.licensing.ws.client;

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
 *         &lt;element name="FeatureStatusWs" type="{http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing}FeatureStatusWs" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFeatureStatusResponse", propOrder = {
    "featureStatusWs"
})
public class GetFeatureStatusResponse {

    // Name and namespace are given explicitly because the XML element FeatureStatusWs differs from
    // the field name. Changing either stops replies from binding to this field.
    @XmlElement(name = "FeatureStatusWs", namespace = "http://www.jalrorio.com/schemas/public/oss/interfaces/ws-api/services/licensing")
    protected FeatureStatusWs featureStatusWs;

    /**
     * Gets the value of the featureStatusWs property.
     * 
     * @return
     *     possible object is
     *     {@link FeatureStatusWs }
     *     
     */
    public FeatureStatusWs getFeatureStatusWs() {
        // May return null, since the schema allows the status element to be absent (minOccurs 0).
        return featureStatusWs;
    }

    /**
     * Sets the value of the featureStatusWs property.
     * 
     * @param value
     *     allowed object is
     *     {@link FeatureStatusWs }
     *     
     */
    public void setFeatureStatusWs(FeatureStatusWs value) {
        this.featureStatusWs = value;
    }

}
