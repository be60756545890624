/*
 * Holds one background definition, with a type, a class name and properties such as url, and adds
 * it to a renderer's background support. apply dispatches on the support's kind: the views-package
 * support goes through the old-API path, the graph-package one through the new-API path. Each path
 * first creates the background, either by instantiating a class named directly or derived from the
 * type, or, with neither set, from the file named by the url property. It then registers the
 * background with the support under the located URL. Deriving from the type writes the class name
 * into the inherited field, so it sticks for later calls.
 */
package ilog.cpl.graphic.views.config.internal;

import ilog.cpl.graph.background.IlpBackground;
import ilog.cpl.graph.background.IlpBackgroundFactory;
import ilog.cpl.graph.background.IlpBackgroundHandlingException;
import ilog.cpl.graph.background.IlpBackgroundSupport;
import ilog.cpl.graph.background.IlpIVLBackgroundFactory;
import ilog.cpl.graph.css.renderer.IlpBackgroundsRenderer;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.service.IlpContext;
import ilog.cpl.service.internal.IlpURLUtil;
import ilog.views.util.internal.IlvInternalError;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Iterator;

/**
 * Objects of this class store the definition of a background used by a graph.
 * 
 * 
 */
public class IlpBackgroundConfiguration extends IlpBeanConfiguration {
  protected String type;
  /**
   * Shared by all instances and incremented before use, giving file:dummy1, file:dummy2 and so on
   * for old-API backgrounds that have no url property.
   */
  private static int dummyUrlCount;

  /**
   * Constructor.
   */
  public IlpBackgroundConfiguration() {
  }

  /**
   * Gets the type of the background.
   * 
   * @return the background type
   */
  public String getType() {
    return type;
  }

  /**
   * Sets the type of the background.
   * 
   * @param type
   *          the background type, used to build the background class name
   *          when no class name is set
   */
  public void setType(String type) {
    this.type = type;
  }


  /**
   * Applies this background definition to the specified renderer.
   * 
   * @param r
   *          the renderer to configure
   */
  public void apply(IlpBackgroundsRenderer r) {
    IlpBackgroundSupport backgroundSupport = r
        .getBackgroundSupport();
    // The views-package check runs first, so a support that is an instance of both types takes the
    // old path; any other support, null included, adds nothing.
    if (backgroundSupport instanceof ilog.cpl.graphic.views.background.IlpBackgroundSupport) {
      applyViaOldBackgroundAPI(
          r,
          (ilog.cpl.graphic.views.background.IlpBackgroundSupport) backgroundSupport);
    } else if (backgroundSupport instanceof IlpBackgroundSupport) {
      applyViaNewBackgroundAPI(r, backgroundSupport);
    }
  }

  /**
   * A background without a locatable url property is created but never added, even when it came
   * from a class name. Each non-null property, url included, is copied onto the background before
   * it is added at index getBackgrounds().size(), after all existing backgrounds. An
   * IlpBackgroundHandlingException is logged as a warning and dropped.
   */
  public void applyViaNewBackgroundAPI(IlpBackgroundsRenderer r,
      IlpBackgroundSupport backgroundSupport) {
    IlpBackground bg = createNewAPIBackground(r, backgroundSupport);
    if (bg != null) {
      URL url = null;
      String ftk = getProperty("url");
      if (ftk != null) {
        url = r.getContext().getURLAccessService().getFileLocation(ftk);
      }
      if (url == null) {
        IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
            java.util.logging.Level.WARNING,
            "Could not locate a file at URL {0}", new Object[] { ftk });//$NON-NLS-1$
        return;
      }

      for (Iterator i = propertymap.keySet().iterator(); i.hasNext();) {
        String prop = (String) i.next();
        Object val = propertymap.get(prop);
        if (val != null) {
          bg.setProperty(prop, val);
        }
      }
      try {
        backgroundSupport.addBackground(url, bg, backgroundSupport
            .getBackgrounds().size());
      } catch (IlpBackgroundHandlingException e) {
        IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
            java.util.logging.Level.WARNING,
            "Could not add background {0} with this exception: {1}",//$NON-NLS-1$
            new Object[] { url, e.getLocalizedMessage() });
      }
    }
  }

  public IlpBackground createNewAPIBackground(IlpBackgroundsRenderer r,
      IlpBackgroundSupport backgroundSupport) {
    IlpContext context = r.getContext();
    // A class name or type takes priority over the url property; only when both are null is the
    // file read through a factory.
    if (classname != null || type != null) {
      IlpBackground bg = null;
      if (classname == null) {
        // For a type T this names ilog.cpl.graph.background.IlpTBackground, a different package
        // from the one the old-API path derives.
        classname =
          "ilog.cpl.graph.background.Ilp" + type + "Background"; //$NON-NLS-1$ //$NON-NLS-2$
      }

      bg = (IlpBackground) createInstance(context);

      if (bg == null) {
        IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
            java.util.logging.Level.WARNING,
            "Could not instantiate a background of type {0}",//$NON-NLS-1$
            new Object[] { classname });
      }

      return bg;
    } else if (backgroundSupport != null) {
      String ftk = getProperty("url");
      if (ftk != null) {
        URL url = context.getURLAccessService().getFileLocation(ftk);
        if (url != null) {
          // The factory is chosen by the file's extension as returned by IlpURLUtil.getExtension.
          IlpBackgroundFactory factory =
            backgroundSupport.getBackgroundFactory(IlpURLUtil
                .getExtension(url));
          try {
            // The map-themed attempt returns null unless it applies, and only then does the plain
            // factory call run.
            IlpBackground bg = createMapThemedBackground(ftk, url, factory,
                backgroundSupport);
            if (bg != null) {
              return bg;
            }
            return factory.createBackground(backgroundSupport.getView(), url);
          } catch (IlpBackgroundHandlingException e) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config
            .log(java.util.logging.Level.SEVERE
                ,
                "Could not create background {0} with this exception: {1}",//$NON-NLS-1$
                new Object[] { url, e.getLocalizedMessage() });
            // Creation errors from either attempt are logged at SEVERE and turn into a null
            // result, so the caller adds nothing.
            return null;
          }
        } else {
          if (IlpGraphicLoggers.ilog_cpl_graphic_views_config
              .isLoggable(java.util.logging.Level.WARNING)) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
                java.util.logging.Level.WARNING,
                "Could not instantiate a background: file {0} not found",//$NON-NLS-1$
                new Object[] { ftk });
          }
        }
      }
    }

    return null;
  }

  /**
   * Applies only to names of type ivl or ilv whose mapThemed property is Boolean.TRUE; otherwise
   * it returns null so that the caller falls back to the factory's default creation.
   */
  private IlpBackground createMapThemedBackground(String fileName, URL url,
      IlpBackgroundFactory factory, IlpBackgroundSupport backgroundSupport)
      throws IlpBackgroundHandlingException {
    if (IlpURLUtil.isOfType(fileName, "ivl")
        || IlpURLUtil.isOfType(fileName, "ilv")) { //$NON-NLS-1$
      String mode = null;
      try {
        Boolean isMapThemed = (Boolean) propertymap.get("mapThemed");
        if (isMapThemed == null || !isMapThemed) {
          return null;
        }
        // An IVL factory is switched to MAP_CREATION_MODE for this one call; the finally block
        // puts the previous mode back even when creation fails, so later backgrounds from the
        // factory use the previous mode.
        if (factory instanceof IlpIVLBackgroundFactory) {
          IlpIVLBackgroundFactory ivlFactory = (IlpIVLBackgroundFactory) factory;
          mode = ivlFactory.getCreationMode();
          ivlFactory.setCreationMode("MAP_CREATION_MODE");
        }
        return factory.createBackground(backgroundSupport
            .getView(), url);
      } catch (Exception e) {
        // Any failure, including a mapThemed value that is not a Boolean, is wrapped together with
        // the URL and its message.
        throw new IlpBackgroundHandlingException(MessageFormat.format(
            "Could not create background for URL {0} with this exception:\n{1}",//$NON-NLS-1$
            url, e.getLocalizedMessage()), e);
      } finally {
        if (mode != null && factory instanceof IlpIVLBackgroundFactory) {
          ((IlpIVLBackgroundFactory) factory).setCreationMode(mode);
        }
      }
    }
    return null;
  }

  public void applyViaOldBackgroundAPI(IlpBackgroundsRenderer r,
      ilog.cpl.graphic.views.background.IlpBackgroundSupport backgroundSupport) {
    ilog.cpl.graphic.views.background.IlpBackground bg = createOldAPIBackground(
        r, backgroundSupport);
    if (bg != null) {
      URL url = null;
      String ftk = getProperty("url");
      if (ftk != null) {
        url = r.getContext().getURLAccessService().getFileLocation(ftk);
        // A url property that cannot be located aborts the add; only a missing property falls
        // through to a dummy URL.
        if (url == null) {
          if (IlpGraphicLoggers.ilog_cpl_graphic_views_config
              .isLoggable(java.util.logging.Level.WARNING)) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
                java.util.logging.Level.WARNING,
                "Could not locate a file at URL {0}", new Object[] { ftk });//$NON-NLS-1$
          }
          return;
        }
      }

      if (url == null) {
        try {
          // addBackgroundURL takes a URL with each background, so a distinct placeholder is made
          // when there is no file.
          url = new URL("file:dummy" //$NON-NLS-1$
              + Integer.toString(++dummyUrlCount));
        } catch (MalformedURLException e) {
          // With a fixed file: prefix this construction is not expected to fail, so a failure is
          // raised as an internal error rather than handled.
          throw new IlvInternalError(
          "wrong dummy URL construction"); //$NON-NLS-1$
        }
      }

      backgroundSupport.addBackgroundURL(url, bg);
    }
  }

  /**
   * This method creates an instance of a background from its description. This
   * method locates the file from the "url" property and creates a background
   * using the method
   * {@link ilog.cpl.graphic.views.background.IlpBackgroundSupport#createBackground(URL)}
   * 
   * @param r
   *          the renderer that is configured with this definition
   */
  public ilog.cpl.graphic.views.background.IlpBackground createOldAPIBackground(
      IlpBackgroundsRenderer r,
      ilog.cpl.graphic.views.background.IlpBackgroundSupport backgroundSupport) {
    // Mirrors createNewAPIBackground with the views-package types. A type T names
    // ilog.cpl.graphic.views.background.IlpTBackground, and with neither name nor type the support
    // builds the background directly from the located url file, with no extension-based factory or
    // map-themed handling.
    IlpContext context = r.getContext();
    if (classname != null || type != null) {
      ilog.cpl.graphic.views.background.IlpBackground bg = null;
      if (classname == null) {
        classname =
          "ilog.cpl.graphic.views.background.Ilp"
          + type + "Background"; //$NON-NLS-1$ //$NON-NLS-2$
      }

      bg =
          (ilog.cpl.graphic.views.background.IlpBackground) createInstance(context);

      if (bg == null) {
        if (IlpGraphicLoggers.ilog_cpl_graphic_views_config.isLoggable(
            java.util.logging.Level.WARNING)) {
          IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
              java.util.logging.Level.WARNING,
              "Could not instantiate a background of type {0}",//$NON-NLS-1$
              new Object[] { classname });
        }
      }

      return bg;

    } else if (backgroundSupport != null) {
      String ftk = getProperty("url");
      if (ftk != null) {
        URL url = context.getURLAccessService().getFileLocation(ftk);
        if (url != null) {
          return backgroundSupport.createBackground(url);
        } else {
          if (IlpGraphicLoggers.ilog_cpl_graphic_views_config
              .isLoggable(java.util.logging.Level.WARNING)) {
            IlpGraphicLoggers.ilog_cpl_graphic_views_config.log(
                java.util.logging.Level.WARNING,
                "Could not instantiate a background: file {0} not found",//$NON-NLS-1$
                new Object[] { ftk });
          }
        }
      }
    }

    return null;
  }
}
