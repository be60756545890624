package ilog.cpl.graph.background;

import ilog.cpl.graph.background.internal.IlpBackgroundUtilities;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Background for IVL content that remembers the manager index given to create, so layers added
 * later can be placed there.
 */
public abstract class IlpAbstractIVLBackground extends IlpAbstractBackground {
    /**
     * Stays -1 before create and after dispose; computeInsertionIndex then returns -1 on an empty
     * background and addManagerLayer throws.
     */
    int insertionIndex = -1;

    /**
     * Public and mutable: a change applies to every framework background created afterwards.
     */
    public static int numberOfPaddingLayers = 100;

    /**
     * This property indicates whether the background is map themed.
     * Initially, this property is set to false.
     */
    public static final String MAP_THEMED_PROPERTY = "mapThemed";

    public IlpAbstractIVLBackground() {
        // Runs after the superclass defaults, so mapThemed joins them as FALSE.
        initDefaultProperties();
    }

    private void initDefaultProperties() {
        setProperty(MAP_THEMED_PROPERTY, Boolean.FALSE);
    }

    /**
     * Returns whether this background is currently map themed.
     * 
     * @return true if this background is currently map themed, false otherwise.
     * @see IlpAbstractBackground#getProperty(String)
     */
    public boolean isMapThemed() {
        Boolean mapThemed = (Boolean) getProperty(MAP_THEMED_PROPERTY);
        boolean result = false;
        if (mapThemed != null) {
            result = mapThemed.booleanValue();
        }
        return result;
    }

    /**
     * Sets whether this background is currently map themed.
     * 
     * @param mapThemed
     *            the new map themed state of this background.
     * @see IlpAbstractBackground#setProperty(String, Object)
     */
    public void setMapThemed(boolean mapThemed) {
        setProperty(MAP_THEMED_PROPERTY, (mapThemed) ? Boolean.TRUE
                : Boolean.FALSE);
    }

    public void create(IlvManager manager, int index, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        super.create(manager, index, view);
        // Recorded only after super.create succeeds; a failed create leaves the previous value.
        insertionIndex = index;
    }

    public void dispose(IlvManager manager, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        super.dispose(manager, view);
        // Reset so that addManagerLayer on an emptied background fails instead of reusing the old
        // index.
        insertionIndex = -1;
    }

    /**
     * Programmatically adds an {@link IlvManagerLayer} to this background.
     * 
     * @param layer
     *            the IlvManagerLayer to insert into the background
     * @param index
     *            the index at which the layer is inserted. This is the n
     *            <sup>th</sup> layer this background handles. If it is not
     *            less than the layer count, the layer is added as the last
     *            one this background handles.
     * @param view
     *            the {@link IlpViewsView} instance into which the layer is
     *            inserted, this background is part of.
     * @throws IlpBackgroundHandlingException
     *             if the {@link IlvManagerLayer} cannot be inserted into the
     *             background
     */
    public void addManagerLayer(IlvManagerLayer layer, int index,
            IlpViewsView view) throws IlpBackgroundHandlingException {
        int managerLayersCount = getManagerLayers().size();
        // Zero is accepted; only negative indexes are rejected.
        if (index < 0) {
            throw new IlpBackgroundHandlingException(
                    "The index must be positive. The provided index was: "
                            + index);
        } else if (index >= managerLayersCount) {
            // Clamped to append, e.g. with 3 owned layers an index of 7 becomes 3.
            index = managerLayersCount;
        }
        List layers = new ArrayList(1);
        layers.add(layer);
        IlvManager manager = ((IlvManagerView) view.getManagerView())
                .getManager();
        int layerIndex = computeInsertionIndex(index);

        // Only reachable when the background owns no layers and insertionIndex is still -1.
        if (layerIndex < 0) {
            throw new IlpBackgroundHandlingException(
                    "The IlvManagerLayer cannot be added as this background is in a corrupted state");
        }
        // The layer goes into the manager first, is then recorded at the same background position,
        // and the whole list is re-integrated.
        synchronized (manager.getTreeLock()) {
            IlpBackgroundUtilities
                    .transferLayersToManager(layers, manager, layerIndex);
            super.managerLayers.add(index, layer);
            IlpBackgroundUtilities.handleLayersIntegrationLogistics(this,
                    getManagerLayers(), manager, view);
        }
    }

    /**
     * Programmatically remove a particular {@link IlvManagerLayer} from this
     * background.
     * 
     * @param index
     *            the index of the {@link IlvManagerLayer} to remove from the
     *            background. It is the n <sup>th</sup> layer this background
     *            handles.
     * @param view
     *            the {@link IlpViewsView} instance into which the layer is
     *            inserted, this background is part of.
     * @throws IlpBackgroundHandlingException
     *             if the {@link IlvManagerLayer} cannot be removed from the
     *             background
     */
    public void removeManagerLayer(int index, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        int managerLayersCount = getManagerLayers().size();
        // Valid positions are 0 to count - 1; anything else throws without touching the manager.
        if (0 <= index && index < managerLayersCount) {
            IlvManager manager = ((IlvManagerView) view.getManagerView())
                    .getManager();
            synchronized (manager.getTreeLock()) {
                IlvManagerLayer mlayer = getManagerLayer(index);
                // The manager removal uses the layer's own manager index; the list removal uses
                // its background position.
                manager.removeLayer(mlayer.getIndex(), true);
                super.managerLayers.remove(index);
                IlpBackgroundUtilities.handleLayersIntegrationLogistics(this,
                        getManagerLayers(), manager, view);
            }
        } else {
            throw new IlpBackgroundHandlingException(
                    "The index must be positive and less than the layer count. The provided index was: "
                            + index);
        }
    }

    /**
     * Returns insertionIndex when the background owns no layers, the manager index of
     * getManagerLayer(0) when index is 0, otherwise one past the manager index of the layer
     * returned by getManagerLayer(index - 1).
     */
    private int computeInsertionIndex(int index) {
        int result = -1;
        if (getManagerLayersCount() == 0) {
            result = insertionIndex;
        } else if (getManagerLayersCount() > 0) {
            result = (index == 0) ? getManagerLayer(0).getIndex()
                    : getManagerLayer(index - 1).getIndex() + 1;
        }
        return result;
    }

    void setInsertionIndex(int insertionIndex) {
        this.insertionIndex = insertionIndex;
    }

    /**
     * Creates <code>nbOfPaddingLayers</code> padding {@link IlvManagerLayer}s
     * in the {@link IlvManager} instance passed as a parameter.
     * 
     * @param manager
     *            into which the padding {@link IlvManagerLayer}s must be
     *            created.
     * @param nbOfPaddingLayers
     *            the number of layers to add to the manager.
     * 
     * @return the <code>List</code> of created {@link IlvManagerLayer}s.
     */
    List createPaddingLayers(IlvManager manager, int nbOfPaddingLayers) {
        // Each layer is inserted at manager index i, so the padding fills indices 0 to n - 1 and
        // shifts every existing layer up by n.
        List layersAdded = new ArrayList(nbOfPaddingLayers);

        for (int i = 0; i < nbOfPaddingLayers; i++) {
            manager.addLayer(i);
            IlvManagerLayer layer = manager.getManagerLayer(i);
            layer.setProperty("SkipMapLayerCreationPropertyName",
                    Boolean.TRUE);
            layersAdded.add(layer);
        }
        return layersAdded;
    }

    /**
     * Removes the empty padding layers from the manager.
     * 
     * @param manager
     */
    void removeEmptyPaddingLayers(IlvManager manager, List paddingLayers) {
        // Empty layers are collected first, then removed in a second pass, so paddingLayers is
        // never modified while it is being iterated.
        List emptyLayers = new ArrayList(paddingLayers.size());
        for (Iterator itLayers = paddingLayers.iterator(); itLayers.hasNext();) {
            IlvManagerLayer curLayer = (IlvManagerLayer) itLayers.next();
            // Only plain IlvManagerLayer instances qualify: subclasses, layers holding objects and
            // layers carrying the map layer property are kept.
            if (curLayer.getClass().equals(IlvManagerLayer.class)
                    && curLayer.getCardinal() == 0
                    && curLayer.getProperty("__IlvMapLayerProperty") == null) {
                emptyLayers.add(curLayer);
            }
        }
        for (Iterator itEmptyLayers = emptyLayers.iterator(); itEmptyLayers
                .hasNext();) {
            IlvManagerLayer curEmptyLayer = (IlvManagerLayer) itEmptyLayers
                    .next();
            // Cardinality is checked again just before removal.
            if (curEmptyLayer.getCardinal() == 0) {
                paddingLayers.remove(curEmptyLayer);
                // Removed from the manager only if the layer is still found at its own index
                // there.
                if (curEmptyLayer.getIndex() < manager.getLayersCount()
                        && manager.getManagerLayer(curEmptyLayer.getIndex()) == curEmptyLayer) {
                    manager.removeLayer(curEmptyLayer.getIndex(), false);
                }
            }
        }
        // paddingLayers is changed in place, so the caller keeps only the padding layers that were
        // not removed.
        if (paddingLayers instanceof ArrayList) {
            ((ArrayList) paddingLayers).trimToSize();
        }
    }
}
