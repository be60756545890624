package com.nokia.oss.monfmt.fmtevl.module;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;

import org.openide.util.HelpCtx;

/**
 * Represents the FM pipe status menu item that provides context-sensitive help.
 */
public class FMPipeStatusMenuItem extends JCheckBoxMenuItem implements HelpCtx.Provider {

	private static final long serialVersionUID = 1L;




	/**
	 * Creates a menu item without text or icon.
	 */
	public FMPipeStatusMenuItem() {

	}

	/**
	 * @param text
	 * @param selected
	 */
	public FMPipeStatusMenuItem(String text, boolean selected) {
		super(text, selected);
	}

	/**
	 * @param text
	 * @param icon
	 * @param selected
	 */
	public FMPipeStatusMenuItem(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
	}

	/**
	 * Returns the context-sensitive help.
	 */
	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Configuring FM Pipe Status Interval Help");
	}

}
