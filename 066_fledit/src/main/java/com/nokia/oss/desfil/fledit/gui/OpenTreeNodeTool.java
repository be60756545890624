package com.nokia.oss.desfil.fledit.gui;

import com.nokia.oss.desexp.explor.Settings;
import com.nokia.oss.desfil.flclie.util.Messages;

/**
 * Open tree node tools can display a (non-modifiable) DomainEntity.  The entities are treated as read-only, as
 * having no external edit areas, and no "dirty state."
 */
public abstract class OpenTreeNodeTool extends TreeNodeTool implements Settings {

  /**
   * Constructs a new OpenTreeNodeTool
   */
  public OpenTreeNodeTool() {
    myDomainEntity = null;
    myEntityName = "";
    myEntityListener = null;
    buildUi();
  }

  
  /*These methods  are not needed by OpenTreeNodeTools.
   */
  protected void addStateListeners(){
  }
  
  protected void removeStateListeners(){
  }

  
  /**
   * Every name passed in gets a space and the read-only marker appended. Passing an already marked
   * name appends the marker a second time.
   */
  protected void setEntityName(String entityName) {
    String tooloutputname = entityName.concat(" ").concat(Messages.getString
                                                         (EditorTreeNodeTool.class, "EditorTreeNodeTool.ReadOnly", new Object[]{entityName}));
    super.setEntityName(tooloutputname);
  }

}
