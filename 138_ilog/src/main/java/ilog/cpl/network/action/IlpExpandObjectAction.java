package ilog.cpl.network.action;

/**
 * The action that is used to expand an IlpExpandableNetworkObject or IlpExpandableNetworkNode objects.
 */
public class IlpExpandObjectAction extends ilog.cpl.graph.action.IlpExpandObjectAction {

}
