package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for serverInfo.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class. <pre>
 * &lt;complexType name="serverInfo">
 *   &lt;attribute name="matcher" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serverInfo", namespace = "")
public class ServerInfo {

    @XmlAttribute(name = "matcher")
    protected String matcher;

    /**
     * Gets the value of the matcher property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMatcher() {
        return matcher;
    }

    /**
     * Sets the value of the matcher property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMatcher(String value) {
        this.matcher = value;
    }

}
