/*
 * Single callback receiving an AttributeValueEvent when an attribute value changes.
 */
package ilog.cpl.model;

public interface AttributeValueListener extends java.util.EventListener {

    void attributeValueChange(AttributeValueEvent attributeValueEvent1);
}
