package com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * <p>
 * Java Class for anonymous complex type
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="displayName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="description_id" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="javaType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isVisible" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attribute")
public class Attribute {

    /**
     * With field access, JAXB binds these fields directly, so the setters are not called while
     * unmarshalling. Required only declares the schema rule; without schema validation, an absent
     * attribute leaves the field null.
     */
    @XmlAttribute(required = true)
    protected String name;
    @XmlAttribute(required = true)
    protected String displayName;
    /**
     * The Java name differs from the XML name description_id. Renaming the field leaves the XML
     * unchanged, because the annotation's name decides the mapping.
     */
    @XmlAttribute(name = "description_id", required = true)
    protected String descriptionId;
    @XmlAttribute(required = true)
    protected String javaType;
    /**
     * A primitive, so it can never be null, and an absent attribute reads as false.
     */
    @XmlAttribute(required = true)
    protected boolean isVisible;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
        return this.name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(final String value) {
        this.name = value;
    }

    /**
     * Gets the value of the displayName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDisplayName(final String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the descriptionId property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDescriptionId() {
        return this.descriptionId;
    }

    /**
     * Sets the value of the descriptionId property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDescriptionId(final String value) {
        this.descriptionId = value;
    }

    /**
     * Gets the value of the javaType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJavaType() {
        return this.javaType;
    }

    /**
     * Sets the value of the javaType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setJavaType(final String value) {
        this.javaType = value;
    }

    /**
     * Gets the value of the isVisible property.
     * 
     */
    public boolean isIsVisible() {
        // Named isIsVisible because the property itself is called isVisible and boolean getters
        // take an is prefix.
        return this.isVisible;
    }

    /**
     * Sets the value of the isVisible property.
     * 
     */
    public void setIsVisible(final boolean value) {
        this.isVisible = value;
    }

}
