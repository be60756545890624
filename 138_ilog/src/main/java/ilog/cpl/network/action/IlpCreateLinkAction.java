package ilog.cpl.network.action;

/**
 * The action that is used to interactively create an IlpNetworkLink.
 * 
 * 
 * @see IlpCreateNodeAction
 */
public class IlpCreateLinkAction
    extends ilog.cpl.graph.action.IlpCreateLinkAction {

  /**
   * The class is passed unchanged to the graph-package base; nothing is added here.
   */
  public IlpCreateLinkAction(Class clazz) {
    super(clazz);
  }

}
