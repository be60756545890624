package com.nokia.oss.desfil.fledit.gui;

import javax.swing.JPopupMenu;

  /**
   * Only the focused node is asked, through EditorState.getFocus in PopupMenuManager.
   */
  public interface PopupProvider {

    /**
     * Contribute items to the context sensitive pop up menu based on the current state.
     */
    public void addItemsToPopup(JPopupMenu menu);
  }
