package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.Scrollable;
import javax.swing.SwingConstants;

/**
 * Panel of the wizard's attribute rows inside a scroll pane that scrolls only vertically: it
 * takes the width of the viewport, so that its rows wrap instead of running off to the right.
 */
class ScrollablePanel extends DFPanel implements Scrollable {

    private static final long serialVersionUID = 1L;

    /** Pixels scrolled by one click on a scroll bar arrow. */
    private static final int UNIT_INCREMENT = 16;

    public Dimension getPreferredScrollableViewportSize() {
        return getPreferredSize();
    }

    public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
        return UNIT_INCREMENT;
    }

    public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
        return orientation == SwingConstants.VERTICAL ? visibleRect.height : visibleRect.width;
    }

    public boolean getScrollableTracksViewportWidth() {
        return true;
    }

    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
}
