/*
 * Shows context menus for editor views. openPopup focuses the source, then queues a request on the
 * event thread that builds a fresh menu from the EditorState found for the source. The focused
 * tree node adds its items first if it is a PopupProvider, and then the editor state adds its own;
 * if no state is found, an empty menu is shown.
 */
package com.nokia.oss.desfil.fledit.gui;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

  public class PopupMenuManager {

    private static class OpenPopupRequest implements Runnable {

      private JComponent mySource;
      private int myX;
      private int myY;

      public OpenPopupRequest(JComponent source, int x, int y) {
        mySource = source;
        myX = x;
        myY = y;
      }

      public void run() {
        createPopup(mySource).show(mySource, myX, myY);
      }

      /**
       * Create the popup menu based on the current state - ie the selected nodes.
       */
      private JPopupMenu createPopup(JComponent source) {
        JPopupMenu menu = new JPopupMenu();
        EditorState editorState = EditorState.findEditorState(source);
        if (editorState != null) {
          EditorTreeNode node = editorState.getFocus();
          if (node instanceof PopupProvider) {
            PopupProvider provider = (PopupProvider) node;
            provider.addItemsToPopup(menu);
          }

          // add the popup items for the current edit mode
          editorState.addItemsToPopup(menu);
        }
        return menu;
      }

    }

    static volatile PopupMenuManager theManager = null;

    /**
     * Lazily creates the single shared manager; being synchronized, concurrent first calls still
     * create only one.
     */
    public static synchronized PopupMenuManager getDefault() {
      if (theManager == null) {
        theManager = new PopupMenuManager();
      }
      return theManager;
    }

    public void openPopup(JComponent source, int x, int y) {
    	// Focus is taken right away, before the queued request builds and shows the menu.
    	source.grabFocus(); // focus the source for keyboard pop up
      SwingUtilities.invokeLater(new OpenPopupRequest(source, x, y));
    }
  }
