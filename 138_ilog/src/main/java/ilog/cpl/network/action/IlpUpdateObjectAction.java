package ilog.cpl.network.action;

/**
 * The single network object update action.
 */
public class IlpUpdateObjectAction extends ilog.cpl.graph.action.IlpUpdateObjectAction {

}
