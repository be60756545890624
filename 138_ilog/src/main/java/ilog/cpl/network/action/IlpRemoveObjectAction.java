package ilog.cpl.network.action;

/**
 * The single object remove action.
 */
public class IlpRemoveObjectAction extends ilog.cpl.graph.action.IlpRemoveObjectAction {

}
