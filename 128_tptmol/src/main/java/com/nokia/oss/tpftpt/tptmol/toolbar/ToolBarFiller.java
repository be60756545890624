package com.nokia.oss.tpftpt.tptmol.toolbar;

import java.awt.Dimension;

import javax.swing.Box;

/**
 * A <code>javax.swing.Box.Filler</code> for tool bars that has no minimum
 * or preferred size and can grow to fill the free width.
 * 
 * 
 */

public class ToolBarFiller extends Box.Filler {
	/**
	 * A maximum width of Short.MAX_VALUE and a height of 0 let a box layout hand all spare width
	 * to the filler while it takes no height.
	 */
	private static final Dimension INFINITE_WIDTH = new Dimension(
			Short.MAX_VALUE, 0);
	private static final Dimension ZERO_WIDTH = new Dimension(0, 0);

	private static final long serialVersionUID = 1;

	/**
	 * Intializes a new instance of the class.
	 */

	public ToolBarFiller() {
		// Minimum and preferred sizes are zero, so the filler takes space only when the toolbar
		// has some left over.
		super(ZERO_WIDTH, ZERO_WIDTH, INFINITE_WIDTH);
		/**
		 * This will prevent Tab key focus on the filler
		 */
		setFocusable(false);
	}

}
