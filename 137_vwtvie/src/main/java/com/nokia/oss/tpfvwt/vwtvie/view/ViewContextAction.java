package com.nokia.oss.tpfvwt.vwtvie.view;

import com.nokia.oss.tpfvwt.vwtvie.NetworkViewContext;

import org.openide.util.ContextAwareAction;

/**
 * Interface for all plugin actions that may be executed in the context of a
 * component that can display at most one single map view.
 *
 *
 */
public interface ViewContextAction
        extends ContextAwareAction {

  /**
   * Set the graph view context to be used to perform this action.
   *
   * @param context - the graph view context, or <code>null</code> to unset.
   */
  public void setContext(NetworkViewContext context);

  /**
   * Get the graph view context set in this action.
   * Note that this may be <code>null</code>.
   *
   * @return the graph view context, or <code>null</code> if none set.
   */
  public NetworkViewContext getContext();
}
