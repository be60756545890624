package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for clientInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "clientInfo", namespace = "", propOrder = {
    "userOptions"
})
public class ClientInfo {

    // The type sits in no namespace. userOptions has no annotation, so its element name is the
    // field name and it is optional.
    protected List<String> userOptions;
    // helpLabel and regexPattern are XML attributes, not elements, which is why they are absent
    // from propOrder.
    @XmlAttribute(name = "helpLabel")
    protected String helpLabel;
    // The pattern is kept as plain text. Nothing here compiles or checks it.
    @XmlAttribute(name = "regexPattern")
    protected String regexPattern;

    /**
     * Gets the value of the userOptions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userOptions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserOptions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getUserOptions() {
        // Created on first call, so an absent userOptions element still yields an empty,
        // modifiable list.
        if (userOptions == null) {
            userOptions = new ArrayList<String>();
        }
        return this.userOptions;
    }

    /**
     * Gets the value of the helpLabel property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHelpLabel() {
        return helpLabel;
    }

    /**
     * Sets the value of the helpLabel property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHelpLabel(String value) {
        this.helpLabel = value;
    }

    /**
     * Gets the value of the regexPattern property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRegexPattern() {
        return regexPattern;
    }

    /**
     * Sets the value of the regexPattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRegexPattern(String value) {
        this.regexPattern = value;
    }

}
