package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.views.IlvLinkConnector;

/**
 * Strategy that chooses the link connector for each composite graphic.
 */
public abstract class IltLinkConnectorPolicy
{
	   /**
     * Returns a link connector implementation for the given composite graphic.
     * @param cGraphic the composite graphic on which the link connector is created.
     * @return a link connector implementation.  
     */
	public abstract IlvLinkConnector createLinkConnector(IltCompositeGraphic cGraphic);
	
}
