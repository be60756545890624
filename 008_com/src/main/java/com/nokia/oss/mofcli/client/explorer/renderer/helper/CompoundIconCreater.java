package com.nokia.oss.mofcli.client.explorer.renderer.helper;

import com.jalsalor.widgets.icons.CompoundIcon;

import java.awt.Image;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 * Helper to create a {@link CompoundIcon} of 'Node Icon' and it's 'Status Icon'.
 *
 */
public final class CompoundIconCreater {

    private static final int INTEGER_16 = 16;

    /**
     * Static helper only; the private constructor blocks instances.
     */
    private CompoundIconCreater() {
    }

    /**
     * Creates a Compound Icon object from Node Image and it's corresponding Status icon.
     *
     * @param icon
     * @param statusIcon
     * @return {@link CompoundIcon}
     */
    public static CompoundIcon createCompoundIcon(Image icon, Icon statusIcon) {
        CompoundIcon compoundIcon = new CompoundIcon(new ImageIcon(icon), statusIcon);
        // Insets order is top, left, bottom, right, so this adds 16 pixels of right margin only,
        // matching the 16x16 node icons the renderers pass.
        compoundIcon.setMargin(new Insets(0, 0, 0, INTEGER_16));
        compoundIcon.setInnerIconHorizontalAlignment(SwingConstants.RIGHT);
        return compoundIcon;
    }
}
