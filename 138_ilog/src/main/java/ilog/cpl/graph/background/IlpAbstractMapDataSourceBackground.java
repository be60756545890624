package ilog.cpl.graph.background;

import ilog.cpl.graph.background.internal.IlpBackgroundUtilities;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvManager;
import ilog.views.maps.IlvFeatureRenderer;
import ilog.views.maps.IlvMapFeatureIterator;
import ilog.views.maps.IlvMapLayerTreeProperty;
import ilog.views.maps.beans.IlvMapLayer;
import ilog.views.maps.beans.IlvMapLayerTreeModel;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.datasource.IlvMapDataSourceModel;
import ilog.views.maps.datasource.IlvMapDataSourceProperty;
import ilog.views.maps.graphic.style.IlvMapStyle;

import java.text.MessageFormat;
import java.util.Arrays;

/**
 * Background whose layers come from an IlvMapDataSource that the subclass supplies.
 */
public abstract class IlpAbstractMapDataSourceBackground extends
        IlpAbstractBackground implements IlpMapDataSourceBackground {
    /**
     * Null until create succeeds; dispose locks on it, so dispose must follow a successful create.
     */
    private IlvMapDataSource mapDataSource;

    /**
     * Subclasses must implement the abstract method
     * {@link IlpAbstractMapDataSourceBackground#createMapDataSource(IlpViewsView)}
     * to create a new {@link IlvMapDataSource} for the data source.
     * 
     * The {@link IlvMapStyle} of the data source is set to be visible in the
     * overview.
     * 
     * Subclasses should override the method
     * {@link IlpAbstractMapDataSourceBackground#createMapStyle()} to create a
     * custom {@link IlvMapStyle}.
     * 
     * Subclasses should override the method
     * {@link IlpAbstractMapDataSourceBackground#createRenderer(IlpViewsView, IlvMapFeatureIterator)}
     * to create a custom {@link IlvFeatureRenderer} in combination with the
     * already available data getters (
     * {@link IlpAbstractMapDataSourceBackground#getMapDataSource()},
     * {@link IlpAbstractMapDataSourceBackground#getMapStyle()}).
     */
    protected IlpAbstractMapDataSourceBackground() {
    }

    public void create(IlvManager manager, int index, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        // get data source from subclass
        try {
            // Only IlpBackgroundHandlingException is wrapped here, with the URL and the original
            // kept as cause; other exceptions propagate unchanged.
            mapDataSource = createMapDataSource(view);
        } catch (IlpBackgroundHandlingException e) {
            throw new IlpBackgroundHandlingException(
                    MessageFormat
                            .format(
                                    "Could not create background with URL {0} as its IlvMapDataSource could not be created with this exception:\n{1}.",
                                    new Object[] {
                                            getUrl(),
                                            e.getLocalizedMessage() }), e);
        }
        // Setup runs under the data source's monitor; super.create runs after the lock is
        // released.
        synchronized (mapDataSource) {
            // name the data source with the prettyPath version of the url
            mapDataSource.setName(IlpURLUtil
                    .getPrettyPath(IlpURLUtil.urlForString(getUrl(),
                            view.getContext())));
            // create mapstyle, customize and set it
            try {
                // The default implementation returns the insertion layer's current style, so that
                // style is customized and set back; null leaves the style untouched.
                IlvMapStyle mapStyle = createMapStyle();
                if (mapStyle != null) {
                    customizeMapStyle(mapStyle);
                    mapDataSource.getInsertionLayer().setStyle(mapStyle);
                }
            } catch (IlpBackgroundHandlingException e) {
                throw new IlpBackgroundHandlingException(
                        MessageFormat
                                .format(
                                        "Could not create background with URL {0} as its IlvMapStyle could not be created with this exception:\n{1}.",
                                        new Object[] {
                                                getUrl(),
                                                e.getLocalizedMessage() }), e);
            }

            // Order: attach the manager, register in both models, disable rearranging, and only
            // then start the data source.
            mapDataSource.setManager(manager);
            // register the data source in the data source model and layer tree
            updateDataSourceModel(manager, true);
            updateLayerTree(manager, true);
            IlpBackgroundUtilities.disableLayerReArranging(manager);

            try {
                // Any exception from start is wrapped, not only the checked background exception.
                mapDataSource.start();
            } catch (Exception e) {
                throw new IlpBackgroundHandlingException(
                        MessageFormat
                                .format(
                                        "Could not create background with URL {0} as its graphical representation could not be created with this exception:\n{1}",
                                        new Object[] {
                                                getUrl(),
                                                e.getLocalizedMessage() }), e);
            }

            // Layers are moved to the requested index only after start, and are recorded
            // afterwards so the base create integrates them.
            IlpBackgroundUtilities
                    .moveDataSourceLayersToIndex(mapDataSource, index);
            // Arrays.asList gives a fixed-size view; addLayers copies its elements into
            // managerLayers.
            addLayers(Arrays.asList(mapDataSource.getInsertionLayer()
                    .getManagerLayers()));
        }

        super.create(manager, index, view);
    }

    public void dispose(IlvManager manager, IlpViewsView view)
            throws IlpBackgroundHandlingException {

        synchronized (mapDataSource) {
            // Unlike the base dispose, no manager.removeLayer call happens here: the area is
            // cleared, the data source is unregistered from both models and the list is emptied.
            IlpBackgroundUtilities.clearLayersArea(super.managerLayers, view
                    .getManagerView());

            updateDataSourceModel(manager, false);
            updateLayerTree(manager, false);
            managerLayers.clear();
        }
    }

    /**
     * This method can be used by subclasses to access the data source of this
     * background.
     * 
     * @return the data source of this background.
     */
    public IlvMapDataSource getMapDataSource() {
        return mapDataSource;
    }

    /**
     * This method can be used by subclasses to access the map style of this
     * background.
     * 
     * @return the map style of this background.
     */
    public IlvMapStyle getMapStyle() {
        // Null before create, or when the data source has no insertion layer.
        IlvMapStyle mapStyle = null;
        if (mapDataSource != null && mapDataSource.getInsertionLayer() != null) {
            mapStyle = mapDataSource.getInsertionLayer().getStyle();
        }
        return mapStyle;
    }

    /**
     * Creates an {@link IlvFeatureRenderer} from the provided
     * {@link IlvMapFeatureIterator} that aims to display the data provided by
     * the {@link IlvMapFeatureIterator}
     * 
     * @param view
     *            the {@link IlpViewsView} instance this background is part of.
     * @param iterator
     *            used by this background as its data source.
     * 
     * @return a renderer that will draw the data provided by the iterator.
     * 
     * @see IlvMapFeatureIterator#getDefaultFeatureRenderer()
     */
    protected IlvFeatureRenderer createRenderer(IlpViewsView view,
            IlvMapFeatureIterator iterator) {
        return iterator.getDefaultFeatureRenderer();
    }

    /**
     * Creates a custom {@link IlvMapStyle} and returns it. This method is used
     * to offer the ability to override the mapStyle of the backround.
     * 
     * @return a new {@link IlvMapStyle} for the background. The style is not
     *         customized here this is done in the method
     *         {@link IlpAbstractMapDataSourceBackground#customizeMapStyle(IlvMapStyle)}.
     *         Returns null if the default mapstyle must be used.
     */
    protected IlvMapStyle createMapStyle() throws IlpBackgroundHandlingException {
        // Overrides may return a new style; returning null keeps whatever style the insertion
        // layer already has.
        return getMapStyle();
    }

    /**
     * Sets up a map style. By default it sets that the style is visible in the
     * overview.
     * 
     * @param style
     *            to be customized.
     */
    protected void customizeMapStyle(IlvMapStyle style)
            throws IlpBackgroundHandlingException {
        // Overrides that skip super lose overview visibility unless they call
        // makeStyleVisibleInOverview themselves.
        makeStyleVisibleInOverview(style);
    }

    /**
     * Creates an {@link IlvMapDataSource} that will serve as this background's
     * data source.
     * 
     * @param view
     *            the {@link IlpViewsView} instance this background is part of.
     * 
     * @return this background's {@link IlvMapDataSource}
     * 
     * @throws IlpBackgroundHandlingException
     */
    public abstract IlvMapDataSource createMapDataSource(IlpViewsView view)
            throws IlpBackgroundHandlingException;

    /**
     * True inserts the data source into the manager's data source model; false removes it.
     */
    private void updateDataSourceModel(IlvManager manager, boolean addManagerLayer) {
        IlvMapDataSourceModel model = IlvMapDataSourceProperty
                .GetMapDataSourceModel(manager);
        if (addManagerLayer) {
            model.insert(mapDataSource);
        } else {
            model.remove(mapDataSource);
        }
    }

    private void updateLayerTree(IlvManager manager, boolean addManagerLayer) {
        IlvMapLayerTreeModel model = IlvMapLayerTreeProperty
                .GetMapLayerTreeModel(manager);
        IlvMapLayer mainLayer = mapDataSource.getInsertionLayer();
        if (addManagerLayer) {
            // A null parent adds the insertion layer at the top level of the layer tree.
            model.addChild(null, mainLayer);
        } else {
            model.removeChild(mainLayer);
        }
    }

    /**
     * Makes the given style visible in the overview.
     * 
     * @param mapStyle
     */
    void makeStyleVisibleInOverview(IlvMapStyle mapStyle) {
        // Null is tolerated and ignored.
        if (mapStyle != null) {
            mapStyle.setVisibleInOverview(true);
        }
    }

}
