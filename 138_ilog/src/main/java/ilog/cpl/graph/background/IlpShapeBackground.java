package ilog.cpl.graph.background;

import ilog.cpl.graph.IlpGraphLoggers;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.maps.datasource.IlvMapDataSource;
import ilog.views.maps.datasource.IlvShapeDataSource;
import ilog.views.maps.datasource.IlvTiledShapeDataSource;
import ilog.views.maps.graphic.style.IlvGraphicPathStyle;
import ilog.views.maps.graphic.style.IlvMapStyle;
import ilog.views.util.internal.IlvURLUtil;

import java.awt.Color;
import java.net.URL;
import java.util.logging.Level;

/**
 * Class used by {@link IlpBackgroundSupport background supporter} to create
 * shape backgrounds, i.e. load shape files in 2D GIS maps.
 * <p>
 * The URL must point to a file or resource to load.
 * </p>
 * <p>
 * In some cases, a shapefile is not loaded at all once but it used
 * progressively. This is called load-on-demand and it happens when
 * load-on-demand is enabled and the shapefile is a local file that comes with
 * its .shx index file and an ILOG JViews .idx index file.
 * </p>
 * <p>
 * The {@link IlvTiledShapeDataSource tiled shape data source} takes care of
 * these cases.
 * </p>
 * 
 * @see IlpSVGBackground
 */
public class IlpShapeBackground extends IlpAbstractMapDataSourceBackground {

    public IlpShapeBackground() {
    }

    /**
     * Picks the tiled load-on-demand source when allowed and possible, otherwise a shape source
     * that reads the whole file.
     */
    @Override
    public IlvMapDataSource createMapDataSource(IlpViewsView view)
            throws IlpBackgroundHandlingException {
        URL url = IlpURLUtil.urlForString(getUrl(), view.getContext());
        IlvMapDataSource result;
        if (isLoadOnDemand() && canUseLoadOnDemand(url)) {
            // The tiled source takes a file name, which is why only "file" URLs qualify.
            result = new IlvTiledShapeDataSource(IlvURLUtil
                    .convertFileURLToFilename(url));
        } else {
            IlvShapeDataSource shapeDataSource = new IlvShapeDataSource(url);
            // Only this branch gets a renderer, built from the source's own feature iterator.
            shapeDataSource.setFeatureRenderer(createRenderer(view,
                    shapeDataSource.getFeatureIterator()));
            result = shapeDataSource;
        }
        return result;
    }

    /**
     * True only for a non-null "file" URL whose .shx and .idx index files both exist beside the
     * shapefile. For example, roads.shp needs roads.shx and roads.idx. Each refusal is logged at
     * FINE.
     */
    boolean canUseLoadOnDemand(URL url) {
        if (url == null) {
            return false;
        }
        String shapefile = IlpURLUtil.getStringWithoutExtension(url);
        boolean result;
        // Other protocols cannot give the random access streams the tiled source relies on.
        if (!"file".equals(url.getProtocol())) {
            IlpGraphLoggers.ilog_cpl_graph_background.log(Level.FINE,
                    "cannot use load-on-demand because URL {0} doesn't support random access streams",
                    url);
            result = false;
        } else {
            URL indexURL = IlpURLUtil.checkIfExists(IlpURLUtil.addExtension(
                    shapefile, ".shx"));
            URL jviewsIndexURL = IlpURLUtil.checkIfExists(IlpURLUtil
                    .addExtension(shapefile, ".idx"));
            // The .shx file is checked first, so only that reason is logged when both are missing.
            if (indexURL == null) {
                IlpGraphLoggers.ilog_cpl_graph_background.log(Level.FINE,
                        "cannot use load-on-demand because index file {0} doesn't exist",
                        IlpURLUtil.addExtension(shapefile, ".shx"));
                result = false;
            } else if (jviewsIndexURL == null) {
                IlpGraphLoggers.ilog_cpl_graph_background.log(Level.FINE,
                        "cannot use load-on-demand because ILOG JViews index file {0} doesn't exist",
                        IlpURLUtil.addExtension(shapefile, ".idx"));
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    protected IlvMapStyle createMapStyle() throws IlpBackgroundHandlingException {
        IlvMapStyle style = super.createMapStyle();
        // Falls back to a path style when the superclass supplies none.
        if (style == null) {
            style = new IlvGraphicPathStyle();
        }
        return style;
    }

    @Override
    void makeStyleVisibleInOverview(IlvMapStyle style) {
        // After the superclass adjustments, path styles are painted black in the overview; other
        // styles keep the superclass settings.
        super.makeStyleVisibleInOverview(style);
        if (style instanceof IlvGraphicPathStyle) {
            IlvGraphicPathStyle pathStyle = (IlvGraphicPathStyle) style;
            pathStyle.setPaint(Color.BLACK);
        }
    }

}
