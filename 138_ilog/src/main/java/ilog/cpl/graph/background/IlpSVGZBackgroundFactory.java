package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

/**
 * An implementation of {@link IlpBackgroundFactory} that creates compressed SVG
 * backgrounds, i.e. backgrounds that are made from compressed SVG resources
 * loaded in a layer (inherits from {@link IlpSVGBackground}).
 *
 * @see IlpBackgroundSupport
 * @see IlpSVGBackgroundFactory
 */
public class IlpSVGZBackgroundFactory implements IlpBackgroundFactory {

    /**
     * Creates an SVGZ background.
     */
    public IlpBackground createBackground(IlpViewsView view, URL url)
            throws IlpBackgroundHandlingException {
        // Ignores view and url; each call returns a new instance.
        return new IlpSVGZBackground();
    }

}
