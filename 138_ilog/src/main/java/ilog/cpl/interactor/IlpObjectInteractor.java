/*
 * Interactor subtype that adds no methods to IlpInteractor, so it serves only as a type.
 */
package ilog.cpl.interactor;

public interface IlpObjectInteractor extends ilog.cpl.interactor.IlpInteractor {
}
