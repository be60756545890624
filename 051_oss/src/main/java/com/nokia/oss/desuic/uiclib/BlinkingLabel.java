/*
 * Makes a label blink: a Swing timer alternates the label's text color between the given
 * foreground color and the label's own background, so the text shows and hides in turn.
 */
package com.nokia.oss.desuic.uiclib;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.PropertyUtil;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

public class BlinkingLabel implements ActionListener {
	private DFLabel label;
	private Color bg, fg;
	private boolean isForeground = true;
	
	public BlinkingLabel(String text, Color foregroundColor) {
		label = new DFLabel(text);
		fg = foregroundColor;
		// The background is captured once at construction; painting the text in this color makes
		// it disappear.
		bg = label.getBackground();
		Timer timer = new Timer(PropertyUtil.blinkingInterval(),this);
		// A zero initial delay makes the first tick, which sets the foreground, fire without
		// waiting a full interval.
		timer.setInitialDelay(0);
		timer.start();
	}

	// called via the swing timer every blinking interval
	@Override
	public void actionPerformed(ActionEvent e) {
        if ( isForeground ) {
        	label.setForeground(fg);
        } else {
        	label.setForeground(bg);
        }
        isForeground = !isForeground;
	}

	public DFLabel getLabel() {
		return label;
	}

	// for unit testing
	boolean isForeground() {
		return isForeground;
	}
	
}
