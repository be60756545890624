/*
 * Attribute group whose attribute set can grow or shrink one attribute at a time.
 */
package ilog.cpl.model;

public interface IlpMutableAttributeGroup extends ilog.cpl.model.IlpAttributeGroup {

    void addAttribute(IlpAttribute ilpAttribute1);

    void removeAttribute(IlpAttribute ilpAttribute1);
}
