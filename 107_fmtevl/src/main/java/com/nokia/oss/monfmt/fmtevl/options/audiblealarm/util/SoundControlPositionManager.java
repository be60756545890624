package com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Control panel position manager.
 *
 *
 */
public final class SoundControlPositionManager {

    private SoundControlPositionManager() {
    }

    /**
     * Creates grid bag constraints.
     *
     * @param y - start y coordinate.
     * @return gridbag constraints.
     */
    public static GridBagConstraints createLeftColumnConstraints(int y) {
        // Left column at x 0 with a 5 px top and 8 px left inset. With no weightx, it keeps only
        // its preferred width.
        int topPos = 5;
        int leftPos = 8;
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = y;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.insets = new Insets(topPos, leftPos, 2, 2);
        return gbc;
    }

    /**
     * Creates grid bag constraints.
     *
     * @param y - start y coordinate.
     * @return Gridbag constraints.
     */
    public static GridBagConstraints createRightColumnConstraints(int y) {
        int topPos = 5;
        int leftPos = 3;
        int rightPos = 8;
        GridBagConstraints gbc = new GridBagConstraints();
        // REMAINDER makes this the last cell in its row. weightx 1.0 gives this column all spare
        // horizontal space.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        gbc.gridx = 1;
        gbc.gridy = y;
        gbc.insets = new Insets(topPos, leftPos, 2, rightPos);
        return gbc;
    }

    /**
     * Adds paragraph separator to the given panel.
     *
     * @param y     position of the y coordinate.
     * @param panel Panel to which the separator has to be added.
     */
    public static void addParagraphSeparator(int y, JPanel panel) {
        int topPos = 10;
        int leftPos = 8;
        int bottomPos = 10;
        int rightPos = 8;
        int gridwidth = 4;
        // Starts from the left-column constraints, then spans 4 columns with 10 px above and below
        // and 8 px on each side. Fill stays HORIZONTAL, so the separator stretches across them.
        GridBagConstraints gbc = SoundControlPositionManager.createLeftColumnConstraints(y);
        gbc.gridwidth = gridwidth;
        gbc.insets = new Insets(topPos, leftPos, bottomPos, rightPos);
        JSeparator paragraphSeparator = new JSeparator();
        // The panel needs a GridBagLayout for these constraints to take effect.
        panel.add(paragraphSeparator, gbc);
    }
}
