package ilog.cpl.network.action;

/**
 * The selected object remove action.
 */
public class IlpRemoveSelectedObjectsAction
    extends ilog.cpl.graph.action.IlpRemoveSelectedObjectsAction {

}
