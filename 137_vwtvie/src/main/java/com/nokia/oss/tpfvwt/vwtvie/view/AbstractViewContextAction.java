package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import org.openide.awt.Actions;
import org.openide.awt.Mnemonics;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.actions.Presenter;
import org.openide.util.actions.SystemAction;

/**
 * Base class for all plugin actions that may be executed
 * in the context of a component that can display a single view.
 *
 */
public abstract class AbstractViewContextAction
        extends AbstractAction
        implements ViewContextAction, Presenter.Popup,
        Presenter.Menu, HelpCtx.Provider {

  private NetworkViewContext myContext;

  /**
   * Create a context aware instance of the action for the specified context.
   *
   * @param actionContext - the action context allowing to retrieve the map view context
   */
  public Action createContextAwareInstance(Lookup actionContext) {
    // The lookup may yield null. The action is then left without a context and reports itself
    // disabled.
    NetworkViewContext vc =
            actionContext.lookup(NetworkViewContext.class);

    AbstractViewContextAction action = null;

    try {
      // Cloning gives each context its own shallow copy and leaves this template's context
      // untouched.
      action = (AbstractViewContextAction) this.clone();
    } catch (CloneNotSupportedException e) {
      // Without clone support this instance is reused, and its context is overwritten for every
      // caller.
      action = this;
    }

    action.setContext(vc);

    return action;
  }

  /**
   * Get the graph view context set in this action.
   * Note that this may be <code>null</code>.
   *
   * @return the graph view context, or <code>null</code> if none set.
   */
  public NetworkViewContext getContext() {
    return myContext;
  }

  /**
   * Get a presenter that can be used to decorate a menu item
   * in a menu bar.
   *
   * @return the presenter for this action
   */
  public JMenuItem getMenuPresenter() {
    return getPopupPresenter();
  }

  /**
   * Get a menu item that can be used to decorate a popup menu.
   * Each time this method is called a new item is created.
   *
   * @return the presenter for this action
   */
  public JMenuItem getPopupPresenter() {
    // Actions.connect binds the fresh item to this action's name, icon and enabled state.
    JMenuItem mi = new JMenuItem();
    Actions.connect(mi, this, true);
    return mi;
  }

  /**
   * <code>View</code>-based actions are enabled only if a
   * non-null view context has been set and its controller is not loading.
   */
  public boolean isEnabled() {
    NetworkViewContext ctx = getContext();
    // A context with a controller still loading keeps the action disabled.
    return (ctx != null) && !ctx.getController().isLoading();
  }

  /**
   * Set the graph view context to be used to perform this action.
   *
   * @param context - the graph view context, or <code>null</code> to unset.
   */
  public void setContext(NetworkViewContext context) {
    myContext = context;
    // Recomputes enablement whenever the context changes, so presenters bound to this action
    // follow it.
    setEnabled(isEnabled());
  }

  /**
   * Utility method copying the name, bitmap, accelerator key and short
   * description from the specified global action class.
   *
   * @param globalActionClass - the global action whose properties
   *                            shall be copied to this action.
   */
  protected void copyPropertiesFromGlobalAction(Class globalActionClass) {
    Action global = SystemAction.get(globalActionClass);

    if (global != null) {
      String name = (String) global.getValue(Action.NAME);
      // Drops the mnemonic marker from the name, e.g. "&Open" becomes "Open". A negative result
      // means there is none.
      int amp = Mnemonics.findMnemonicAmpersand(name);
      if (amp >= 0) {
        name = name.substring(0, amp) + name.substring(amp + 1);
      }
      putValue(Action.NAME, name);
      putValue("iconBase", global.getValue("iconBase"));
      putValue(Action.SMALL_ICON, global.getValue(Action.SMALL_ICON));
      putValue(Action.ACCELERATOR_KEY, global.getValue(Action.ACCELERATOR_KEY));
      putValue(Action.SHORT_DESCRIPTION, global.getValue(Action.SHORT_DESCRIPTION));
    }
  }

  /**
   * Return the help context for this action. By default, no help is available.
   * <p>
   * Subclasses which actually can provide a help context should override this
   * method to do so.</p>
   *
   * @return help context
   */
  public HelpCtx getHelpCtx() {
    // Null means no help is offered.
    return null;
  }
}
