package ilog.cpl.network.action;

/**
 * The select all action
 * 
 * 
 */
public class IlpSelectAllObjectsAction
    extends ilog.cpl.graph.action.IlpSelectAllObjectsAction {

}
