package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

/**
 * An implementation of {@link IlpBackgroundFactory} that creates shape
 * backgrounds, i.e. backgrounds that are made of shape data sources.
 * <p>
 * The URL must point to a file or resource to load.
 * </p>
 * 
 * @see IlpBackgroundSupport
 * @see IlpShapeBackground
 * @see IlpXMLBackgroundFactory
 */
public class IlpShapeBackgroundFactory implements IlpBackgroundFactory {

    public IlpBackground createBackground(IlpViewsView view, URL url)
            throws IlpBackgroundHandlingException {
        // Ignores view and url; each call returns a new instance.
        return new IlpShapeBackground();
    }

}
