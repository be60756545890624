// Stand-in for ilog.views.IlvGrapher of the graphics framework: only what this project calls.
package ilog.views;
import ilog.views.graphic.IlvPolyline;

import ilog.views.event.ManagerContentChangedListener;
import ilog.views.graphic.IlvLabel;
import ilog.views.graphic.IlvPolylineLinkImage;
import java.awt.AWTEvent;
import java.awt.Graphics;

/**
 * Each body here is empty or gives null or false, so nodes and links are never added or removed,
 * draw, deleteAll and map do nothing, and isLink is always false, unlike the framework grapher.
 */
public class IlvGrapher extends ilog.views.IlvManager {



    public Object getManagerLayer(IlvGrapher grapher1) {
        return null;
    }






    public Object getFrame() {
        return null;
    }

    public void setCollapsedGraphic(IlvGraphic graphic1) {
    }



    public void setMovable(IlvGrapher grapher1, boolean flag2) {
    }

    public void setSelectable(IlvGrapher grapher1, boolean flag2) {
    }




    public void draw(Graphics graphics1, IlvManagerView managerView2) {
    }


    public boolean processEvent(AWTEvent aWTEvent1, IlvManagerView managerView2) {
        return false;
    }


    public IlvGraphicEnumeration getSelectedObjects(boolean flag1) {
        return null;
    }


    public void deleteAll(boolean flag1) {
    }

    public void map(IlvApplyObject applyObject1, Object object12, boolean flag3) {
    }

    public IlvGrapher() {
    }

    public IlvGrapher(int n1) {
    }




    public void setEditable(IlvGrapher grapher1, boolean flag2) {
    }

    public void removeNode(IlvGrapher grapher1, boolean flag2) {
    }






    public void addManagerContentChangedListener(ManagerContentChangedListener managerContentChangedListener1) {
    }

    public void setCollapsed(boolean flag1) {
    }

    public void addNode(IlvLabel label1, boolean flag2) {
    }

    public void write(String string1) {
    }

    public boolean isLink(IlvGraphic graphic1) {
        return false;
    }

    public void removeLink(IlvPolylineLinkImage polylineLinkImage1, boolean flag2) {
    }

    public void addNode(IlvGraphic graphic1, int n2, boolean flag3) {
    }

    public void setLayer(IlvGrapher grapher1, int n2, boolean flag3) {
    }

    public void addObject(IlvPolyline polyline1, boolean flag2) {
    }

    public void addLink(IlvPolylineLinkImage polylineLinkImage1, int n2, boolean flag3) {
    }

    public void removeNode(IlvGraphic graphic1, boolean flag2) {
    }
}
