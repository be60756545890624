/*
 * Maps mouse gestures on a terminal window to its actions: releasing the first button copies,
 * releasing the middle button pastes, and a popup trigger opens the context menu.
 */
package com.nokia.oss.desmmt.mmtgui.controller;

import com.nokia.oss.desmmt.mmtgui.view.TerminalWindow;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class TerminalMouseListener extends MouseAdapter {

	private TerminalWindow myTerminal;

	public TerminalMouseListener(TerminalWindow tw) {
		myTerminal = tw;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.isPopupTrigger())
			myTerminal.createAndShowPopup(e);

	}

	@Override
	public void mouseReleased(MouseEvent e) {
		int mouseButton = e.getButton();
		switch (mouseButton) {
		case MouseEvent.BUTTON1:
			myTerminal.copy();
			break;
		case MouseEvent.BUTTON2:
			myTerminal.paste();
			break;
		default:
			// do nothing
			break;
		}
		// The popup trigger is checked on both press and release because platforms differ in which
		// event reports it.
		if (e.isPopupTrigger()) {
			myTerminal.createAndShowPopup(e);
		}
	}

}
