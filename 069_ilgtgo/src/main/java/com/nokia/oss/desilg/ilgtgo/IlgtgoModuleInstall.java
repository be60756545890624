package com.nokia.oss.desilg.ilgtgo;

import ilog.views.util.IlvProductUtil;

import org.openide.modules.ModuleInstall;

/**
 * Module installer disabling property editor propagation and requiring
 * the JTGO deployment license when the module is restored.
 */
public class IlgtgoModuleInstall extends ModuleInstall {

  @Override
  public void restored() {
    // Sets the property before declaring the JTGO deployment license required, on every module
    // restore.
    System.setProperty("ilog.propagatesPropertyEditors", "false");
    IlvProductUtil.DeploymentLicenseRequired("JTGO");
  }
}
