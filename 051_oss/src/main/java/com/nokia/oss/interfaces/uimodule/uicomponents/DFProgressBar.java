package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * DFProgressBar is a JProgressBar with an added property forTip.
 */
public class DFProgressBar extends JProgressBar {

	public DFProgressBar() {
		super();
	}

	public DFProgressBar(int orientation) {
		super(orientation);
	}

	public DFProgressBar(int min, int max) {
		super(min, max);
	}

	public DFProgressBar(int orientation, int min, int max) {
		super(orientation, min, max);
	}

	public DFProgressBar(BoundedRangeModel newModel) {
		super(newModel);
	}

    /**
     * Obtains the forTip property
     * 
     * @return boolean
     */
    public boolean isForTip() {
    	// Unlike DFLabel, no client property is set. Only the LafUtil flag stores forTip.
    	return LafUtil.getFlag(this, "forTip");
    }

    /**
     * Sets the forTip property.
     * 
     * @param forTip boolean
     */
    public void setForTip(boolean forTip) {
    	LafUtil.setFlag(this, "forTip", forTip);
    }
}
