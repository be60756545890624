/*
 * A manager view with an on/off switch and a delayed redraw: while inactive, paint only fills the
 * area with the background color, and while active it draws normally. A one-shot Swing timer calls
 * repaintImmediately 200 ms after it is started, and callers reach it through getRedrawTimer;
 * repaintImmediately and paint lock the same monitor.
 */
package ilog.tgo.util;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Class IltPanZoomedView<br>
 * The pan zoomed view class for implementing pan zoomed view
 */
public class IltPanZoomedView extends IlvManagerView {

    public void setActive(boolean active) {
        this.active = active;
    }

    public Timer getRedrawTimer() {
        return redrawTimer;
    }

    public IltPanZoomedView(IlvManager ilvmanager) {
        super(ilvmanager);
        redrawTimer = new Timer(200, new ActionListener() {
            public void actionPerformed(ActionEvent actionevent) {
                repaintImmediately();
            }
        });
        // Without this the timer would redraw every 200 ms; as a one-shot, each start or restart
        // yields a single redraw.
        redrawTimer.setRepeats(false);
    }

    /**
     * Double buffering is on only for this forced redraw; the invalid region is reset to the whole
     * view, e.g. from 0,0 with width 400 and height 300 for a 400x300 view, before reDrawViews
     * repaints it.
     */
    public void repaintImmediately() {
        synchronized (this) {
            setDoubleBuffering(true);
        }
        Dimension dimension = getSize();
        getRegion().empty();
        getRegion().add(
                new IlvRect(0.0F, 0.0F, dimension.width, dimension.height));
        reDrawViews();
        synchronized (this) {
            setDoubleBuffering(false);
        }
    }

    public void paint(Graphics g) {
        if (active)
            synchronized (this) {
                super.paint(g);
            }
        else {
            g.setColor(getBackground());
            Rectangle clip;
            // Only the clip area is filled when there is one; otherwise the whole component size
            // is.
            if ((clip = g.getClipBounds()) != null)
                g.fillRect(clip.x, clip.y, clip.width, clip.height);
            else {
                Dimension dim = getSize();
                g.fillRect(0, 0, dim.width, dim.height);
            }
        }
    }

    private boolean active = false;

    private Timer redrawTimer;
}
