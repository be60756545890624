package com.nokia.oss.tpfvwt.vwtvie.view;

import ilog.cpl.datasource.structure.IlpLink;

// --------------------------------------------------------------------------
/**
 * The interface for links in views.
 *
 * <p>
 * This interface extends the <code>IlpLink</code> interface.
 *
 */
public interface ViewLink
  extends ViewItem, IlpLink {

  // ------------------------------------------------------------------------
  // Constants

  /**
   * The view index of the <code>from</code> item of a link.
   */
  String FROM_VIEW_INDEX_ATTRIBUTE = "fromViewIndex";

  /**
   * The view index of the <code>to</code> item of a link.
   */
  String TO_VIEW_INDEX_ATTRIBUTE = "toViewIndex";

  // --------------------------------------------------------------------------
  /**
   * Gets the view index of the <code>from</code> item of a link.
   *
   *
   * @return A view index.
   */
  long getFromViewIndex();

  // --------------------------------------------------------------------------
  /**
   * Gets the view index of the <code>to</code> item of a link.
   *
   *
   * @return A view index.
   */
  long getToViewIndex();

}
