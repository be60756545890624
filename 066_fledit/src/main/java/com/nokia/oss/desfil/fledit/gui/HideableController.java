package com.nokia.oss.desfil.fledit.gui;

/**
 * HideableView implements this and returns itself as its own controller.
 */
public interface HideableController {
  
  /**
   * Returns whether this hideable is open.
   */
  
  public boolean isOpen();
  
  /**
   * Set whether this hideable is open.
   */
  
  public void setOpen(boolean _isOpen);
  
}
