package ilog.cpl.network.action.toolbar;

import ilog.cpl.graph.action.toolbar.IlpGraphInteractorAction;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.views.IlvManagerViewInteractor;

import javax.swing.AbstractButton;

/**
 * The base class for network interactor actions.
 * 
 * This action is associated with a IlpViewsViewInteractor.
 */
public class IlpNetworkInteractorAction
    extends IlpGraphInteractorAction {

  /**
   * This bundle is shared by every network toolbar action in this package.
   */
  static final String bundleName = "ilog.cpl.messages.NetworkMessages";

  /**
   * Protected so subclasses can pass any IlvManagerViewInteractor, such as the group or label-port
   * interactors, not only an IlpViewsViewInteractor.
   */
  protected IlpNetworkInteractorAction(IlpViewsView viewer, AbstractButton button, IlvManagerViewInteractor i) {
    super(viewer, button, i, bundleName);

  }

  /**
   * Creates a new IlpNetworkInteractorAction.
   * 
   * @param viewer viewer associated with the action
   * @param button a button that indicates the state of the associated interactor
   * @param interactor the interactor to be activated by this action
   */
  public IlpNetworkInteractorAction(IlpViewsView viewer,
                                    AbstractButton button,
                                    IlpViewsViewInteractor interactor) {
    // Public form, restricted to IlpViewsViewInteractor.
    super(viewer, button, interactor, bundleName);
  }

  /**
   * Creates the action with no interactor.
   */
  protected IlpNetworkInteractorAction(IlpViewsView viewer) {
    super(viewer, bundleName);
  }

}
