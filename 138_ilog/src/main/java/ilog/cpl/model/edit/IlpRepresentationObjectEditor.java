/*
 * Empty class with no members; it contributes only its type.
 */
package ilog.cpl.model.edit;

public class IlpRepresentationObjectEditor {
}
