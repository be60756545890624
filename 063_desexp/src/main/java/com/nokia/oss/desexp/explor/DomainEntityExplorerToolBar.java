package com.nokia.oss.desexp.explor;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;

import org.openide.util.actions.Presenter;

/**
 * Component  DomainEntityExplorerToolBar.
 */
public class DomainEntityExplorerToolBar extends AbstractToolBar {

  private static final long serialVersionUID = 1L;

  /**
   * Creates a new instance of DomainEntityExplorerToolBar
   *
   * @param actions an array of actions
   */
  public DomainEntityExplorerToolBar(Action[] actions) {
    // The component name is fixed and independent of locale.
    super.setName("Object Explorer Tool Bar");

    myActions = actions;
    addActions(myActions);
  }

  /**
   * @see java.awt.Component#addNotify()
   */
  public void addNotify() {
    // The buttons are recreated when a new "native peer"
    // is created and the tool bar has no components.
    super.addNotify();
    // Buttons are re-added only when the bar is empty, so a repeated addNotify does not duplicate
    // them.
    if (getComponentCount() == 0) {
      addActions(myActions);
    }
  }

  /**
   * @param actions
   */
  private void addActions(Action[] actions) {
    for (Action action : actions) {
      // Only actions that are both toolbar presenters and Settings get a button. All others are
      // skipped.
      if (action instanceof Presenter.Toolbar && action instanceof Settings) {
        final Settings actionSettings = (Settings) action;
        Component toolbarPresenter = 
          ((Presenter.Toolbar) action).getToolbarPresenter();

        toolbarPresenter.addPropertyChangeListener(
            new PropertyChangeListener() {

              public void propertyChange(PropertyChangeEvent event) {
                // Each change of "Selected" stores the action's state into myProperties and then
                // persists it through write().
                if (event.getPropertyName().equals("Selected")) {
                  actionSettings.writeSettings(myProperties);
                  write();
                }
              }
            }
        );

        // The saved state is applied before the presenter is added to the bar.
        actionSettings.readSettings(myProperties);

        add(toolbarPresenter);
      }
    }
  } // end of addActions method
} // end of DomainEntityExplorerToolBar class
