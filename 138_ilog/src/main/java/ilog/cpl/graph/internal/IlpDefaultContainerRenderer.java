package ilog.cpl.graph.internal;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltBTS;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltLink;
import ilog.tgo.model.IltLinkBundle;
import ilog.tgo.model.IltLinkSet;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItemContainer;
import ilog.tgo.model.internal.IltCardItemContainer;

public class IlpDefaultContainerRenderer implements IlpContainerRenderer
{
	/**
	 Default constructor, no precise initialization happens.
	 */
	public IlpDefaultContainerRenderer()
	{
		super();
	}

	/**
	 Implementation of IlpContainerRenderer.createContainer. Several cases are taken into account:
	 <ul>
	 <li> Known containers (shelf, card item container, BTS, link bundle): use the matching container class;
	 unknown containers throw an exception. </li>
	 <li> Links: a link set gets IlpLinkSetContainerGraphic, a plain link gets <code>null</code>; unknown links throw
	 an exception. </li>
	 <li> Anything else: use the internal class IlpSubNetworkContainerGraphic. </li>
	 </ul>
	 */
	public IlpContainerGraphic createContainer(IlpGraphView view, IlpRepresentationObject object, IlpGraphic graphic)
	{
		// Every branch below depends only on the runtime type of the TGO object behind the
		// graphic.
		IltObject tgo = IltObject.FromGraphic(view.wrapGraphic(graphic));
		
		// Container types are tested before link types, so an object that is an IltContainer never
		// reaches the link branch.
		if (tgo instanceof IltContainer) {
			// based on the type of the TGO object, construct the special container needed
			if (tgo instanceof IltShelfItemContainer) {
				return new IlpShelfContainerGraphic(view, graphic);
			} else if (tgo instanceof IltCardItemContainer) {
				return new IlpCardContainerGraphic(view, graphic);
			} else if (tgo instanceof IltBTS) {
				return new IlpBTSContainerGraphic(view, graphic);
			} else if (tgo instanceof IltLinkBundle) {
				// Only the link bundle container also receives the representation object.
				return new IlpLinkBundleContainerGraphic(view, object, graphic);
			} else {
				// An unsupported IltContainer subtype fails here instead of falling back to a
				// subnetwork container.
				throw new RuntimeException("unknown container type in rendering: " + tgo.getClass().getName());
			}
		} else {
			// A null TGO object fails both instanceof tests and ends up with a subnetwork
			// container.
			if (tgo instanceof IltAbstractLink) {
				// link sets get a container, plain links get none
				if (tgo instanceof IltLinkSet) {
					return new IlpLinkSetContainerGraphic(view, graphic);
				} else if (tgo instanceof IltLink) {
					// Plain links have no container, so callers must handle the null result
					// allowed by IlpContainerRenderer.
					return null;
				} else {
					throw new RuntimeException("unknown link type in rendering: " + tgo.getClass().getName());
				}
			} else {
				// in every other cases, a container must be constructed and returned
				return new IlpSubNetworkContainerGraphic(view, object, graphic);
			}
		}
	}
}
