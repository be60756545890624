package ilog.cpl.network.action;

/**
 * The action that is used to make selected objects visible on the drawing area of a Graph view.
 */
public class IlpEnsureVisibleAction extends ilog.cpl.graph.action.IlpEnsureVisibleAction {

}
