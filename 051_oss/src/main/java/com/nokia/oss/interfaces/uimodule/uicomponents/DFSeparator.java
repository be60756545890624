package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import javax.swing.JSeparator;

/**
 * DFSeparator is a JSeparator with additional LAF properties.
 * <p>
 * forBackgroundPanel is used for visual separation of general panels such as the button area from the user area.
 * <p>
 * forPanel  is used for visual separation of elements inside a panel.
 */

public class DFSeparator extends JSeparator {

	public DFSeparator() {
		super();
	}

	public DFSeparator(int orientation) {
		super(orientation);
	}

    /**
     * Sets the forBackgroundPanel property.
     * <p>
     * Used for visual separation of background panels.
     *
     * @param forBackgroundPanel boolean
     */
    public void setForBackgroundPanel(boolean forBackgroundPanel) {
    	// The two flags are independent. Nothing here keeps them from both being true.
    	LafUtil.setFlag(this, "forBackgroundPanel", forBackgroundPanel);
    }

    /**
     * Sets the forPanel property.
     * <p>
     * Used for visual separation of individual components in a panel.
     *
     * @param forPanel boolean
     */
    public void setForPanel(boolean forPanel) {
    	// Stored only as a LafUtil flag, with no client property.
    	LafUtil.setFlag(this, "forPanel", forPanel);
    }

    /**
     * Obtains the forBackgroundPanel property.
     * 
     * @return boolean
     */
    public boolean isForBackgroundPanel() {
    	return LafUtil.getFlag(this, "forBackgroundPanel");
    }

    /**
     * Obtains the forPanel property.
     * 
     * @return boolean
     */
    public boolean isForPanel() {
    	return LafUtil.getFlag(this, "forPanel");
    }
}
