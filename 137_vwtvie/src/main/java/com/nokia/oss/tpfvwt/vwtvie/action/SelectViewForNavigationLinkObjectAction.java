/*
 * The counterpart of SelectSubviewAction for navigation-link items. It is enabled only when
 * exactly one item is selected and its Type trait equals the navigation-link value. It then opens
 * the same SubviewUtility chooser with its own title and help ID, so the view the user picks
 * becomes that link's subview.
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
 * This class allows the user to change the view associated with the selected navigation link
 */
public class SelectViewForNavigationLinkObjectAction extends AbstractViewContextAction {
  private static final String HELP_CTX = "mofdesktop,Select Navigation View"; //$NON-NLS-1$

  public SelectViewForNavigationLinkObjectAction() {
    String label =
        NbBundle.getMessage(SelectViewForNavigationLinkObjectAction.class, "SelectViewForNavigationLabel"); //$NON-NLS-1$
    putValue(Action.NAME, label);
  }

  public boolean isEnabled() {
    NetworkViewController controller = getContext().getController();
    ViewItem[] items = controller.getSelectedViewItems();
    // For one selected item, this test differs from the one in SelectSubviewAction only by the
    // negation. So whenever the base check passes, exactly one of the two actions is enabled for
    // that item.
    return (super.isEnabled() && items.length == 1 && (SubviewUtility.NAVIGATION_LINK_TYPE
        .equals(items[0].getTraits(controller).get(SubviewUtility.TYPE_TRAIT))));
  }

  public void actionPerformed(ActionEvent e) {
    try {
      SubviewUtility.selectSubview(getContext(), NbBundle.getMessage(
          SelectViewForNavigationLinkObjectAction.class, "SelectViewForNavigationTitle"), HELP_CTX);
    } catch (Exception ex) {
      // Any exception from the chooser ends here and is passed to the error manager, so the action
      // never throws to its caller.
      ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt"); //$NON-NLS-1$
      em.notify(ex);
    }
  }

  public HelpCtx getHelpCtx() {
    return new HelpCtx(HELP_CTX);
  }
}
