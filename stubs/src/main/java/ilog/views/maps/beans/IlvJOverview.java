// Stand-in for ilog.views.maps.beans.IlvJOverview of the graphics framework: only what this project calls.
package ilog.views.maps.beans;

import ilog.views.IlvManagerView;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class IlvJOverview extends JComponent {

    private final IlvManagerView overviewView = new IlvManagerView();

    private IlvManagerView view;

    private int drawingStyle;

    private boolean resizingAllowed;

    private boolean boundedByView;

    public IlvJOverview() {
        setLayout(new BorderLayout());
        add(overviewView, BorderLayout.CENTER);
    }

    /**
     * Shows the manager of the given view, the whole of it.
     */
    public void setView(IlvManagerView view) {
        // Only fits the whole manager once; unlike the library's overview, no rectangle of the
        // view's visible area is drawn or tracked.
        this.view = view;
        overviewView.setManager(view == null ? null : view.getManager());
        overviewView.fitTransformerToContent();
    }

    public IlvManagerView getView() {
        return view;
    }

    public IlvManagerView getOverviewView() {
        return overviewView;
    }

    public void setDrawingStyle(int drawingStyle) {
        this.drawingStyle = drawingStyle;
    }

    public void setResizingAllowed(boolean resizingAllowed) {
        this.resizingAllowed = resizingAllowed;
    }

    public void setBoundedByView(boolean boundedByView) {
        this.boundedByView = boundedByView;
    }
}
