package com.nokia.oss.fm.ac.rulexsd.jaxbclasses;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for relativeAlarmTimeType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="relativeAlarmTimeType">
 *   &lt;simpleContent>
 *     &lt;extension base="timeType">
 *       &lt;attribute name="operator"> &lt;simpleType>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *       &lt;enumeration value="+"/> &lt;enumeration value="-"/>
 *       &lt;/restriction> &lt;/simpleType> &lt;/attribute>
 *       &lt;/extension>
 * &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relativeAlarmTimeType", propOrder = { "value" })
public class RelativeAlarmTimeType {

    // required only shapes the schema and the marshalled output. An unmarshalled document without
    // a value element still leaves this null.
    @XmlElement(required = true)
    protected String value;
    // The setter does not limit operator to "+" or "-". Any string is stored and marshalled as
    // given.
    @XmlAttribute(name = "operator")
    protected String operator;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the operator property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperator() {
        // Never returns null. When the attribute is absent, the fixed string below is returned
        // instead.
        if (operator == null) {
            return "false";
        } else {
            return operator;
        }
    }

    /**
     * Sets the value of the operator property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperator(String value) {
        this.operator = value;
    }

}
