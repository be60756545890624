package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;

/**
 * Key class holding identifying data for views.
 */
public abstract class ViewEntityKey extends DomainEntityKey {

  /**
   * Returns the item key.
   *
   * @return The item's key.
   */
  public abstract long getItemKey();

  /**
   * Is this key a folder key?
   *
   * @return true if this is a key for a folder, false if key is for a view.
   */

  public abstract boolean isFolder();

  /**
   * Is this key a view key?
   *
   * @return true if this is a key for a view, false if key is for a folder.
   */

  public abstract boolean isView();
  
  /**
   * Returns the item type.
   *
   */
  
  public  abstract String getType();
  
  
  /**
   * Return true if the ViewEntity can be edited, false otherwise...
   *
   */
  public abstract boolean isEditable();
  
}
