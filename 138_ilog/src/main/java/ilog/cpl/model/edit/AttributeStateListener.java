/*
 * Two callbacks, each with an AttributeStateEvent, for changes of validation state and of
 * modification state.
 */
package ilog.cpl.model.edit;

public interface AttributeStateListener {

    void attributeValidationStateChange(AttributeStateEvent attributeStateEvent1);

    void attributeModificationStateChange(AttributeStateEvent attributeStateEvent1);
}
