package ilog.cpl.network.action;

/**
 * The multiple objects remove action.
 */
public class IlpRemoveObjectsAction extends ilog.cpl.graph.action.IlpRemoveObjectsAction {

}
