package com.jalsalor.widgets;

import javax.swing.JPanel;

/**
 * Panel of the widgets. Its "panelType" client property (one of ClientProperties' PANEL_ values)
 * tells the look and feel how to paint its background.
 */
public class PPanel extends JPanel {
	public PPanel() {
		super();
	}
}
