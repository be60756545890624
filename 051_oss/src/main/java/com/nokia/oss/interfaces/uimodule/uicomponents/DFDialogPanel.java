package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.text.Keymap;

import org.openide.util.Lookup;
import org.openide.util.Utilities;
import org.openide.util.actions.CallbackSystemAction;

/**
 * Use this class to place global actions properly, if no menubar is present (like in dialogs).
 */
public class DFDialogPanel extends DFPanel{

	/**
	 * Constructs a DFDialogPanel.
	 * 
	 * @param layout the LayoutManager to use.
	 * @param isDoubleBuffered if true, use double buffer.
	 */
	public DFDialogPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * Constructs a DFDialogPanel.
	 * 
	 * @param layout the LayoutManager to use.
	 */
	public DFDialogPanel(LayoutManager layout) {
		super(layout);
	}

	/**
	 * Constructs a DFDialogPanel.
	 * 
	 * @param isDoubleBuffered if true, use double buffer.
	 */
	public DFDialogPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Constructs a DFDialogPanel. 
	 */
	public DFDialogPanel() {
		super();
	}
	
	/**
	 * Will call SystemAction, if one exists for a given keystroke and if it is enabled. 
	 * {@inheritDoc}
	 */
	@Override
	protected boolean processKeyBinding(KeyStroke keyStroke, KeyEvent keyEvent, int condition, boolean pressed) {
		boolean ret = super.processKeyBinding(keyStroke, keyEvent, condition, pressed);
		// The fallback applies only to ancestor bindings that no normal binding handled and that
		// are still unconsumed.
		if (JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT == condition && !ret && !keyEvent.isConsumed()) {
			Keymap km = Lookup.getDefault().lookup(Keymap.class);
			Action action = km != null ? km.getAction(keyStroke) : null;
			if (action instanceof CallbackSystemAction) {
				// For a callback action, the focused component's ActionMap supplies the real
				// action under the callback's key. If no entry exists, the result is null.
				Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
				if (focusOwner instanceof JComponent) {
					JComponent component = (JComponent) focusOwner;
					action = component.getActionMap().get(((CallbackSystemAction) action).getActionMapKey());
				}
			}
			// False lets the key continue to other handlers.
			if (action == null) return false;
			if (action.isEnabled()) {
				ActionEvent ev = new ActionEvent(
						this, 
						ActionEvent.ACTION_PERFORMED,
						Utilities.keyToString(keyStroke));
				action.actionPerformed(ev);
			} else {
				// A disabled action still consumes the key and only beeps.
				Toolkit.getDefaultToolkit().beep();
			}
			return true;
		}
		return ret;
	}

	private static final long serialVersionUID = 1L;
}
