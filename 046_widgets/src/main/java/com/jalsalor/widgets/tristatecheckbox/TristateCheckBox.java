package com.jalsalor.widgets.tristatecheckbox;

import com.jalsalor.laf.NetLookAndFeel;
import com.jalsalor.widgets.icons.PArrowIcon;
import com.jalsalor.widgets.util.WidgetResources;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.Action;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * A type of check box that has three states: selected, not selected,
 * and "pending", which is represented by an icon image.
 * 
 */
public class TristateCheckBox extends JCheckBox {

  static {
    // register the UI class - make sure this is always done!
    UIManager.put("TristateCheckBoxUI", TristateCheckBoxUI.class.getName());
  }
    
  private Icon myPendingIcon;
  private Icon myRolloverPendingIcon;
  private Icon myDisabledPendingIcon;
  /**
   * Static so the ID is already set when the JCheckBox constructor calls updateUI(), before any
   * instance field of this class is initialized.
   */
  private static final String uiClassID = "TristateCheckBoxUI";
  private JPopupMenu myMenu;private PArrowIcon myArrowIcon;
  
  /** 
   * Creates a tristate check box with the specified
   * text, icon, and selection state.
   * 
   * @param text the text of the check box.
   * @param icon the image of the check box.
   * @param selected a <code>boolean</code> value indicating the initial selection state.
   *    If <code>true</code>, the check box is selected; otherwise the button is not.
   */
  public TristateCheckBox(String text, Icon icon, boolean selected) {
    super(text, icon, selected);
    myArrowIcon = new PArrowIcon(3, 3, NetLookAndFeel.getBlack());
    // Replaces the default toggle model. isPending() and setPending() depend on the model being a
    // TristateButtonModel.
    setModel(new TristateButtonModel());
    setPendingIcon(WidgetResources.getImageIcon("TristateCheckBox.Pending.Normal"));
    setDisabledPendingIcon(WidgetResources.getImageIcon("TristateCheckBox.Pending.Disabled"));
    setRolloverPendingIcon(WidgetResources.getImageIcon("TristateCheckBox.Pending.Rollover"));
  }  
  
  public TristateCheckBox(JPopupMenu theMenu) {
    this(null, null, false);
    this.myMenu = theMenu;
  }
  
  /**  Creates an initially unselected tristate check box with no text and no icon.
   */
  public TristateCheckBox() {
    this(null, null, false);
  }

  /**
   * Creates a tristate check box with an icon and specifies whether
   * or not it is initially selected.
   *
   * @param icon the image of the check box.
   * @param selected a <code>boolean</code> value indicating the initial selection state.
   *   If <code>true</code>, the check box is selected; otherwise the button is not.
   */
  public TristateCheckBox(Icon icon, boolean selected) {
    this(null, icon, selected);
  }

  /**
   * Creates an initially unselected check tristate box with an icon.
   *
   * @param icon the image of the check box.
   */
  public TristateCheckBox(Icon icon) {
    this(null, icon, false);
  }

  /**
	 * Creates an initially unselected check box with text.
	 * 
	 * @param text
	 *            the text of the check box.
	 */
  public TristateCheckBox(String text) {
	  this(text, null, false);
  }

  /**
	 * Creates a check box where properties are taken from the Action supplied.
	 * 
	 * @param action
	 *            the check box action
	 */
  public TristateCheckBox(Action action) {
    this();
    // Called after this() so the action's properties override the defaults set there.
    setAction(action);
  }
	
  /**
	 * Creates a check box with text and specifies whether or not it is
	 * initially selected.
	 * 
	 * @param text
	 *            the text of the check box.
	 * @param selected
	 *            a <code>boolean</code> value indicating the initial selection
	 *            state. If <code>true</code>, the check box is selected,
	 *            otherwise it isn't.
	 */
  public TristateCheckBox(String text, boolean selected) {
    this(text, null, selected);
  }

  /**
   * Creates an initially unselected tristate check box with text and an icon.
   *
   * @param text the text of the tristate check box.
   * @param icon the image of the check box.
   */
  public TristateCheckBox(String text, Icon icon) {
    this(text, icon, false);
  }

  @Override
  public String getUIClassID() {
    return uiClassID;
  }
  
  public void setUI(TristateCheckBoxUI newUI) {
      super.setUI(newUI);
  }
  
  /**
   * Sets the popup shown when the arrow is pressed or the context menu key is used.
   * @param theMenu the popup menu, or <code>null</code> for none
   */
  public void setPopupMenu(JPopupMenu theMenu){
    this.myMenu = theMenu;
  }
  
  public JPopupMenu getPopupMenu() {
    return myMenu;
  }
  
  @Override
  public void updateUI() {
    // UIManager resolves the delegate through the mapping that the static block registers. The
    // cast throws if another class is registered under this ID. This runs inside super(), so
    // myArrowIcon and myMenu are still null at that point.
    setUI((TristateCheckBoxUI)UIManager.getUI(this));
  }

  @Override
  protected void processMouseEvent(MouseEvent e) {
    // Only presses on an enabled box with a menu are intercepted. Releases, clicks and all other
    // presses still toggle the box as usual.
    if ( myMenu != null && e.getID() == MouseEvent.MOUSE_PRESSED && this.isEnabled() )
    {    	
    	  Point p = e.getPoint();
    	  int tolerance = 3;
    	  int arrowPaintX = getArrowLocationX();
    	  int arrowPaintY = getArrowLocationY();
    	  // a press on or near the arrow opens the popup instead of toggling the box
    	  if (
    	  ( p.x>(arrowPaintX - tolerance) && p.x<(arrowPaintX + myArrowIcon.getIconWidth() + tolerance) )
    	  && 
    	  ( p.y>(arrowPaintY - tolerance) && p.y<(arrowPaintY + myArrowIcon.getIconHeight() + tolerance) )
    	  )
    	  {
    	  	// The menu opens relative to this component, 4 px left of the arrow's x. With a width
    	  	// of 40 and a height of 20, the arrow is at x = 31 and the menu at (27, 14).
    	  	myMenu.show(this, this.getWidth()/2 + 7, this.getHeight()/2 + 4);
          return;
    	  }
    }
    super.processMouseEvent(e);  
  }
  
  @Override
  protected void processKeyEvent(KeyEvent e) {
    // Shift+F10 and the context-menu key are never passed to super, even when no menu is shown.
    if ( 
      ( 
        myMenu != null 
        &&
        ( 
          ( e.getKeyCode() == KeyEvent.VK_F10 && e.isShiftDown() )
          ||
          ( e.getKeyCode() == KeyEvent.VK_CONTEXT_MENU )
        )
      )
      && this.isEnabled()
    ) 
    {
      Container tempParent = this.getParent();
      // The menu opens from the keyboard only while this box is the editor of a JTable that is
      // editing.
      if (tempParent!=null && tempParent instanceof JTable)
      {
        JTable possibleEditor = (JTable)tempParent;
        if(possibleEditor.isEditing())
        {
          myMenu.show(this, this.getWidth()/2 + 7, this.getHeight()/2 + 4);
          e.consume();
        }
      }
    }
    else
    {
      super.processKeyEvent(e);
    }
  }

  /**
   * Sets the image to be displayed when
   * the tristate check box is in the "pending" state.
   * 
   * @param icon the Icon image to display
   */
  public void setPendingIcon(Icon icon) {
    Icon oldValue = myPendingIcon;
    myPendingIcon = icon;
    // All three pending setters report under the selected-icon property, so listeners cannot tell
    // which icon changed.
    firePropertyChange(SELECTED_ICON_CHANGED_PROPERTY, oldValue, myPendingIcon);
    if (accessibleContext != null) {
      accessibleContext.firePropertyChange(
        AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
        oldValue,
        icon);
    }
    // Repaints only when a different icon reference is set and the pending state is the one on
    // screen.
    if (icon != oldValue) {
      if (isPending()) {
        repaint();
      }
    }
  } 

  /**
   * Returns the pending icon of the check box.
   * 
   * @return the image that
   *    represents the pending state of the check box.
   */
  public Icon getPendingIcon() {
    return myPendingIcon;
  }

  /**
   * Sets the image to be displayed when
   * the tristate checkbox is in the "pending" state and
   * the mouse cursor is over the checkbox.
   * 
   * @param icon the icon image to display
   */
  public void setRolloverPendingIcon(Icon icon) {
    Icon oldValue = myRolloverPendingIcon;
    myRolloverPendingIcon = icon;
    firePropertyChange(
      SELECTED_ICON_CHANGED_PROPERTY,
      oldValue,
      myRolloverPendingIcon);
    if (accessibleContext != null) {
      accessibleContext.firePropertyChange(
        AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
        oldValue,
        icon);
    }
    // Like AbstractButton.setRolloverIcon, this turns rollover on, even when the icon is null.
    setRolloverEnabled(true);
    if (icon != oldValue) {
      if (isPending()) {
        repaint();
      }
    }
  }

  /**
   * Returns the rollover pending image of the checkbox.
   * 
   * @return the image that
   *    repesents the pending state of the checkbox,
   *    when the mouse cursor is over it
   */
  public Icon getRolloverPendingIcon() {
    return myRolloverPendingIcon;
  }

  /**
   * Sets the disabled pending image for the checkbox.
   * 
   * @param icon the image to dislay when the checkbox is
   *    disabled and in the "pending" state
   */
  public void setDisabledPendingIcon(Icon icon) {
    Icon oldValue = myDisabledPendingIcon;
    myDisabledPendingIcon = icon;
    firePropertyChange(
      SELECTED_ICON_CHANGED_PROPERTY,
      oldValue,
      myDisabledPendingIcon);
    if (accessibleContext != null) {
      accessibleContext.firePropertyChange(
        AccessibleContext.ACCESSIBLE_VISIBLE_DATA_PROPERTY,
        oldValue,
        icon);
    }
    if (icon != oldValue) {
      // The disabled pending icon is visible only while the box is both disabled and pending.
      if (!isEnabled() && isPending()) {
        repaint();
      }
    }
  }

  /**
   * Returns the disabled pending image for the checkbox.
   * 
   * @return the image that
   *    represents the pending state of the disabled checkbox
   */
  public Icon getDisabledPendingIcon() {
    // If none is set, a gray copy of an ImageIcon pending icon is made and kept. Any other icon
    // type falls back to the ordinary disabled icon, which is not stored.
    if (myDisabledPendingIcon == null) {
      if (myPendingIcon instanceof ImageIcon) {
        myDisabledPendingIcon =
          new ImageIcon(GrayFilter.createDisabledImage(((ImageIcon) myPendingIcon)
              .getImage()));
      } else {
        return getDisabledIcon();
      }
    }
    return myDisabledPendingIcon;
  }

  /**
   * Determines if the button is pending.
   * 
   * @return <code>true</code> if the state of the button is pending;
   *        otherwise returns <code>false</code>
   */
  public boolean isPending() {
    // Throws ClassCastException if setModel() was later given any model other than
    // TristateButtonModel.
    return ((TristateButtonModel) model).isPending();
  }
  
  /**
   * Sets the pending state of the button.
   * 
   * @param b <code>true</code> to set pending state of the button;
   *          otherwise <code>false</code>
   */
  public void setPending(boolean b) {
    ((TristateButtonModel) model).setPending(b);
  }
  
  @Override
  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if ( myMenu!=null ){
    	// The arrow is drawn only when a menu exists, matching the hit test in processMouseEvent.
    	myArrowIcon.paintIcon(this, g, getArrowLocationX(), getArrowLocationY());
    }
  }
  
  private int getArrowLocationY()
  {
    // Centers the arrow vertically. A height of 20 and an icon 6 high give y = 7.
    return this.getHeight()/2 - myArrowIcon.getIconHeight()/2;
  }
  
  private int getArrowLocationX()
  {
    // Fixed 11 px right of the center, regardless of the text and the box icon.
    return this.getWidth()/2 + 11;
  }  
}
