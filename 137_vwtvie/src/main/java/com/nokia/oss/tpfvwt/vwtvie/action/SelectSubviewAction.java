/*
 * An action that links a view to the single selected view item as its subview. It is enabled only
 * when exactly one item is selected and that item's Type trait is not the navigation-link value.
 * Running it opens the shared view chooser in SubviewUtility with this action's own title and help
 * ID, and any exception the chooser throws is reported through the error manager instead of being
 * thrown.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewController;
import com.nokia.oss.tpfvwt.vwtvie.view.AbstractViewContextAction;
import com.nokia.oss.tpfvwt.vwtvie.view.ViewItem;

import java.awt.event.ActionEvent;

import javax.swing.Action;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * This action adds a subview to a view item.
 */
public class SelectSubviewAction extends AbstractViewContextAction {
  private static final String HELP_CTX = "mofdesktop,Linking and Unlinking SubView"; //$NON-NLS-1$

  public SelectSubviewAction() {
    String label = NbBundle.getMessage(SelectSubviewAction.class, "SelectSubviewLabel"); //$NON-NLS-1$
    putValue(Action.NAME, label);
  }

  public void actionPerformed(ActionEvent e) {
    try {
      SubviewUtility.selectSubview(getContext(), NbBundle.getMessage(SelectSubviewAction.class,
          "SelectSubviewTitle"), HELP_CTX);
    } catch (Exception ex) {
      ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //$NON-NLS-1$
      em.notify(ex);
    }

  }

  public boolean isEnabled() {
    NetworkViewController controller = getContext().getController();
    ViewItem[] items = controller.getSelectedViewItems();

    // The length check runs first, so items[0] is never read on an empty or multiple selection. An
    // item whose traits have no Type entry gives null, and equals(null) is false, so such an item
    // counts as a non-link and enables the action.
    return (super.isEnabled() && items.length == 1 && !(SubviewUtility.NAVIGATION_LINK_TYPE.equals(items[0]
        .getTraits(controller).get(SubviewUtility.TYPE_TRAIT))));
  }

  public HelpCtx getHelpCtx() {
    return new HelpCtx(HELP_CTX);
  }


}
