package ilog.cpl.service;

import ilog.util.IlGraphicPrim;
import ilog.views.util.internal.IlvURLUtil;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

/**
 * Caches images by location string. Misses are resolved through the context's URL access service,
 * with a fallback image when loading fails.
 */
public class IlpDefaultImageRepository implements IlpImageRepository {

  private IlpContext context;
  private Map<String, Image> images;
  private URL defaultImageURL;

  /** Constructor. Creates a repository that uses the default missing-image location. */
  public IlpDefaultImageRepository(IlpContext context) {
    this.context = context;
    images = new HashMap<String, Image>();
    // The context must already have a URL access service. If the fallback is not located, this
    // stays null and createDefaultImage returns null.
    defaultImageURL = context.getURLAccessService().getFileLocation(
            "ilog/cpl/NotFound.png", true, false);
  }

  public IlpDefaultImageRepository(IlpContext context, String defaultImageURS) {
    this(context);
    // A null or unresolvable location keeps the built-in fallback.
    if (defaultImageURS != null) {
      URL url = context.getURLAccessService().getFileLocation(defaultImageURS, true, false);
      if (url != null) {
        defaultImageURL = url;
      }
    }
  }

  /** Service context. */
  protected IlpContext getContext() {
    return context;
  }

  /** Get image stored under this key, if any. */
  protected Image getLocalImage(String key) {
    return images.get(key);
  }

  /** Set image stored under this key */
  protected void setLocalImage(String key, Image image) {
    images.put(key, image);
  }

  // ------------------------------------------------------------
  // ------------------------------------------------------------
  /**
   * Returns a image for a specified location. This image will come from the repository
   * if it was already loaded, otherwise it will be retrieved from the URLAccessService.
   * Returns the <code>defaultImage</code> image if no image was found.
   * @param location the alias used to identify the image within the application
   * @return the loaded image or null if not found and no default image was specified
   */
  public Image getImage(String location) {
    if (IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINEST)) {
      IlpServiceLoggers.ilog_cpl_service_imagerepository.
              log(Level.FINEST, "Retrieving image {0} from the image repository", new Object[]{location});
    }
    // A cached image is returned without reloading or rechecking.
    Image image = getLocalImage(location);
    if (image != null) {
      return image;
    } else {
      // This image is not found locally -> retrieve it from the
      // URL given by the IlpURLAccessService.
      URL url = null;
      // A null location skips the lookup and gets the fallback image, which HashMap then allows
      // caching under the null key.
      if (location != null) {
        url = context.getURLAccessService().getFileLocation(location, true, false);
      }
      image = null;
      if (url != null) {
        if (IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINER)) {
          IlpServiceLoggers.ilog_cpl_service_imagerepository.
                  log(Level.FINER, "Loaded image {0} into the image repository",
                  new Object[]{location});
        }
        try {
          URL preparedURL = IlvURLUtil.prepare(url);
          // Failures here go to the fallback image rather than to the caller.
          image = Toolkit.getDefaultToolkit().createImage(preparedURL);
        } catch (Exception e) {
          if (IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINER)) {
            IlpServiceLoggers.ilog_cpl_service_imagerepository.
                    log(Level.FINER,
                    "Image cannot be found for location {0}. Missing image icon used instead.",
                    new Object[]{url});
          }
          // Create the default image.
          image = createDefaultImage();
        }
      } else {
        if (IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINER)) {
          IlpServiceLoggers.ilog_cpl_service_imagerepository.
                  log(Level.FINER,
                  "Image cannot be found for location {0}. Missing image icon used instead.",
                  new Object[]{location});
        }
        // Create the default image.
        image = createDefaultImage();
      }
    }

    if (image != null) {
      // Cache this image by location.
      if (image != null) {
        try {
          // Call this method to trigger loading of image's width
          // and height so that we can see the potential exception
          // here:
          IlGraphicPrim.GetSize(image);
          // Caching happens only after sizing succeeds. A fallback image is cached under the
          // requested location, so that location is not retried until removeImage.
          images.put(location, image);
        } catch (Exception e) {
          // The caller gets null even if a fallback exists. Nothing is cached, so the next call
          // retries.
          IlpServiceLoggers.ilog_cpl_service_imagerepository.
                  log(Level.FINE,
                  "Image cannot be found for location {0}. Please check if this is a valid image.",
                  new Object[]{location});
          // Return null to make it fail fast.
          image = null;
        }
      }


    }

    return image;
  }

  /**
   * Returns the location associated with a specified image.
   * Returns null if no location can be found for the image.
   */
  public String getImageLocation(Image img) {
    if (img == null) {
      return null;
    }
    // Return first key which yields the same image.
    for (Map.Entry<String, Image> entry : images.entrySet()) {
      // If one image is cached under several locations, whichever HashMap iterates first is
      // returned.
      if (entry.getValue() != null && entry.getValue().equals(img)) {
        return entry.getKey();
      }
    }
    if (IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINER)) {
      IlpServiceLoggers.ilog_cpl_service_imagerepository.
              log(Level.FINER, "Cannot find image in repository");
    }
    return null;
  }

  /**
   * Returns a list of all the locations used in the image repository.
   */
  public List<String> getImageLocations() {
    // A snapshot, so later changes to the cache do not affect it.
    return new ArrayList<String>(images.keySet());
  }

  /**
   * Get the URL of the image if it has been loaded through the {@link #getImage(String) getImage}
   * method.
   */
  public URL getImageURL(Image img) {
    String location = getImageLocation(img);
    if (location != null) {
      // The location is resolved again now. For a fallback image, this gives the URL of the
      // requested location, which may be null, not the fallback's URL.
      return context.getURLAccessService().getFileLocation(location, true, false);
    } else {
      return null;
    }
  }

  /**
   * Removes all references to the image pointed by its location within the repository.
   */
  public void removeImage(String location) {
    // A log entry is written only when an image was actually removed.
    if (images.remove(location) != null
            && IlpServiceLoggers.ilog_cpl_service_imagerepository.isLoggable(Level.FINEST)) {
      IlpServiceLoggers.ilog_cpl_service_imagerepository.
              log(Level.FINEST, "Removing image {0} from image repository", new Object[]{location});
    }

  }

  // ------------------------------------------------------------
  // ------------------------------------------------------------
  protected Image createDefaultImage() {
    // Each call creates a new Image, so fallback images cached under different locations are
    // distinct objects.
    if (defaultImageURL != null) {
      try {
        URL preparedURL = IlvURLUtil.prepare(this.defaultImageURL);
        return Toolkit.getDefaultToolkit().createImage(preparedURL);
      } catch (MalformedURLException e) {
        return null;
      }
    }
    return null;
  }

  /**
   * Set the cache for images.
   */
  protected void setRepository(Map<String, Image> repository) {
    // The given map is used directly as the cache.
    images = repository;
  }

  protected Map<String, Image> getRepository() {
    return images;
  }
}
