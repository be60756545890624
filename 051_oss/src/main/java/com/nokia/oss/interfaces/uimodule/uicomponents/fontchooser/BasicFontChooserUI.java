/*
 * Supplies a FontChooserUI subclass whose static createUI returns a new instance for each call and
 * ignores the component passed in.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents.fontchooser;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.fontchooser.FontChooserUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class BasicFontChooserUI extends FontChooserUI {
	public static ComponentUI createUI(JComponent c) {
		return new BasicFontChooserUI();
	}
}
