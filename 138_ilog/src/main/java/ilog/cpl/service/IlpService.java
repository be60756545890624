/*
 * Empty interface for services; it declares no methods.
 */
package ilog.cpl.service;

public interface IlpService {
}
