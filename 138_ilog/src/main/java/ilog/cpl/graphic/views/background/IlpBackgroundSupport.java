package ilog.cpl.graphic.views.background;

import ilog.cpl.graphic.views.IlpViewsView;
import ilog.views.IlvManagerLayer;

import java.net.URL;
import java.util.Collection;

/**
 * The background support interface for CPL graphic.
 */
public interface IlpBackgroundSupport
    extends ilog.cpl.graph.background.IlpBackgroundSupport {

    /**
     * Attach the IlpBackgroundSupport to the IlpViewsView.
     * @param view the IlpViewsView
     */
    public void attach(IlpViewsView view);

    /**
     * Detach the IlpBackgroundSupport from the IlpViewsView.
     */
    public void detach();

    /**
     * Creates a IlpBackground that can load the file specified by url.
     * @param url the URL
     * @return the IlpBackground that can handle the file
     */
    public IlpBackground createBackground(URL url);

    /**
     * Adds the url as a background. Be aware that this method is not concurrent
     * safe. You must lock the underlying IlvManager. Obtain it with the
     * getManager method.
     * @param url the URL
     */
    public void addBackgroundURL(URL url);

    /**
     * Adds the <code>url</code> as a background that can be handled by
     * <code>background</code>. Be aware that this method is not concurrent
     * safe. You must lock the underlying IlvManager. Obtain it with the
     * getManager method.
     * @param url the URL
     * @param background the background that can load the URL
     */
    public void addBackgroundURL(URL url, IlpBackground background);

    /**
     * Removes <code>url</code> from the backgrounds. Be aware that this method
     * is not concurrent safe. You must lock the underlying IlvManager. Obtain
     * it with the getManager method.
     * @param url the URL
     */
    public void removeBackgroundURL(URL url);

    /**
     * Removes all the backgrounds specified with addBackgroundURL. Be aware
     * that this method is not concurrent safe. You must lock the underlying
     * IlvManager. Obtain it with the getManager method.
     */
    public void removeAllBackgroundURLs();

    /**
     * Returns the list of backgrounds that have already been added.
     * For all URLs in the list, the layer returned by getBackgroundLayer is
     * different from null.
     * @return the list of backgrounds.
     */
    public Collection getBackgroundURLs();

    /**
     * Remove all background URLs and add the array of new ones. Be aware that
     * this method is not concurrent safe. You must lock the underlying
     * IlvManager. Obtain it with the getManager method.
     * This is a simple convenient method using removeAllBackgroundURLs and
     * addBackgroundURL.
     * @param urls the new list of backgrounds.
     */
    public void setBackgroundURLs(URL[] urls);

    /**
     * Returns the layer used by the background. Throws an
     * IllegalArgumentException if the URL used to load the background has not
     * been added using addBackgroundURL.
     * @param url the URL
     * @return the corresponding layer.
     */
    public IlvManagerLayer getBackgroundLayer(URL url);

    /**
     * Is the background layer used to load url visible ? Throws an
     * IllegalArgumentException is url has not been added with addBackgroundURL.
     * @param url the URL
     * @return true if it is visible, false otherwise
     */
    public boolean isVisible(URL url);

    /**
     * Set the background layer used to load url visible. Throws an
     * IllegalArgumentException is url has not been added with addBackgroundURL.
     * @param url the URL
     * @param b true to be visible, false otherwise
     */
    public void setVisible(URL url, boolean b);

    /**
     * Reload a background. Extract the layer with getBackgroundLayer and mark
     * it dirty if you just want to update the background
     * @param url the URL
     */
    public void reload(URL url);

    /**
     * Reload all the backgrounds.
     * @see #reload(URL)
     */
    public void reloadAllBackgrounds();
}
