package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "name",
    "displayName",
    "javaType",
    "editable",
    "description"
})
@XmlRootElement(name = "ColumnAttribute", namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation")
public class ColumnAttribute {

    // This is also a root element, so a ColumnAttribute can be marshalled or unmarshalled on its
    // own as well as inside Attributes. Each element names its namespace explicitly, and input
    // elements must use that namespace to bind.
    @XmlElement(namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation", required = true)
    protected String name;
    @XmlElement(namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation", required = true)
    protected String displayName;
    // javaType is held as a plain string. Nothing here resolves or checks it as a class name.
    @XmlElement(namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation")
    protected String javaType;
    // Only name and displayName are required. The optional elements read back as null when absent,
    // since no defaults are declared.
    @XmlElement(namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation")
    protected Boolean editable;
    @XmlElement(namespace = "http://www.nokia.com/oss/fm/ac/attributesInformation")
    protected String description;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the displayName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the javaType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJavaType() {
        return javaType;
    }

    /**
     * Sets the value of the javaType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJavaType(String value) {
        this.javaType = value;
    }

    /**
     * Gets the value of the editable property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEditable() {
        // Returns the Boolean wrapper, so null means the element was absent. Unboxing it straight
        // into a condition throws NullPointerException.
        return editable;
    }

    /**
     * Sets the value of the editable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEditable(Boolean value) {
        this.editable = value;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDescription(String value) {
        this.description = value;
    }

}
