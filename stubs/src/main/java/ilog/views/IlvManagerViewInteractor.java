// Stand-in for ilog.views.IlvManagerViewInteractor of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.EventListener;

public class IlvManagerViewInteractor {

    private IlvManagerView view;


    public boolean isXORGhost() {
        return false;
    }

    public void setXORGhost(boolean flag1) {
    }

    public void enableEvents(long n1) {
    }

    protected void processFocusEvent(FocusEvent focusEvent1) {
    }

    public IlvManager getManager() {
        return view == null ? null : view.getManager();
    }

    public IlvManagerView getManagerView() {
        return view;
    }

    protected void processKeyEvent(KeyEvent keyEvent1) {
    }

    protected void processMouseEvent(MouseEvent mouseEvent1) {
    }

    protected void processMouseMotionEvent(MouseEvent mouseEvent1) {
    }

    public IlvTransformer getTransformer() {
        return view == null ? null : view.getTransformer();
    }

    protected void attach(IlvManagerView managerView1) {
        view = managerView1;
    }

    protected void detach() {
        view = null;
    }

    public void createLink(MouseEvent mouseEvent1, Object object12, EventListener eventListener3, EventListener eventListener4, Object object15, Object object16, IlvPoint[] points7) {
    }

    public void ensureVisible(IlvPoint point1) {
    }

    public void drawGhost() {
    }

    protected void handleExpose(Graphics graphics1) {
    }




}
