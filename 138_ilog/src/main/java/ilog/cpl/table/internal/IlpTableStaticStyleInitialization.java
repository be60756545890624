package ilog.cpl.table.internal;

import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.table.IlpTableKeys;
import ilog.cpl.table.IlpTableResizeMode;
import ilog.cpl.table.selection.IlpTableSelectionMode;

/**
 * The purpose of this class is to collect static style initializations.
 * It provides the default values of the visual properties of the table.
 */
public class IlpTableStaticStyleInitialization {
  /**
   * Properties initialization for the class {@link ilog.cpl.table.IlpTableView}.
   * 
   * @param style the style that must be initialized
   */
  public static void initIlpTableStyle(IlpStyle style) {
    // The array is laid out as key, value pairs. These defaults match the ones
    // IlpViewRenderer.reset restores: cell focus, resize off, no background, multiple-object
    // selection. Change both together.
    style.addLiterals(new Object[] {
      /**
       * IlpObjectKeys.SelectionFocusMode
       * Set the default selection focus mode
       */
      IlpObjectKeys.SelectionFocusMode, IlpSelectionFocusMode.CELL_SELECTION_FOCUS_MODE, 
      /**
       * IlpTableKeys.AutoResizeMode
       * Set the auto resize mode
       */
      IlpTableKeys.AutoResizeMode, IlpTableResizeMode.AUTO_RESIZE_OFF,
      /**
       * IlpTableKeys.BackgroundColor
       * Associate the background color
       */
      IlpTableKeys.BackgroundColor, null, 
      /**
       * IlpTableKeys.SelectionMode
       * Set the default selection mode
       */
      IlpTableKeys.SelectionMode, IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION
    });
  }
}
