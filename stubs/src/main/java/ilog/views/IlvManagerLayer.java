// Stand-in for ilog.views.IlvManagerLayer of the graphics framework: only what this project calls.
package ilog.views;

import ilog.views.io.IlvSingleValueNamedProperty;

public class IlvManagerLayer extends ilog.views.IlvIndexedSet {

    public int getIndex() {
        return 0;
    }

    public boolean isVisible() {
        return false;
    }

    public IlvNamedProperty getNamedProperty(String string1) {
        return null;
    }

    public void setProperty(String string1, Boolean boolean2) {
    }


    public Object getProperty(String string1) {
        return null;
    }

    public IlvManager getManager() {
        return null;
    }


    public void setName(String string1) {
    }

    public String getName() {
        return null;
    }

    public IlvGraphic getObject(IlvPoint point1, IlvPoint point2, IlvTransformer transformer3) {
        return null;
    }

    public void addVisibilityFilter(IlvLayerVisibilityFilter layerVisibilityFilter1) {
    }

    public void removeVisibilityFilter(IlvLayerVisibilityFilter layerVisibilityFilter1) {
    }

    public void setQuadtreeEnabled(boolean flag1) {
    }

    public boolean isVisible(IlvManagerView managerView1) {
        return false;
    }

    public IlvRect computeBBox(IlvTransformer transformer1) {
        return null;
    }

    public void addObject(IlvGraphic graphic1) {
    }

    public void setNamedProperty(IlvSingleValueNamedProperty singleValueNamedProperty1) {
    }
}
