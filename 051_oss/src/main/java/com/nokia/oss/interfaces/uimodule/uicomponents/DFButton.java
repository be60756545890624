package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * DFButton is a JButton with an added property toolButton.
 */
public class DFButton extends JButton {

	/**
	 * Null text and null icon give an empty button.
	 */
	public DFButton() {
		super(null, null);
	}

	public DFButton(Icon icon) {
		super(null, icon);
	}

	public DFButton(String text) {
		super(text, null);
	}

	public DFButton(String text, Icon icon) {
		super(text, icon);
	}

	/**
	 * Answers the toolButton property.
	 * 
	 * @return boolean
	 */
	public boolean isToolButton() {
		// The getter and setter must use the same key name.
		return LafUtil.getFlag(this, "toolButton");
	}

	/**
	 * Sets the toolButton property.
	 * 
	 * @param toolButton
	 *            boolean
	 */
	public void setToolButton(boolean toolButton) {
		LafUtil.setFlag(this, "toolButton", toolButton);
	}
}
