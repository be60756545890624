package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ArrayOfMOClass complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfMOClass", propOrder = {
    "moClass"
})
public class ArrayOfMOClass {

    // nillable lets the list hold null entries, which marshal as xsi:nil MOClass elements instead
    // of being skipped.
    @XmlElement(name = "MOClass", required = true, nillable = true)
    protected List<MOClassType> moClass;

    /**
     * Gets the value of the moClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMOClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MOClassType }
     * 
     * 
     */
    public List<MOClassType> getMOClass() {
        // Created on first call, so this never returns null. An empty list marshals to no MOClass
        // elements, the same as a null field.
        if (moClass == null) {
            moClass = new ArrayList<MOClassType>();
        }
        return this.moClass;
    }

}
