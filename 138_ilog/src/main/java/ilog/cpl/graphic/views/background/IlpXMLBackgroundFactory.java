/*
 * Builds a background from an XML description: the reader parses the file at the given URL into a
 * configuration, and the configuration's optional url property is resolved against that file's
 * URL. With neither class name nor type, the view's background support, which must be the class in
 * this package, creates the background from the resolved URL. Otherwise the class is instantiated
 * through the configuration, with the resolved URL as its url property. When a resolved URL
 * exists, the result is wrapped so that layer creation and filling use it, and failures end in a
 * FINE log entry and a null return.
 */
package ilog.cpl.graphic.views.background;

import ilog.cpl.graph.background.IlpBackgroundProvider;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.graphic.views.IlpViewsView;
import ilog.cpl.graphic.views.config.internal.IlpBackgroundConfiguration;
import ilog.cpl.graphic.views.config.internal.IlpBackgroundReader;
import ilog.cpl.graphic.views.config.internal.IlpBeanConfiguration;
import ilog.views.IlvManagerLayer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

/**
 * This implementation uses a {@link IlpBackgroundReader} to read the XML
 * message to create background instances.
 * 
 */
public class IlpXMLBackgroundFactory implements IlpBackgroundFactory {

  /*
   * (non-Javadoc)
   * 
   * @see ilog.cpl.graph.background.IlpBackgroundFactory#
   * createBackground(ilog.cpl.graphic.views.IlpViewsView, java.net.URL)
   */
  public IlpBackground createBackground(final IlpViewsView view, final URL url) {
    IlpBackgroundConfiguration bgConfiguration = 
      new IlpBackgroundReader(url, view.getContext()).parse();
    if (bgConfiguration != null) {
      // if no type/class is specified, we redirect the file to the
      // default implementation
      String bgSrc = bgConfiguration.getProperty("url");
      URL bgurl = null;
      IlpBackground background = null;
      if (bgSrc != null) {
        try {
          bgurl = new URL(url, bgSrc);
        } catch (MalformedURLException e) {
          e.printStackTrace();
        }
      }
      if (bgConfiguration.getClassName() == null
          && bgConfiguration.getType() == null) {
        ilog.cpl.graph.background.IlpBackgroundSupport graphController =
            view instanceof IlpBackgroundProvider ? ((IlpBackgroundProvider) view)
                .getBackgroundSupport()
                : null;
        // A view that is not a background provider yields null here, which also fails this check
        // and throws.
        if (!(graphController instanceof IlpBackgroundSupport)) {
          throw new IllegalStateException(
              "Improper IlpBackgroundSupport type being used");
        }

        IlpBackgroundSupport backgroundSupport =
            (IlpBackgroundSupport) graphController;
        if (backgroundSupport != null && bgurl != null) {
          background = backgroundSupport.createBackground(bgurl);
        }
      } else {
        // the type or class is specified, we instantiate the proper class
        String bgClass = bgConfiguration.getClassName();
        if (bgClass == null) {
          // A type T becomes the class ilog.cpl.graphic.views.background.IlpTBackground, and it is
          // stored back on the configuration so that createInstance uses it.
          bgClass =
            "ilog.cpl.graphic.views.background.Ilp" //$NON-NLS-1$
                + bgConfiguration.getType() + "Background"; //$NON-NLS-1$
          bgConfiguration.setClassName(bgClass);
        }
        List args = null;
        if (bgurl != null) {
          args =
              Collections
              .singletonList(new IlpBeanConfiguration.PropertySetting(
                  "url", bgurl.toString())); //$NON-NLS-1$
        }
        background =
            (IlpBackground) bgConfiguration
            .createInstance(view.getContext(), args);
      }

      if (background != null) {
        if (bgurl != null) {
          final IlpBackground bg = background;
          final URL loc = bgurl;
          // the URL arguments is modified, we return a wrapper
          return new IlpBackground() {
            public IlvManagerLayer createLayer(final IlpViewsView view1,
                final URL url1) {
              return bg.createLayer(view1, loc);
            }

            public void fillLayer(final IlpViewsView view1, final URL url1,
                final IlvManagerLayer layer) {
              bg.fillLayer(view1, loc, layer);
            }

          };

        } else {
          return background;
        }
      }
    }
    // Reached when parsing gives no configuration or when no background was created.
    IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(Level.FINE,
        "couldn't create background for {0}", url); //$NON-NLS-1$
    return null;
  }
}
