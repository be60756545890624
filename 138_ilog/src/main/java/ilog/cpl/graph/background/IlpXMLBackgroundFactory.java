package ilog.cpl.graph.background;

import ilog.cpl.graph.background.internal.IlpDelegateBackground;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.config.internal.IlpBackgroundConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpBackgroundReader;
import ilog.cpl.graphic.views.config.internal.IlpBeanConfiguration;
import ilog.cpl.service.internal.IlpURLUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

/**
 * An implementation of {@link IlpBackgroundFactory} that creates XML
 * configuration backgrounds.
 * <p>
 * This class reads an XML file representing a background, creates
 * its content using an internal {@link IlpBackgroundReader} and returns the
 * result.
 * </p>
 * <p>
 * See {@link #createBackground(ilog.cpl.graphic.views.IlpViewsView, URL)}
 * for information about specific properties of background definitions.
 * </p>
 * 
 * @see IlpBackgroundSupport
 */
public class IlpXMLBackgroundFactory implements IlpBackgroundFactory {
    /**
     * Creates a background from an XML file.
     * <p>
     * The XML file may specify the class name or the type of the background,
     * in which case the background is created from that configuration; a
     * "url" property is resolved against the URL of the XML file.
     * </p>
     * <p>
     * The XML file may also contain only a reference to an actual SVG or shape
     * file, in which case the background is created by the factory that the
     * view's background support provides for the extension of that file, for
     * example a standard {@link IlpSVGBackground} or {@link IlpShapeBackground}.
     * <p/>
     */
    public IlpBackground createBackground(IlpViewsView view, URL url)
            throws IlpBackgroundHandlingException {
        // parse() may return null. The code then skips to the final exception.
        IlpBackgroundConfiguration bgConf = new IlpBackgroundReader(url, view
                .getContext()).parse();
        if (bgConf != null) {
            URL actualURL = null;
            // Resolved against the XML file's own URL. For example, "world.svg" in
            // file:/maps/bg.xml gives file:/maps/world.svg.
            String hrefAttribute = bgConf.getProperty("url");
            if (hrefAttribute != null) {
                try {
                    actualURL = new URL(url, hrefAttribute);
                } catch (MalformedURLException e) {
                    // A malformed value leaves actualURL null, so processing goes on as if no
                    // "url" were given.
                    e.printStackTrace();
                }
            }
            IlpBackground result = null;
            // With neither class nor type, the view's background support picks a factory by the
            // referenced file's extension. The result stays null unless the view is an
            // IlpBackgroundProvider and a URL was resolved.
            if (bgConf.getClassName() == null && bgConf.getType() == null) {
                IlpBackgroundSupport supporter = (view instanceof IlpBackgroundProvider ? ((IlpBackgroundProvider) view)
                        .getBackgroundSupport()
                        : null);
                result = (supporter != null && actualURL != null) ? supporter
                        .getBackgroundFactory(IlpURLUtil.getExtension(actualURL)).createBackground(
                                view, actualURL) : null;
                  
            } else {
                // For example, type "SVG" gives ilog.cpl.graph.background.IlpSVGBackground.
                if (bgConf.getClassName() == null) {
                    // only the type is specified: derive the class name
                    // from it
                    bgConf.setClassName("ilog.cpl.graph.background.Ilp"
                            + bgConf.getType() + "Background");
                }
                // The resolved URL is the only property override; with no URL, null is passed.
                List<IlpBeanConfiguration.PropertySetting> properties = null;
                if (actualURL != null) {
                    properties = Collections
                            .singletonList(new IlpBeanConfiguration.PropertySetting(
                                    "url", actualURL.toString()));
                }
                result = (IlpBackground) bgConf.createInstance(view
                        .getContext(), properties);
            }
            if (result != null) {
                // Only backgrounds with a resolved URL are wrapped in an IlpDelegateBackground.
                if (actualURL != null) {
                    // Keep the resolved URL as the "url" property.
                    result.setProperty("url", actualURL.toExternalForm());
                    return new IlpDelegateBackground(result);
                }
                return result;
            }
        }
        // Reached when parsing returned null or no background was created.
        throw new IlpBackgroundHandlingException(MessageFormat.format(
                "Could not create background {0}", url));
    }
}
