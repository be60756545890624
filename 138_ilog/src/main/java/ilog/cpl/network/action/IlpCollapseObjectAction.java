package ilog.cpl.network.action;

/**
 * The action that is used to collapse an IlpExpandableNetworkObject or IlpExpandableNetworkNode objects.
 */
public class IlpCollapseObjectAction extends ilog.cpl.graph.action.IlpCollapseObjectAction {

}
