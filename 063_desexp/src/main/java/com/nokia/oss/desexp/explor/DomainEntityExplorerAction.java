package com.nokia.oss.desexp.explor;

import java.awt.Cursor;
import java.awt.Frame;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleIcons;
import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.WindowManager;

/**
 * Action that opens the explorer named by the topcomponent id in its file's attributes. One
 * instance is cached per file path, and it shows the display name and icon taken from that file.
 */
public class DomainEntityExplorerAction extends CallableSystemAction
implements HelpCtx.Provider {

  /** topomponent id */
  private String myTcId;

  private static final Logger logger = 
    Logger.getLogger(DomainEntityExplorerAction.class.getPackage().
        getName());

  private static final String HELP_CTX = "mofdesktop,Object Explorer Help";
  private FileObject fileObj;

  /**
   * Creates a new instance of DomainEntityExplorerAction
   */
  public DomainEntityExplorerAction() {
  }

  /**
   * Creates an instance of the action.
   * @param file  {@link FileObject}
   * @return Object
   * @throws IOException
   * @throws ClassNotFoundException
   * @throws InstantiationException
   * @throws IllegalAccessException
   */
  public static Object instance(FileObject file)
  throws IOException, ClassNotFoundException, InstantiationException,
  IllegalAccessException {
    DomainEntityExplorerAction action;

    // The cache is keyed by file path, so repeated calls for the same path return the first
    // action. Its name, icon and id are read only when it is built.
    if (DomainEntityExplorerActionHolder.
        theActionMap.containsKey(file.getPath())) {
      action = DomainEntityExplorerActionHolder.
      theActionMap.get(file.getPath());
    } else {
      action = new DomainEntityExplorerAction(file);
      DomainEntityExplorerActionHolder.theActionMap.put(file.getPath(), action);
    }
    return action;
  }

  /**
   * Creates an instance action.
   * @param file {@link FileObject}
   * @throws ClassNotFoundException
   * @throws InstantiationException
   * @throws IllegalAccessException
   */
  public DomainEntityExplorerAction(FileObject file)
  throws ClassNotFoundException, InstantiationException,
  IllegalAccessException {

    fileObj = file;

    putValue(javax.swing.Action.SMALL_ICON, getIcon(file));
    putValue(javax.swing.Action.NAME, getDisplayName(file));

    // performAction uses this id to find or create the explorer, so it stays null if the attribute
    // is absent.
    myTcId = (String) file.getAttribute(DomainEntityExplorerFactory.TC_ID);
  }

  /**
   * @param file {@link FileObject}
   * @return String
   */
  private static String getDisplayName(FileObject file) {
    String name = null;

    // Get name of resource bundle if it is specified.
    String bundle = 
      (String) file.getAttribute("SystemFileSystem.localizingBundle");
    // Without a localizing bundle the plain file name is the display name.
    if (bundle == null) {
      name = file.getName();
      logger.log(Level.INFO, "OEIEXP003: " + 
          "The display name of {0} should be defined via " +
          "SystemFileSystem.localizingBundle " + 
          "(see Module API for details). " +
          "Usage of rootNodePath is deprecated.", file.getPath());
    } else {
      // First assume that the resource bundle key is the file path.
      String path = file.getPath();
      // The full path is tried first as the bundle key, then the path without its extension. For
      // example, "Actions/Objects.instance" falls back to "Actions/Objects".
      try {
        name = NbBundle.getBundle(bundle).getString(path);
      } catch (MissingResourceException e1) {
        // If there was not a resource bundle key corresponding to the path,
        // try by removing the suffix.
        path = path.substring(0, path.length() - 
            (file.getExt().length() + 1));
        try {
          name = NbBundle.getBundle(bundle).getString(path);
        } catch (MissingResourceException e2) {
          // The first failure is chained as the cause and reported only as informational. The name
          // stays null when both keys are missing.
          e2.initCause(e1);
          ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").
          notify(ErrorManager.INFORMATIONAL, e2);
        }
      }
    }
    return name;
  }

  /**
   * @param file {@link FileObject}
   * @return Icon
   */
  private static Icon getIcon(FileObject file) {
    Icon icon = null;

    // Get icon from SystemFileSystem.icon attribute.
    URL url = (URL) file.getAttribute("SystemFileSystem.icon"); 
    if (url != null) {
      // The icon is loaded at size 20, matching the size used for the rootNodePath fallback.
      icon = NbIcon.loadIcon(url, 20, file.getName());

    } else {
      // If the SystemFileSystem.icon attribute is missing, try using 
      // the rootNodePath attribute.
      String rootNodePath = (String) file.getAttribute("rootNodePath");
      // With neither attribute present the action gets no icon.
      if (rootNodePath != null) {
        logger.log(Level.INFO, "OEIEXP004: " + 
            "The icon of {0} should be defined via " + 
            "SystemFileSystem.icon " + 
            "(see Module API for details). " +
        "Usage of rootNodePath is deprecated.", file.getPath());
        ExtensibleIcons iconRepository = 
          ExtensibleIcons.getInstance(rootNodePath, true);
        icon = iconRepository.getDefaultIcon(20);
      }
    }
    return icon;
  }

  /**
   * @see CallableSystemAction
   * @see HelpCtx
   */
  public HelpCtx getHelpCtx() {
    return new HelpCtx(HELP_CTX);
  }

  /**
   * @see CallableSystemAction
   */
  public String getName() {
    return getDisplayName(fileObj);
  }

  /**
   * Perform the action.
   */
  public void performAction() {
    // The work is always queued on the event thread, even when this is called from it. The calling
    // thread never waits for the explorer to open.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        assert (SwingUtilities.isEventDispatchThread()) : 
          "DomainEntityExplorerAction.actionPerformed() " +
        "must be executed on Swing event thread";
        Frame main = WindowManager.getDefault().getMainWindow();
        // The cursor saved here is restored in the finally block, so a failing lookup or open
        // never leaves the wait cursor showing.
        Cursor defaultCursor = main.getCursor();
        try {
          Cursor waitCursor = Utilities.createProgressCursor(main);
          main.setCursor(waitCursor);
          DomainEntityExplorer explorer = DomainEntityExplorerFactory.
          findDefault(myTcId);
          if (!explorer.isOpened()) {
            explorer.open();
          } else {
            ((AbstractTool) explorer).open();
          }
          // Both branches end by activating the explorer, so it comes to the front whether or not
          // it was already open.
          explorer.requestActive();
        } finally {
          main.setCursor(defaultCursor);
        }
      }
    });
  }

  /**
   * @see CallableSystemAction
   */
  protected String iconResource() {
    // The return value is only the path part of the icon URL, and it is null when the
    // SystemFileSystem.icon attribute is not set.
    URL url = (URL) fileObj.getAttribute("SystemFileSystem.icon");
    return url == null ? null : url.getPath();
  }

  /**
   * To avoid eager construction 
   */
  private static class DomainEntityExplorerActionHolder {
    /**
     * The map is created when the holder class is first touched, which is the first instance()
     * call.
     */
    private static Map<String, DomainEntityExplorerAction> theActionMap = 
      new HashMap<String, DomainEntityExplorerAction>();
  }

} // End of DomainEntityExplorerAction class
