// Stand-in for ilog.views.IlvManager of the graphics framework: only what this project calls.
package ilog.views;
import ilog.views.event.adapter.IlvManagerLayerAdapter;
import java.awt.event.ComponentEvent;

import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ManagerExpansionListener;
import ilog.views.event.ManagerSelectionListener;
import ilog.views.event.ManagerViewsChangedListener;
import ilog.views.graphic.IlvGraphicSet;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.maps.IlvCoordinateSystemProperty;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;

public class IlvManager extends ilog.views.IlvGraphic implements ilog.views.IlvGraphicBag {

    public Object getTreeLock() {
        return null;
    }

    public void invalidateRegion(IlvGraphic graphic1) {
    }
    public void invalidateRegion(IlvRect rect1) {
    }

    public void setSelectable(IlvGraphicSet graphicSet1, boolean flag2) {
    }
    public void setSelectable(IlvGraphic graphic1, boolean flag2) {
    }
    public void setSelectable(int n1, boolean flag2) {
    }

    public void addLayer(int n1) {
    }

    public void read(URL uRL1) throws java.io.IOException, ilog.views.io.IlvReadFileException {
    }

    public IlvManagerLayer getManagerLayer(int n1) {
        return null;
    }
    public Object getManagerLayer(IlvGraphic graphic1) {
        return null;
    }

    public void setNamedProperty(IlvNamedProperty namedProperty1) {
    }
    public void setNamedProperty(IlvCoordinateSystemProperty coordinateSystemProperty1) {
    }

    public void initReDraws() {
    }

    public void setContentsAdjusting(boolean flag1) {
    }

    public void addLayer(IlvManagerLayer managerLayer1, int n2) {
    }

    public void removeLayer(int n1, boolean flag2) {
    }

    public void reDrawViews() {
    }

    public Enumeration getViews() {
        return null;
    }

    public int getLayersCount() {
        return 0;
    }

    public boolean isVisible(int n1) {
        return false;
    }
    public boolean isVisible(IlvGraphic graphic1) {
        return false;
    }

    public void removeNamedProperty(String string1) {
    }

    public void addObject(IlvGraphicSet graphicSet1, int n2, boolean flag3) {
    }
    public void addObject(IlvGraphic graphic1, int n2, boolean flag3) {
    }

    public void swapLayers(int n1, int n2, boolean flag3) {
    }

    public IlvNamedProperty getNamedProperty(String string1) {
        return null;
    }

    public boolean isSelectable(IlvGraphic graphic1) {
        return false;
    }

    public boolean isSelected(IlvGraphic graphic1) {
        return false;
    }

    public void setSelectionEventSource(IlvSelectInteractor selectInteractor1) {
    }

    public Enumeration getSelections() {
        return null;
    }

    public void setSelected(IlvGraphic graphic1, boolean flag2, boolean flag3) {
    }

    public void setSelectionAdjusting(boolean flag1) {
    }

    public IlvGraphic getObject(IlvPoint point1, IlvManagerView managerView2, boolean flag3) {
        return null;
    }

    public int getSelectedObjectsCount() {
        return 0;
    }

    public void setMovable(IlvGraphic graphic1, boolean flag2) {
    }

    public void setVisible(IlvGraphic graphic1, boolean flag2, boolean flag3) {
    }
    public void setVisible(int n1, boolean flag2, boolean flag3) {
    }

    public IlvTransformer getDrawingTransformer(IlvManagerView managerView1) {
        return null;
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return null;
    }


    public IlvManager getParent() {
        return null;
    }

    public void setFrame(IlvDefaultManagerFrame defaultManagerFrame1) {
    }

    public void setSelectionFactory(IlvSelectionFactory selectionFactory1) {
    }

    public IlvGraphic getCollapsedGraphic() {
        return null;
    }

    public void addManagerContentChangedListener(IlvNamedProperty namedProperty1) {
    }

    public boolean isContentsAdjusting() {
        return false;
    }

    public IlvGraphicBag getTopLevelGraphicBag() {
        return null;
    }

    public IlvManager() {
    }

    public IlvManager(int n1) {
    }

    public void addManagerExpansionListener(ManagerExpansionListener managerExpansionListener1) {
    }


    public IlvTransformer getTransformer() {
        return null;
    }



    public boolean isCollapsed() {
        return false;
    }

    public IlvTransformer getTopLevelTransformer() {
        return null;
    }


    public boolean isMovable(IlvGraphic graphic1) {
        return false;
    }

    public IlvGraphicEnumeration getObjects() {
        return null;
    }


    public void addManagerTreeContentChangedListener(ManagerContentChangedListener managerContentChangedListener1) {
    }

    public void removeManagerTreeContentChangedListener(ManagerContentChangedListener managerContentChangedListener1) {
    }


    public void mapInside(IlvApplyObject applyObject1, ArrayList arrayList2, IlvRect rect3, IlvTransformer transformer4, boolean flag5) {
    }

    public void setEditable(IlvGraphic graphic1, boolean flag2) {
    }


    public boolean isManaged(IlvGraphic graphic1) {
        return false;
    }

    public void addManagerViewsListener(ManagerViewsChangedListener managerViewsChangedListener1) {
    }

    public boolean isVisible(IlvManagerView managerView1, int n2) {
        return false;
    }

    public Object getSelection(IlvGraphic graphic1) {
        return null;
    }

    public void addManagerTreeSelectionListener(ManagerSelectionListener managerSelectionListener1) {
    }

    public void removeManagerViewsListener(ManagerViewsChangedListener managerViewsChangedListener1) {
    }

    public void moveObject(IlvGraphic graphic1, float d2, float d3, boolean flag4) {
    }

    public boolean isVisible(IlvGraphic graphic1, IlvManagerView managerView2) {
        return false;
    }

    public IlvRect computeBBox(IlvTransformer transformer1) {
        return null;
    }

    public IlvGraphic getObject(IlvPoint point1, IlvManagerView managerView2) {
        return null;
    }

    public boolean processEvent(ComponentEvent componentEvent1, IlvManagerView managerView2) {
        return false;
    }

    public void translateObjects(IlvGraphicEnumeration graphicEnumeration1, int n2, int n3, IlvTransformer transformer4) {
    }

    public void removeManagerLayerListener(IlvManagerLayerAdapter managerLayerAdapter1) {
    }

    public void addManagerLayerListener(IlvManagerLayerAdapter managerLayerAdapter1) {
    }

    public void setVisible(IlvManagerView managerView1, int n2, boolean flag3, boolean flag4) {
    }

    /**
     * Runs the function on the object; redraw asks to show the change at once.
     */
    public void applyToObject(IlvGraphic obj, IlvApplyObject f, Object arg, boolean redraw) {
        f.apply(obj, arg);
    }
}
