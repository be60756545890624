/*
 * Paired callbacks, addObserve and removeObserve, each handed a single representation object.
 */
package ilog.cpl.network;

import ilog.cpl.model.IlpRepresentationObject;

public interface NetworkModelObserveListener {

    void addObserve(IlpRepresentationObject ilpRepresentationObject1);

    void removeObserve(IlpRepresentationObject ilpRepresentationObject1);
}
