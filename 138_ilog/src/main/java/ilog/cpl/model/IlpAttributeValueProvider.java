/*
 * Computes a value for a holder and reports which attributes that value depends on.
 */
package ilog.cpl.model;

public interface IlpAttributeValueProvider {

    Object getValue(IlpAttributeValueHolder ilpAttributeValueHolder1);

    boolean isDependentOn(IlpAttribute ilpAttribute1);
}
