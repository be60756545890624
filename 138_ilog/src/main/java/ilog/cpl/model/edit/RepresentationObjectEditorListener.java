/*
 * Listener for an editor of representation objects, told through one event type when edit mode,
 * modification state or validation state changes.
 */
package ilog.cpl.model.edit;

public interface RepresentationObjectEditorListener {

    void editModeChange(RepresentationObjectEditorEvent representationObjectEditorEvent1);

    void modificationStateChange(RepresentationObjectEditorEvent representationObjectEditorEvent1);

    void validationStateChange(RepresentationObjectEditorEvent representationObjectEditorEvent1);
}
