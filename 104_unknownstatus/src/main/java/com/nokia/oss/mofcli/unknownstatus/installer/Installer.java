/*
 * Registers the unknown-status selection listener when the module is restored. restored posts a
 * task to the default RequestProcessor, so it returns at once. The task reads the child names of
 * the "Notes/clients" folder in the system filesystem and looks each name up as a domain type.
 * Each type named MOF_TYPE gets one shared PropertySheetValueListener through GlobalSelection. A
 * RuntimeException during registration is logged and reported through ErrorManager.
 */
package com.nokia.oss.mofcli.unknownstatus.installer;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.selection.GlobalSelection;
import com.nokia.oss.mofcli.unknownstatus.listener.PropertySheetValueListener;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.ErrorManager;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.Repository;
import org.openide.modules.ModuleInstall;
import org.openide.util.RequestProcessor;

/**
 * <p>
 * A Class to handle module initialization
 * </p>
 */
public class Installer extends ModuleInstall {

  private static final String CLASS_NAME = Installer.class.getSimpleName();
  public static final Logger LOGGER = Logger.getLogger(Installer.class.getName());
  /**
   * Domain type name compared with each registered type; only a type with exactly this name gets
   * the listener.
   */
  public static final String MOF_TYPE = "MOFCLI_MofObject";

  /**
   * Schedules the registration of the property sheet listener in the
   * background.
   *
   */
  @Override
  public void restored() {

    getLogger().entering(CLASS_NAME, "restored");
    // Registration runs later on a RequestProcessor thread, so the listener may not yet be
    // attached when restored returns.
    RequestProcessor.getDefault().post(new InstallerRunnable());
    getLogger().exiting(CLASS_NAME, "restored");
  }

  /**
   * Returns the shared static logger; only restored uses this accessor, while the other methods
   * log to LOGGER directly.
   */
  Logger getLogger() {
    return LOGGER;
  }

  /**
   * <p>
   * A Class to handle module initialization.
   * </p>
   */
  class InstallerRunnable implements Runnable {
    @Override
    public void run() {
      LOGGER.log(Level.FINER, "Installing unknown status module started");
      // A RuntimeException from the lookups or from registration is logged and reported, and the
      // task still ends normally.
      try {
        // register property sheet listener
        registerGlobalListener();

      } catch (final RuntimeException exp) {
        notifyException(exp);
      }
      LOGGER.log(Level.FINER, "Installing unknown status module completed");
    }

  }

  void registerGlobalListener() {
    final GlobalSelection globalSelection = getGlobalSelection();
    final List<String> registeredObjects = getRegisteredObjectTypes();

    // A single listener instance is created here and shared by every matching type;
    // getPropertySheetListener builds a new one on each call.
    final PropertySheetValueListener propertySheetValueListener = this.getPropertySheetListener();
    for (final String registeredObject : registeredObjects) {
      final DomainEntityType type = DomainModel.getDefault().lookupDomainType(registeredObject);
      if (type.getName().equals(Installer.MOF_TYPE)) {
        // only the MOF object type gets the property sheet listener
        globalSelection.addEntitySelectionListener(type, propertySheetValueListener);
        LOGGER.log(Level.FINER, "Adding property sheet listener...");
      }
    }
  }

  /**
   * Gets the property sheet listener.
   *
   * @return the property sheet listener
   */
  public PropertySheetValueListener getPropertySheetListener() {
    return new PropertySheetValueListener();
  }

  /**
   * Gets the global selection.
   *
   * @return the global selection
   */
  public GlobalSelection getGlobalSelection() {
    return GlobalSelection.getDefault();
  }

  private List<String> getRegisteredObjectTypes() {

    final List<String> registeredObjectList = new ArrayList<String>();

    // Reading the folder is serialized with any other code that locks Installer.class.
    synchronized (Installer.class) {
      final FileObject fileObject = getFileObject();
      // If the folder is absent, the list stays empty and no listener is registered.
      if (null != fileObject) {
        final FileObject[] children = fileObject.getChildren();

        for (int i = 0; i < children.length; i++) {
          // Each child's name without its extension is treated as a domain type name.
          registeredObjectList.add(children[i].getName());
        }
      }
    }

    return registeredObjectList;
  }

  /**
   * Gets the file object.
   *
   * @return the file object
   */
  public FileObject getFileObject() {
    // findResource returns null when this path does not exist in the default filesystem, and
    // getRegisteredObjectTypes handles that case.
    return Repository.getDefault().getDefaultFileSystem().findResource("Notes/clients");
  }

  private void notifyException(final Exception exp) {
    LOGGER.log(Level.SEVERE, "Failed to install unknown status module", exp);

    // The exception is annotated with the message and then shown through ErrorManager, in addition
    // to the SEVERE log entry.
    ErrorManager.getDefault().annotate(exp, "Failed to install unknown status module");
    ErrorManager.getDefault().notify(exp);

  }

}
