package com.nokia.oss.interfaces.uimodule.uicomponents.utilities.lookandfeel;

import javax.swing.JComponent;

/**
 * Flags that tell the look and feel how to paint a component ("toolButton", "invalidEntry",
 * "forPanel", ...). A flag is a Boolean client property; an unset flag is false.
 */
public final class LafUtil {
    private LafUtil() {
    }

    public static boolean getFlag(JComponent component, String flag) {
        return Boolean.TRUE.equals(component.getClientProperty(flag));
    }

    /**
     * Sets the flag and repaints the component when it changed.
     */
    public static void setFlag(JComponent component, String flag, boolean value) {
        if (getFlag(component, flag) != value) {
            component.putClientProperty(flag, Boolean.valueOf(value));
            component.repaint();
        }
    }
}
