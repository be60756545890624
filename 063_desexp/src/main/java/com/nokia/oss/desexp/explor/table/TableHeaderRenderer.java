/*
 * Renders a column header of an ETable. It takes the header's colors and font, shows the table's
 * display name for the column, puts the column's sort rank in front of the name and adds an
 * ascending or descending arrow when the column is sorted. It also sets a tool tip of the header
 * value followed by the attribute type description. The same label instance is reconfigured and
 * returned on each call, as with any DefaultTableCellRenderer.
 */
package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumn;

public class TableHeaderRenderer extends DefaultTableCellRenderer
{

 // -- Members
 // ----------------------------------------------------------------

 AttributeType type;

 // -- Construction
 // -----------------------------------------------------------

 private static final Icon SORTUP_ICON = new SortUpIcon();
 private static final Icon SORTDOWN_ICON = new SortDownIcon();

 public TableHeaderRenderer(final AttributeType type)
  {
  this.type = type;
  }

 // -- Operations
 // -------------------------------------------------------------

 public Component getTableCellRendererComponent( final JTable table, final Object value, final boolean isSelected,
		 final boolean hasFocus, final int row, final int column)
  {
  // The table must be an ETable, otherwise this cast throws ClassCastException. The column is
  // fetched from the column model by view index so its sort rank and direction can be read.
  final ETable et = (ETable)table;
  final ETableColumn tableColumn = (ETableColumn) et.getColumnModel().getColumn(column);
  final Component aComponent = doGetTableCellRendererComponent(table, value, isSelected, row, column, tableColumn);
  final JLabel subRendererLabel = (JLabel) aComponent;
  subRendererLabel.setIcon(subRendererLabel.getIcon());  
  final String type = this.type.getDescription();

  // The tool tip joins the raw header value and the type description, so a value of name with a
  // description of String gives name: String.
  subRendererLabel.setToolTipText(value.toString()+DESCRIPTION_COLON + type); 
  return aComponent;
  
	 
  }

 private static final long serialVersionUID = 1L;
 private static final String DESCRIPTION_COLON=": ";

 private Component doGetTableCellRendererComponent( final JTable table, final Object value, final boolean hasFocus,
		 final int row, final int column, final ETableColumn tableColumn)
  {
  String valueString = "";
  if (table != null)
   {
   final JTableHeader header = table.getTableHeader();
   if (header != null)
    {
    setForeground(header.getForeground());
    setBackground(header.getBackground());
    setFont(header.getFont());
    }
   ETable et = (ETable) table;
   if (value != null)
    {
    valueString = et.getColumnDisplayName(value.toString());
    }
   }

  setBorder(UIManager.getBorder("TableHeader.cellBorder")); 
  // A sort rank of 0 means the column is not sorted. A non-zero rank is shown before the name, so
  // rank 2 on a column displayed as Name gives 2 Name, and a null value gives just 2.
  if (tableColumn.getSortRank() != 0)
   {
   setText((value == null) ? "" + tableColumn.getSortRank() : tableColumn.getSortRank() + " " + valueString);
   if (tableColumn.isAscending())
    {
    // The look and feel icon is preferred; the SortUpIcon or SortDownIcon constants are used only
    // when UIManager returns null.
    Icon icon = UIManager.getIcon("ETableHeader.ascendingIcon");
    if (icon == null)
     {
     icon = SORTUP_ICON;
     }
    setIcon(icon);
   }
   else
    {
    Icon icon = UIManager.getIcon("ETableHeader.descendingIcon");
    if (icon == null)
     {
     icon = SORTDOWN_ICON;
     }
    setIcon(icon);
   }
   }
  else
   {
   setText((value == null) ? "" : valueString);
   // The icon is cleared because this one renderer instance is reused for every header cell, so an
   // arrow set for a sorted column would otherwise stay on the next unsorted one.
   setIcon(null);
  }
  return this;
  }
 }
