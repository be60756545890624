/*
 * Makes the storage SAX attribute value handler's result handler available in this package, adding
 * nothing to it.
 */
package ilog.tgo.model;

public interface ResultHandler extends ilog.cpl.storage.IlpSAXAttributeValueHandler.ResultHandler {
}
