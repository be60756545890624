/*
 * Implements the common part of a background: named properties kept in a map, plus the ordered
 * list of manager layers the background owns. Callers see both only through read-only views, while
 * subclasses change the layer list through the protected helpers or the protected field. Every
 * property write goes through setProperty, which removes the entry on null and fires a change
 * event with the old and new values; the typed getters and setters are thin wrappers over it.
 * create passes the current layers to the background utilities for integration, so subclasses fill
 * the list before calling super.create.
 */
package ilog.cpl.graph.background;

import ilog.cpl.graph.background.internal.IlpBackgroundUtilities;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;
import ilog.views.IlvManagerView;
import ilog.views.util.IlvBatchable;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class IlpAbstractBackground implements IlpBackground,
        IlvBatchable {
    /**
     * Fires an event for each setProperty call; the defaults set in the constructor fire before
     * any listener can be attached.
     */
    private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
            this);

    /**
     * Backing store for properties; a cleared property is absent rather than mapped to null,
     * because setProperty removes the entry on null.
     */
    private Map propertyMap;

    /**
     * Read-only view over propertyMap, so it reflects later changes without being rebuilt.
     */
    private Map unmodifiableProperties;

    /**
     * Layers owned by this background, in order; subclasses mutate it directly, while callers only
     * get unmodifiableManagerLayers.
     */
    protected List managerLayers;

    private List unmodifiableManagerLayers;

    static final String BATCHING_PROPERTY = "batching";

    /**
     * Creates the background and initializes its default properties.
     */
    public IlpAbstractBackground() {
        propertyMap = new HashMap();
        unmodifiableProperties = Collections.unmodifiableMap(propertyMap);
        managerLayers = new ArrayList();
        unmodifiableManagerLayers = Collections.unmodifiableList(managerLayers);
        // Runs after both collections exist, since setProperty reads and writes propertyMap.
        initDefaultProperties();
    }

    /**
     * This method properly integrates the IlvManagerLayers handled by this
     * background. To get this IlvManagerLayer, use
     * {@link IlpAbstractBackground#getManagerLayers()} or
     * {@link IlpAbstractBackground#getManagerLayer(int)}. Any subclass that
     * overrides this method must call <code>super.create(...)</code> at its
     * end.
     */
    public void create(IlvManager manager, int index, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        IlpBackgroundUtilities.handleLayersIntegrationLogistics(this,
                getManagerLayers(), manager, view);
    }

    public void dispose(IlvManager manager, IlpViewsView view)
            throws IlpBackgroundHandlingException {
        // Assumes the view's manager view is an IlvManagerView; any other type fails the cast.
        IlvManagerView mView = (IlvManagerView) view.getManagerView();

        // Holding the manager's tree lock makes the invalidation, the removals and the clearing of
        // the list one step for other code that uses the same lock.
        synchronized (manager.getTreeLock()) {
            for (Iterator iter = getManagerLayers().iterator(); iter.hasNext();) {
                IlvManagerLayer mlayer = (IlvManagerLayer) iter.next();
                // Invalidates the area the layer covers, in view coordinates, before the layer is
                // removed, so the view repaints the region where it was drawn.
                mView.invalidateRect(mlayer.computeBBox(mView.getTransformer()));

                // Removes the layer only if the manager still holds this exact layer at its
                // recorded index; for example, if the layer reports index 3 but slot 3 holds
                // another layer, the manager is left untouched.
                if (mlayer.getIndex() <= manager.getLayersCount()
                        && manager.getManagerLayer(mlayer.getIndex()) == mlayer) {
                    manager.removeLayer(mlayer.getIndex(), true);
                }
            }
            // The list is emptied even for layers that were skipped above, so the background no
            // longer owns any of them.
            managerLayers.clear();
        }

    }

    public List getManagerLayers() {
        return unmodifiableManagerLayers;
    }

    public int getManagerLayersCount() {
        return getManagerLayers().size();
    }

    public IlvManagerLayer getManagerLayer(int index)
            throws IllegalArgumentException {
        return (IlvManagerLayer) getManagerLayers().get(index);
    }

    public void setProperty(String name, Object value) {
        // Read first so the event carries the previous value.
        Object old = getProperty(name);
        // Null removes the entry, so getProperty then returns null and the boolean getters fall
        // back to false.
        if (value == null) {
            value = null;
            propertyMap.remove(name);
        } else {
            propertyMap.put(name, value);
        }
        // PropertyChangeSupport delivers no event when the old and new values are equal and
        // non-null.
        propertyChangeSupport.firePropertyChange(name, old, value);
    }

    public Object getProperty(String name) {
        return getProperties().get(name);
    }

    public Map getProperties() {
        return unmodifiableProperties;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void setVisible(boolean visible) {
        setProperty(IlpBackground.VISIBLE_PROPERTY,
                (visible) ? Boolean.TRUE : Boolean.FALSE);
    }

    public boolean isVisible() {
        // A missing entry reads as false; after setProperty(VISIBLE_PROPERTY, null), isVisible
        // returns false even though the default is true.
        Boolean visible = (Boolean) getProperty(IlpBackground.VISIBLE_PROPERTY);
        boolean result = false;
        if (visible != null) {
            result = visible.booleanValue();
        }
        return result;
    }

    public boolean isThreaded() {
        Boolean threaded = (Boolean) getProperty(IlpBackground.THREADED_PROPERTY);
        boolean result = false;
        if (threaded != null) {
            result = threaded.booleanValue();
        }
        return result;
    }

    public void setThreaded(boolean threaded) {
        setProperty(IlpBackground.THREADED_PROPERTY,
                (threaded) ? Boolean.TRUE : Boolean.FALSE);
    }

    public boolean isLoadOnDemand() {
        Boolean loadOnDemand = (Boolean) getProperty(IlpBackground.LOAD_ON_DEMAND_PROPERTY);
        boolean result = false;
        if (loadOnDemand != null) {
            result = loadOnDemand.booleanValue();
        }
        return result;
    }

    public void setLoadOnDemand(boolean loadOnDemand) {
        setProperty(IlpBackground.LOAD_ON_DEMAND_PROPERTY,
                (loadOnDemand) ? Boolean.TRUE : Boolean.FALSE);
    }

    public String getUrl() {
        return (String) getProperty(IlpBackground.URL_PROPERTY);
    }

    public void setUrl(String url) {
        setProperty(IlpBackground.URL_PROPERTY, url);
    }

    public void startBatch() {
        // Only toggles the batching property; any batching behaviour comes from listeners reacting
        // to the change.
        setProperty(BATCHING_PROPERTY, Boolean.TRUE);
    }

    public void endBatch() {
        setProperty(BATCHING_PROPERTY, Boolean.FALSE);
    }

    /**
     * These helpers change the backing list directly and fire no event.
     */
    protected void addLayers(List layers) {
        managerLayers.addAll(layers);
    }

    protected void removeLayers(List layers) {
        managerLayers.removeAll(layers);
    }

    protected void addLayer(IlvManagerLayer layer) {
        managerLayers.add(layer);
    }

    protected void removeLayer(IlvManagerLayer layer) {
        managerLayers.remove(layer);
    }

    private void initDefaultProperties() {
        setProperty(IlpBackground.LOAD_ON_DEMAND_PROPERTY, Boolean.FALSE);
        setProperty(IlpBackground.THREADED_PROPERTY, Boolean.FALSE);
        setProperty(IlpBackground.VISIBLE_PROPERTY, Boolean.TRUE);
        // Null removes the entry, so getUrl returns null until a URL is set.
        setProperty(IlpBackground.URL_PROPERTY, null);
    }
}
