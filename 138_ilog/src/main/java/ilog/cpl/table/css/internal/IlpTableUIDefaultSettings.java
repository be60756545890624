package ilog.cpl.table.css.internal;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.UIManager;

/**
 * Stores default Table UI settings, that are normally overriden by CSS
 * definitions.
 */
public class IlpTableUIDefaultSettings {

  private static Color gridColor = UIManager.getColor("Table.gridColor");
  private static int cellMargin = 1; 
  
  private IlpTableUIDefaultSettings() {
  }

  /**
   * Call this method with a newly created JTable to reset defaults.
   * 
   * @param table for which the defaults must be initialized
   */
  public static void initializeDefaultSettings(JTable table) {
    // The first table's background is used only when UIManager had no Table.gridColor, and it then
    // applies to every later table.
    if (null == gridColor) {
      gridColor = table.getBackground();
    }
    // This is overwritten on every call, so the last initialized table sets it.
    cellMargin = table.getRowMargin();
  }
  
  public static Color getGridColor() {
    return gridColor;
  }  
    
  /**
   * Returns the cell margin, taken from the table's row margin.
   */
  public static int getCellMargin() {
    return cellMargin;
  }
}
