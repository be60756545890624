// Stand-in for ilog.views.graphlayout.IlvGraphLayout of the graphics framework: only what this project calls.
package ilog.views.graphlayout;

import ilog.views.IlvGraphic;

public class IlvGraphLayout {

    public IlvGraphLayout() {
    }

    public IlvGraphLayout(IlvGraphLayout graphLayout1) {
    }

    public IlvGraphModel getGraphModel() {
        return null;
    }

    public boolean supportsPreserveFixedNodes() {
        return false;
    }

    public boolean isFixed(Object object11) {
        return false;
    }

    public void setPreserveFixedNodes(boolean flag1) {
    }

    public void setFixed(IlvGraphic graphic1, boolean flag2) {
    }

    public boolean supportsPreserveFixedLinks() {
        return false;
    }

    public void setPreserveFixedLinks(boolean flag1) {
    }

    /**
     * Nothing is recorded here, so getGraphModel still gives null after attach; in the library it
     * gives the attached model.
     */
    public void attach(IlvGraphModel graphModel1) {
    }

    public void detach() {
    }

    /**
     * This static method lays nothing out here.
     */
    public static void PerformLayout(IlvGraphModel graphModel1, IlvLayoutProvider layoutProvider2, boolean flag3, boolean flag4, boolean flag5) throws IlvGraphLayoutException {
    }

    public IlvGraphLayoutReport getLayoutReport() {
        return null;
    }

    public IlvGraphLayoutReport getLayoutOfConnectedComponentsReport() {
        return null;
    }

    public void setCoordinatesMode(int n1) {
    }

    public boolean isAutoLayout() {
        return false;
    }

    public long getAllowedTime() {
        return 0;
    }

    public IlvGraphLayout copy() {
        return null;
    }

    public boolean isUseDefaultParameters() {
        return false;
    }

    public void setParametersUpToDate(boolean flag1) {
    }

    public void copyParameters(IlvGraphLayout graphLayout1) {
    }

    protected void init() {
    }

    protected void layout(boolean flag1) throws IlvGraphLayoutException {
    }

    public int getInstanceId() {
        return 0;
    }

    public void setParentLayout(IlvGraphLayout graphLayout1) {
    }

    public void setGraphModel(IlvGraphModel graphModel1) {
    }

    /**
     * The traverse flag is dropped; the library uses it to decide whether nested subgraphs are
     * laid out as well.
     */
    public IlvGraphLayoutReport performLayout(boolean force, boolean redraw, boolean traverse) throws IlvGraphLayoutException {
        return performLayout(force, redraw);
    }

    /**
     * No layout runs here and the result is null, where the library lays out the attached graph
     * and returns its report.
     */
    public IlvGraphLayoutReport performLayout(boolean flag1, boolean flag2) throws IlvGraphLayoutException {
        return null;
    }

    public void contentsChanged(GraphModelEvent graphModelEvent1) {
    }

    public boolean isLayoutRunning() {
        return false;
    }

    public boolean isLayoutNeeded() {
        return false;
    }

    public void setAutoLayout(boolean flag1) {
    }

    public void setLinkConnectionBoxInterface(IlvLinkConnectionBoxInterface linkConnectionBoxInterface1) {
    }

    public void setUseDefaultParameters(boolean flag1) {
    }

    public void setMinBusyTime(long n1) {
    }

    public void setAllowedTime(long n1) {
    }

    public void setInputCheckEnabled(boolean flag1) {
    }

    public void setAnimate(boolean flag1) {
    }

    public boolean stopImmediately() {
        return false;
    }

    public boolean isParametersUpToDate() {
        return false;
    }

    public void setStructureUpToDate(boolean flag1) {
    }

    public boolean isStructureUpToDate() {
        return false;
    }

    public void setGeometryUpToDate(boolean flag1) {
    }

    public boolean isGeometryUpToDate() {
        return false;
    }

    public void cleanNode(IlvGraphModel graphModel1, Object object12) {
    }

    public void cleanLink(IlvGraphModel graphModel1, Object object12) {
    }

    public boolean isAnimate() {
        return false;
    }

    public boolean isPreserveFixedLinks() {
        return false;
    }

    public IlvLinkConnectionBoxInterface getLinkConnectionBoxInterface() {
        return null;
    }

    public boolean isLayoutTimeElapsed() {
        return false;
    }

    public void callLayoutStepPerformedIfNeeded() {
    }

    public void applyEndSide(IlvGraphModel graphModel1, Object object12, Object object13, Cloneable cloneable4, Cloneable cloneable5) {
    }
}
