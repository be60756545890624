package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.maps.IlvCoordinateSystemProperty;
import ilog.views.maps.IlvFeatureAttributeProperty;
import ilog.views.maps.IlvFeatureRenderer;
import ilog.views.maps.IlvMapFeature;
import ilog.views.maps.IlvMapFeatureIterator;
import ilog.views.maps.IlvMapRenderException;
import ilog.views.maps.format.midmif.IlvMIDMIFReader;
import ilog.views.maps.srs.coordsys.IlvCoordinateSystem;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformation;
import ilog.views.maps.srs.coordtrans.IlvCoordinateTransformationException;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Reads an open file in MID/MIF format, and adds it as the new background of
 * the JViews manager. The URL must be a "file" URL pointing to the ".mif"
 * file, for example "file://c:/dir/file.mif". The ".mid" file is looked up
 * next to it.
 */
public class IlpMIDMIFBackground implements IlpBackground {

    /**
     * Set by createLayer and read by fillLayer. midURL is null when no .mid file exists next to
     * the .mif file.
     */
    protected URL mifURL;
    protected URL midURL;
    protected IlvFeatureRenderer renderer;

    /**
     * Removes the extension from a URL.
     * 
     * @param url
     *            The URL to remove the extension of.
     * @return The URL without its extension.
     */
    protected String withoutExtension(URL url) {
        // Cuts the URL at the last '.' of the file part. For example, "/c:/dir/file.mif" has its
        // '.' at index 12 and length 16, so 4 characters are removed. A separator after that dot,
        // as in "/dir.v2/file", returns the URL unchanged.
        String jurl = url.toString();
        String file = url.getFile();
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
            // Returns null on a malformed result, and that null is passed on to checkExists.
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
     *            The URL of the data file (mif / mid file)
     * @param reader
     *            The reader from which the features are read
     */
    protected IlvFeatureRenderer createRenderer(IlpViewsView view, URL url, IlvMapFeatureIterator reader) {
        return reader.getDefaultFeatureRenderer();
    }

    /**
     * Creates a grouping layer.
     */
    public IlvManagerLayer createLayer(IlpViewsView view, URL url) {
        if (url == null) {
            return null;
        }
        // Only "file" URLs give a layer. Any other protocol returns null.
        if (!"file".equals(url.getProtocol())) {
            // only local files are supported
            return null;
        }
        this.mifURL = url;
        // A missing .mid file leaves midURL null, and the reader is opened without it.
        this.midURL = checkExists(addExtension(withoutExtension(url), ".mid"));
        return new IlvManagerLayer();
    }

    /**
     * Fills the grouping layer with background data.
     */
    public void fillLayer(IlpViewsView view, URL url, IlvManagerLayer layer) {
        // Gets the JViews manager
        IlvManager manager = ((IlvManagerView) view.getManagerView()).getManager();

        // Opens a MID/MIF reader on the file
        IlvMapFeatureIterator reader;
        try {
            // If the reader cannot be opened, nothing is added to the layer.
            reader = new IlvMIDMIFReader(mifURL, midURL);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Creates the renderer used to draw the features
            renderer = createRenderer(view, url, reader);

            // Gets manager coordinate system
            IlvCoordinateSystem managerCS = IlvCoordinateSystemProperty.GetCoordinateSystem(manager);
            // Gets the coordinate system used by the reader
            IlvCoordinateSystem readerCS = reader.getCoordinateSystem();
            // The manager adopts the reader's coordinate system only when it has none. An existing
            // one is kept, and features are transformed into it.
            if (managerCS == null && readerCS != null) {
                // Sets the coordinate system of the reader as manager's
                IlvCoordinateSystemProperty prop = new IlvCoordinateSystemProperty(
                        readerCS);
                manager.setNamedProperty(prop);
            }
            // Creates a coordinate transformation from the reader's
            // coordinate system to the manager's.
            IlvCoordinateTransformation ct = IlvCoordinateTransformation
                    .CreateTransformation(readerCS, managerCS);
            // A feature that fails transformation or rendering is skipped on its own. An
            // IOException ends the loop but keeps the graphics already added.
            try {
                // Gets first feature read by the reader
                IlvMapFeature feature = reader.getNextFeature();
                while (feature != null) {
                    try {
                        // Creates a graphic to display the feature.
                        IlvGraphic graphic = renderer.makeGraphic(feature, ct);
                        if (graphic != null) {
                            // Gets attributes of the features
                            IlvFeatureAttributeProperty attrProp = feature
                                    .getAttributes();
                            // Sets a copy of the attributes as property of the
                            // graphic.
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
