package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;
import com.jalsalor.widgets.ClientProperties;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * DFPanel is a JPanel with additional look and feel properties.
 * <p>
 * The <b>foregroundArea</b> property selects the panel type used by the look and feel
 * (user background or button area background).
 * <p>
 * The visible edge properties are passed to the look and feel as client properties.
 */
public class DFPanel extends JPanel {

	public DFPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public DFPanel(LayoutManager layout) {
		super(layout);
	}

	public DFPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public DFPanel() {
		super();
	}

    /**
     * Obtains the foregroundArea property.
     * 
     * @return boolean
     */
    public boolean isForegroundArea() {
    	return LafUtil.getFlag(this, "foregroundArea");
    }

    /**
     * Sets the foregroundArea property.
     *
     * @param foregroundArea boolean
     */
    public void setForegroundArea(boolean foregroundArea) {
        // True selects the user background, false the button area background. Unlike setForTitle,
        // every call overwrites the panel type.
        putClientProperty("panelType", foregroundArea ? ClientProperties.PANEL_USER_BACKGROUND : ClientProperties.PANEL_BUTTONAREA_BACKGROUND);
    	LafUtil.setFlag(this, "foregroundArea", foregroundArea);
    }

    /**
     * Obtains the visibleUpperEdge property.
     * 
     * @return boolean
     */
    public boolean isVisibleUpperEdge() {
        // Each edge setter writes both the client property and the LafUtil flag the getter reads.
        // Use the setter to keep them in step.
        return LafUtil.getFlag(this, "visibleUpperEdge");
    }

	/**
	 * Sets the visibleUpperEdge property.
	 * 
	 * @param visibleUpperEdge
	 *            boolean
	 */
    public void setVisibleUpperEdge(boolean visibleUpperEdge) {
        // The boolean is boxed for the client property, so the look and feel receives a Boolean
        // value.
        putClientProperty("visibleUpperEdge", visibleUpperEdge);
        LafUtil.setFlag(this, "visibleUpperEdge", visibleUpperEdge);
    }

    /**
     * Obtains the visibleLowerEdge property.
     * 
     * @return boolean
     */
    public boolean isVisibleLowerEdge() {
        return LafUtil.getFlag(this, "visibleLowerEdge");
    }

	/**
	 * Sets the visibleLowerEdge property.
	 * 
	 * @param visibleLowerEdge
	 *            boolean
	 */
	public void setVisibleLowerEdge(boolean visibleLowerEdge) {
        putClientProperty("visibleLowerEdge", visibleLowerEdge);
		LafUtil.setFlag(this, "visibleLowerEdge", visibleLowerEdge);
	}

    /**
     * Obtains the visibleLeadingEdge property.
     * 
     * @return boolean
     */
    public boolean isVisibleLeadingEdge() {
        return LafUtil.getFlag(this, "visibleLeadingEdge");
    }

	/**
	 * Sets the visibleLeadingEdge property.
	 * 
	 * @param visibleLeadingEdge
	 *            boolean
	 */
    public void setVisibleLeadingEdge(boolean visibleLeadingEdge) {
        putClientProperty("visibleLeadingEdge", visibleLeadingEdge);
        LafUtil.setFlag(this, "visibleLeadingEdge", visibleLeadingEdge);
    }

    /**
     * Obtains the visibleTrailingEdge property.
     * 
     * @return boolean
     */
    public boolean isVisibleTrailingEdge() {
        return LafUtil.getFlag(this, "visibleTrailingEdge");
    }

	/**
	 * Sets the visibleTrailingEdge property.
	 * 
	 * @param visibleTrailingEdge
	 *            boolean
	 */
    public void setVisibleTrailingEdge(boolean visibleTrailingEdge) {
        putClientProperty("visibleTrailingEdge", visibleTrailingEdge);
        LafUtil.setFlag(this, "visibleTrailingEdge", visibleTrailingEdge);
    }
}
