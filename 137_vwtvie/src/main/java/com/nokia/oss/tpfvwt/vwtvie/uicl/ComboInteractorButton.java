/*
 * A combo button tied to a graphics view and its view interactor, drawn by
 * ComboInteractorButtonUI. A static block registers that UI class under this button's UI class ID
 * when no entry exists yet, so updateUI can obtain it through UIManager. setView and
 * setIlpInteractor fire property changes, and the UI's listener responds to them by calling
 * updateUI. updateUI installs a delegate only when both a view and an interactor are present.
 * XOR-ghost settings are passed to the underlying views interactor only when the interactor is an
 * IlpViewsViewInteractor.
 */
package com.nokia.oss.tpfvwt.vwtvie.uicl;

import com.nokia.oss.desexp.expuil.ComboButton;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.IlpViewsViewInteractor;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.cpl.interactor.IlpViewInteractor;

import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

public class ComboInteractorButton extends ComboButton {
  
  public final static String ILP_VIEWS_VIEW_INTERACTOR_PROP = "IlpViewsViewInteractor";
  public final static String ILP_VIEWS_VIEW_PROP = "IlpViewsView";
  
  private final static String UI_CLASS_ID = "ComboInteractorButtonUI";
  
  /**
   * Being transient, the interactor is not serialized and stays null after deserialization until
   * it is set again.
   */
  private transient IlpViewInteractor myInteractor;
  private IlpViewsView myView;
  
  public ComboInteractorButton(Icon glyph, String label, int action, ComboBoxModel cbModel,
    IlpViewInteractor interactor, IlpViewsView view) {
    super(glyph, label, action, cbModel);
    myInteractor = interactor;
    myView = view;
    // Both fields are set only now. The guard in updateUI makes any earlier call a no-op, so this
    // call installs the UI.
    updateUI();
  }
  
  public IlpViewInteractor getIlpInteractor() {
    return myInteractor;
  }
  
  public ButtonUI getUI() {
    return (ComboInteractorButtonUI)ui;
  }
  
  public String getUIClassID() {
    return UI_CLASS_ID;
  }
  
  public synchronized IlpViewsView getView() {
    return myView;
  }
  
  public boolean isXORGhost() {
    // Any other interactor type, including null, reports false.
    return myInteractor instanceof IlpViewsViewInteractor ?
            ((IlpViewsViewInteractor)myInteractor).getViewsInteractor().isXORGhost() :
            /*
             * Insert here new views (non-IlpViewsViewInteractor) instances
             * if necessary...
             */
            false;
  }
  
  /**
   * The event fires only when the reference changes, so setting the same interactor again does not
   * rebuild the UI.
   */
  public void setIlpInteractor(IlpViewsViewInteractor interactor) {
    if (myInteractor != interactor) {
      IlpViewInteractor oldInteractor = myInteractor;
      myInteractor = interactor;
      firePropertyChange(ILP_VIEWS_VIEW_INTERACTOR_PROP, oldInteractor, myInteractor);
    }
  }
  
  public void setPopupMenuFactory(IlpPopupMenuFactory factory) {
    // This delegates to the current interactor, which must already be set.
    myInteractor.setPopupMenuFactory(factory);
  }
  
  public void setUI(ComboInteractorButtonUI ui) {
    super.setUI(ui);
  }
  
  /**
   * Synchronized together with getView. The UI's property listener calls updateUI only when the
   * reference actually changes.
   */
  public synchronized void setView(IlpViewsView view) {
    if (myView != view) {
      IlpViewsView oldView = myView;
      myView = view;
      firePropertyChange(ILP_VIEWS_VIEW_PROP, oldView, myView);
    }
  }
  
  public void setXORGhost(boolean XORGhost) {
    /*
     * Insert here new views (non-IlpViewsViewInteractor) instances
     * if necessary...
     */
    if (myInteractor instanceof IlpViewsViewInteractor)
      ((IlpViewsViewInteractor)myInteractor).getViewsInteractor().setXORGhost(XORGhost);
  }
  
  public void updateUI() {
    if (getView() != null && myInteractor != null) {
      // The static block makes this entry present unless it is removed later. In that case
      // UIManager.getUI builds the delegate through createUI; otherwise the delegate is
      // constructed directly.
      Object obj = UIManager.getDefaults().get(getUIClassID());
      ComboInteractorButtonUI uiButton = obj != null ?
              (ComboInteractorButtonUI)UIManager.getUI(this) : new ComboInteractorButtonUI(this);
      setUI(uiButton);
    }
  }
    
  static {
    // Registration runs once, when the class loads, and leaves any UI class already mapped to the
    // ID unchanged.
    UIDefaults table = UIManager.getDefaults();
    if (table.get(UI_CLASS_ID) == null)
      table.put(UI_CLASS_ID, ComboInteractorButtonUI.class.getName());
  }
}
