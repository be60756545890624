package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.maps.IlvFeatureAttributeProperty;
import ilog.views.maps.IlvFeatureRenderer;
import ilog.views.maps.IlvMapFeature;
import ilog.views.maps.IlvMapFeatureIterator;
import ilog.views.maps.IlvMapRenderException;
import ilog.views.maps.format.shapefile.IlvSHPReader;
import ilog.views.maps.format.shapefile.IlvShapeFileReader;
import ilog.views.maps.format.shapefile.IlvShapeFileTileLoader;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformation;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformationException;
import ilog.views.maps.srs.coordtrans.IlvMapAffineTransform;
import ilog.views.tiling.IlvTiledLayer;
import ilog.views.util.internal.IlvURLUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;

/**
 * Reads a shapefile file, and adds it as a background of the JViews manager.
 * <p>
 * For example "http://host/path/file.shp" contains geographic features in the
 * "Shapefile" format.
 * </p>
 */
public class IlpShapeFileBackground implements IlpBackground {

    /**
     * loadOnDemand holds the request, while useLoadOnDemand holds the decision made by
     * createLayer, which fillLayer reads.
     */
    protected boolean loadOnDemand = false;

    /**
     * Set by createLayer. shxURL and idxURL stay null unless load-on-demand was checked.
     */
    protected URL shpURL;
    protected URL dbfURL;
    protected URL shxURL;
    protected URL idxURL;

    protected boolean useLoadOnDemand;

    /**
     * @return <code>true</code> if the shapefile should be loaded on demand
     *         through a tiled layer, or <code>false</code> if the shapefile is
     *         always loaded at once.
     * @see #setLoadOnDemand(boolean)
     */
    public boolean isLoadOnDemand() {
        return loadOnDemand;
    }

    /**
     * Sets whether the shapefile should be loaded on demand through a tiled
     * layer. Load-on-demand is only used for "file" URLs, and requires the
     * .shx and .idx files to be located in the same directory as the
     * shapefile. If these conditions are not met, the background reverts to
     * loading the shapefile at once.
     * 
     * @param loadOnDemand
     *            a boolean specifying the desired behavior (default:
     *            <code>false</code>)
     * @see #isLoadOnDemand()
     */
    public void setLoadOnDemand(boolean loadOnDemand) {
        this.loadOnDemand = loadOnDemand;
    }

    /**
     * Removes the extension from a URL.
     * 
     * @param url
     *            The URL to remove the extension of.
     * @return The URL without its extension.
     */
    protected String withoutExtension(URL url) {
        String jurl = url.toString();
        String file = url.getFile();
        // Same rule as the MID/MIF background. For example, "/dir/roads.shp" becomes "/dir/roads",
        // but "/v1.2/roads" is returned unchanged because a '/' follows the last dot.
        int index = file.lastIndexOf('.');
        if (index < 0 || file.substring(index + 1).indexOf('/') >= 0
                || "file".equals(url.getProtocol())
                && file.substring(index + 1).indexOf(File.separatorChar) >= 0)
            return jurl;
        return jurl.substring(0, jurl.length() - (file.length() - index));
    }

    /**
     * Adds an extension to a base URL.
     * 
     * @param surl
     *            The base URL.
     * @param ext
     *            The extension to add, starting with a "." character.
     * @return The new URL.
     */
    protected URL addExtension(String surl, String ext) {
        try {
            return new URL(surl + ext);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Checks whether the file described by <code>url</code> exists.
     * 
     * @param url
     *            The URL of the file to check.
     * @return The URL if the file exists, <code>null</code> otherwise.
     */
    protected URL checkExists(URL url) {
        if (IlpURLUtil.Exists(url)) {
            return url;
        }
        return null;
    }

    /**
     * Creates a renderer that can paint the features of this reader.
     * 
     * @param view
     *            The view in which the new background must be created.
     * @param url
     *            The URL of the data file (shp / dbf file)
     * @param reader
     *            The reader from which the features are read
     */
    protected IlvFeatureRenderer createRenderer(IlpViewsView view, URL url, IlvMapFeatureIterator reader) {
        return reader.getDefaultFeatureRenderer();
    }

    /**
     * Creates a grouping layer.
     */
    public IlvManagerLayer createLayer(IlpViewsView view, URL shpURL) {
        if (shpURL == null) {
            return null;
        }
        this.shpURL = shpURL;
        String jurl = withoutExtension(shpURL);
        // The .dbf file is optional. When it is missing, dbfURL is null and features are read
        // without attributes.
        dbfURL = checkExists(addExtension(jurl, ".dbf"));
        // Reset on every call, so values from an earlier URL do not carry over.
        shxURL = null;
        idxURL = null;

        if (loadOnDemand) {
            // Load-on-demand needs random access, so only file URLs qualify.
            if (!"file".equals(shpURL.getProtocol())) {
                IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.FINE,
                        "cannot use load-on-demand because URL {0} doesn't support random access streams", this.shpURL);
                useLoadOnDemand = false;
            } else {
                // Check if shx file exists
                shxURL = checkExists(addExtension(jurl, ".shx"));
                // Check if idx file exists
                idxURL = checkExists(addExtension(jurl, ".idx"));

                // Both .shx and .idx files are required. If either is missing, the shapefile is
                // read at once instead.
                if (shxURL == null) {
                    IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.FINE,
                            "cannot use load-on-demand because index file {0} doesn't exist",
                            addExtension(jurl, ".shx"));
                    useLoadOnDemand = false;
                } else if (idxURL == null) {
                    IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.FINE,
                            "cannot use load-on-demand because ILOG JViews index file {0} doesn't exist",
                            addExtension(jurl, ".idx"));
                    useLoadOnDemand = false;
                } else {
                    useLoadOnDemand = true;
                }
            }
        } else {
            // load-on-demand was not requested
            useLoadOnDemand = false;
        }

        if (useLoadOnDemand) {
            try {
                // The tile loader takes file names, which is why only "file" URLs reach this
                // point. A missing .dbf file is passed as null.
                IlvShapeFileTileLoader tileLoader = new IlvShapeFileTileLoader(
                        IlvURLUtil.convertFileURLToFilename(this.shpURL),
                        dbfURL != null ? IlvURLUtil.convertFileURLToFilename(dbfURL) : null,
                        IlvURLUtil.convertFileURLToFilename(shxURL),
                        IlvURLUtil.convertFileURLToFilename(idxURL));
                
                // Attributes are attached to tiled graphics, as in the full-load path.
                tileLoader.setAttachingAttributes(true) ;

                // The tile grid comes from the loader's own origin.
                IlvTiledLayer layer = new IlvTiledLayer(tileLoader
                        .getTileOrigin());
                layer.setTileLoader(tileLoader);
                return layer;
            } catch (IOException e) {
                // A loader failure returns no layer; it does not fall back to reading everything
                // at once.
                e.printStackTrace();
                return null;
            }
        } else {
            return new IlvManagerLayer();
        }
    }

    /**
     * Fills the grouping layer with background data.
     */
    public void fillLayer(IlpViewsView view, URL url, IlvManagerLayer layer) {
        // Depends on the decision made by the last createLayer call, so that call must come first
        // on this instance.
        if (useLoadOnDemand) {
            // do nothing, as the tile loader loads data on demand.
        } else {
            // Gets the JViews manager
            IlvManager manager = ((IlvManagerView) view.getManagerView()).getManager();

            // Opens a shapefile reader on the file
            IlvMapFeatureIterator reader = null;
            try {
                // Creates a shapefile reader, from file names for local files
                // and from URLs otherwise.
                if ("file".equals(url.getProtocol())) {
                    // The protocol of the url argument picks file names or URLs, while the paths
                    // themselves come from the fields set by createLayer.
                    reader = dbfURL != null ? new IlvShapeFileReader(
                            IlvURLUtil.convertFileURLToFilename(shpURL),
                            IlvURLUtil.convertFileURLToFilename(dbfURL))
                            : new IlvSHPReader(IlvURLUtil
                                    .convertFileURLToFilename(shpURL));
                } else {
                    reader = dbfURL != null ? new IlvShapeFileReader(shpURL,
                            dbfURL) : new IlvSHPReader(shpURL);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            try {
                // Creates the renderer used to draw the features
                IlvFeatureRenderer renderer = createRenderer(view, url, reader);
                // The transformer used to transform coordinates
                IlvCoordinateTransformation ct = new IlvCoordinateTransformation(
                        null, null, new IlvMapAffineTransform());
                try {
                    // Gets first feature read by the reader
                    IlvMapFeature feature = reader.getNextFeature();
                    // A feature that fails transformation or rendering is skipped on its own. An
                    // IOException ends the loop but keeps the graphics already added.
                    while (feature != null) {
                        try {
                            // Creates a graphic to display the feature.
                            IlvGraphic graphic = renderer.makeGraphic(feature,
                                                                      ct);
                            if (graphic != null) {
                                // Gets attributes of the features
                                IlvFeatureAttributeProperty attrProp = feature
                                        .getAttributes();
                                // Sets a copy of the attributes as property of
                                // the graphic.
                                if (attrProp != null)
                                    graphic.setNamedProperty(attrProp.copy());
                                // Each graphic is added without redraw under its own lock, and its
                                // region is invalidated right after.
                                synchronized (manager.getTreeLock()) {
                                    // Adds the graphic to the manager
                                    manager.addObject(graphic, layer.getIndex(),
                                                      false);
                                    manager.invalidateRegion(graphic);
                                }
                            }
                        } catch (IlvCoordinateTransformationException e) {
                            // the feature is skipped
                        } catch (IlvMapRenderException e) {
                            // the feature is skipped
                        }
                        // Gets next feature
                        feature = reader.getNextFeature();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } finally {
                // The reader is disposed even when rendering throws.
                reader.dispose();
            }
        }
    }
}
