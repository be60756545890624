// Stand-in for ilog.views.IlvManager of the graphics framework: only what this project calls.
package ilog.views;
import ilog.views.event.adapter.IlvManagerLayerAdapter;
import java.awt.event.ComponentEvent;

import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;
import ilog.views.event.ManagerExpansionListener;
import ilog.views.event.ManagerSelectionChangedEvent;
import ilog.views.event.ManagerSelectionListener;
import ilog.views.event.ManagerViewsChangedListener;
import ilog.views.event.ObjectBBoxChangedEvent;
import ilog.views.event.ObjectInsertedEvent;
import ilog.views.event.ObjectLayerChangedEvent;
import ilog.views.event.ObjectRemovedEvent;
import ilog.views.event.ObjectVisibilityChangedEvent;
import ilog.views.graphic.IlvGraphicSet;
import ilog.views.interactor.IlvSelectInteractor;
import ilog.views.io.IlvOutputStream;
import ilog.views.maps.IlvCoordinateSystemProperty;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds graphic objects in layers (index 0 at the bottom), finds them by point, name and layer, moves
 * them, keeps their selection and tells its listeners and views of changes. Reading and writing the
 * framework's file format is not part of this stand-in: read and write do nothing.
 */
public class IlvManager extends ilog.views.IlvGraphic implements ilog.views.IlvGraphicBag {

    private final List<IlvManagerLayer> layers = new ArrayList<>();

    private final Map<IlvGraphic, IlvSelection> selections = new LinkedHashMap<>();

    private final Set<IlvGraphic> notSelectable = new HashSet<>();

    private final Set<IlvGraphic> notMovable = new HashSet<>();

    private final Set<IlvGraphic> notEditable = new HashSet<>();

    private final Map<String, IlvGraphic> names = new HashMap<>();

    private final Map<String, IlvNamedProperty> namedProperties = new LinkedHashMap<>();

    private final List<ManagerContentChangedListener> contentListeners = new ArrayList<>();

    private final List<ManagerSelectionListener> selectionListeners = new ArrayList<>();

    private final List<ManagerViewsChangedListener> viewsListeners = new ArrayList<>();

    private final List<IlvManagerView> views = new ArrayList<>();

    private int insertionLayer;

    private boolean contentsAdjusting;

    private boolean selectionAdjusting;

    private final Object treeLock = new Object();

    public IlvManager() {
        this(1);
    }

    public IlvManager(int n1) {
        for (int i = 0; i < Math.max(1, n1); i++) {
            addLayer(i);
        }
    }

    public Object getTreeLock() {
        return treeLock;
    }

    /**
     * Empty here, as is initReDraws: reDrawViews repaints every view whole, whereas the framework
     * collects the invalidated regions and redraws only those.
     */
    public void invalidateRegion(IlvGraphic graphic1) {
    }

    public void invalidateRegion(IlvRect rect1) {
    }

    // ---- layers

    private void reindex() {
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).index = i;
        }
    }

    private IlvManagerLayer layerAt(int index) {
        while (layers.size() <= index) {
            addLayer(layers.size());
        }
        return layers.get(index);
    }

    public void addLayer(int n1) {
        IlvManagerLayer layer = new IlvManagerLayer();
        addLayer(layer, n1);
    }

    public void addLayer(IlvManagerLayer managerLayer1, int n2) {
        managerLayer1.manager = this;
        int at = n2 < 0 || n2 > layers.size() ? layers.size() : n2;
        layers.add(at, managerLayer1);
        reindex();
    }

    public void removeLayer(int n1, boolean flag2) {
        IlvManagerLayer layer = layers.remove(n1);
        for (IlvGraphic g : new ArrayList<>(layer.objects)) {
            forget(g);
        }
        if (layers.isEmpty()) {
            addLayer(0);
        }
        reindex();
        if (insertionLayer >= layers.size()) {
            insertionLayer = layers.size() - 1;
        }
        if (flag2) {
            reDrawViews();
        }
    }

    public IlvManagerLayer getManagerLayer(int n1) {
        return n1 >= 0 && n1 < layers.size() ? layers.get(n1) : null;
    }

    public IlvManagerLayer getManagerLayer(IlvGraphic graphic1) {
        for (IlvManagerLayer layer : layers) {
            if (layer.objects.contains(graphic1)) {
                return layer;
            }
        }
        return null;
    }

    public IlvManagerLayer getManagerLayer(String name) {
        for (IlvManagerLayer layer : layers) {
            if (name.equals(layer.getName())) {
                return layer;
            }
        }
        return null;
    }

    public int getLayer(IlvGraphic graphic) {
        IlvManagerLayer layer = getManagerLayer(graphic);
        return layer == null ? -1 : layer.index;
    }

    public void setLayer(IlvGraphic graphic, int layer, boolean redraw) {
        IlvManagerLayer old = getManagerLayer(graphic);
        if (old == null || old.index == layer) {
            return;
        }
        old.objects.remove(graphic);
        IlvManagerLayer to = layerAt(layer);
        to.objects.add(graphic);
        fireContentChanged(new ObjectLayerChangedEvent(this, graphic, old, to));
        if (redraw) {
            reDrawViews();
        }
    }

    public void setLayerName(int index, String name) {
        layerAt(index).setName(name);
    }

    public int getLayersCount() {
        return layers.size();
    }

    public void swapLayers(int n1, int n2, boolean flag3) {
        Collections.swap(layers, n1, n2);
        reindex();
        if (flag3) {
            reDrawViews();
        }
    }

    public void setInsertionLayer(int layer) {
        layerAt(layer);
        insertionLayer = layer;
    }

    public int getInsertionLayer() {
        return insertionLayer;
    }

    public boolean isVisible(int n1) {
        IlvManagerLayer layer = getManagerLayer(n1);
        return layer != null && layer.visible;
    }

    public void setVisible(int n1, boolean flag2, boolean flag3) {
        layerAt(n1).visible = flag2;
        if (flag3) {
            reDrawViews();
        }
    }

    /**
     * The view is ignored, as it is by the setVisible below, so a layer's visibility here is
     * shared by all views, whereas the framework can show or hide a layer in one view alone.
     */
    public boolean isVisible(IlvManagerView managerView1, int n2) {
        return isVisible(n2);
    }

    public void setVisible(IlvManagerView managerView1, int n2, boolean flag3, boolean flag4) {
        setVisible(n2, flag3, flag4);
    }

    public void setSelectable(int n1, boolean flag2) {
        layerAt(n1).selectable = flag2;
    }

    public boolean isSelectable(int n1) {
        IlvManagerLayer layer = getManagerLayer(n1);
        return layer != null && layer.selectable;
    }

    // ---- objects

    public void addObject(IlvGraphic graphic1, int n2, boolean flag3) {
        IlvManagerLayer layer = layerAt(n2 < 0 ? insertionLayer : n2);
        layer.objects.add(graphic1);
        graphic1.setGraphicBag(this);
        fireContentChanged(new ObjectInsertedEvent(this, graphic1, layer));
        if (flag3) {
            reDrawViews();
        }
    }

    public void addObject(IlvGraphic graphic1, boolean flag2) {
        addObject(graphic1, insertionLayer, flag2);
    }

    public void addObject(IlvGraphicSet graphicSet1, int n2, boolean flag3) {
        addObject((IlvGraphic) graphicSet1, n2, flag3);
    }

    public void removeObject(IlvGraphic graphic1, boolean flag2) {
        IlvManagerLayer layer = getManagerLayer(graphic1);
        if (layer == null) {
            return;
        }
        if (isSelected(graphic1)) {
            setSelected(graphic1, false, false);
        }
        layer.objects.remove(graphic1);
        forget(graphic1);
        fireContentChanged(new ObjectRemovedEvent(this, graphic1, layer));
        if (flag2) {
            reDrawViews();
        }
    }

    private void forget(IlvGraphic graphic) {
        selections.remove(graphic);
        notSelectable.remove(graphic);
        notMovable.remove(graphic);
        notEditable.remove(graphic);
        names.values().remove(graphic);
        if (graphic.getGraphicBag() == this) {
            graphic.setGraphicBag(null);
        }
    }

    public void deleteAll(boolean redraw) {
        for (int i = 0; i < layers.size(); i++) {
            deleteAll(i, false);
        }
        if (redraw) {
            reDrawViews();
        }
    }

    public void deleteAll(int layer, boolean redraw) {
        IlvManagerLayer l = getManagerLayer(layer);
        if (l != null) {
            for (IlvGraphic g : new ArrayList<>(l.objects)) {
                removeObject(g, false);
            }
        }
        if (redraw) {
            reDrawViews();
        }
    }

    public boolean contains(IlvGraphic graphic) {
        return getManagerLayer(graphic) != null;
    }

    public boolean isManaged(IlvGraphic graphic1) {
        return contains(graphic1);
    }

    public int getCardinal() {
        int n = 0;
        for (IlvManagerLayer layer : layers) {
            n += layer.objects.size();
        }
        return n;
    }

    public IlvGraphicEnumeration getObjects() {
        List<IlvGraphic> all = new ArrayList<>();
        for (IlvManagerLayer layer : layers) {
            all.addAll(layer.objects);
        }
        return IlvGraphicVector.enumerate(all);
    }

    public IlvGraphicEnumeration getObjects(int layer) {
        IlvManagerLayer l = getManagerLayer(layer);
        return IlvGraphicVector.enumerate(l == null ? new ArrayList<>() : new ArrayList<>(l.objects));
    }

    /** Moves the object to the given position within its layer's drawing order. */
    public void setIndex(IlvGraphic graphic, int index) {
        IlvManagerLayer layer = getManagerLayer(graphic);
        if (layer != null) {
            layer.objects.remove(graphic);
            layer.objects.add(Math.max(0, Math.min(index, layer.objects.size())), graphic);
        }
    }

    public boolean setObjectName(IlvGraphic graphic1, String string2) {
        if (string2 != null && names.containsKey(string2) && names.get(string2) != graphic1) {
            return false;
        }
        names.values().remove(graphic1);
        if (string2 != null) {
            names.put(string2, graphic1);
        }
        return true;
    }

    public IlvGraphic getObject(String string1) {
        return names.get(string1);
    }

    /** The topmost visible object under the point, given in the view's coordinates. */
    public IlvGraphic getObject(IlvPoint point1, IlvManagerView managerView2) {
        IlvTransformer t = managerView2 == null ? null : managerView2.getTransformer();
        IlvPoint p = new IlvPoint(point1);
        if (t != null) {
            t.inverse(p);
        }
        for (int i = layers.size() - 1; i >= 0; i--) {
            IlvManagerLayer layer = layers.get(i);
            if (layer.visible) {
                IlvGraphic g = layer.getObject(p, point1, t);
                if (g != null) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * The traverse flag is ignored, so objects inside nested managers are never searched, unlike
     * the framework.
     */
    public IlvGraphic getObject(IlvPoint point1, IlvManagerView managerView2, boolean flag3) {
        return getObject(point1, managerView2);
    }

    public void moveObject(IlvGraphic graphic1, float d2, float d3, boolean flag4) {
        graphic1.move(d2, d3);
        fireContentChanged(new ObjectBBoxChangedEvent(this, graphic1));
        if (flag4) {
            reDrawViews();
        }
    }

    public void reshapeObject(IlvGraphic graphic1, IlvRect rect2, boolean flag3) {
        graphic1.moveResize(rect2);
        fireContentChanged(new ObjectBBoxChangedEvent(this, graphic1));
        if (flag3) {
            reDrawViews();
        }
    }

    public void translateObjects(IlvGraphicEnumeration graphicEnumeration1, int n2, int n3, IlvTransformer transformer4) {
        while (graphicEnumeration1.hasMoreElements()) {
            IlvGraphic g = graphicEnumeration1.nextElement();
            g.translate(n2, n3);
            fireContentChanged(new ObjectBBoxChangedEvent(this, g));
        }
    }

    /** Runs the function on the object; redraw asks to show the change at once. */
    public void applyToObject(IlvGraphic obj, IlvApplyObject f, Object arg, boolean redraw) {
        f.apply(obj, arg);
        if (contains(obj)) {
            fireContentChanged(new ObjectBBoxChangedEvent(this, obj));
        }
        if (redraw) {
            reDrawViews();
        }
    }

    public void mapInside(IlvApplyObject applyObject1, ArrayList arrayList2, IlvRect rect3, IlvTransformer transformer4, boolean flag5) {
        for (IlvManagerLayer layer : layers) {
            layer.mapInside(rect3, rect3, applyObject1, arrayList2, transformer4);
        }
    }

    public boolean isVisible(IlvGraphic graphic1) {
        IlvManagerLayer layer = getManagerLayer(graphic1);
        return layer != null && layer.visible && graphic1.isVisible();
    }

    public boolean isVisible(IlvGraphic graphic1, IlvManagerView managerView2) {
        return isVisible(graphic1);
    }

    public void setVisible(IlvGraphic graphic1, boolean flag2, boolean flag3) {
        graphic1.setVisible(flag2);
        fireContentChanged(new ObjectVisibilityChangedEvent(this, graphic1));
        if (flag3) {
            reDrawViews();
        }
    }

    public void setMovable(IlvGraphic graphic1, boolean flag2) {
        if (flag2) {
            notMovable.remove(graphic1);
        } else {
            notMovable.add(graphic1);
        }
    }

    public boolean isMovable(IlvGraphic graphic1) {
        return !notMovable.contains(graphic1);
    }

    public void setEditable(IlvGraphic graphic1, boolean flag2) {
        if (flag2) {
            notEditable.remove(graphic1);
        } else {
            notEditable.add(graphic1);
        }
    }

    public boolean isEditable(IlvGraphic graphic1) {
        return !notEditable.contains(graphic1);
    }

    public void setSelectable(IlvGraphic graphic1, boolean flag2) {
        if (flag2) {
            notSelectable.remove(graphic1);
        } else {
            notSelectable.add(graphic1);
        }
    }

    public void setSelectable(IlvGraphicSet graphicSet1, boolean flag2) {
        setSelectable((IlvGraphic) graphicSet1, flag2);
    }

    public boolean isSelectable(IlvGraphic graphic1) {
        IlvManagerLayer layer = getManagerLayer(graphic1);
        return layer != null && layer.selectable && !notSelectable.contains(graphic1);
    }

    public IlvRect computeBBox(IlvTransformer transformer1) {
        IlvRect box = null;
        for (IlvManagerLayer layer : layers) {
            if (layer.getCardinal() > 0) {
                IlvRect r = layer.computeBBox(transformer1);
                if (box == null) {
                    box = new IlvRect(r);
                } else {
                    box.add(r);
                }
            }
        }
        return box == null ? new IlvRect() : box;
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        return computeBBox(transformer1);
    }

    public void draw(java.awt.Graphics graphics, IlvTransformer transformer) {
        for (IlvManagerLayer layer : layers) {
            if (layer.visible) {
                for (IlvGraphic g : new ArrayList<>(layer.objects)) {
                    if (g.isVisible()) {
                        g.draw(graphics, transformer);
                    }
                }
            }
        }
    }

    public void applyTransform(IlvTransformer transformer1) {
        for (IlvManagerLayer layer : layers) {
            for (IlvGraphic g : layer.objects) {
                g.applyTransform(transformer1);
            }
        }
    }

    // ---- selection

    public boolean isSelected(IlvGraphic graphic1) {
        return selections.containsKey(graphic1);
    }

    public void setSelected(IlvGraphic graphic1, boolean flag2, boolean flag3) {
        if (flag2 == isSelected(graphic1) || (flag2 && !contains(graphic1))) {
            return;
        }
        if (flag2) {
            IlvSelection selection = graphic1.makeSelection();
            selections.put(graphic1, selection != null ? selection : new IlvSelection(graphic1));
        } else {
            selections.remove(graphic1);
        }
        ManagerSelectionChangedEvent event =
            new ManagerSelectionChangedEvent(this, graphic1, flag2 ? 1 : 2, selectionAdjusting, false);
        for (ManagerSelectionListener l : new ArrayList<>(selectionListeners)) {
            l.selectionChanged(event);
        }
        if (flag3) {
            reDrawViews();
        }
    }

    public IlvSelection getSelection(IlvGraphic graphic1) {
        return selections.get(graphic1);
    }

    /** The selection under the point (in the view's coordinates), or null. */
    public IlvSelection getSelection(IlvPoint point, IlvManagerView view, boolean traverse) {
        IlvTransformer t = view == null ? null : view.getTransformer();
        for (IlvSelection selection : selections.values()) {
            IlvRect box = selection.getObject().boundingBox(t);
            box.expand(3f);
            if (box.contains(point)) {
                return selection;
            }
        }
        return null;
    }

    public Enumeration getSelections() {
        return Collections.enumeration(new ArrayList<>(selections.values()));
    }

    public IlvGraphicEnumeration getSelectedObjects() {
        return IlvGraphicVector.enumerate(new ArrayList<>(selections.keySet()));
    }

    /**
     * Ignores traverse, so objects selected inside nested managers are not listed.
     */
    public IlvGraphicEnumeration getSelectedObjects(boolean traverse) {
        return getSelectedObjects();
    }

    public int getSelectedObjectsCount() {
        return selections.size();
    }

    public void selectAll(boolean redraw) {
        setSelectionAdjusting(true);
        for (IlvManagerLayer layer : layers) {
            if (layer.visible && layer.selectable) {
                for (IlvGraphic g : new ArrayList<>(layer.objects)) {
                    if (isSelectable(g)) {
                        setSelected(g, true, false);
                    }
                }
            }
        }
        setSelectionAdjusting(false);
        if (redraw) {
            reDrawViews();
        }
    }

    public void deSelectAll(boolean redraw) {
        setSelectionAdjusting(true);
        for (IlvGraphic g : new ArrayList<>(selections.keySet())) {
            setSelected(g, false, false);
        }
        setSelectionAdjusting(false);
        if (redraw) {
            reDrawViews();
        }
    }

    public void setSelectionAdjusting(boolean flag1) {
        boolean end = selectionAdjusting && !flag1;
        selectionAdjusting = flag1;
        if (end) {
            ManagerSelectionChangedEvent event = new ManagerSelectionChangedEvent(this, null, 0, false, true);
            for (ManagerSelectionListener l : new ArrayList<>(selectionListeners)) {
                l.selectionChanged(event);
            }
        }
    }

    public boolean isSelectionAdjusting() {
        return selectionAdjusting;
    }

    public void setSelectionEventSource(IlvSelectInteractor selectInteractor1) {
    }

    /**
     * Ignored: setSelected always uses the object's makeSelection or else a plain IlvSelection,
     * whereas the framework manager makes selections with the given factory.
     */
    public void setSelectionFactory(IlvSelectionFactory selectionFactory1) {
    }

    // ---- listeners and views

    public void addManagerContentChangedListener(ManagerContentChangedListener listener) {
        contentListeners.add(listener);
    }

    public void removeManagerContentChangedListener(ManagerContentChangedListener listener) {
        contentListeners.remove(listener);
    }

    /**
     * Same as the plain listener here, whereas the framework also reports changes inside nested
     * managers to it.
     */
    public void addManagerTreeContentChangedListener(ManagerContentChangedListener managerContentChangedListener1) {
        addManagerContentChangedListener(managerContentChangedListener1);
    }

    public void removeManagerTreeContentChangedListener(ManagerContentChangedListener managerContentChangedListener1) {
        removeManagerContentChangedListener(managerContentChangedListener1);
    }

    public void addManagerSelectionListener(ManagerSelectionListener listener) {
        selectionListeners.add(listener);
    }

    public void removeManagerSelectionListener(ManagerSelectionListener listener) {
        selectionListeners.remove(listener);
    }

    public void addManagerTreeSelectionListener(ManagerSelectionListener managerSelectionListener1) {
        addManagerSelectionListener(managerSelectionListener1);
    }

    protected void fireContentChanged(ManagerContentChangedEvent event) {
        for (ManagerContentChangedListener l : new ArrayList<>(contentListeners)) {
            l.contentsChanged(event);
        }
    }

    /**
     * Only stores the flag: fireContentChanged sends each event at once and no closing event
     * follows, unlike the framework, which marks events as adjusting and notifies listeners when
     * adjusting ends.
     */
    public void setContentsAdjusting(boolean flag1) {
        contentsAdjusting = flag1;
    }

    public boolean isContentsAdjusting() {
        return contentsAdjusting;
    }

    /**
     * Listeners are stored but never called, since addView and removeView send no event, whereas
     * the framework tells them when a view is added or removed.
     */
    public void addManagerViewsListener(ManagerViewsChangedListener managerViewsChangedListener1) {
        viewsListeners.add(managerViewsChangedListener1);
    }

    public void removeManagerViewsListener(ManagerViewsChangedListener managerViewsChangedListener1) {
        viewsListeners.remove(managerViewsChangedListener1);
    }

    /**
     * Empty, as is addManagerExpansionListener, so layer and expansion listeners are never kept or
     * called here, unlike the framework.
     */
    public void addManagerLayerListener(IlvManagerLayerAdapter managerLayerAdapter1) {
    }

    public void removeManagerLayerListener(IlvManagerLayerAdapter managerLayerAdapter1) {
    }

    public void addManagerExpansionListener(ManagerExpansionListener managerExpansionListener1) {
    }

    void addView(IlvManagerView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    void removeView(IlvManagerView view) {
        views.remove(view);
    }

    public Enumeration getViews() {
        return Collections.enumeration(new ArrayList<>(views));
    }

    public void initReDraws() {
    }

    public void reDrawViews() {
        for (IlvManagerView view : new ArrayList<>(views)) {
            view.repaint();
        }
    }

    public void reDrawObj(IlvGraphic graphic1) {
        reDrawViews();
    }

    public void reDrawRegion(IlvRegion region1) {
        reDrawViews();
    }

    public IlvTransformer getDrawingTransformer(IlvManagerView managerView1) {
        return managerView1 == null ? new IlvTransformer() : managerView1.getTransformer();
    }

    /**
     * Always false here, so no event reaches an object interactor, whereas the framework manager
     * passes view events to the interactor of the object under the pointer.
     */
    public boolean processEvent(ComponentEvent componentEvent1, IlvManagerView managerView2) {
        return false;
    }

    public void setAntialiasing(boolean antialiasing) {
        for (IlvManagerView view : views) {
            view.setAntialiasing(antialiasing);
        }
    }

    // ---- properties

    public void setNamedProperty(IlvNamedProperty namedProperty1) {
        namedProperties.put(namedProperty1.getName(), namedProperty1);
    }

    public void setNamedProperty(IlvCoordinateSystemProperty coordinateSystemProperty1) {
        setNamedProperty((IlvNamedProperty) coordinateSystemProperty1);
    }

    public IlvNamedProperty getNamedProperty(String string1) {
        return namedProperties.get(string1);
    }

    public IlvNamedProperty removeNamedProperty(String string1) {
        return namedProperties.remove(string1);
    }

    // ---- nesting: a plain manager is a top-level one

    public IlvManager getParent() {
        IlvGraphicBag bag = getGraphicBag();
        return bag instanceof IlvManager ? (IlvManager) bag : null;
    }

    public IlvGraphicBag getTopLevelGraphicBag() {
        IlvManager parent = getParent();
        return parent == null ? this : parent.getTopLevelGraphicBag();
    }

    /**
     * Identity here, even for a manager nested in another, whereas the framework gives a nested
     * manager its own transformer.
     */
    public IlvTransformer getTransformer() {
        return new IlvTransformer();
    }

    public IlvTransformer getTopLevelTransformer() {
        return new IlvTransformer();
    }

    /**
     * Empty, and getCollapsedGraphic and isCollapsed below give null and false, so frames and
     * collapsing of nested managers have no effect here, unlike the framework.
     */
    public void setFrame(IlvDefaultManagerFrame defaultManagerFrame1) {
    }

    public IlvGraphic getCollapsedGraphic() {
        return null;
    }

    public boolean isCollapsed() {
        return false;
    }

    // ---- the framework's file format: not read or written by this stand-in

    public void read(URL uRL1) throws java.io.IOException, ilog.views.io.IlvReadFileException {
    }

    public void read(InputStream stream) throws java.io.IOException, ilog.views.io.IlvReadFileException {
    }

    public void write(OutputStream stream, boolean binary) throws java.io.IOException {
    }

    public void write(IlvOutputStream stream) throws java.io.IOException {
    }

    public void setImageLocation(String location) {
    }
}
