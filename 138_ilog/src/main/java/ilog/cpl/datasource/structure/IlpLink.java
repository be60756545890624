/*
 * Reports the from and to ends of a link given as IlpObject.
 */
package ilog.cpl.datasource.structure;

import ilog.cpl.model.IlpObject;

public interface IlpLink {

    Object getTo(IlpObject ilpObject1);

    Object getFrom(IlpObject ilpObject1);
}
