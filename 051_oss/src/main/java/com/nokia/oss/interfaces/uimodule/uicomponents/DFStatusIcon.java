package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.ScaledIcon;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;

/**
 * DFStatusIcon is a icon (JLabel) with an optional action (double-click) or an optional
 * right-click menu.
 * <p>
 * This class is intended to used as status information icon (for example in the status bar)
 * which provides appropriate actions and context menus.
 */
public class DFStatusIcon extends JLabel {

	/**
	 * Creates an instance of the DFStatusIcon. The icon supplied is scaled if necessary.
	 * The tooltip text is set as supplied.
	 * 
	 * @param icon The status icon
	 * @param toolTipText The tooltip to set.
	 */
	public DFStatusIcon(Icon icon, String toolTipText) {
		setIconTextGap(0);				// Sets the gap between icon and text to zero.
		setIcon(icon);					// Sets the icon as supplied and scaled.
		setToolTipText(toolTipText);	// sets the tooltip text
		// The mouseListener attached here displays the popup menu and fires the action on double-click.
		// The popup or the action is only available if they are set explicitly.
		addMouseListener(new MouseAdapter(){
			public void mousePressed(MouseEvent event) {
				// Some platforms report the popup trigger on press and others on release, so both
				// events are checked.
				if (event.isPopupTrigger()) {
					showPopup(event);
				}
			}
			
			public void mouseReleased(MouseEvent e) {
				if (e.isPopupTrigger()) {
					showPopup(e);
				}
			}
			
			public void mouseClicked(MouseEvent e) {
				// Only a click count of exactly 2 fires. A third rapid click does not fire again.
				if (e.getClickCount() == 2) {
					fireAction(e);
				}
			}
		});
	}
	
	 /**
     * Sets this label's icon.
     * The icon is scaled if it is not of size WIDTH x HEIGHT.
     * 
     *
	 * @param icon The icon to set.
	 */
	public void setIcon(Icon icon) {
		// Icons that are not 20 by 20 are replaced by a scaled version. Null passes through
		// unchanged.
		if (icon != null && (icon.getIconWidth() != WIDTH || icon.getIconHeight() != HEIGHT)) {
 			icon = ScaledIcon.create(icon);
		}
		// pass the new icon to the super class..
		super.setIcon(icon);
	}
	
	/**
	 * The text is accepted if it is an empty string.
	 * otherwise a RuntimeException is thrown. 
	 * 
	 * @param text The new text. Should be an empty string. 
	 */
	public void setText(String text) {
		// The empty string must be accepted because JLabel's constructor calls setText("").
		// Nothing is stored, so the label never shows text. Null also throws.
		if(!"".equals(text)){
			throw new UnsupportedOperationException(text);
		}
	}
	
	/**
	 * Sets the action for this DFStatusIcon.
	 * 
	 * @param action The action to set.
	 */
	public void setAction(Action action) {
		// The property change fires only when the reference changes. Setting the same action again
		// fires nothing.
		if (action != myAction) {
			Action old = myAction;
			myAction = action;
			firePropertyChange("action",old,myAction); //$NON-NLS-1$
		}
	}
	
	/**
     * Returns the Action instance for this DFStatusIcon, <code>null</code>
     * if there is none.
	 * 
	 * @return Action The Action that is set, or <code>null</code>
	 */
	public Action getAction() {
		return myAction;
	}
	
	/**
	 * Sets the popup menu for this DFStatusIcon.
	 * 
	 * @param menu The popup menu for this DFStatusIcon
	 */
	public void setPopupMenu(JPopupMenu menu) {
		if (menu != myPopupMenu) {
			JPopupMenu old = myPopupMenu;
			myPopupMenu = menu;
			firePropertyChange("popupMenu", old, myPopupMenu); //$NON-NLS-1$
		}
	}
	
	/**
	 * Returns the popup menu that is set for this DFStatusIcon.
	 * 
	 * @return The popup menu that is set for this DFStatusIcon. 
	 */
	public JPopupMenu getPopupMenu() {
		return myPopupMenu;
	}
	
	/**
	 * Displays the attached popup menu, if a popup is attached.
	 * 
	 * @param event
	 */
	private void showPopup(MouseEvent event) {
		Component component = event.getComponent();
		int x = event.getX();
		int y = event.getY();
		if (myPopupMenu != null) {
			myPopupMenu.show(component, x, y);
		}
	}

	/**
	 * Fires the attached Action with the current event, if such an action is present.
	 * 
	 * @param e
	 */
	private void fireAction(MouseEvent e) {
		if (myAction != null) {
			// The mouse event's id and parameter string are passed as the action's id and command.
			ActionEvent event = new ActionEvent(e.getSource(), e.getID(), e.paramString());
			myAction.actionPerformed(event);
		}
	}

	private JPopupMenu myPopupMenu;
	private Action myAction;
	
	private final static int WIDTH = 20;
	private final static int HEIGHT = 20;
}
