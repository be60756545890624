package ilog.tgo.graphic.internal;

import java.awt.Container;

/**
 * Toolip support interface based on the {@link java.awt.Container }
 */
public interface IltContainerToolTipSupport {
  /**
   *  Returns the {@link IltObjectLocator} associated with this tool tip.
   */
  IltObjectLocator getObjectLocator();

  /**
   * Returns the {@link java.awt.Container}
   */
  public Container getContainer();
}
