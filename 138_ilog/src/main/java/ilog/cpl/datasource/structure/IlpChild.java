/*
 * Answers the parent of a given IlpObject, typed only as Object.
 */
package ilog.cpl.datasource.structure;

import ilog.cpl.model.IlpObject;

public interface IlpChild {

    Object getParent(IlpObject ilpObject1);
}
