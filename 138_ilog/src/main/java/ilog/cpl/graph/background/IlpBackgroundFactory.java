package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

/**
 * Builds a background for a URL; it throws when no background can be built.
 */
public interface IlpBackgroundFactory {
    /**
     * Creates a background base on <code>fileURL</code>
     * 
     * @param view
     * @param fileURL
     * @return
     * @throws IlpBackgroundHandlingException
     */
    public IlpBackground createBackground(IlpViewsView view, URL fileURL)
            throws IlpBackgroundHandlingException;

}
