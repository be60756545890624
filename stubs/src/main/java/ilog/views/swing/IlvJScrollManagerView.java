// Stand-in for ilog.views.swing.IlvJScrollManagerView of the graphics framework: only what this project calls.
package ilog.views.swing;

import ilog.views.IlvManagerView;
import java.awt.Component;
import javax.swing.JScrollBar;

public class IlvJScrollManagerView extends javax.swing.JComponent {

    public int getHorizontalScrollBarPolicy() {
        return 0;
    }

    public void setHorizontalScrollBarPolicy(int n1) {
    }

    public int getVerticalScrollBarPolicy() {
        return 0;
    }

    public void setVerticalScrollBarPolicy(int n1) {
    }

    public boolean isWheelScrollingEnabled() {
        return false;
    }

    public void setWheelScrollingEnabled(boolean flag1) {
    }

    public IlvJScrollManagerView() {
    }

    /**
     * Ignores the view, so getView still gives null, where the library wraps the given view with
     * scroll bars and returns it.
     */
    public IlvJScrollManagerView(IlvManagerView managerView1) {
    }

    public JScrollBar getHorizontalScrollBar() {
        return null;
    }

    public JScrollBar getVerticalScrollBar() {
        return null;
    }

    public Component getView() {
        return null;
    }

    public boolean isHorizontalScrollBarVisible() {
        return false;
    }

    public void setHorizontalScrollBarVisible(boolean flag1) {
    }

    public boolean isVerticalScrollBarVisible() {
        return false;
    }

    public void setVerticalScrollBarVisible(boolean flag1) {
    }
}
