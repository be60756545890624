/*
 * Collapsible row: an arrow icon and a title panel sit on the first grid row, and a contents panel
 * is added under the title when open and removed when closed. The open state changes through
 * setOpen, which is driven by mouse clicks handled by one listener shared by all views, or by the
 * Right and Left arrow keys. The context-menu key, Shift+F10 and right-clicks open the
 * PopupMenuManager menu. The arrow icons are static, loaded once and shared.
 */
package com.nokia.oss.desfil.fledit.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.openide.util.Utilities;

public class HideableView extends JPanel implements HideableController
{
  public static final String COLLAPSE_HIDEABLE_ACTION = "collapseHideable";
  
  public static final String EXPAND_HIDEABLE_ACTION = "expandHideable";

  private static final String CLOSE_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/arrowright.gif";

  private static final String OPEN_ICON = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/arrowbottom.gif";

  private static final String RIGHT_CLICK_ON_FILTER_ACTION = "rightClickOnFilter";

  /**
   * Starts closed, so the contents panel is not added when the view is built.
   */
  private boolean myIsOpen = false;

  private JLabel myIcon;
  
  /**
   * Shared by every view; loaded lazily on first construction, or replaced together by setIcons.
   */
  private static Icon myClosedIcon;

  private static Icon myOpenIcon;

  private JPanel myTitlePanel;

  private JComponent myContentsPanel;

  private Action myExpandAction;
  
  private Action myCollapseAction;
  
  /**
   * One listener is shared by all views; each view adds it in addNotify and removes it in
   * removeNotify.
   */
  private static MyMouseListener theMouseListener;

  
  private static class MyMouseListener extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
      if (e.getSource() instanceof HideableView) {
        HideableView view = (HideableView) e.getSource();
        if (e.getButton() == MouseEvent.BUTTON1) {
          boolean hasFocus = view.hasFocus();
          // The click is converted into the icon's own coordinates because contains tests against
          // those. A left click toggles if the view already had focus or the click hit the arrow,
          // so on an unfocused view a click on the title only takes focus.
          Point p = SwingUtilities.convertPoint(view, e.getX(), e.getY(), view.myIcon);
          if (hasFocus || view.myIcon.contains(p)) {
            HideableController controller = view.getHideableController();
            controller.setOpen(! controller.isOpen());
          }
          if (! hasFocus){//only grab focus when the node is not focussed
            view.grabFocus();
          }        	  
        } else if (e.getButton() == MouseEvent.BUTTON3) {
          // A right click opens the menu at the click position, in the view's coordinates.
          PopupMenuManager.getDefault().openPopup(view, e.getX(), e.getY());
        }
      }
    }
  }
  
  public HideableView() {
    initializeMouseListener();
    buildGui();
    // Must finish before any setOpen call, since setOpen updates the enabling of the actions
    // created here.
    registerKeyboardActions();
  }
  
  private static synchronized void initializeMouseListener()
  {
    if (theMouseListener == null) {
      theMouseListener = new MyMouseListener();
    }
  }
  
  private void registerKeyboardActions() 
  {
    // The expand action starts enabled because the view starts closed.
    myExpandAction = new ExpandHideableAction(EXPAND_HIDEABLE_ACTION, getHideableController());
    myCollapseAction = new CollapseHideableAction(COLLAPSE_HIDEABLE_ACTION, getHideableController());
    getActionMap().put(EXPAND_HIDEABLE_ACTION, myExpandAction);
    getActionMap().put(COLLAPSE_HIDEABLE_ACTION, myCollapseAction);
    getActionMap().put(RIGHT_CLICK_ON_FILTER_ACTION, new MenuKeyPopupAction());
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0, false), EXPAND_HIDEABLE_ACTION);
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0, false), COLLAPSE_HIDEABLE_ACTION);
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), RIGHT_CLICK_ON_FILTER_ACTION);
    getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK), RIGHT_CLICK_ON_FILTER_ACTION);
  }
  
  private void buildGui()
  {
    initializeCloseIcon();
    initializeOpenIcon();
    myIcon = new JLabel( myIsOpen ? myOpenIcon : myClosedIcon );
    myIcon.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
    myTitlePanel = new JPanel();
    myTitlePanel.setOpaque(false);
    myContentsPanel = new CompositePanelView();
    
    setLayout(new GridBagLayout());
    setOpaque(true);
    setFocusable(true);
    setFocusTraversalKeysEnabled(true);
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.anchor = GridBagConstraints.CENTER;
    // The icon sits alone in column 0; the title fills column 1, and the contents later go under
    // the title in the same column.
    add(myIcon, constraints);
    constraints = new GridBagConstraints();
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.weightx = 1.0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    add(myTitlePanel, constraints);
    if (myIsOpen) {
      showContentsPanel();
    } else {
      hideContentsPanel();
    }
  }

  private static synchronized void initializeCloseIcon() {
    if (myClosedIcon == null) {
      myClosedIcon = getImageIcon(CLOSE_ICON);
    }
  }
  
  private static synchronized void initializeOpenIcon() {
    if (myOpenIcon == null) {
      myOpenIcon = getImageIcon(OPEN_ICON);
    }
  }

  private static ImageIcon getImageIcon(String iconType) {
    return new ImageIcon(Utilities.loadImage(iconType));
  }
  
  /**
   * Sets the open flag and icon, then places the contents at column 1, row 1. If the contents are
   * already a child, Container.add first removes them, so they are never added twice.
   */
  private void showContentsPanel() {
    myIsOpen = true;
    myIcon.setIcon(myOpenIcon);
    if (myContentsPanel != null) {
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = 1;
      constraints.gridy = 1;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.weightx = 1.0;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      add(myContentsPanel, constraints);
    }    	
  }

  private void hideContentsPanel() {
    myIsOpen = false;
    myIcon.setIcon(myClosedIcon);
    if (myContentsPanel != null) {
      remove(myContentsPanel);
    }
  }
  
  /**
   * Re-applies the current open state and redoes the layout, immediately on the event thread or
   * queued onto it otherwise.
   */
  protected void requestContentsPaneUpdate() {
    Runnable update = new Runnable () {
      public void run() {
        if (myIsOpen) {
          showContentsPanel();
        } else {
          hideContentsPanel();
        }
        revalidate();
        repaint();
      }
    };
    if (SwingUtilities.isEventDispatchThread()) {
      update.run();
    } else {
      SwingUtilities.invokeLater(update);
    }
  }
  
  public JComponent getContentsPanel() {
    return myContentsPanel;
  }
  
  /**
   * Swaps the contents while keeping the open state: the old panel is removed, and the new one is
   * added only if the view was open.
   */
  public void setContentsPanel(JComponent view) {
    final boolean wasOpen = myIsOpen;
    hideContentsPanel();
    myContentsPanel = view;
    if (wasOpen) {
      showContentsPanel();
    }
  }
  
  public JPanel getTitlePanel() {
    return myTitlePanel;
  }
  
  public boolean isOpen() 
  {
    return myIsOpen;
  }
  
  /**
   * Does nothing when the state does not change. For example, going from closed to open disables
   * expand, enables collapse and adds the contents.
   */
  public void setOpen(boolean _isOpen) 
  {
    final boolean wasOpen = isOpen();
    myIsOpen = _isOpen;
    if (wasOpen != isOpen()) {
      myExpandAction.setEnabled(! isOpen());
      myCollapseAction.setEnabled(isOpen());
      requestContentsPaneUpdate();
    }
  }
  
  public HideableController getHideableController()
  {
    return this;
  }
  
  protected void registerListeners() {
    addMouseListener(theMouseListener);
  }
  
  protected void deregisterListeners() {
    removeMouseListener(theMouseListener);
  }
  
  public void addNotify()
  {
    registerListeners();
    super.addNotify();
  }
  
  public void removeNotify()
  {
    deregisterListeners();
    super.removeNotify();
  }
  
  protected void finalize() throws Throwable
  {
    deregisterListeners();
    super.finalize();
  }
  
  /**
   * Uses one icon for both states; views built afterwards show it, while existing labels keep
   * their current icon until their next toggle.
   */
  static void setIcons(Icon icon) 
  {
    HideableView.myClosedIcon = icon;
    HideableView.myOpenIcon = icon;
  }

}
