/*
 * Finds or creates the explorer window for a top-component id, and keeps each explorer it creates
 * in a static map keyed by that id. findDefault first asks the window manager for a component with
 * the id. If there is none, it looks up the matching settings file and passes it to singleton,
 * which builds the explorer from properties gathered by getProperties. A component found under the
 * id that is not a DomainEntityExplorer is reported informationally, and null is returned.
 */
package com.nokia.oss.desexp.explor;

import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class DomainEntityExplorerFactory {

  /** Explorers by topcomponent id **/
  private static Map theExplorerMap = new HashMap();

  /** Attribute holding the topcomponent id **/
  public static final String TC_ID = "topComponentId";

  /**
   * Creates a new instance of DomainEntityExplorerFactory
   */
  private DomainEntityExplorerFactory() {
  }

  /**
   * @param file
   * @return DomainEntityExplorer
   */
  public static DomainEntityExplorer singleton(FileObject file) {
    DomainEntityExplorer explorer = null;

    // The cache key is the file name without its extension; for "Windows2/Components/foo.settings"
    // it is "foo", the same id findDefault was given.
    String tcId = file.getName();
    if (theExplorerMap.containsKey(tcId)) {
      explorer = (DomainEntityExplorer) theExplorerMap.get(tcId);
    } else {
      // A failed construction is reported and nothing is cached, so null is returned and the next
      // call tries again.
      try {
        explorer = new DomainEntityExplorer(tcId, getProperties(file));
        theExplorerMap.put(tcId, explorer);
      } catch (Exception e) {
        ErrorManager.getDefault().
        notify(ErrorManager.EXCEPTION, e);
      }
    }
    return explorer;
  }

  /**
   * @param file
   * @return Properties
   */
  private static Properties getProperties(FileObject file) {
    Properties prop = new Properties();

    Enumeration attributes = file.getAttributes();
    while (attributes.hasMoreElements()) {
      String name = (String) attributes.nextElement();

      // Every attribute value is stored in its string form.
      prop.put(name, file.getAttribute(name).toString());
    }

    // The keys put below come from the settings file for this name and override any same-named
    // attributes copied above.
    file = readSettings(file.getName());

    prop.put("SystemFileSystem.path", file.getPath());

    URL icon = (URL) file.getAttribute("SystemFileSystem.icon");
    if (icon != null) {
      prop.put("SystemFileSystem.icon", icon.toString());
    }

    String bundle = (String) 
    file.getAttribute("SystemFileSystem.localizingBundle");
    if (bundle != null) {
      prop.put("SystemFileSystem" + ".localizingBundle", bundle);
    }

    // TC_ID is set last, so it holds the settings file name even if an attribute of that name was
    // copied earlier.
    prop.put(TC_ID, file.getName());

    return prop;
  }

  /**
   * @param tcId
   * @return DomainEntityExplorer
   */
  public static synchronized DomainEntityExplorer findDefault(String tcId) {
    DomainEntityExplorer explorer = null;

    // A component the window manager already knows is returned in preference to a cached or new
    // explorer.
    TopComponent tc = WindowManager.getDefault().findTopComponent(tcId);
    if (tc != null) {
      if (tc instanceof DomainEntityExplorer) {
        explorer = (DomainEntityExplorer) tc;
      } else {
        Object[] args = new Object[] {
            DomainEntityExplorer.class.getName(), 
            tc.getClass().getName()
        };
        String message = NbBundle.getMessage(
            DomainEntityExplorerFactory.class, 
            "DomainEntityExplorerFactory.IncorrectSettingsFile", args);
        IllegalStateException exc = 
          new IllegalStateException(message);
        ErrorManager.getDefault().
        notify(ErrorManager.INFORMATIONAL, exc);
      }
    } else {
      FileObject settings = readSettings(tcId);
      explorer = singleton(settings);
    }
    return explorer;
  }

  /**
   * @param tcID 
   * @return FileObject
   */
  private static FileObject readSettings(String tcID) {
    FileSystem fs = Repository.getDefault().getDefaultFileSystem();
    // Null when no settings file exists for this id.
    return fs.findResource("Windows2/Components/" + tcID + ".settings");
  }

} // End of DomainEntityExplorerFactory class
