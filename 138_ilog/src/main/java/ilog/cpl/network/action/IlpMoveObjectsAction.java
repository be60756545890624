package ilog.cpl.network.action;

/**
 * The action that is used to move the selected object.
 */
public class IlpMoveObjectsAction extends ilog.cpl.graph.action.IlpMoveObjectsAction {

}
