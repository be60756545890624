/*
 * Swing JTree that also serves as a graphic view and as an adapter listener. It takes a default
 * context from IlpSystem when built, keeps a settable controller and style manager, and owns one
 * graphic holder that maps a representation object to its IlpGraphic. Point queries go through
 * getRepresentationObject, which turns a point into the node of the tree row under it; getGraphic
 * and getInnermostGraphic then look that node up in the holder. Invalidation calls and adapter add
 * or remove events all end by scheduling a repaint.
 */
package ilog.cpl.tree;

import ilog.cpl.datasource.AdapterEvent;
import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicController;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.IlpDefaultGraphicHolder;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpContext;
import ilog.cpl.IlpSystem;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.tree.internal.IlpTreeViewSupport;
import ilog.cpl.util.IlpRepresentationObjectMapper;

import ilog.views.util.styling.IlvStylingException;

import java.awt.Container;

import javax.swing.tree.TreePath;

public class IlpTreeView extends javax.swing.JTree implements ilog.cpl.graphic.IlpGraphicView, ilog.cpl.datasource.AdapterListener {

    public boolean isSelectionCheckBoxVisible() {
        return false;
    }

    public void setSelectionLookAndFeel(int n1) {
    }

    public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
        return null;
    }

    public IlpTreeViewSupport getTreeViewSupport() {
        return null;
    }

    public IlpViewCSSContext getViewCSSContext() {
        return null;
    }

    public boolean hasStyleSheets() {
        return false;
    }

    /**
     * This overload stores nothing; only setController(IlpGraphicController) below writes the
     * controller field, so a controller passed here is not what getController returns.
     */
    public void setController(IlpTreeController ilpTreeController1) {
    }

    public void setRepresentationObjectMapper(IlpAbstractTreeAdapter ilpAbstractTreeAdapter1) {
    }

    public void setStyleSheets(String[] strings1) throws IlvStylingException {
    }

    public boolean ensureVisible(IlpRepresentationObject ilpRepresentationObject1) {
        return false;
    }
    public boolean ensureVisible(IlpObject ilpObject1) {
        return false;
    }

    public void setStyleSheets(String[] strings1, int n2) {
    }

    public void setStyleSheets(int n1, String string2, int n3) {
    }

    public String[] getStyleSheets() {
        return null;
    }

    public String getStyleSheets(int n1) {
        return null;
    }

    public void setStyleSheetDebugMask(int n1) {
    }

    public int getStyleSheetDebugMask() {
        return 0;
    }

    public void addPseudoClass(IlpObject ilpObject1, String string2) {
    }

    public void removePseudoClass(IlpObject ilpObject1, String string2) {
    }

    /**
     * Read once when the view is built; getContext returns this same instance, and nothing in the
     * class reassigns it.
     */
    private IlpContext context = IlpSystem.GetDefaultContext();

    /**
     * Null until setController(IlpGraphicController) is called; only the reference is kept, no
     * attach or detach is made on the controller here.
     */
    private IlpGraphicController controller;

    /**
     * Null until setStyleManager is called; no default manager is created.
     */
    private IlpGraphicViewStyleManager styleManager;

    /**
     * Final and created with the view, so every lookup and invalidation works on the same holder
     * for the whole life of the view.
     */
    private final IlpGraphicHolder graphicHolder = new IlpDefaultGraphicHolder();

    public IlpContext getContext() {
        return context;
    }

    public IlpGraphicController getController() {
        return controller;
    }

    public void setController(IlpGraphicController controller) {
        this.controller = controller;
    }

    public IlpGraphicViewStyleManager getStyleManager() {
        return styleManager;
    }

    public void setStyleManager(IlpGraphicViewStyleManager manager) {
        this.styleManager = manager;
    }

    public IlpGraphicHolder getGraphicHolder() {
        return graphicHolder;
    }

    /**
     * The tree is its own Swing container, so callers that add to or lay out the container get
     * this JTree.
     */
    public Container getContainer() {
        return this;
    }

    /**
     * The representation object of the tree row at the point, if any.
     */
    public IlpRepresentationObject getRepresentationObject(IlpPoint pt) {
        // The casts truncate toward zero, e.g. the point (12.7, 30.2) becomes (12, 30); JTree
        // answers null when no row lies at that spot.
        TreePath path = getPathForLocation((int) pt.x, (int) pt.y);
        // The last path component is the node shown on that row; a null path gives null without
        // further calls.
        Object last = path == null ? null : path.getLastPathComponent();
        // A row whose node is not an IlpRepresentationObject yields null rather than a failed
        // cast.
        return last instanceof IlpRepresentationObject ? (IlpRepresentationObject) last : null;
    }

    public IlpGraphic getGraphic(IlpPoint pt) {
        // A point off every row short-circuits to null before the holder is asked.
        IlpRepresentationObject ro = getRepresentationObject(pt);
        return ro == null ? null : graphicHolder.getGraphic(ro);
    }

    /**
     * Delegates, so innermost and plain lookups give the same graphic for any point.
     */
    public IlpGraphic getInnermostGraphic(IlpPoint pt) {
        return getGraphic(pt);
    }

    /**
     * A tree row shows the object itself, not one of its attributes.
     */
    public IlpAttribute getAttribute(IlpPoint pt) {
        return null;
    }

    /**
     * The tree's own selection model, when it also selects by representation object.
     */
    public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel() {
        // Null whenever the installed tree selection model does not implement that interface.
        return getSelectionModel() instanceof IlpRepresentationObjectSelectionModel
            ? (IlpRepresentationObjectSelectionModel) getSelectionModel() : null;
    }

    /**
     * getClass() gives the runtime class, so a subclass of this view reports the subclass, not
     * IlpTreeView.
     */
    public Class<?> getGraphicComponentClass() {
        return getClass();
    }

    public void invalidate(IlpRepresentationObject object) {
        // The holder is updated before the repaint is scheduled, so the later paint already sees
        // the object's graphic invalidated.
        graphicHolder.invalidateGraphic(object);
        repaint();
    }

    public void invalidateGraphics() {
        // Invalidates every graphic in the holder at once, then a single repaint covers the whole
        // tree.
        graphicHolder.invalidate();
        repaint();
    }

    public void representationObjectsAdded(AdapterEvent evt) {
        // The event is not inspected; any addition just triggers a full repaint.
        repaint();
    }

    public void representationObjectsRemoved(AdapterEvent evt) {
        // As for additions, the event is ignored and the whole tree repaints.
        repaint();
    }
}
