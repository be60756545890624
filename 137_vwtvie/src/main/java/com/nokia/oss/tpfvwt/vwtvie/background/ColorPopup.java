/*
 * Popup offering colours. The constructor lays out the swatch grid, a "none" entry and a "more"
 * entry that opens the colour chooser, ordered by the requested direction. Each entry hides the
 * popup and calls fire, which sends a ColorEvent to every registered ColorListener. The event is
 * SELECTED with the colour (null for "none"), or CANCELLED when the chooser is dismissed.
 * parseColor is a static helper for colours kept as text.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

/**
 * Popup of a ColorButton: a grid of colour swatches, a "none" entry (a transparent, null colour) and
 * an entry opening the colour chooser. The choice reaches the color listeners as a ColorEvent.
 */
public class ColorPopup extends JPopupMenu {

    /**
     * Fifteen swatches in COLUMNS columns give three rows of five.
     */
    private static final Color[] SWATCHES = {
        Color.black, Color.darkGray, Color.gray, Color.lightGray, Color.white,
        Color.red, Color.orange, Color.yellow, Color.green, Color.cyan,
        Color.blue, Color.magenta, Color.pink, new Color(0x80, 0, 0), new Color(0, 0x80, 0)
    };

    private static final int COLUMNS = 5;

    private static final int SWATCH_SIZE = 12;

    private final List myListeners = new ArrayList();

    private final Component myInvoker;

    /**
     * Parses a colour written as a number ("0xFFAAAA", "#FFAAAA" or decimal); null gives the default.
     */
    public static Color parseColor(String text, Color defaultColor) {
        // Color.decode throws NumberFormatException on text that is not a number; only null falls
        // back to the default.
        return text == null ? defaultColor : Color.decode(text.trim());
    }

    public ColorPopup(Component invoker, int direction, Color current) {
        myInvoker = invoker;
        setInvoker(invoker);
        // Zero rows lets the grid add as many rows as the column count needs.
        JPanel swatches = new JPanel(new GridLayout(0, COLUMNS, 1, 1));
        for (int i = 0; i < SWATCHES.length; i++) {
            final Color color = SWATCHES[i];
            JButton swatch = new JButton(new ColorIcon(color, true, SWATCH_SIZE));
            // Color.equals compares alpha too, so a current colour with a different alpha marks no
            // swatch.
            swatch.setSelected(color.equals(current));
            swatch.setToolTipText(color.getRed() + ", " + color.getGreen() + ", " + color.getBlue());
            swatch.addActionListener(e -> select(color));
            swatches.add(swatch);
        }
        JMenuItem none = new JMenuItem(NbBundle.getMessage(ColorPopup.class, "ColorPopup.None"));
        none.addActionListener(e -> select(null));
        JMenuItem more = new JMenuItem(NbBundle.getMessage(ColorPopup.class, "ColorPopup.More"));
        // The chooser opens on the colour given at construction, not on one picked later.
        more.addActionListener(e -> choose(current));
        // The popup opens above the button when its direction is north, so the list is reversed.
        if (direction == SwingConstants.NORTH) {
            add(more);
            add(none);
            add(swatches);
        } else {
            add(swatches);
            add(none);
            add(more);
        }
    }

    private void choose(Color current) {
        setVisible(false);
        Color color = JColorChooser.showDialog(myInvoker,
            NbBundle.getMessage(ColorPopup.class, "ColorPopup.ChooserTitle"), current);
        // A dismissed chooser gives null, which is sent as CANCELLED so listeners can tell it from
        // "none", which is SELECTED with null.
        if (color == null) {
            fire(new ColorEvent(this, null, ColorEvent.CANCELLED));
        } else {
            fire(new ColorEvent(this, color, ColorEvent.SELECTED));
        }
    }

    private void select(Color color) {
        setVisible(false);
        fire(new ColorEvent(this, color, ColorEvent.SELECTED));
    }

    private void fire(ColorEvent event) {
        // Copies the listeners first, so a listener that adds or removes listeners during dispatch
        // does not disturb the loop.
        ColorListener[] listeners =
            (ColorListener[]) myListeners.toArray(new ColorListener[myListeners.size()]);
        for (int i = 0; i < listeners.length; i++) {
            if (event.getID() == ColorEvent.SELECTED) {
                listeners[i].colorSelected(event);
            } else {
                listeners[i].dialogCancelled(event);
            }
        }
    }

    public void addColorListener(ColorListener listener) {
        myListeners.add(listener);
    }

    public void removeColorListener(ColorListener listener) {
        myListeners.remove(listener);
    }
}
