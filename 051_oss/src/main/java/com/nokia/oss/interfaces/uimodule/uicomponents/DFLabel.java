package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel.LafUtil;
import com.jalsalor.widgets.ClientProperties;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * DFLabel is a JLabel with additional look and feel properties.
 */
public class DFLabel extends JLabel {

	public DFLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
	}

	public DFLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
	}

	public DFLabel(String text) {
		super(text);
	}

	public DFLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
	}

	public DFLabel(Icon image) {
		super(image);
	}

	public DFLabel() {
		super();
	}

    /**
     * Obtains the forSystemText property.
     *
     * @return boolean
     */
    public boolean isForSystemText() {
    	return LafUtil.getFlag(this, "forSystemText");
    }

    /**
     * Sets the forSystemText property.
     * <p>
     * This sets the label type to system text, if true, value text, if false.
     *
     * @param forSystemText the forSystemText value
     */
    public void setForSystemText(boolean forSystemText) {
        if (forSystemText) {
            putClientProperty("labelType", ClientProperties.LABEL_SYSTEM_TEXT);
        } else {
            // False selects value text, not the default type. setForTitle(false) behaves
            // differently.
            putClientProperty("labelType", ClientProperties.LABEL_VALUE_TEXT);
        }
    	LafUtil.setFlag(this, "forSystemText", forSystemText);
    }

    /**
     * Obtains the forTip property
     * 
     * @return boolean
     */
    public boolean isForTip() {
    	return LafUtil.getFlag(this, "forTip");
    }

    /**
     * Sets the forTip property.
     * 
     * @param forTip
     *            boolean
     */
    public void setForTip(boolean forTip) {
    	LafUtil.setFlag(this, "forTip", forTip);
    }

    /**
     * Obtains the forTitle property.
     *
     * @return boolean
     */
    public boolean isForTitle() {
    	return LafUtil.getFlag(this, "forTitle");
    }

    /**
     * Sets the forTitle property.
     * <p>
     * This sets the label type to label title, if true. If false and it was
     * previously label title, it is reset to the default label type.
     *
     * @param forTitle the forTitle to set
     */
    public void setForTitle(boolean forTitle) {
        if (forTitle) {
            putClientProperty("labelType", ClientProperties.LABEL_TITLE);
        } else if (getClientProperty("labelType") == ClientProperties.LABEL_TITLE) {
            // This runs only when the current type is the title constant, compared by identity.
            // Any other type, such as system or value text, is kept.
            putClientProperty("labelType", ClientProperties.LABEL_DEFAULT);
        }
    	// The flag is always written, even when the label type is left unchanged.
    	LafUtil.setFlag(this, "forTitle", forTitle);
    }
}
