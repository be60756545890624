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
 *         &lt;element ref="{}toolType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "filterOptions", propOrder = { "toolType" })
public class FilterOptions {

    // Bound as toolType elements in document order. The field stays null until an element is read
    // or the getter is called.
    @XmlElement(required = true)
    protected List<ToolType> toolType;

    /**
     * Gets the value of the toolType property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the toolType property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getToolType().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link ToolType
     * }
     * 
     * 
     */
    public List<ToolType> getToolType() {
        // Created lazily, so the getter never returns null, and an empty list means no toolType
        // elements were read.
        if (this.toolType == null) {
            this.toolType = new ArrayList<ToolType>();
        }
        return this.toolType;
    }

}
