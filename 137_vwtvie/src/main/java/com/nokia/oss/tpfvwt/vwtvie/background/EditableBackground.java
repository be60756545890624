package com.nokia.oss.tpfvwt.vwtvie.background;

import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.background.IlpBackground;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.List;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * Background made of one or more editable manager layers.
 */
public class EditableBackground implements IlpBackground {

    /**
     * Each layer of this background gets this property set to the owning background in initLayer,
     * and cleared again in notifyLayerRemoved.
     */
    public static final String BACKGROUND_PROPERTY = "EDITABLE_BACKGROUND";
    /**
     * If added to a layer, makes that layer editable by default.
     */
    public static final String JTGO_LAYER_PROPERTY = "JTGO_LAYER";
    /**
     * Format used until a reader reports one. A null url keeps it, so getName gives "NEW memory".
     */
    private static final String NEW_FORMAT = "NEW";

    private boolean myEditable;
    /**
     * Number of layers access.
     */
    private int myLayerCount;
    /**
     * Format.
     */
    private String myFormat;

    /**
     * Topmost of editable layers.
     */
    private IlvManagerLayer myTopLayer;
    /**
     * Immutable URL.
     */
    private URL myUrl;
    /**
     * Visible state. Not visible by default.
     */
    private boolean myVisible = false;

    /**
     * Constructor.
     * @param b true if layer is editable by default.
     */
    public EditableBackground(boolean b) {
        myEditable = b;
        // Constant
        myTopLayer = null;
        myUrl = null;

        // State
        myFormat = NEW_FORMAT;
        myLayerCount = 0;
    }

    /**
     * Create a background layer hierarchy.
     * Called only once, when a background layer is set to a view.
     * @param view newly set view.
     * @param url url of background.
     * @return the newly created layer
     * @throws IllegalStateException if already called on that instance.
     * @throws IllegalArgumentException if parameter is invalid.
     */
   public IlvManagerLayer createLayer(IlpViewsView view, URL url) {
        // Only one top layer per instance. A second call throws instead of replacing the layer
        // already handed out.
        if (myTopLayer != null) {
            Object[] arg = new Object[]{getName()};
            String msg = NbBundle.getMessage(
                    getClass(), "EditableBackground.AlreadyAdded", arg);
            throw new IllegalStateException(msg);
        }
        myUrl = url;

        // A null url means a memory based background.
        if (myUrl != null) {
            try {
                BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                        getBackgroundSupport();

                // Determine format.
                BackgroundReader loader = bs.getReader(myUrl);
                // The reported format becomes the prefix of getName, for example "HTML" for the
                // HTML reader.
                myFormat = loader.getFormat(view, myUrl);
            } catch (Exception ex) {
                // Any failure while looking up the reader or detecting the format reaches the
                // caller as IllegalArgumentException, with the original exception kept as cause.
                IllegalArgumentException iae = new IllegalArgumentException(
                        ex.getLocalizedMessage());
                iae.initCause(ex);
                throw iae;
            }
        }

        // For a null url no reader is consulted, and the format stays NEW.
        myTopLayer = new IlvManagerLayer();
        return myTopLayer;
    }

    /**
     * Fill the layer hierarchy.
     * @see #createLayer(IlpViewsView, URL)
     *
     * @throws IllegalArgumentException if parameters do not match instance
     *        state.
     */
    public void fillLayer(IlpViewsView view, URL url, IlvManagerLayer layer) {
        // Check for consistency.
        if ((url == null && myUrl != null)
                || (url != null && myUrl != null && !url.toString().equals(myUrl.
                toString()))) {
            // The url must be the one given to createLayer, compared by string form. When
            // createLayer got null, any url passes this check.
            Object[] arg = new Object[]{myUrl, url};
            String msg = NbBundle.getMessage(getClass(),
                    "EditableBackground.BadURL", arg);
            throw new IllegalArgumentException(msg);
        }

        // Only the layer returned by createLayer may be filled.
        if (layer != myTopLayer) {
            Object[] arg = new Object[]{layer.getName(), getName()};
            String msg = NbBundle.getMessage(getClass(),
                    "EditableBackground.BadLayer", arg);
            throw new IllegalArgumentException(msg);
        }

        // At fill time the top layer must sit at index 0.
        if (layer.getIndex() != 0) {
            Object[] arg = new Object[]{layer.getIndex()};
            String msg = NbBundle.getMessage(getClass(),
                    "EditableBackground.BadLayerIndex", arg);
            throw new IllegalArgumentException(msg);
        }

        // A memory background (null url) has nothing to load.
        if (myUrl != null) {
            BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                    getBackgroundSupport();

            // Every start is paired with endChangingBackground in the finally block, even when
            // reading fails.
            bs.startChangingBackground();

            // Add only the layers still missing.
            int n = Math.max(0, bs.getBackgroundLayerCount(url) - getLayerCount());

            // Example: the url reports 3 layers and 1 is already counted, so 2 are added. A
            // negative difference is clamped to 0, so nothing is added.
            IlvManagerLayer[] layers = new IlvManagerLayer[n];

            for (int i = 0; i < layers.length; i++) {
                // Each new layer is requested at index 0.
                layers[i] = bs.addLayer(0);
            }

            // Using the background reader.
            try {
                BackgroundReader loader = bs.getReader(myUrl);
                loader.read(view, this);
            } catch (Exception ex) {
                // A load failure is reported through ErrorManager and not rethrown. The layers
                // present are still initialised in the finally block.
                Object[] arg2 = new Object[]{myUrl};
                String msg = NbBundle.getMessage(getClass(),
                        "EditableBackground.LoadFailed", arg2);

                ErrorManager em = ErrorManager.getDefault().getInstance(
                        "com.nokia.oss.tpfvwt");
                em.annotate(ex, msg);
                em.notify(ErrorManager.EXCEPTION, ex);
            } finally {
                // Re-fetches every layer of this url, so layers added before and during read are
                // all named and tagged. The array built above is replaced.
                layers = bs.getBackgroundLayers(myUrl);
                for (int i = 0; i < layers.length; i++) {
                    initLayer(view, layers[i]);
                }
                bs.endChangingBackground();
            }
        }
    }

    /**
     * @return number of layers.
     */
    public int getLayerCount() {
        return myLayerCount;
    }

    /**
     * @return explicitly defined name.
     */
    public String getName() {
        // Compute.
        String name = "memory";
        // Keeps only the text after the last '/', so ".../maps/site.html" read as HTML gives "HTML
        // site.html". With no '/', lastIndexOf returns -1 and the whole file part is kept.
        if (myUrl != null) {
            String fname = myUrl.getFile();
            name = fname.substring(fname.lastIndexOf('/') + 1);
        }

        return myFormat + " " + name;
    }

    /**
     * @return topmost manager layer.
     */
    public IlvManagerLayer getTopLayer() {
        return myTopLayer;
    }

    /**
     * @return url.
     */
    public URL getUrl() {
        return myUrl;
    }

    /**
     * @return editable status.
     */
    public boolean isEditable() {
        return myEditable;
    }

    /**
     * @return visible status.
     */
    public boolean isVisible() {
        return myVisible;
    }

    /**
     * Remove the background and its layers.
     * @param view view.
     */
    void clear(IlpViewsView view) {
        BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                getBackgroundSupport();
        // Removes the current top layer repeatedly. The loop ends only because each removal lowers
        // myLayerCount through notifyLayerRemoved.
        while (myLayerCount > 1) {
            bs.removeBackgroundLayer(getIndex());
        }
        // The last layer is emptied rather than removed, so a top layer remains.
        bs.deleteAll(getIndex());
    }

    /**
     * @param view view access
     * @return the bottommost layer.
     */
    IlvManagerLayer getBottomLayer(IlpViewsView view) {
        BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                getBackgroundSupport();
        // Layers of one background are contiguous below the top. Example: top index 5 with 3
        // layers gives bottom index 3.
        int n = getIndex() - myLayerCount + 1;
        return bs.getBackgroundLayer(n);
    }

    /**
     * @return Global index of the topmost layer, -1 if none.
     * @see #getTopLayer
     */
    int getIndex() {
        // -1 before createLayer, and after notifyLayerRemoved has removed the last layer.
        int n = -1;
        if (myTopLayer != null) {
            n = myTopLayer.getIndex();
        }
        return n;
    }

    /**
     * @return topmost layer.
     * @param view view access
     * @see #getIndex
     * @see BackgroundSupport#getBackgroundLayer(int)
     */
    IlvManagerLayer getTopLayer(IlpViewsView view) {
        return myTopLayer;
    }

    /**
     * Initialize the layer. To be called after all modifications done.
     * @param view view view access
     * @param layer newly added layer.
     */
    void initLayer(IlpViewsView view, IlvManagerLayer layer) {
        // default's editable state.
        layer.setProperty(JTGO_LAYER_PROPERTY,
                (myEditable ? Boolean.TRUE : null));
        layer.setProperty(BACKGROUND_PROPERTY, this);
        IlvManager manager = layer.getManager();
        // Layer names must be unique in the manager. The millisecond suffix is retried every 100
        // ms until no layer has that name. An interrupt is ignored and the loop continues.
        String name = getName() + " [" + System.currentTimeMillis() + "]";
        while (manager.getManagerLayer(name) != null) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }
            name = getName() + " [" + System.currentTimeMillis() + "]";
        }
        manager.setLayerName(layer.getIndex(), name);
    }

    /**
     * Register some changes induced in the delegate.
     * @param view view view access
     * @param layer newly created layer.
     */
    void notifyLayerAdded(IlpViewsView view, IlvManagerLayer layer) {
        // Counts every layer reported by the delegate. The highest index seen becomes the top
        // layer.
        myLayerCount += 1;

        int n = layer.getIndex();
        if (myTopLayer == null || n > myTopLayer.getIndex()) {
            myTopLayer = layer;
        }
        initLayer(view, layer);
    }

    /**
     * Register some changes induced in the delegate.
     * @param view view view access
     * @param layer removed layer.
     */
    void notifyLayerRemoved(IlpViewsView view, IlvManagerLayer layer) {
        myLayerCount -= 1;
        // With no layers left the top becomes null, so getIndex returns -1 again.
        if (myLayerCount == 0) {
            myTopLayer = null;
        } else if (layer == myTopLayer) {
            BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                    getBackgroundSupport();
            // When the top layer goes away, the layer directly below it becomes the new top.
            myTopLayer = bs.getBackgroundLayer(layer.getIndex() - 1);
        }
        // Clears both links so the removed layer no longer refers to this background.
        layer.setProperty(JTGO_LAYER_PROPERTY, null);
        layer.setProperty(BACKGROUND_PROPERTY, null);
    }

    /**
     * Change editable state.
     * @param view view access
     * @param b editable state.
     */
    void setEditable(IlpViewsView view, boolean b) {
        BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                getBackgroundSupport();
        bs.startChangingBackground();

        try {
            // Walks myLayerCount layers from the top downward: n, n-1 and so on. myEditable
            // changes only if every layer was updated.
            int n = getIndex();
            for (int i = 0; i < myLayerCount; i++) {
                IlvManagerLayer ilm = bs.getBackgroundLayer(n - i);
                ilm.setProperty(JTGO_LAYER_PROPERTY, (b ? Boolean.TRUE : null));
                bs.setLayerEditable(n - i, b);
            }
            myEditable = b;
        } finally {
            bs.endChangingBackground();
        }
    }

    /**
     * Set top layer index.
     * @param view view access
     * @param i index.
     */
    void setIndex(IlpViewsView view, int i) {
        int k = getIndex();
        // No change when the top layer is already at index i.
        if (i != k) {
            BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                    getBackgroundSupport();
            bs.startChangingBackground();

            try {
                // Each layer of this url is shifted to target index i in turn.
                IlvManagerLayer[] ml = bs.getBackgroundLayers(myUrl);
                for (int ii = 0; ii < ml.length; ii++) {
                    k = ml[ii].getIndex();
                    bs.shiftLayer(k, i);
                }
            } finally {
                bs.endChangingBackground();
            }
        }
    }

    /**
     * Set visibible state.
     * @param view view access
     * @param b visibility.
     */
    void setVisible(IlpViewsView view, boolean b) {
        // Unchanged visibility does nothing. Without layers only the flag is recorded.
        if (b != myVisible) {
            // Layer hierarchy exists, optimize.
            if (myLayerCount > 0) {
                BackgroundSupport bs = (BackgroundSupport) ((IlpGraphView) view).
                        getBackgroundSupport();
                bs.startChangingBackground();

                try {
                    // Same top-down walk as in setEditable, over myLayerCount consecutive indexes.
                    int n = myTopLayer.getIndex();
                    for (int i = 0; i < myLayerCount; i++) {
                        bs.setLayerVisible(n - i, b);
                    }
                } finally {
                    bs.endChangingBackground();
                }
            }
            myVisible = b;
        }
    }

    /**
     * Not implemented.
     * @param listener listener.
     * @see ilog.cpl.graph.background.IlpBackground#addPropertyChangeListener
     */
    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
    }

    /**
     * Not implemented.
     * @param manager manager.
     * @param layerIndex layer index.
     * @param view view Layer index.
     * @see ilog.cpl.graph.background.IlpBackground#create
     * @throws ilog.cpl.graph.background.IlpBackgroundHandlingException on error loading
     *         background.
     */
    @Override
    public void create(IlvManager manager, int layerIndex, IlpViewsView view)
            throws IlpBackgroundHandlingException {
    }

    /**
     * Not implemented.
     * @param manager manager.
     * @param view view dispose.
     * @see ilog.cpl.graph.background.IlpBackground#dispose
     * @throws ilog.cpl.graph.background.IlpBackgroundHandlingException on error loading
     *         background.
     */
    @Override
    public void dispose(IlvManager manager, IlpViewsView view)
            throws IlpBackgroundHandlingException {
    }

    /**
     * Not implemented.
     * @param index layer index.
     * @see ilog.cpl.graph.background.IlpBackground#getManagerLayer
     * @throws IllegalArgumentException on invalid index
     */
    @Override
    public IlvManagerLayer getManagerLayer(int index)
            throws IllegalArgumentException {
        return null;
    }

    /**
     * Not implemented.
     * @see ilog.cpl.graph.background.IlpBackground#getManagerLayers
     */
    @Override
    public List getManagerLayers() {
        return null;
    }

    /**
     * Not implemented.
     * @see ilog.cpl.graph.background.IlpBackground#getManagerLayersCount
     */
    @Override
    public int getManagerLayersCount() {
        return 0;
    }

    /**
     * Not implemented.
     */
    @Override
    public Object getProperty(String key) {
        return null;
    }

    /**
     * Not implemented.
     * @param listener listener.
     * @see ilog.cpl.graph.background.IlpBackground#removePropertyChangeListener
     */
    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
    }

    @Override
    public void setProperty(String key, Object object) {
    }
}
