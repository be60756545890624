package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvGrapher;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvNamedProperty;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.io.IlvReadFileException;
import ilog.views.io.IlvSingleValueNamedProperty;
import ilog.views.tiling.IlvTiledLayer;

import java.awt.Graphics;
import java.io.IOException;
import java.net.URL;

/**
 * Reads an open file in ILOG Views format, and adds it as the new background of
 * the JViews manager.
 * The URL can be for example "http://host/path/file.ivl" or
 * "file://c:/dir/file.ivl".
 * <p>
 * This classes takes cares of copying the layers and specific properties from
 * the grapher read from the URL to the manager of the IlpViewsView.
 * </p>
 */
public class IlpIVLBackground implements IlpBackground {

    /*
     * Properties copied from the grapher to the manager.
     */
    private static String[] propertyNames = new String[] {
            "__IlvCoordinateSystemProperty",
            "__IlvProjectionProperty",
            "__IlvPreferredTransformer" };

    /**
     * Creates a grouping layer.
     */
    public IlvManagerLayer createLayer(IlpViewsView view, URL url) {
        if (url == null) {
            return null;
        }
        return new IlvManagerLayer();
    }

    /**
     * Fills the grouping layer with background data.
     */
    public void fillLayer(IlpViewsView view, URL url, final IlvManagerLayer layer) {
        // Read failures are only printed, so the steps below still run on whatever the grapher
        // holds, possibly nothing.
        final IlvGrapher grapher = new IlvGrapher();
        try {
            grapher.read(url);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IlvReadFileException e) {
            e.printStackTrace();
        }

        /*
         * If the grapher contains a layer which is not just a IlvManagerLayer,
         * then the grapher contains actual data layers. In this case we read
         * the layers from the grapher into our manager. Otherwise, we create a
         * view from the grapher and add it to the given layer.
         */
        boolean grapherHasLayers = false;
        // Class equality, not instanceof, is used, so any subclass such as a tiled layer counts as
        // a data layer. An empty grapher leaves the flag false and takes the view branch.
        for (int i = grapher.getLayersCount() - 1; i >= 0; i--) {
            if (grapher.getManagerLayer(i).getClass() != IlvManagerLayer.class) {
                grapherHasLayers = true;
                break;
            }
        }

        final IlvManagerView managerView = ((IlvManagerView) view.getManagerView());
        final IlvManager manager = managerView.getManager();
        if (grapherHasLayers) {
            // we add the layers

            int layersCount = grapher.getLayersCount();
            // The insert, read and collect steps all hold the tree lock, so other code taking that
            // lock never sees the new layers half filled.
            synchronized (manager.getTreeLock()) {
                // One layer is inserted at index 0 per grapher layer before the manager reads the
                // same URL. For example, 3 grapher layers and 2 existing manager layers give 5
                // layers, with the old ones moved to indexes 3 and 4.
                for (int i = layersCount - 1; i >= 0; i--) {
                    manager.addLayer(0);
                }
                try {
                    manager.read(url);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IlvReadFileException e) {
                    e.printStackTrace();
                }
                // The bottom layersCount layers are recorded on the grouping layer as a named
                // property. Visible tiled layers are told to load tiles for the current view.
                IlvManagerLayer[] extraLayers = new IlvManagerLayer[layersCount];
                for (int i = 0; i < layersCount; i++) {
                    extraLayers[i] = manager.getManagerLayer(i);
                    if (extraLayers[i].isVisible() && (extraLayers[i] instanceof IlvTiledLayer)) {
                        ((IlvTiledLayer) extraLayers[i]).getTileController().updateView(managerView);
                    }
                }
                layer.setNamedProperty(new IlvSingleValueNamedProperty(
                        "IlpBackground.extraLayers", extraLayers));
            }

        } else {

            /*
             * we copy properties
             */
            for (int i = 0; i < propertyNames.length; i++) {
                // Only the three listed properties are copied, and only those the grapher actually
                // holds.
                IlvNamedProperty prop = grapher.getNamedProperty(propertyNames[i]);
                if (prop != null) {
                    manager.setNamedProperty(prop);
                }
            }
            // The view graphic is built and added through the context's synchronization strategy,
            // keyed on the tree lock, rather than directly on this thread.
            Runnable runnable = new Runnable() {
                public void run() {
                    IlvManagerView gView = new IlvManagerView(grapher);
                    IlpViewGraphic viewGraphic = new IlpViewGraphic(gView);
                    synchronized (manager.getTreeLock()) {
                        manager.addObject(viewGraphic, layer.getIndex(), true);
                        manager.setSelectable(viewGraphic, false);
                    }
                }
            };
            view.getContext().getSynchronizationStrategy().synchronizeRun(runnable,
                    manager.getTreeLock());
        }
    }

    /*
     * An IlvGraphic that is used to display a view in the JViews manager.
     */
    static class IlpViewGraphic extends IlvGraphic {

        /**
         * Graphic that paints a whole manager view. The base transformer and bounds are taken once
         * at construction and then changed only by applyTransform.
         */
        private IlvManagerView managerView;
        private IlvTransformer baseTransformer;
        private IlvRect bounds;

        public IlpViewGraphic(IlvManagerView managerView) {
            this.managerView = managerView;
            // Transparent, so layers below this graphic stay visible.
            this.managerView.setTransparent(true);
            baseTransformer = this.managerView.getTransformer();
            bounds = this.managerView.computeBBox(baseTransformer);
        }

        @Override
        public IlvGraphic copy() {
            return null;
        }

        @Override
        public void draw(Graphics g, IlvTransformer t) {
            // Cloning keeps baseTransformer unchanged, so repeated draws do not pile up the
            // caller's transformer.
            IlvTransformer transformer = (IlvTransformer) baseTransformer.clone();
            if (t != null) {
                transformer.compose(t);
            }
            managerView.setTransformer(transformer);
            // width and height must be > 0 even if not used
            if (managerView.getWidth() == 0) {
                managerView.setSize(1, 1);
            }
            managerView.paint(g);
        }

        @Override
        public IlvRect boundingBox(IlvTransformer t) {
            // Cloned so the cached bounds are not changed by apply.
            IlvRect bbox = (IlvRect) bounds.clone();
            if (t != null) {
                t.apply(bbox);
            }
            return bbox;
        }

        @Override
        public void applyTransform(IlvTransformer t) {
            // The transformation is folded into the base transformer and the bounds are
            // recomputed, so later draws and bounding boxes include it.
            baseTransformer.compose(t);
            bounds = managerView.computeBBox(baseTransformer);
        }
    }
}
