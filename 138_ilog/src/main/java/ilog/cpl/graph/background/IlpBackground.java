package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManager;
import ilog.views.IlvManagerLayer;

import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * A background defines and handles a list of {@link IlvManagerLayer}s to be
 * drawn and or used at rendering time.
 */
public interface IlpBackground {
    /**
     * Property ID used to toggle a background layers visibility.
     */
    public static final String VISIBLE_PROPERTY = "visible";

    /**
     * Property ID used to enable/disable background loading with a separate
     * thread.
     */
    public static final String THREADED_PROPERTY = "threaded";

    /**
     * Property ID used to know whether a background will be loaded on demand
     * only.
     */
    public static final String LOAD_ON_DEMAND_PROPERTY = "loadOnDemand";

    /**
     * Property ID used to store the background layer URL.
     */
    public static final String URL_PROPERTY = "url";

    /**
     * This method is called during background loading.
     * 
     * It is not recommended to call this method, except if you are sure about
     * what you are doing.
     * 
     * This method is responsible for the integration of the
     * {@link IlvManagerLayer}s of this background into the
     * {@link IlvManager}.
     * 
     * @throws IlpBackgroundHandlingException
     *             if the background cannot be created
     */
    public void create(IlvManager manager, int index, IlpViewsView view)
            throws IlpBackgroundHandlingException;

    /**
     * This method disposes of the layers used by this background.
     * 
     * It is not recommended to call this method, except if you are sure about
     * what you are doing.
     * 
     * @throws IlpBackgroundHandlingException
     *             if the background cannot be disposed
     */
    public void dispose(IlvManager manager, IlpViewsView view)
            throws IlpBackgroundHandlingException;

    /**
     * Returns the {@link IlvManagerLayer}s corresponding to this background.
     * 
     * @return the {@link IlvManagerLayer}s corresponding to the background.
     */
    public List getManagerLayers();

    /**
     * Returns the number of the {@link IlvManagerLayer}s corresponding to the
     * background.
     * 
     * @return the number of the {@link IlvManagerLayer}s corresponding to the
     *         background.
     */
    public int getManagerLayersCount();

    /**
     * Returns the {@link IlvManagerLayer} corresponding to this background
     * having the specified index.
     * 
     * @param index
     *            the index of the {@link IlvManagerLayer} to be returned
     * @return the {@link IlvManagerLayer} at the index <code>index</code>
     *         corresponding to the background.
     */
    public IlvManagerLayer getManagerLayer(int index)
            throws IllegalArgumentException;

    /**
     * Sets a property.
     */
    public void setProperty(String name, Object value);

    /**
     * Gets a property by its name.
     */
    public Object getProperty(String name);

    /**
     * Adds a listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);

    /**
     * Removes a listener
     */
    public void removePropertyChangeListener(PropertyChangeListener listener);

}
