/*
 * Keeps an ordered set of background URLs and shows each one as non-selectable layers in the
 * manager of an attached view. A file-extension registry maps each URL to a factory; the factory's
 * background first creates a layer, then fills it, and a URL is recorded only when both steps
 * succeed. Add, remove, reload and visibility calls all work under the manager's tree lock and
 * also apply to any extra layers that a background lists in its "IlpBackground.extraLayers" named
 * property. Detaching takes the layers out of the view but keeps the URLs and backgrounds, so a
 * later attach rebuilds them in the same order.
 */
package ilog.cpl.graphic.views.background;

import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.event.IlpBackgroundListener;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.IlvNamedProperty;
import ilog.views.io.IlvSingleValueNamedProperty;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * The default background support class for CPL graphic. It has default support
 * for several extensions:
 * <ul>
 *   <li>xml,XML
 *   <li>ivl,IVL,ILV,ilv
 *   <li>jpg,JPG,jpeg,JPEG,png,PNG,gif,GIF
 *   <li>svg,SVG
 *   <li>svgz,SVGZ
 *   <li>shp,SHP
 *   <li>mif,MIF
 * </ul>
 * You can register new types with {@link #registerBackgroundType}.
 */
public class IlpDefaultBackgroundSupport implements IlpBackgroundSupport {
    /**
     * Null until attach; getManager and getManagerView dereference it, so every method that
     * touches the manager needs an attached view.
     */
    private IlpViewsView     view;
    /**
     * Pairs the background that loaded a URL with the main layer it produced; reload replaces the
     * layer field in place, so the entry keeps its position in the map.
     */
    private static class BackgroundAndLayer {
        public IlpBackground    background;
        public IlvManagerLayer  layer;

        public BackgroundAndLayer(IlpBackground background,
                                  IlvManagerLayer layer) {
            this.background = background;
            this.layer = layer;
        }
    }
    /**
     * Keyed by extension text exactly as it appears after the last dot, so lookups are
     * case-sensitive; the constructor registers both lower- and upper-case spellings for that
     * reason, while a mixed case such as "Jpg" matches nothing.
     */
    private Map backgroundFactories = new HashMap();
    /**
     * Maps a URL to its BackgroundAndLayer. It holds only URLs whose layer was created, added and
     * filled without a runtime exception, in the order they were added, which is their stacking
     * order.
     */
    private final Map backgroundLayers = new LinkedHashMap();
    /**
     * A live read-only view of the map's keys, so it shows later additions and removals in
     * stacking order; callers that iterate while the map may change must copy it first.
     */
    private final Collection backgroundURLs =
        Collections.unmodifiableCollection(backgroundLayers.keySet());

    /**
     * Each factory instance is shared by all spellings of its extensions, which matters to
     * unregisterBackgroundType because that method compares by identity.
     */
    public IlpDefaultBackgroundSupport() {
        IlpXMLBackgroundFactory xmlFactory = new IlpXMLBackgroundFactory();
        registerBackgroundType("xml", xmlFactory);
        registerBackgroundType("XML", xmlFactory);

        IlpIVLBackgroundFactory ivlFactory = new IlpIVLBackgroundFactory();
        registerBackgroundType("ivl", ivlFactory);
        registerBackgroundType("IVL", ivlFactory);
        registerBackgroundType("ilv", ivlFactory);
        registerBackgroundType("ILV", ivlFactory);

        IlpImageBackgroundFactory imgFactory = new IlpImageBackgroundFactory();
        registerBackgroundType("jpg", imgFactory);
        registerBackgroundType("JPG", imgFactory);
        registerBackgroundType("jpeg", imgFactory);
        registerBackgroundType("JPEG", imgFactory);
        registerBackgroundType("png", imgFactory);
        registerBackgroundType("PNG", imgFactory);
        registerBackgroundType("gif", imgFactory);
        registerBackgroundType("GIF", imgFactory);

        IlpSVGBackgroundFactory svgFactory = new IlpSVGBackgroundFactory();
        registerBackgroundType("svg", svgFactory);
        registerBackgroundType("SVG", svgFactory);

        IlpSVGZBackgroundFactory svgzFactory = new IlpSVGZBackgroundFactory();
        registerBackgroundType("svgz", svgzFactory);
        registerBackgroundType("SVGZ", svgzFactory);

        IlpShapeFileBackgroundFactory shpFactory =
            new IlpShapeFileBackgroundFactory();
        registerBackgroundType("shp", shpFactory);
        registerBackgroundType("SHP", shpFactory);

        IlpMIDMIFBackgroundFactory mifFactory =
            new IlpMIDMIFBackgroundFactory();
        registerBackgroundType("mif", mifFactory);
        registerBackgroundType("MIF", mifFactory);
    }

	public IlpViewsView getView() {
        return view;
    }

	/**
	 * Reaches the manager through the view's manager view, so a NullPointerException follows if no
	 * view is attached.
	 */
	public IlvManager getManager() {
        return ((IlvManagerView) view.getManagerView()).getManager();
    }

	public IlvManagerView getManagerView() {
        return view.getManagerView();
    }

	/**
	 * Replaces any factory already registered for the same extension; only URLs loaded afterwards
	 * use the new factory.
	 */
	public void registerBackgroundType(String extension,
                                       IlpBackgroundFactory factory) {
        backgroundFactories.put(extension, factory);
    }

	public void unregisterBackgroundType(String extension,
                                         IlpBackgroundFactory factory) {
        // Remove only if we have registered the same one.
        // This avoids removing a factory that is not owned.
        final IlpBackgroundFactory previous = (IlpBackgroundFactory) backgroundFactories
                .get(extension);
        // Identity comparison: a different factory instance of the same class, or a null factory
        // when one is registered, leaves the registry unchanged.
        if (previous != factory) {
            return;
        }
        backgroundFactories.remove(extension);
    }

	/**
	 * Returns null when no factory is registered for the exact extension text.
	 */
	public String getBackgroundTypeFactoryClassName(final String extension) {
        IlpBackgroundFactory factory = (IlpBackgroundFactory) backgroundFactories
                .get(extension);
        if (factory != null) {
            return factory.getClass().getName();
        }
        return null;
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport#attach
     * (ilog.cpl.graphic.views.IlpViewsView)
     */
    @Override
	public void attach(IlpViewsView view) {
        // Re-attaching the same view does nothing. The registered backgrounds, whose layers
        // detach took out of the previous view, are loaded into this view in their order.
        if (this.view == view) {
            // Also covers attach(null) when nothing is attached, which then does nothing.
            return;
        }
        if (this.view != null) {
            // Takes the layers out of the old view's manager before the field switches, because
            // removeBackgroundLayerInternal finds the manager through this.view.
            detach();
        }
        this.view = view;
        // The copy keeps the old order while the map is emptied, because addBackgroundURL records
        // a URL only after its layer succeeds; a URL whose layer fails in the new view is dropped.
        // Example: with u1 then u2 registered, attaching view B re-adds u1 first, so u2 is stacked
        // above it in B.
        final Map previous = new LinkedHashMap(backgroundLayers);
        backgroundLayers.clear();
        for (Iterator i = previous.keySet().iterator(); i.hasNext();) {
            final URL url = (URL) i.next();
            // Reuses the stored background rather than asking a factory again, so a background
            // given explicitly through the two-argument add stays in use.
            addBackgroundURL(url, ((BackgroundAndLayer) previous.get(url)).background);
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport#detach()
     */
    @Override
	public void detach() {
        // The layers leave the view's manager; the URLs and their backgrounds stay for the next
        // attach.
        if (this.view != null) {
            // Only layers are removed here; the map entries stay, and their layer references are
            // replaced when the next attach re-adds them.
            for (Iterator i = backgroundLayers.keySet().iterator(); i.hasNext();) {
                final URL url = (URL) i.next();
                removeBackgroundLayerInternal(url, ((BackgroundAndLayer) backgroundLayers.get(url)).layer);
            }
        }
        this.view = null;
    }
    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport#createBackground
     * (java.net.URL)
     */
    @Override
	public IlpBackground createBackground(final URL url) {
        // Only the URL path is examined, so query strings and fragments do not affect the
        // extension.
        final String path = url.getPath();
        String extension = null;
        final int i = path.lastIndexOf('.');
        // if no '.' in the path, then the extension is null
        if (i >= 0) {
            // The extension is everything after the last dot anywhere in the path. Example:
            // "/maps/world.SVG" gives "SVG" and the SVG factory, while "/maps/v1.2/file" gives
            // "2/file", which matches no factory.
            extension = path.substring(i + 1);
        }

        final IlpBackgroundFactory factory = extension != null ?
            (IlpBackgroundFactory) backgroundFactories.get(extension) : null;
        if (factory != null) {
            // The factory receives the current view, which is null while detached.
            return factory.createBackground(view, url);
        }
        else {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.FINE,
                "no IlpBackgroundFactory is registered for extension {0} of" +
                " \"{1}\"", new Object[] {extension, url});
            // Callers treat null as "not supported"; addBackgroundURL(URL) then returns without
            // recording the URL.
            return null;
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #addBackgroundURL(java.net.URL)
     */
    @Override
	public void addBackgroundURL(final URL url) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        // A URL already loaded is ignored, so adding it twice neither duplicates it nor moves it
        // in the stacking order.
        if (backgroundLayers.get(url) != null) {
            return;
        }
        final IlpBackground background = createBackground(url);
        if (background == null) {
            return;
        }
        addBackgroundURL(url, background);
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #addBackgroundURL(java.net.URL, ilog.cpl.graphic.views.background.IlpBackground)
     */
    @Override
	public void addBackgroundURL(final URL url,
                                 final IlpBackground background) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        if (background == null) {
            throw new IllegalArgumentException("null background");
        }
        // A null layer is logged as a warning and the URL is not recorded; nothing in the manager
        // has been changed at that point.
        final IlvManagerLayer layer = background.createLayer(view, url);
        if (layer == null) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                "Could not load background with URL {0} using {1}",
                new Object[] {url, background});
            return;
        }
        final IlvManager manager = getManager();
        // Holding the tree lock for the whole insertion keeps the chosen index and the later map
        // update consistent with other calls made under the same lock.
        synchronized (manager.getTreeLock()) {
            boolean failed = false;
            manager.initReDraws();
            manager.setContentsAdjusting(true);
            try {
                // Find the maximum layer index.
                int index = 0;
                // The new layer goes just above the highest main layer already recorded. Example:
                // recorded layers at indexes 0 and 3 give index 4; with none recorded it goes to
                // index 0. Extra layers are not examined here.
                for (Iterator i = backgroundLayers.values().iterator(); i
                        .hasNext();) {
                    final BackgroundAndLayer bl = (BackgroundAndLayer) i.next();
                    final IlvManagerLayer l = bl.layer;
                    if (index <= l.getIndex()) {
                        index = l.getIndex() + 1;
                    }
                }

                manager.addLayer(layer, index);
                // Backgrounds never take part in selection; extra layers get the same treatment
                // once fillLayer has produced them.
                manager.setSelectable(index, false);
                try {
                    background.fillLayer(view, url, layer);

                    // Non-selectable extra layers.
                    final IlvNamedProperty prop = layer.getNamedProperty(
                            "IlpBackground.extraLayers");
                    // Extra layers are known only after fillLayer, because this property is read
                    // from the filled layer.
                    if (prop != null) {
                        final IlvManagerLayer[] extraLayers =
                            (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop)
                                .getValue();
                        if (extraLayers != null) {
                            // Walks the extra layers from last to first, reading each layer's
                            // current index at the time of the call instead of a stored number.
                            for (int j = extraLayers.length - 1; j >= 0; --j) {
                                manager.setSelectable(extraLayers[j].getIndex(),
                                                      false);
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                        "Could not load background with URL {0} using {1}",
                        new Object[] {url, background});
                    // Undoes the insertion by removing the main layer and then any extra layers
                    // that fillLayer had already declared, so a failed load leaves no background
                    // layers behind.
                    manager.removeLayer(index, true);
                    final IlvNamedProperty prop = layer.getNamedProperty(
                            "IlpBackground.extraLayers");
                    if (prop != null) {
                        final IlvManagerLayer[] extraLayers =
                            (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop)
                                .getValue();
                        if (extraLayers != null) {
                            for (int j = extraLayers.length - 1; j >= 0; --j) {
                                manager.removeLayer(extraLayers[j].getIndex(),
                                                    true);
                            }
                        }
                    }
                    failed = true;
                }
            } finally {
                // Runs whether or not filling failed, so the manager never stays in
                // content-adjusting mode.
                manager.setContentsAdjusting(false);
                manager.reDrawViews();
            }
            // The map is updated only after the manager has been restored, so a failed URL never
            // appears in getBackgroundURLs and can be added again later.
            if (!failed) {
                backgroundLayers.put(url, new BackgroundAndLayer(background,
                                                                 layer));
            }
        }
    }

    /**
     * Remove a background layer (and all its extra layers).
     */
    protected void removeBackgroundLayerInternal(URL url,
                                                 final IlvManagerLayer layer) {
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            manager.removeLayer(layer.getIndex(), true);
            final IlvNamedProperty prop = layer
                    .getNamedProperty("IlpBackground.extraLayers");
            if (prop != null) {
                final IlvManagerLayer[] extraLayers =
                    (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop)
                        .getValue();
                if (extraLayers != null) {
                    for (int j = extraLayers.length - 1; j >= 0; --j) {
                        manager.removeLayer(extraLayers[j].getIndex(), true);
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #removeBackgroundURL(java.net.URL)
     */
    @Override
	public void removeBackgroundURL(URL url) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        // An unknown URL is ignored here, unlike getBackgroundLayer and reload, which throw.
        final BackgroundAndLayer entry = (BackgroundAndLayer) backgroundLayers
                .get(url);
        if (entry != null) {
            removeBackgroundLayerInternal(url, entry.layer);
            backgroundLayers.remove(url);
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #removeAllBackgroundURLs()
     */
    @Override
	public void removeAllBackgroundURLs() {
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            manager.initReDraws();
            try {
                // Removes through the iterator, because removing through the map while iterating
                // over its key set would fail.
                for (Iterator i = backgroundLayers.keySet().iterator(); i
                        .hasNext();) {
                    final URL url = (URL) i.next();
                    final BackgroundAndLayer entry = (BackgroundAndLayer) backgroundLayers
                            .get(url);
                    removeBackgroundLayerInternal(url, entry.layer);
                    i.remove();
                }
            } finally {
                manager.reDrawViews();
            }
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport#
     * getBackgroundURLs()
     */
    @Override
	public Collection getBackgroundURLs() {
        return backgroundURLs;
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #setBackgroundURLs(java.net.URL[])
     */
    @Override
	public void setBackgroundURLs(URL[] urls) {
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            // The inner calls take the same tree lock again, which is allowed because Java
            // monitors are re-entrant in the same thread.
            manager.initReDraws();
            try {
                // Every old background is removed before the new ones are read, so a null array
                // (NullPointerException) or a null element (IllegalArgumentException) fails after
                // part of the work is done. URLs without a factory are skipped, and duplicates in
                // the array load once.
                removeAllBackgroundURLs();
                for (int i = 0; i < urls.length; ++i) {
                    addBackgroundURL(urls[i]);
                }
            } finally {
                manager.reDrawViews();
            }
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #getBackgroundLayer(java.net.URL)
     */
    @Override
	public IlvManagerLayer getBackgroundLayer(URL url) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        // An unknown URL, including one whose load or reload failed, throws
        // IllegalArgumentException rather than returning null.
        final BackgroundAndLayer bl = (BackgroundAndLayer) backgroundLayers
                .get(url);
        if (bl != null) {
            return bl.layer;
        } else {
            throw new IllegalArgumentException("no such background exists: "
                    + url);
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #isVisible(java.net.URL)
     */
    @Override
	public boolean isVisible(URL url) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        final IlvManagerLayer layer = getBackgroundLayer(url);
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            // Only the main layer's visibility is reported, even though setVisible also changes
            // the extra layers.
            return manager.isVisible(layer.getIndex());
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport
     * #setVisible(java.net.URL, boolean)
     */
    @Override
	public void setVisible(URL url, boolean b) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        final IlvManagerLayer layer = getBackgroundLayer(url);
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            // Applies the same flag to the main layer and then to each extra layer, so the whole
            // background shows or hides together.
            manager.setVisible(layer.getIndex(), b, true);
            final IlvNamedProperty prop = layer.getNamedProperty(
                    "IlpBackground.extraLayers");
            if (prop != null) {
                final IlvManagerLayer[] extraLayers =
                    (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop)
                        .getValue();
                if (extraLayers != null) {
                    for (int j = extraLayers.length - 1; j >= 0; --j) {
                        manager.setVisible(extraLayers[j].getIndex(), b, true);
                    }
                }
            }
        }
    }

    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport#reload
     * (java.net.URL)
     */
    @Override
	public void reload(URL url) {
        if (url == null) {
            throw new IllegalArgumentException("null URL");
        }
        final BackgroundAndLayer bl = (BackgroundAndLayer) backgroundLayers
                .get(url);
        // Only URLs currently recorded can be reloaded; others throw before any lock is taken.
        if (bl == null) {
            throw new IllegalArgumentException("no such background exists: "
                    + url);
        }
        IlvManagerLayer layer = bl.layer;
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            boolean failed = false;
            manager.initReDraws();
            try {
                // The old index is kept so the new layer goes back to the same stacking position
                // after the old main and extra layers are removed.
                final int index = layer.getIndex();
                manager.removeLayer(index, true);

                final IlvNamedProperty prop1 = layer
                        .getNamedProperty("IlpBackground.extraLayers");
                if (prop1 != null) {
                    final IlvManagerLayer[] extraLayers =
                        (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop1)
                            .getValue();
                    if (extraLayers != null) {
                        for (int j = extraLayers.length - 1; j >= 0; --j) {
                            manager.removeLayer(extraLayers[j].getIndex(), true);
                        }
                    }
                }

                // The same background object is reused, so a new layer is made without asking a
                // factory again.
                layer = bl.background.createLayer(view, url);
                manager.addLayer(layer, index);
                manager.setSelectable(index, false);
                try {
                    bl.background.fillLayer(view, url, layer);

                    // Non-selectable extra layers.
                    final IlvNamedProperty prop2 = layer
                            .getNamedProperty(
                                           "IlpBackground.extraLayers");
                    if (prop2 != null) {
                        final IlvManagerLayer[] extraLayers =
                            (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop2)
                                .getValue();
                        if (extraLayers != null) {
                            for (int j = extraLayers.length - 1; j >= 0; --j) {
                                manager.setSelectable(extraLayers[j].getIndex(),
                                                      false);
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.WARNING,
                        "Could not reload background with URL {0} using {1}",
                        new Object[] {url, bl.background});
                    // On a fill failure the new layer and any declared extra layers are removed,
                    // so the URL ends up with no layers in the manager.
                    manager.removeLayer(index, true);
                    final IlvNamedProperty prop2 = layer
                            .getNamedProperty(
                                           "IlpBackground.extraLayers");
                    if (prop2 != null) {
                        final IlvManagerLayer[] extraLayers =
                            (IlvManagerLayer[]) ((IlvSingleValueNamedProperty) prop2)
                                .getValue();
                        if (extraLayers != null) {
                            for (int j = extraLayers.length - 1; j >= 0; --j) {
                                manager.removeLayer(extraLayers[j].getIndex(),
                                                    true);
                            }
                        }
                    }
                    failed = true;
                }
            } finally {
                manager.reDrawViews();
            }

            // Failure removes the URL from the map entirely, so getBackgroundLayer and reload
            // throw for it afterwards; it has to be added again to come back.
            if (failed) {
                // Simply remove the URL from the backgrounds URLs.
                backgroundLayers.remove(url);
            } else {
                // Update the layer reference.
                bl.layer = layer;
            }
        }
    }
    /* (non-Javadoc)
     * @see ilog.cpl.graphic.views.background.IlpBackgroundSupport#
     * reloadAllBackgrounds()
     */
    @Override
	public void reloadAllBackgrounds() {
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            manager.initReDraws();
            try {
                // Iterates over a copy because a failed reload removes its URL from the map, and
                // that removal would otherwise disturb the live key view during iteration.
                for (Iterator i = new ArrayList(backgroundURLs).iterator(); i.hasNext();) {
                    final URL url = (URL) i.next();
                    reload(url);
                }
            } finally {
                manager.reDrawViews();
            }
        }
    }

    public void addBackground(URL url) {
        addBackgroundURL(url);
    }

    /**
     * Unlike getBackgroundURLs this returns a snapshot, so later adds and removes do not show in
     * the returned list.
     */
    public List getBackgrounds() {
        final ArrayList newList = new ArrayList(backgroundURLs);
        return Collections.unmodifiableList(newList);
    }

    public void reloadBackground(URL url) {
        reload(url);
    }

    public void removeBackground(URL url) {
        removeBackgroundURL(url);
    }

    /**
     * A null view detaches; any other view goes through attach, which does nothing if that view is
     * already attached.
     */
    public void setView(IlpViewsView theView) {
        if (theView == null) {
            detach();
        } else {
            attach(theView);
        }
    }

    /**
     * These methods of the broader background-support contract throw
     * UnsupportedOperationException; factories must instead be handled through
     * registerBackgroundType, which uses this package's factory type.
     */
    public ilog.cpl.graph.background.IlpBackgroundFactory getBackgroundFactory(
            String extension) {
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    public void registerBackgroundFactory(String extension,
                                      ilog.cpl.graph.background.IlpBackgroundFactory factory) {
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    public void removeBackgrounds() {
        removeAllBackgroundURLs();
    }

    /**
     * Each element must be a URL, or a ClassCastException stops the loop with earlier elements
     * already loaded; the URLs go to the top in list order.
     */
    public void addBackgrounds(List backgrounds) {
        final IlvManager manager = getManager();
        synchronized (manager.getTreeLock()) {
            manager.initReDraws();
            try {
                for (int i = 0; i < backgrounds.size(); i++) {
                     addBackgroundURL((URL) backgrounds.get(i));
                }
            } finally {
                manager.reDrawViews();
            }
        }
    }

    public ilog.cpl.graph.background.IlpBackground getBackgroundInstance(URL url) {
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    public void reloadBackgrounds() {
        reloadAllBackgrounds();
    }

    /**
     * Insertion at a chosen index is not offered; every add goes above the highest background
     * already recorded.
     */
    public void addBackground(URL url , int index) {
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    public void addBackground(URL url , ilog.cpl.graph.background.IlpBackground background ,
                              int index) {
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    /**
     * Listener registration throws, so no background events are delivered through this class.
     */
    public void addBackgroundListener(IlpBackgroundListener listener){
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    public void removeBackgroundListener(IlpBackgroundListener listener){
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }

    /**
     * Reordering throws UnsupportedOperationException rather than the declared checked exception;
     * the order can only be changed by removing URLs and adding them again.
     */
    public void moveBackground(URL u ,
                               int index) throws IlpBackgroundHandlingException {
        throw new java.lang.UnsupportedOperationException(
                "This method should not be called as it is not supported");
    }
}
