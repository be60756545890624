package ilog.cpl.network.action;

/**
 * The action that is used to center the view on the selected objects.
 */
public class IlpEnsureAtCenterAction extends ilog.cpl.graph.action.IlpEnsureAtCenterAction {

}
