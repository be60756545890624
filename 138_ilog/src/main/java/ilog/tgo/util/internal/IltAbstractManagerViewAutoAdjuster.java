package ilog.tgo.util.internal;

import ilog.cpl.graphic.views.internal.IlpViewsUtilities;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltLayerPolicy;
import ilog.tgo.graphic.IltNetwork;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.event.ManagerContentChangedEvent;
import ilog.views.event.ManagerContentChangedListener;

import java.util.WeakHashMap;

/**
 * This class  watches for modifications of a specific layer in a composite
 * grapher and uses an <code>IlvManagerView</code> to scroll to the modified
 * area.
 */
public abstract class IltAbstractManagerViewAutoAdjuster implements ManagerContentChangedListener {

    private IlvManagerView view;
    private IltGraphicElementName elementName;
    /**
     * Last computed bounds of each watched layer, in view coordinates. A layer is compared against
     * its last entry so that the view only scrolls when its bounds change. Keys are weak, so a
     * discarded layer is not kept alive by this map.
     */
    private WeakHashMap layerBounds;

    /**
     * Initializes this object.
     * @param cg The composite grapher to view.
     * @param view The manager view to scroll.
     * @param elementName The name of the layer to watch for modifications.
     */
    protected void initialize(IltCompositeGrapher cg,
                              IlvManagerView view,
                              IltGraphicElementName elementName) {
        layerBounds = new WeakHashMap();
        this.view = view;
        this.elementName = elementName;
        // Records the starting bounds, so an event that leaves the layer unchanged does not
        // scroll.
        IltcLayer layer = findLayer(cg);
        layerBounds.put(layer, layer.computeBBox(this.view.getTransformer()));
    }

    /**
     * Uses the default layer when no layer is bound to elementName.
     */
    private IltcLayer findLayer(IltCompositeGrapher cg) {
        IltcLayer layer = ((IltLayerPolicy)cg.getLayerPolicy()).
                          getElementLayer(null, elementName);
        if (layer == null) {
            layer = ((IltLayerPolicy)cg.getLayerPolicy()).
                    getDefaultLayer(null);
        }
        return layer;
    }

    /**
     * Updates the layer in this object if its contents has changed.
     * @param evt The event describing contents changes.
     */
    public void contentsChanged(ManagerContentChangedEvent evt) {
        // Intermediate events of a batch are ignored; the view only reacts to the final one.
        if (evt.isAdjusting()) {
            return;
        }
        // The event's manager is expected to be an IltNetwork; any other manager fails this cast.
        IltNetwork network = (IltNetwork)evt.getManager();
        IltCompositeGrapher cg = network.getCompositeGrapher();
        IltcLayer layer = findLayer(cg);
        IlvRect old = (IlvRect)layerBounds.get(layer);
        IlvRect rect = layer.computeBBox(view.getTransformer());
        // A layer with no recorded bounds has no entry, so old is null and the bounds count as
        // changed.
        if (!rect.equals(old)) {
            layerBounds.put(layer, new IlvRect(rect));
            // The new bounds are stored even when empty. An empty layer has nothing to show, so
            // the view is not scrolled.
            if (rect.width == 0 || rect.height == 0) {
                return;
            }
            IltcCompositeManager manager = cg.getTopLevelGrapher();
            ((IlvManager)network).getTopLevelTransformer().apply(rect);
            // Redraws are suspended while the view scrolls. They always resume, even if
            // ensureVisible throws.
            IlpViewsUtilities.StartDelayingRedraws(manager.getManager());
            try {
                view.ensureVisible(rect);
            } finally {
                IlpViewsUtilities.EndDelayingRedraws(manager.getManager());
            }
        }
    }

    // The class has no abstract methods; only subclasses are instantiated
    protected IltAbstractManagerViewAutoAdjuster() {}

}
