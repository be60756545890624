/*
 * The UI delegate for ComboInteractorButton, whose action part is a JToggleButton kept in a field.
 * On install it adds three listeners and removes the same instances on uninstall. The action
 * listener switches the view's interactor. The model listener copies the combo button's pressed
 * and selected state onto the toggle. The property listener rebuilds the UI when the view or
 * interactor changes. The model listener depends on makeActionButton having created the toggle
 * before any model change arrives.
 */
package com.nokia.oss.tpfvwt.vwtvie.uicl;

import com.nokia.oss.desexp.expuil.ComboButton;
import com.nokia.oss.desexp.expuil.ComboButtonUI;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.interactor.IlpViewInteractor;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;

public class ComboInteractorButtonUI extends ComboButtonUI {
  
  private ActionListener myActionListener;
  private ChangeListener myButtonModelListener;
  private JToggleButton myInteractorButton;
  private PropertyChangeListener myPropertyListener;
  
  /**
   * UIManager.getUI calls this through the class name registered by ComboInteractorButton; any
   * other component type fails the cast.
   */
  public static ComponentUI createUI(JComponent c) {
    return new ComboInteractorButtonUI((ComboInteractorButton)c);
  }
  
  public ComboInteractorButtonUI(ComboInteractorButton button) {
    super(button);
  }
  
  protected void installComponents(ComboButton button) {
    super.installComponents(button);
    // The margin is set to zero after the superclass places the components.
    button.setMargin(new Insets(0, 0, 0, 0));
  }
  
  protected void installListeners(ComboButton button) {
    super.installListeners(button);
    
    // Each listener is kept in a field so that uninstallListeners removes the exact instance added
    // here.
    myActionListener = new ComboButtonActionListener();
    button.addActionListener(myActionListener);
    
    myButtonModelListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // model0 belongs to the toggle and model1 to the combo button. For example, selecting the
        // combo button makes the toggle show as selected.
        ButtonModel model0 = myInteractorButton.getModel(),
                    model1 = (ButtonModel)e.getSource();
        model0.setPressed(model1.isPressed());
        model0.setSelected(model1.isSelected());
      }
    };
    button.getModel().addChangeListener(myButtonModelListener);
    
    myPropertyListener = new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        // A change to either property makes the button call updateUI, which installs a fresh
        // delegate for the new view or interactor.
        if (ComboInteractorButton.ILP_VIEWS_VIEW_INTERACTOR_PROP.equals(e.getPropertyName()) ||
            ComboInteractorButton.ILP_VIEWS_VIEW_PROP.equals(e.getPropertyName()))
          ((ComboInteractorButton)e.getSource()).updateUI();
      }
    };
    button.addPropertyChangeListener(myPropertyListener);
  }
  
  protected AbstractButton makeActionButton(ComboButton button) {
    // The toggle is kept for the model listener, which mirrors state onto it.
    myInteractorButton = new JToggleButton();
    
    return myInteractorButton;
  }
  
  protected void uninstallListeners(ComboButton button) {
    super.uninstallListeners(button);
    
    button.removeActionListener(myActionListener);
    button.removePropertyChangeListener(myPropertyListener);
    // These calls undo the three additions made in installListeners.
    button.getModel().removeChangeListener(myButtonModelListener);
  }
  
  private class ComboButtonActionListener implements ActionListener {
    
    /**
     * If the event's command equals the button's action command and the button is selected, the
     * controller gets the view's default interactor. In every other case it gets the button's own
     * interactor. For example, an event with a different command always installs the button's
     * interactor.
     */
    public void actionPerformed(ActionEvent e) {
      if (e.getSource() instanceof ComboInteractorButton) {
        ComboInteractorButton button = (ComboInteractorButton)e.getSource();
        IlpViewsView view = button.getView();
        IlpViewInteractor interactor = button.getIlpInteractor();
        if (button.getActionCommand().equals(e.getActionCommand())) {
          if (button.isSelected()) {
            /*
             * Insert here new views (non-IlpViewsViewInteractor) instances
             * if necessary...
             */
            interactor = view.getController().getDefaultViewInteractor();
          }
        }
        view.getController().setViewInteractor(interactor);
      }
    }
  }
}
