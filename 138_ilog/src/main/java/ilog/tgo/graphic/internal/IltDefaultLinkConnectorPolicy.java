/*
 * Acts as the default link connector policy: every call builds a new IltLinkConnector bound to the
 * given host composite graphic.
 */
package ilog.tgo.graphic.internal;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.views.IlvLinkConnector;

public class IltDefaultLinkConnectorPolicy extends IltLinkConnectorPolicy {

	public IltDefaultLinkConnectorPolicy() {
		super();
	}

	@Override
	public IlvLinkConnector createLinkConnector(IltCompositeGraphic host) {
		return new IltLinkConnector(host);
	}

}
