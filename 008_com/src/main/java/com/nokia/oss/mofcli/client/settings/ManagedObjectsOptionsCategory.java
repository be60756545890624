/*
 * Registers a Managed Objects category for the options dialog, supplying its icon, a localized
 * name used both as category name and as title, and a panel controller.
 */
package com.nokia.oss.mofcli.client.settings;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.netbeans.spi.options.OptionsCategory;
import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public final class ManagedObjectsOptionsCategory extends OptionsCategory {

  @Override
  public Icon getIcon() {
    return new ImageIcon(Utilities.loadImage(
        "/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/MOF_management_system_20.png", true));
  }

  @Override
  public String getCategoryName() {
    return NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "ManagedObjectsOptionsCategory.name");
  }

  @Override
  public String getTitle() {
    return NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "ManagedObjectsOptionsCategory.name");
  }

  @Override
  public OptionsPanelController create() {
    // A new controller on every call, so no controller is shared between calls.
    return new ManagedObjectsOptionsCategoryPanelController();
  }

}
