package com.jalrorio.oss.fm.mofd.objectstatus.tool.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *       &lt;sequence>
 *         &lt;element ref="{}defaultAttributes"/>
 *         &lt;element ref="{}tool" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "repository", propOrder = { "defaultAttributes", "tool" })
public class Repository {

    // Required by the schema, but it stays null if the element is missing and no schema validation
    // is used.
    @XmlElement(required = true)
    protected DefaultAttributes defaultAttributes;
    // Bound by field name to tool elements. minOccurs is 0, so an empty list is valid.
    protected List<Tool> tool;

    /**
     * Gets the value of the defaultAttributes property.
     * 
     * @return possible object is {@link DefaultAttributes }
     * 
     */
    public DefaultAttributes getDefaultAttributes() {
        return this.defaultAttributes;
    }

    /**
     * Sets the value of the defaultAttributes property.
     * 
     * @param value
     *            allowed object is {@link DefaultAttributes }
     * 
     */
    public void setDefaultAttributes(final DefaultAttributes value) {
        this.defaultAttributes = value;
    }

    /**
     * Gets the value of the tool property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tool property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTool().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Tool }
     * 
     * 
     */
    public List<Tool> getTool() {
        // Created lazily, so the getter never returns null, even when the document has no tool
        // elements.
        if (this.tool == null) {
            this.tool = new ArrayList<Tool>();
        }
        return this.tool;
    }

}
