package ilog.cpl.graph.background;

import ilog.cpl.graph.background.event.IlpBackgroundListener;
import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;
import java.util.List;

/**
 * Manages the backgrounds of one view: adds, removes, reloads and moves them by URL, places layers
 * at a manager index where one is given, keeps a registry of factories by name, and notifies
 * background listeners. Every method that changes backgrounds or the view can throw
 * IlpBackgroundHandlingException.
 */
public interface IlpBackgroundSupport {
    /**
     * This method creates the right background support and add it to the view
     * 
     * @param fileURL
     * @throws IlpBackgroundHandlingException
     */
    public void addBackground(URL fileURL)
            throws IlpBackgroundHandlingException;

    /**
     * This method creates the right background support and add it to the view.
     * 
     * @param fileURL
     * @param index
     *            <code>index</code> is the position of the first layer of the data source in the internal manager
     * @throws IlpBackgroundHandlingException
     */
    public void addBackground(URL fileURL, int index)
            throws IlpBackgroundHandlingException;

    /**
     * This method creates the right background support and add it to the view.
     * This method is helpful especially to programmatically build a background
     * based on:
     * <ul>
     * <li>an URL : <code>fileURL</code>
     * <li>an already built background <code>background</code>
     * </ul>
     * 
     * @param fileURL
     *            an URL to identify a particular background
     * @param background
     *            an already built background
     * @param index
     *            the position of the first layer of the data source in the
     *            internal manager
     * 
     * @throws IlpBackgroundHandlingException
     */
    public void addBackground(URL fileURL, IlpBackground background, int index)
            throws IlpBackgroundHandlingException;

    /**
     * This method removes a background
     * 
     * @param fileURL
     */
    public void removeBackground(URL fileURL)
            throws IlpBackgroundHandlingException;

    /**
     * This method removes backgrounds
     */
    public void removeBackgrounds() throws IlpBackgroundHandlingException;

    /**
     * This method reloads a IlpBackground
     * 
     * @param fileURL
     * @throws IlpBackgroundHandlingException
     */
    public void reloadBackground(URL fileURL)
            throws IlpBackgroundHandlingException;

    /**
     * This method reloads all IlpBackground
     * 
     * @throws IlpBackgroundHandlingException
     */
    public void reloadBackgrounds() throws IlpBackgroundHandlingException;

    /**
     * This method gets a backgrounds
     * 
     * @return a background list
     */
    public List getBackgrounds();

    /**
     * This method adds a list of background.
     * 
     * @param backgrounds
     *            list
     */
    public void addBackgrounds(List backgrounds)
            throws IlpBackgroundHandlingException;

    /**
     * This method returns a background item according to the URL
     * 
     * @param backgroundURL
     * @return the background
     */
    public IlpBackground getBackgroundInstance(URL backgroundURL)
            throws IlpBackgroundHandlingException;

    /**
     * This method set the View
     * 
     * @param view
     */
    public void setView(IlpViewsView view)
            throws IlpBackgroundHandlingException;

    /**
     * This method get the View
     * 
     * @return IlpViewsView
     */
    public IlpViewsView getView();

    /**
     * This method gets a background factory based on its name
     * 
     * @param name
     * @return the factory
     */
    public IlpBackgroundFactory getBackgroundFactory(String name);

    /**
     * This method is used to register a {@link IlpBackgroundFactory} in the
     * factory registry
     * 
     * @throws IlpBackgroundHandlingException
     */
    public void registerBackgroundFactory(String name,
            IlpBackgroundFactory factory)
            throws IlpBackgroundHandlingException;

    /**
     * This method adds a listener
     * 
     * @param listener
     */
    public void addBackgroundListener(IlpBackgroundListener listener);

    /**
     * This method removes a listener
     * 
     * @param listener
     */
    public void removeBackgroundListener(IlpBackgroundListener listener);

    /**
     * This method moves the specified background to a new index.
     * 
     * @throws IlpBackgroundHandlingException
     */
    public void moveBackground(URL backgroundURL, int newIndex)
            throws IlpBackgroundHandlingException;
}
