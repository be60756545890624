/*
 * Factory contract that builds one IlpRepresentationObject for a given IlpObject, guided by an
 * IlpExpansionStrategy passed with each call.
 */
package ilog.cpl.datasource;

import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.util.IlpExpansionStrategy;

public interface IlpRepresentationObjectFactory {

    IlpRepresentationObject createRepresentation(IlpObject object, IlpExpansionStrategy expansionStrategy);
}
