/*
 * Table row that is a representation object; it adds no members.
 */
package ilog.cpl.table;

public interface IlpTableRow extends ilog.cpl.model.IlpRepresentationObject, ilog.cpl.model.IlpAttributeValueHolder {

}
