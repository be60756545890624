package com.nokia.oss.interfaces.uimodule.uicomponents;

import com.nokia.oss.desuic.uiclib.swing.policy.DFTableScrollPaneTraversalPolicy;
import com.nokia.oss.desuic.uiclib.util.ComponentUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumn;
import org.netbeans.swing.etable.ETableColumnModel;
import org.netbeans.swing.etable.actions.AscendingSort;
import org.netbeans.swing.etable.actions.ClearSort;
import org.netbeans.swing.etable.actions.DescendingSort;

/**
 * DF Table
 */
public class DFTable extends ETable {

  private static final long serialVersionUID = 1L;

  /**
   * Creates the table
   */
  public DFTable() {

    // Every constructor ends with init(), so the key bindings below exist whichever constructor is
    // used.
    init();
  }

  /**
   * Creates the table using the specified model.
   * 
   * @param dm
   */
  public DFTable(final TableModel dm) {

    super(dm);

    init();
  }

  /**
   * Creates the table using the specified model and the column model.
   * 
   * @param dm
   * @param cm
   */
  public DFTable(final TableModel dm, final TableColumnModel cm) {

    super(dm, cm);

    init();
  }

  /**
   * Creates the table using the specified model, the column model and the selection model.
   * 
   * @param dm
   * @param cm
   * @param sm
   */
  public DFTable(final TableModel dm, final TableColumnModel cm, final ListSelectionModel sm) {

    super(dm, cm, sm);

    init();
  }

  /**
   * Creates the table using the specified number of rows and the number of columns.
   * 
   * @param numRows
   * @param numColumns
   */
  public DFTable(final int numRows, final int numColumns) {

    super(numRows, numColumns);

    init();
  }

  /**
   * Creates the table using the specified data.
   * 
   * @param rowData
   * @param columnNames
   */
  public DFTable(final Object[][] rowData, final Object[] columnNames) {

    super(rowData, columnNames);

    init();
  }

  /** @see java.awt.Component#addNotify() */
  public void addNotify() {

    super.addNotify();

    // Runs each time the table joins a hierarchy. When the table sits inside a JScrollPane, that
    // pane becomes its own focus cycle with a policy built for this table, and re-adding installs
    // a fresh policy. Outside a scroll pane nothing is changed.
    final JScrollPane scrollPane =
            (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);

    if (scrollPane != null) {
      scrollPane.setFocusCycleRoot(true);
      scrollPane.setFocusTraversalPolicyProvider(true);
      scrollPane.setFocusTraversalPolicy(new DFTableScrollPaneTraversalPolicy(this));
    }
  }

  private final void init() {

    initKeymap();
  }

  private final void initKeymap() {

    initTraversalKeys();
    initSortingKeys();
  }

  private final void initTraversalKeys() {

    getActionMap().put("next", new AbstractAction() {

      /** serialVersionUID */
      private static final long serialVersionUID = 1L;

      /**
       * @see javax.swing.Action#actionPerformed(
       *      java.awt.event.ActionEvent)
       */
      public void actionPerformed(final ActionEvent e) {

        // Moves focus to the component after the table's parent, in the nearest ancestor that
        // supplies a traversal policy. Nothing happens when there is no such ancestor.
        final Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(DFTable.this);

        if (null != ancestor) {
          Component sibling =
                  ancestor.getFocusTraversalPolicy().getComponentAfter(ancestor, DFTable.this.getParent());

          requestFocus(sibling);
        }
      }
    });

    getActionMap().put("previous", new AbstractAction() {

      /** serialVersionUID */
      private static final long serialVersionUID = 1L;

      /**
       * @see javax.swing.Action#actionPerformed(java.awt.event.ActionEvent)
       */
      public void actionPerformed(ActionEvent e) {

        // Backward traversal stops at the corner button first when it is shown. Otherwise it
        // leaves the table for the component before its parent.
        final JButton comp = getCornerButton();

        if (isCornerComponentVisible(comp)) {
          requestFocus(comp);
        } else {
          focusAncestorComponent();
        }
      }
    });
  }

  private final void focusAncestorComponent() {

    final Container ancestor = ComponentUtilities.getAncestorTraversalPolicyProvider(this);

    if (null != ancestor) {
      final Component sibling =
              ancestor.getFocusTraversalPolicy().getComponentBefore(ancestor, this.getParent());

      requestFocus(sibling);
    }
  }

  private void initSortingKeys() {

    getActionMap().put("AscendingAction", new AscendingSort());
    getActionMap().put("DescendingAction", new DescendingSort());
    getActionMap().put("ClearAction", new ClearSort());
    getActionMap().put("SelectVisibleColumnsAction", new AbstractAction() {

      /** serialVersionUID */
      private static final long serialVersionUID = 1L;

      /**
       * @see javax.swing.Action#actionPerformed(java.awt.event.ActionEvent)
       */
      public void actionPerformed(ActionEvent e) {

        final JButton comp = getCornerButton();

        // Clicking is skipped unless the corner component is a JButton that layout has moved off
        // the origin.
        if (isCornerComponentVisible(comp)) {
          comp.doClick();
        }
      }
    });
  }

  /**
   * The component in the upper right corner of the enclosing scroll pane, where ETable puts its
   * column selection button; null outside a scroll pane.
   */
  public Component getCornerComponent() {
    return getCornerComponent(this);
  }

  public static Component getCornerComponent(final ETable table) {
    final JScrollPane pane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, table);
    return pane == null ? null : pane.getCorner(JScrollPane.UPPER_RIGHT_CORNER);
  }

  /**
   * Sorts the table by the column alone, ascending or descending; with clear, drops every sort key.
   */
  protected void changeColumnSorting(final TableColumn column, final boolean clear, final boolean ascending) {
    if (getColumnModel() instanceof ETableColumnModel) {
      final ETableColumnModel model = (ETableColumnModel) getColumnModel();
      model.clearSortedColumns();
      if (!clear && column instanceof ETableColumn) {
        model.setColumnSorted((ETableColumn) column, ascending, 1);
      }
      tableChanged(new TableModelEvent(getModel()));
    }
  }

  private JButton getCornerButton() {

    final Component cornerComponent = getCornerComponent();

    if (cornerComponent instanceof JButton) {
      // As a side effect the corner button is made focusable, so the requestFocus calls can reach
      // it. Returns null when the corner component is missing or is not a JButton.
      cornerComponent.setFocusable(true);
      return (JButton) getCornerComponent();
    }

    return null;
  }

  private void requestFocus(final Component component) {

    // Null and non-Swing components are ignored. Focusability is forced first, because a
    // non-focusable component does not take focus. Scrolling is queued with invokeLater, so it
    // runs after the current event has been handled.
    if (component instanceof JComponent) {
      component.setFocusable(true);
      component.requestFocus();

      SwingUtilities.invokeLater(new Runnable() {

        /**
         * @see java.lang.Runnable#run()
         */
        public void run() {

          ((JComponent) component).scrollRectToVisible(component.getBounds());
        }
      });
    }
  }

  private boolean isCornerComponentVisible(final Component component) {

    // A component counts as shown only once layout has moved it off the origin. At (0,0), or when
    // null, it is treated as hidden.
    return ((null != component) && ((component.getLocation().x > 0) || (component.getLocation().y > 0)));
  }
}
