/*
 * Attribute value holder that also exposes the IlpObject it represents.
 */
package ilog.cpl.model;

public interface IlpRepresentationObject extends ilog.cpl.model.IlpAttributeValueHolder {

    IlpObject getIlpObject();
}
