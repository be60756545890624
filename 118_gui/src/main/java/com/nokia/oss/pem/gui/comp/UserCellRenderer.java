/*
 * Draws each list cell as a PEMGUIUser: the user id as text, plus an icon and tooltip chosen from
 * the primary and secondary flags. One JLabel instance is reconfigured and returned for every
 * cell, which is the usual Swing stamp-renderer pattern.
 */
package com.nokia.oss.pem.gui.comp;

import com.nokia.oss.pem.gui.cache.PEMGUIUser;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.openide.util.Utilities;

/**
 *         Cell renderer to draw available primary and secondary users
 */
public class UserCellRenderer extends JLabel implements ListCellRenderer {
    /** Image for primary */
    private final static ImageIcon primaryIcon = new ImageIcon(Utilities
        .loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_primary_user.png",
            true));

    /** Image for secondary */
    private final static ImageIcon secondaryIcon = new ImageIcon(Utilities
        .loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_secondary_user.png",
            true));

    /** Image for both */
    private final static ImageIcon bothIcon = new ImageIcon(Utilities
        .loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/oes_pri_sec_user.png",
            true));

    /**
     * Returns cellrenderers renderer component
     * 
     * @param list
     *            JList component
     * @param value
     *            Shared data
     * @param index
     *            Index
     * @param isSelected
     *            flag
     * @param cellHasFocus
     *            flag
     * @return Renderer component
     */
    @Override
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        // For a null value the text, icon and tooltip are left as the previous cell set them,
        // because the same label is reused. Any other non-null type fails at the cast.
        if (value != null) {
            PEMGUIUser user = (PEMGUIUser) value;
            String s = user.getUId();
            setText(s);

            // There are four cases from the two flags: primary only, secondary only, both, or
            // neither. Neither gets no icon and the "Available" tooltip.
            if (user.getIsPrimary() && !user.getIsSecondary()) {
                setIcon(primaryIcon);
                setToolTipText("Primary");
            } else if (!user.getIsPrimary() && user.getIsSecondary()) {
                setIcon(secondaryIcon);
                setToolTipText("Secondary");
            } else if (user.getIsPrimary() && user.getIsSecondary()) {
                setIcon(bothIcon);
                setToolTipText("Primary + Secondary");
            } else {
                setIcon(null);
                setToolTipText("Available");
            }
        }

        // Copying the list's selection or normal colours makes the cell match the list's own look.
        if (isSelected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }

        setEnabled(list.isEnabled());
        setFont(list.getFont());
        // JLabel is non-opaque by default, so without this line the selection background set above
        // would not be painted.
        setOpaque(true);

        // The same label is returned for every row. Callers must not keep it expecting it to
        // describe one fixed cell.
        return this;
    }
}
