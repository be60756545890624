package ilog.cpl.datasource;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.IlpStylable;

/**
 * <p>
 * IlpStylableAdapter extends IlpStylable with some functionnalities to support
 * adapter styling.
 * </p>
 *
 * @see ilog.cpl.css.IlpStylable
 * @see ilog.cpl.css.IlpStyleSheetManager
 */
public interface IlpStylableAdapter
    extends IlpStylable {

  /**
   * <p>
   * Get an adapter mutable style sheet that can be transmitted to a
   * IlpStyleSheetManager. Using a mutable style sheet (and its associated
   * edition methods), it is possible to add, modify and remove CPL CSS rules
   * that affects only the adapter.
   * </p>
   *
   * @see ilog.cpl.css.IlpMutableStyleSheet
   * @return the adapter mutable style sheet
   */
  IlpMutableStyleSheet getMutableStyleSheet();
  
}
