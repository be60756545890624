package ilog.tgo.graphic;

import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.graphic.graphlayout.IltNodeSide;
import ilog.tgo.graphic.graphlayout.IltNodeSideFilter;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;
import ilog.views.graphlayout.IlvGraphModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of a node side filter with respect to the from and to ports of
 * edges.
 * <p>This filter filters where to attach edges on each side (top, left, bottom, right)
 * of a node.</p>
 * <p>This filter uses the following property of edges: IltAbstractLink.FromPort
 * and IltAbstractLink.ToPort.</p>
 */
public class IltDefaultNodeSideFilter
	implements IltNodeSideFilter
{

	/** All possible node sides. */
	private static IltNodeSide[] defaultSides =
	{
		IltLinkPort.Top.getNodeSide(),
		IltLinkPort.Bottom.getNodeSide(),
		IltLinkPort.Left.getNodeSide(),
		IltLinkPort.Right.getNodeSide()
	};

	/** Constructs a new <code>IltDefaultNodeSideFilter</code>. */
	public IltDefaultNodeSideFilter()
	{
	}

	// Implements IltNodeSideFilter.accept(IlvGraphModel, Object, boolean, Object, int).
	/**
	 * A node side filter with respect to the from and to ports of edges.
	 * <p>This filter filters which edges can be attach on each side
	 * (top, left, bottom, right) of a node.</p>
	 * <p>This filter uses the following property of edges : IltAbstractLink.FromPort
	 * and IltAbstractLink.ToPort.</p>
	 * @param model Model containing the node for which this filter is called.
	 * @param edge Edge for which this filter is called.
	 * @param fromEnd <code>true</code> for the from end of edges or
	 * <code>false</code> for the to end of edges.
	 * @param node Node for which this filter is called.
	 * @param side Side of the node to filter (4: top, 8: bottom, 1: left, 2: right).
	 * @return <code>true</code> if the edge can be attached on the specified
	 * side of the node or <code>false</code> if not.
	 */
	public boolean accept(IlvGraphModel model, Object edge, boolean fromEnd,
						  Object node, int side)
	{
		// Side codes map as 4 top, 8 bottom, 1 left, 2 right. Any other value, including a
		// combination such as 5, is rejected with false and never reaches the port test.
		IltNodeSide sideObj = null;
		if (side == 4)
			sideObj = IltLinkPort.Top.getNodeSide();
				else if (side == 8)
			sideObj =IltLinkPort.Bottom.getNodeSide();
				else if (side == 1)
			sideObj = IltLinkPort.Left.getNodeSide();
				else if (side == 2)
			sideObj = IltLinkPort.Right.getNodeSide();
				else
			return false;
		// The other overload compares sides by identity, so the side passed on must be the very
		// instance returned by getNodeSide.
		return accept(model, edge, fromEnd, node, sideObj);
	}

	/**
	 * A node side filter with respect to the from and to ports of edges.
	 * <p>This filter filters which edges can be attach on each side of a node.</p>
	 * <p>This filter uses the following property of edges: IltAbstractLink.FromPort
	 * and IltAbstractLink.ToPort.</p>
	 * @param model Model containing the node for which this filter is called.
	 * @param edge Edge for which this filter is called.
	 * @param fromEnd <code>true</code> for the from end of edges or
	 * <code>false</code> for the to end of edges.
	 * @param node Node for which this filter is called.
	 * @param side Side of the node to filter.
	 * @return <code>true</code> if the edge can be attached on the specified
	 * side of the node or <code>false</code> if not.
	 */
	public boolean accept(IlvGraphModel model, Object edge, boolean fromEnd,
						  Object node, IltNodeSide side)
	// If there is a from/to port on the edge, then the node side
	// of this port and the specified side must match.
	{
		// The edge is assumed to be an IlvGraphic held by an IltCompositeGraphic; the casts fail
		// for anything else.
		IltCompositeGraphic edgeGr = (IltCompositeGraphic)IltcCompositeManager.GetCompositeGraphic((IlvGraphic)edge);
		IltLinkPort edgePort =
			(IltLinkPort)edgeGr.getLegend().getEnum(fromEnd
										  ? IltAbstractLink.FromPort
										  : IltAbstractLink.ToPort,
										  null);
		// An edge without a port on this end puts no restriction on the side.
		if (edgePort != null)
		{
			// edgePort: Get the node's side defined by the from or to LinkPort of the edge.
			IltNodeSide edgeNodeSide = edgePort.getNodeSide();
			// A port with no node side is treated as a setup error. It throws an Error instead of
			// returning false, which stops the layout.
			if (edgeNodeSide == null)
				throw new Error("IltDefaultNodeSideFilter: unknown node side \"" +
								edgePort + "\" for " + edgeGr);
			// This is an identity comparison, so equal but distinct side objects do not match.
			return side == edgeNodeSide;
		}
		// no port information => accept all node sides
		return true;
	}

	// Implements IltNodeSideFilter.acceptedSides(IlvGraphModel, Object, boolean, Object).
	public IltNodeSide[] acceptedSides(IlvGraphModel model, Object edge,
										   boolean fromEnd, Object node)
	/* Return an array of node sides which are acceptable for the from or to end (fromEnd param)
	 * of the edge in the specified node.
	 * If the node defines link ports, the accepted sides are taken from them; a matching from
	 * or to port of the edge restricts them to one side. Otherwise the edge port, if it is one
	 * of the 4 predefined sides, gives the only side; else all 4 sides are accepted.
	 */
	{
		// The node's declared link ports, if any, take priority over the edge port when choosing
		// sides.
		IltCompositeGraphic nodeGr = (IltCompositeGraphic)IltcCompositeManager.GetCompositeGraphic((IlvGraphic)node);
		IltLinkPort[] nodePorts = (IltLinkPort[])nodeGr.getLegend().getEnumArray(IltObject.LinkPorts, null);
		IltLinkPort edgePort = null;
		// If the edge is not an IlvGraphic, edgePort stays null and only the node's ports decide
		// the result.
		if (edge instanceof IlvGraphic)
		{
			IltCompositeGraphic edgeGr = (IltCompositeGraphic)IltcCompositeManager.GetCompositeGraphic((IlvGraphic)edge);
			edgePort =
				(IltLinkPort)edgeGr.getLegend().getEnum(fromEnd
											  ? IltAbstractLink.FromPort
											  : IltAbstractLink.ToPort,
											  null);
		}
		if (nodePorts != null)
		/* If the edge has a from/to port definition that matches one of the node's ports, then the edge can only
		 * be linked to the node according this port.
		 */
		{
			if (edgePort != null)
			{
				// The port match is by identity and the first match wins, which restricts the edge
				// to that single side.
				for (int i = 0; i < nodePorts.length; i++)
					if (nodePorts[i] == edgePort)
					{
						// edgePort: Get the node's side defined by the from or to LinkPort of the edge.
						IltNodeSide edgeNodeSide = nodePorts[i].getNodeSide();
						if (edgeNodeSide == null)
							throw new Error("IltDefaultNodeSideFilter: unknown node side \"" +
											nodePorts[i] + "\" for " + nodeGr);
						return new IltNodeSide[] {edgeNodeSide};
					}
			}
			// Else: Add all possible sides defined by all LinkPorts of the node.
			int nNodePorts = nodePorts.length;
			// Null entries in the port array are skipped. Ports sharing a side add it once per
			// port, so the result can hold duplicates.
			List actualSides = new ArrayList(nNodePorts);
			// The list of accepted node sides in the node.
			for (int i = 0; i < nNodePorts; i++)
				if (nodePorts[i] != null)
				{
					IltNodeSide nodeSide = nodePorts[i].getNodeSide();
					if (nodeSide == null)
						throw new Error("IltDefaultNodeSideFilter: unknown node side \"" +
										(nodePorts[i] ) + "\" for " + nodeGr);
					actualSides.add(nodeSide);
				}
			// If every node port is null, the result is an empty array. That means no side is
			// accepted, unlike the all-sides default.
			int nPorts = actualSides.size();
			IltNodeSide[] acceptedSides = new IltNodeSide[nPorts];
			for (int i = 0; i < nPorts; i++)
				acceptedSides[i] = (IltNodeSide)actualSides.get(i);
			return acceptedSides;
		}

		// No node port defined -> defines the node side by the edge port. If not defined, then all 4 sides are valid.
		if (edgePort == IltLinkPort.Top || edgePort == IltLinkPort.Bottom ||
			edgePort == IltLinkPort.Left || edgePort == IltLinkPort.Right)
			return new IltNodeSide[] {edgePort.getNodeSide()};

		// This is the shared static array. Callers must not modify it, or every later call would
		// see the change.
		return defaultSides;
	}
}
