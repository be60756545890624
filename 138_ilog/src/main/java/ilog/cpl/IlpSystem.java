package ilog.cpl;

import ilog.cpl.service.IlpContext;
import ilog.cpl.service.IlpDefaultContext;
import ilog.cpl.service.IlpDefaultURLAccessService;
import ilog.cpl.storage.IlpDeploymentParser;
import ilog.cpl.storage.IlpDeploymentParsingException;
import ilog.jlm.Jlm;
import ilog.views.util.IlvClassLoaderUtil;
import ilog.views.util.internal.IlvInternalError;
import ilog.views.util.internal.IlvURLUtil;
import ilog.views.util.swing.IlvSwingUtil;

import java.applet.Applet;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This is a general purpose class that can be used to initialize the JTGO
 * environment, optionally by passing a deployment descriptor filename to
 * the static Init method.
 * <p>
 * If no descriptor is given, use the one associated to the custom system
 * property "ilog.cpl.deploymentDescriptorName".  The user can type the property
 * name to the command line when starting his application. For example:
 * &lt;pre&gt;
 * java -Dilog.cpl.deploymentDescriptorName=mydeploy.xml ...
 * &lt;/pre&gt;
 * Otherwise, look for <code>cpldeploy.xml</code> in the current directory
 * and in the user's home directory. If no descriptor is found, the default
 * context is used.
 */
public class IlpSystem {
  /**
   * Searched for in the current directory and the home location when no descriptor name is given.
   */
  private static final String customDescriptorName = "cpldeploy.xml";

  private static final String defaultDescriptorName =
    "ilog/cpl/defaultDeploy.xml";

  private static final String descriptorNameProperty =
    "ilog.cpl.deploymentDescriptorName";

  /**
   * Set only after a context is installed; checked first by every Init overload so a second
   * initialization is ignored.
   */
  private static boolean initialized = false;
  /**
   * Re-entrancy guard. Init() and Init(URL, String) return at once while it is set, but Init(URL,
   * URL) and Init(IlpContext) do not check it, so the no-argument Init can chain into them.
   */
  private static boolean initializing = false;
  private static boolean applet = false;
  private static IlpContext defaultContext;
  private static boolean hasDefaultContext = false;
  /**
   * The flag is not read elsewhere in this class; DontSetLocale also changes the JVM default
   * locale.
   */
  private static boolean dontSetLocale = true;
  private static Font defaultFont;
  private static URL home = null;

  static Logger logger = Logger.getLogger(IlpSystem.class.getName());

  /**
   * Initializes the JTGO environment.
   * <p>
   * This method searches a deployment descriptor file in the current and
   * the user's home directory.
   * If no file is found, a cpl default context is created.
   */
  public static void Init() {
    if (initialized) {
      return;
    }
    if (initializing) {
      return;
    }
    initializing = true;
    try {
      // Indicates to JLM that JTGO is present.
      Jlm.noteUsingJTGO();

      URL descriptor = null;
      IlpDefaultURLAccessService dfs = new IlpDefaultURLAccessService();
      dfs.setVerbose(false);
      dfs.addRelative("");

      String home = null;
      // Try to setup paths for unix and windows home directories.
      try {
        home = System.getProperty("user.home");
        // On '/' systems the search entry is a .cpl subdirectory, for example "/home/x" gives
        // "/home/x/.cpl/"; elsewhere it is the home directory itself.
        if (File.separatorChar == '/') {
          dfs.addAbsolute(IlvURLUtil.convertFilenameToURL(home+"/.cpl/"));
        } else {
          dfs.addAbsolute(IlvURLUtil.convertFilenameToURL(home+
                                                          File.separatorChar));
        }
      } catch (MalformedURLException e) {
        logger.log(Level.FINE, "WARNING: Cannot resolve user home directory " +
                   "{0}, ignoring it", home);
      } catch (SecurityException se) {
        // If this is applet, we just keep the current directory
        logger.log(Level.FINEST, "Security exception caught while " +
                   "accessing system property user.home. This is normal " +
                   "assuming this is an applet.");
      }

      try {
        logger.log(Level.FINEST, "Checking system property {0} for custom " +
                   "deployment descriptor name.", descriptorNameProperty);
        // A name from the property is tried first. If it is set but not found, the search falls
        // through to cpldeploy.xml.
        String customName = System.getProperty(descriptorNameProperty,
                                               null);
        if (customName != null) {
          logger.log(Level.FINEST, "Found deployment descriptor name {0}",
                     customName);
          descriptor = dfs.getFileLocation(customName);
        } else {
          logger.log(Level.FINEST, "Property {0} not set",
                     descriptorNameProperty);
        }
      } catch (SecurityException se) {
        logger.log(Level.FINEST, "Security exception caught while " +
                   "accessing system property. This is normal assuming this " +
                   "is an applet.");
      }

      if (descriptor == null) {
        logger.log(Level.FINEST, "Looking for custom deployment descriptor " +
                   "{0}", customDescriptorName);
        descriptor = dfs.getFileLocation(customDescriptorName);
      }
      if (descriptor != null) {
        try {
          // This overload ignores the initializing flag, so it proceeds. On success the return
          // skips the default context below; any exception falls back to it.
          Init(descriptor, (URL)null);
          return;
        } catch (Exception e) {
          logger.log(Level.FINE, "ERROR: Failed to initialize process " +
              "because of exception: {0}. Using default context.", e.toString());
        }
      } else {
        logger.log(Level.FINEST, "Could not find a custom deployment " +
                   "descriptor, using the default.");
      }
      // Reached when no descriptor was found or parsing failed, so Init() always installs some
      // context.
      Init(CreateDefaultContext());
    } finally {
      initializing = false;
    }
  }

  /**
   * Initialize the JTGO environment.
   * If the descriptor name is not an absolute URL, this method looks for
   * the file <code>descriptor</code> relative to the current working
   * directory.
   *
   * @param descriptorName The deployment descriptor name or URL.
   */
  public static void Init(String descriptorName)
    throws FileNotFoundException, IOException, IlpDeploymentParsingException {
    Init((URL)null, descriptorName);
  }

  /**
   * Initialize the JTGO environment.
   * If the descriptor name is not an absolute URL and the documentBase is
   * not null, looks for the descriptor file in the documentBase. If
   * documentBase is null, looks for the descriptor file relative to the
   * current working directory.
   *
   * @param documentBase The base URL used to resolve a relative descriptor name.
   * @param descriptorName The deployment descriptor name or URL.
   */
  public static void Init(URL documentBase, String descriptorName)
    throws FileNotFoundException, IOException, IlpDeploymentParsingException {
    // Also refuses while initializing, so a call made during an ongoing initialization is ignored
    // instead of recursing.
    if (initialized || initializing) {
      logger.log(Level.FINE, "WARNING: Attempted to initialize process more " +
                 "than once. Ignoring deployment descriptor {0} and document" +
                 " base {1}", new Object[] {descriptorName, documentBase});
      return;
    }

    IlpSystem.initializing = true;
    try {
      URL descriptor = null;

      // A null name is not an error; it installs the default context.
      if (descriptorName == null) {
        logger.log(Level.FINEST, "No deployment descriptor name provided, " +
                   "creating default context");
        Init(CreateDefaultContext());
        return;
      }
      try {
        // An absolute URL such as "file:/x/deploy.xml" is used as is. A bare name such as
        // "deploy.xml" throws here and is resolved against documentBase, or the current directory
        // when documentBase is null.
        descriptor = new URL(descriptorName);
      } catch (MalformedURLException mue) {
        IlpDefaultURLAccessService dfs = new IlpDefaultURLAccessService();
        dfs.setVerbose(false);
        if (documentBase == null) {
          logger.log(Level.FINEST, "Deployment descriptor file name {0} is " +
                     "not absolute. Looking for it in current directory {1}",
                     new Object[] {descriptorName,
                                   IlpDefaultURLAccessService.getCurrentDirectory()});
        } else {
          logger.log(Level.FINEST, "Deployment descriptor file name {0} is " +
                     "not absolute. Looking in document base {1}",
                     new Object[] {descriptorName, documentBase});
          dfs.setDocumentBase(documentBase);
        }
        descriptor = dfs.getFileLocation(descriptorName);
        if (descriptor == null) {
          logger.log(Level.FINE, "ERROR: Failed to find deployment descriptor {0}, " +
                     "cannot initialize", descriptorName);
          // The message names where the file was looked for, so the two cases throw different
          // text.
          if (documentBase == null) {
            throw new FileNotFoundException("Failed to find deployment descriptor " +
                                            descriptorName + " in current directory (" +
                                            IlpDefaultURLAccessService.getCurrentDirectory()
                                            + ")");
          }
          throw new FileNotFoundException("Failed to find deployment descriptor " +
                                          descriptorName + " in document base (" +
                                          documentBase + ")");
        }
      }
      // documentBase is passed on to the parser as well as being used for the lookup above.
      Init(descriptor, documentBase);
    } finally {
      IlpSystem.initializing = false;
    }
  }

  /**
   * Initialize JTGO using a custom deployment descriptor for building a context.
   *
   * @param descriptor URL of the document describing services.
   * @param documentBase URL of the applet reference for relative URL lookup.
   * @see IlpDeploymentParser
   */
  public static void Init(URL descriptor, URL documentBase)
    throws FileNotFoundException, IOException, IlpDeploymentParsingException {
    // Only initialized is checked, so this can run inside Init() while the initializing flag is
    // set.
    if (initialized) {
      logger.log(Level.FINE, "WARNING: Attempted to initialize process more " +
                 "than once. Ignoring deployment descriptor {0}", descriptor);
      return;
    }
    initializing = true;
    try {
      logger.log(Level.CONFIG, "Initializing process with custom deployment " +
                 "descriptor {0}", descriptor);
      // The parser fills a fresh default context. If parsing throws, nothing is installed and
      // initialized stays false.
      IlpDefaultContext context = CreateDefaultContext();
      IlpDeploymentParser parse = new IlpDeploymentParser(descriptor);
      parse.parse(documentBase, context);
      logger.log(Level.FINEST, "Successfully parsed deployment descriptor");
      Init(context);
    } finally {
      initializing = false;
    }
  }

  /**
   * Initialize JTGO using the default deployment descriptor
   * <code>ilog/cpl/defaultDeploy.xml</code> for building a context.
   *
   * @param app The applet that is initializing JTGO.
   * @see IlpDeploymentParser
   */
  public static void Init(Applet app) {
    // Resets the flags first, so re-initializing an applet is not blocked by an earlier
    // initialization.
    Shutdown();
    try {
      logger.log(Level.FINEST, "Initializing applet with default deployment " +
                 "descriptor");
      // Shutdown does not clear this flag.
      IlpSystem.applet = true;
      Init(app.getDocumentBase(),
           defaultDescriptorName);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (IlpDeploymentParsingException e) {
      e.printStackTrace();
    }
  }

  /**
   * Initialize JTGO for an Applet.
   * If the descriptor name is not an absolute URL, this method looks for
   * the file relative to the document base of the applet.
   *
   * @param app The applet that is initializing JTGO.
   * @param descriptorName The deployment descriptor name or URL.
   */
  public static void Init(Applet app, String descriptorName)
    throws FileNotFoundException, IOException, IlpDeploymentParsingException {
    Shutdown();
    IlpSystem.applet = true;
    Init(app.getDocumentBase(), descriptorName);
  }

  /**
   * Initialize the JTGO environment with a custom context. If no context
   * is registered with this method, Init() will create the default one.
   * If the given context is null, the default one is created.
   *
   * @param context The context used when object context is needed.
   * @see #GetDefaultContext
   */
  public static void Init(IlpContext context) {
    if (initialized) {
      logger.log(Level.FINE, "WARNING: Attempted to initialize process " +
                 "more than once. Ignoring custom context");
      return;
    }
    initializing = true;
    try {
      if (context == null) {
        logger.log(Level.FINE, "WARNING: Attempted to initialize process " +
                   "with null context. Reverting to default");
        context = CreateDefaultContext();
      }
      // The context is stored before initialized is set, so a failure below leaves initialized
      // false.
      defaultContext = context;
      hasDefaultContext = true;
      logger.log(Level.CONFIG, "Initialized process with default context of " +
                 "class {0}", context.getClass().getName());
      GraphicsEnvironment ge =
        GraphicsEnvironment.getLocalGraphicsEnvironment();
      // The result is discarded; the call only makes the local graphics environment enumerate its
      // fonts during initialization.
      ge.getAvailableFontFamilyNames();
      initialized = true;
    } finally {
      initializing = false;
    }
  }

  /**
   * Executes the cleanup when the JTGO system is no more needed.
   * Current implementation cleans up applet related resources.
   */
  public static void Shutdown() {
    // Clears the flags even during an initialization. The applet flag, home and default font are
    // kept.
    initialized = false;
    initializing = false;
    hasDefaultContext = false;
    defaultContext = null;
    IlvSwingUtil.cleanupApplet();
  }

  /**
   * Returns whether the context has been initialized.
   */
  public static boolean IsInitialized() {
    return initialized;
  }

  /**
   * Returns whether the context is being initialized. Protects against
   * recursive initialization.
   */
  public static boolean IsInitializing() {
    return initializing;
  }

  /**
   * Returns whether the context is running in an applet.
   */
  public static boolean IsApplet() {
    return applet;
  }

  /**
   * Creates the default context.
   */
  protected static IlpDefaultContext CreateDefaultContext() {
    try {
      // The class is looked up by name, so a missing class only causes a silent fallback. A class
      // that fails to instantiate or cast is logged and also falls back.
      Class defaultContextClass = IlvClassLoaderUtil.forName(IlpSystem.class,
                                                             "ilog.tgo.service.IltDefaultContext");
      return (IlpDefaultContext)defaultContextClass.newInstance();
    } catch (ClassNotFoundException e) {
      // Fall back to IlpDefaultContext
    } catch (Exception e) {
      logger.log(Level.FINE, "WARNING: Exception {0} caught while " +
                 "initializing default context. Reverting to " +
                 "IlpDefaultContext.", e.toString());
    }
    return new IlpDefaultContext();
  }

  /**
   * Returns the current default context.
   */
  public static IlpContext GetDefaultContext() {
    // Initializes lazily. Init() returns without a context if initialization is already in
    // progress, or if it has completed but the context was later cleared. Both cases throw here,
    // including a call made from inside a parse.
    if (!hasDefaultContext) {
      Init();
      if (!hasDefaultContext) {
        throw new IlvInternalError("Init() failed to initialize the " +
                                   "default context");
      }
    }
    return defaultContext;
  }

  /**
   * Sets the default context.
   */
  public static void SetDefaultContext(IlpContext context) {
    defaultContext = context;
    // Passing null makes the next GetDefaultContext call run Init() again.
    hasDefaultContext = context != null;
  }

  /**
   * Returns the name of the local host.
   *
   * @return The host name, or null if it cannot be found.
   */
  public static String GetHostName() {
    String host = null;
    try {
      // Any failure, including a security exception, yields null.
      host = java.net.InetAddress.getLocalHost().getHostName();
    } catch (Exception e) {
    }
    return host;
  }

  /**
   * Returns the JTGO home directory.
   */
  public static URL GetHome() {
    // The result is cached. A MalformedURLException leaves it null, so the next call searches
    // again.
    if (home == null) {
      // With no class path property, the search sees only "." and home falls back to the current
      // directory.
      String cp = System.getProperty("java.class.path", ".");
      String path = null;

      // Look for JTGO installation path
      StringTokenizer tok = new StringTokenizer(cp, File.pathSeparator);
      while (tok.hasMoreTokens()) {
        File f = new File(tok.nextToken());
        // For example, "/opt/jtgo/lib/cpl.jar" gives "/opt/jtgo". A jar outside a classes or lib
        // directory is skipped.
        if (f.getName().equals("cpl.jar") ||
            f.getName().equals("jtgoall.jar")) {
          File parent = f.getParentFile();
          if (parent != null && (parent.getName().equals("classes") ||
              parent.getName().equals("lib"))) {
            parent = parent.getParentFile();
            path = parent != null ? parent.getPath() : ".";
            break;
          }
        }
      }

      // try to look for JTGO installation path
      if (path == null) {
        tok = new StringTokenizer(cp, File.pathSeparator);
        while (tok.hasMoreTokens()) {
          File f = new File(tok.nextToken());
          File cf = new File(f, "ilog" + File.separator + "cpl" +
                             File.separator +
                             "IlpSystem.class");
          // Second chance: a "classes" entry that holds this class file; its parent becomes home.
          if (cf.canRead() && f.getName().equals("classes")) {
            f = f.getParentFile();
            path = f != null ? f.getPath() : ".";
            break;
          }
        }
        if (path == null) {
          path = ".";
        }
      }

      // convert path
      if (!path.endsWith(File.separator)) {
        path = path + File.separator;
      }
      File file = new File(path);
      String abspath = file.getAbsolutePath();
      if (!abspath.endsWith(File.separator)) {
        abspath = abspath + File.separator;
      }
      // canonicalize path.
      if (!path.equals(abspath)) {
        try {
          path = new File(path).getCanonicalPath();
        } catch (IOException ioe) {
          path = new File(path).getAbsolutePath();
        }
      }
      // Canonical and absolute paths drop the trailing separator, so it is added back.
      if (!path.endsWith(File.separator)) {
        path = path + File.separator;
      }

      try {
        home = IlvURLUtil.convertFilenameToURL(path);
      } catch (MalformedURLException mfe) {
        mfe.printStackTrace();
        home = null;
      }
    }
    return home;
  }

  /**
   * Does not look for an adequate Locale according to your system and
   * reverts to the English locale.
   */
  public static void DontSetLocale() {
    // Changes the default locale for the whole JVM, not just JTGO.
    dontSetLocale = true;
    Locale.setDefault(Locale.ENGLISH);
  }

  /**
   * Returns whether the system locale setup is skipped.
   */
  public static boolean IsDontSetLocale() {
    return dontSetLocale;
  }

  /**
   * Returns the default font.
   */
  public static Font GetDefaultFont() {
    return defaultFont;
  }

  /**
   * Changes the default font.
   *
   * @param f the new default font.
   */
  public static void SetDefaultFont(Font f) {
    defaultFont = f;
  }

  /**
   * Returns integer representing the current version of JTGO.
   */
  public static int GetVersion() {
    return IlpTGOProduct.getVersionNumber();
  }

  /**
   * Returns a String describing the version of JTGO.
   */
  public static String GetVersionString() {
    return IlpTGOProduct.getVersionString();
  }

  /**
   * The major version of JTGO.
   * For example, JViews TGO 2.3.1 is:
   * <ul>
   *   <li>major version: 2</li>
   *   <li>minor version: 3</li>
   *   <li>subminor version: 1</li>
   * </ul>
   */
  public final static int GetMajorVersion() {
    return IlpTGOProduct.getVersion();
  }

  /**
   * The minor version of the product.
   * For example, JViews TGO 2.3.1 is:
   * <ul>
   *   <li>major version: 2</li>
   *   <li>minor version: 3</li>
   *   <li>subminor version: 1</li>
   * </ul>
   */
  public final static int GetMinorVersion() {
    return IlpTGOProduct.getMinorVersion();
  }

  /**
   * The subminor version of the product.
   * For example, JViews TGO 2.3.1 is:
   * <ul>
   *   <li>major version: 2</li>
   *   <li>minor version: 3</li>
   *   <li>subminor version: 1</li>
   * </ul>
   */
  public final static int GetSubMinorVersion() {
    return IlpTGOProduct.getSubMinorVersion();
  }

  /**
   * The patch level of the product.
   */
  public final static int GetPatchLevel() {
    return IlpTGOProduct.getPatchLevel();
  }

  /**
   * The build number of the product.
   */
  public final static long GetBuildNumber() {
    return IlpTGOProduct.getBuildNumber();
  }

  /**
   * The release date of the product.
   */
  public final static int GetReleaseDate() {
    return IlpTGOProduct.getReleaseDate();
  }

  protected IlpSystem() {}
}
