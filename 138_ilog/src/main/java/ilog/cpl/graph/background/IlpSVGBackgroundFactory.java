package ilog.cpl.graph.background;

import ilog.cpl.graphic.views.IlpViewsView;

import java.net.URL;

/**
 * An implementation of {@link IlpBackgroundFactory} that creates SVG
 * backgrounds, i.e. backgrounds that are made of full SVG resources loaded in a
 * layer.
 *
 * @see IlpSVGZBackgroundFactory
 * @see IlpBackgroundSupport
 */
public class IlpSVGBackgroundFactory implements IlpBackgroundFactory {

    /**
     * Creates an SVG background.
     */
    public IlpBackground createBackground(IlpViewsView view, URL url)
            throws IlpBackgroundHandlingException {
        // Ignores view and url; each call returns a new instance.
        return new IlpSVGBackground();
    }

}
