/*
 * Listener told through an AttributeGroupEvent when an attribute is added, removed or changed, or
 * when the model structure changes.
 */
package ilog.cpl.model;

public interface AttributeGroupListener extends java.util.EventListener {

    void attributeAdded(AttributeGroupEvent attributeGroupEvent1);

    void attributeRemoved(AttributeGroupEvent attributeGroupEvent1);

    void attributeChanged(AttributeGroupEvent attributeGroupEvent1);

    void modelStructureChanged(AttributeGroupEvent attributeGroupEvent1);
}
