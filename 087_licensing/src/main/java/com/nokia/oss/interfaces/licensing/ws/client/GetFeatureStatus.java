package com.nokia.oss.interfaces.licensing.ws.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="featureCode" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getFeatureStatus", propOrder = {
    "featureCode"
})
public class GetFeatureStatus {

    // Request wrapper for getFeatureStatus. The class name must match the RequestWrapper className
    // in LicenseCheckWs. The code is a required long, so 0 is sent if it was never set.
    protected long featureCode;

    /**
     * Gets the value of the featureCode property.
     * 
     */
    public long getFeatureCode() {
        return featureCode;
    }

    /**
     * Sets the value of the featureCode property.
     * 
     */
    public void setFeatureCode(long value) {
        this.featureCode = value;
    }

}
