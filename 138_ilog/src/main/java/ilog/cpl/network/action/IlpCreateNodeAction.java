package ilog.cpl.network.action;

/**
 * The action that is used to interactively create an IlpNetworkNode.
 * 
 * 
 * @see IlpCreateLinkAction
 */
public class IlpCreateNodeAction
    extends ilog.cpl.graph.action.IlpCreateNodeAction {

  /**
   * The class is passed unchanged to the graph-package base; nothing is added here.
   */
  public IlpCreateNodeAction(Class clazz) {
    super(clazz);
  }

}
