/*
 * Loads a background file into a temporary IlvManager and moves its graphics into the view's
 * background layers, then redraws once. isReadable decides by MIME type or file suffix, and
 * getFormat and getLayerCount build on it and on load. singleton hands out one shared instance,
 * created on first use.
 */
package com.nokia.oss.tpfvwt.vwtvie.background;

import com.nokia.oss.tpfvwt.vwtvie.util.IlogResourceManager;
import com.nokia.oss.tpfvwt.vwtvie.util.NbURLAccessService;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.io.IlvReadFileException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads backgrounds saved in the graphics library's own format (what DefaultWriter writes), layer by
 * layer into the background's manager layers.
 */
public class DefaultReader implements BackgroundReader {

    public static String IVL_FORMAT = "IVL";
    static final String IVL_MIME_TYPE = "application/x-ivl";
    static final String IVL_SUFFIX = "ivl";

    private DefaultReader() {
        super();
    }

    static BackgroundReader singleton() {
        return DefaultReaderHolder.theLoader;
    }

    private static class DefaultReaderHolder {
        private static DefaultReader theLoader = new DefaultReader();
    }

    /**
     * Reads the whole file into a fresh manager; the stream is closed even when reading fails.
     */
    private static IlvManager load(URL url) throws IOException, IlvReadFileException {
        IlvManager manager = new IlvManager();
        InputStream in = url.openStream();
        try {
            manager.read(in);
        } finally {
            in.close();
        }
        return manager;
    }

    /**
     * The objects of each layer read go to the background layer of the same position; layers beyond
     * the background's go to its top layer.
     */
    public void read(IlpViewsView view, EditableBackground background)
            throws IOException, IlvReadFileException {
        URL url = background.getUrl();
        IlvManager read = load(url);
        // The view must be an IlpGraphView whose background support is a BackgroundSupport;
        // otherwise the casts throw ClassCastException.
        BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).getBackgroundSupport();
        IlvManagerLayer[] layers = bs.getBackgroundLayers(url);
        for (int i = 0; i < read.getLayersCount(); i++) {
            // Example: a file with 3 layers going into a background with 2 puts layers 0, 1 and 2
            // into background layers 0, 1 and 1.
            IlvManagerLayer target = layers[Math.min(i, layers.length - 1)];
            IlvManager manager = target.getManager();
            // The graphics are collected first and moved afterwards, so removing them does not
            // change the enumeration being walked.
            List<IlvGraphic> graphics = new ArrayList<IlvGraphic>();
            for (IlvGraphicEnumeration e = read.getObjects(i); e.hasMoreElements();) {
                graphics.add(e.nextElement());
            }
            for (IlvGraphic graphic : graphics) {
                // Each graphic leaves the loaded manager before joining the target, and the false
                // arguments skip redraws; the single reDrawViews call below makes up for them.
                read.removeObject(graphic, false);
                manager.addObject(graphic, target.getIndex(), false);
            }
        }
        bs.getManager().reDrawViews();
    }

    public boolean isReadable(IlpViewsView view, URL url) throws IOException {
        NbURLAccessService urls = IlogResourceManager.getUrlAccessService();
        String mime = urls.getMimeType(url);
        // Either test suffices: a file named "plan.IVL" with no known MIME type is still readable,
        // since the suffix check ignores case.
        return (mime != null && mime.startsWith(IVL_MIME_TYPE))
            || url.getFile().toLowerCase().endsWith("." + IVL_SUFFIX);
    }

    public String getFormat(IlpViewsView view, URL url) throws IOException {
        return isReadable(view, url) ? IVL_FORMAT : null;
    }

    /**
     * Loads and parses the whole file just to count its layers.
     */
    public int getLayerCount(IlpViewsView view, URL url) throws IOException, IlvReadFileException {
        return load(url).getLayersCount();
    }
}
