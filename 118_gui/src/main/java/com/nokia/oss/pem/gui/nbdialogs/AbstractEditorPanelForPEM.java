package com.nokia.oss.pem.gui.nbdialogs;

import com.nokia.oss.pem.gui.comp.DoubleSelectionList;
import com.nokia.oss.pem.gui.comp.DoubleSelectionListListener;
import com.nokia.oss.pem.gui.utils.CommonUtils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;

import org.openide.util.Utilities;

/**
 * Panel that holds the doubleselectionlist component with an icon on its left.
 * The creator of a JPanel extending this class will simply have to pass 2 lists
 * and basic UI, and implement changesDetected(), which is told whether the
 * selected list differs from the initially selected items.
 */
public abstract class AbstractEditorPanelForPEM extends JPanel {

    private String iconPth;
    private Logger myTraceLogger = Logger.getLogger("com.nokia.oss.pem.gui.traceloggers");
    protected DoubleSelectionList doubleSelectionListComponent;
    /**
     * Both lists are kept as passed, not copied; selectedItems is the baseline for change
     * detection.
     */
    protected List allItems; //all items available for selection
    protected List selectedItems; //the items initially selected
    private Action componentListenerAction;

    protected abstract void changesDetected(boolean b);

    public AbstractEditorPanelForPEM(List allItems, List selectedItems, String iconPth, String doubleSelListName, String dialogViewName) {
        CommonUtils.logTrace(this.getClass().getName() + "-constructor entered. ");
        CommonUtils.logTrace("AllItems: " + allItems);
        CommonUtils.logTrace("SelectedItems: " + selectedItems);

        this.iconPth = iconPth;
        this.allItems = allItems;
        this.selectedItems = selectedItems;
        componentListenerAction = new MyDoubleSelectionListAction();
        setLayout(new BorderLayout());
        setName(dialogViewName);
        doubleSelectionListComponent = new DoubleSelectionList();
        doubleSelectionListComponent.setName(doubleSelListName);
        // The component gets its own Vector of allItems as the available entries.
        JList newlist = new JList(new Vector(allItems));
        doubleSelectionListComponent.setValue(newlist);
        doubleSelectionListComponent.selectValue(selectedItems);
        doubleSelectionListComponent.setComponentListener(new MyDoubleSelectionListListener());
        add(buildIconPanel(), BorderLayout.WEST);
        add(doubleSelectionListComponent, BorderLayout.CENTER);
    }

    /**
     * Returns the doubleselectionlist component so that the subclass can call
     * setButtonMode, setCellRenderer, setComparator and other methods exposed by
     * DoubleSelectionList
     *
     * @return DoubleSelectionList
     */
    public DoubleSelectionList getDoubleSelListComponent() {
        return doubleSelectionListComponent;
    }

    /**
     * This is a convenience method which internally calls the concerned
     * methods in the DoubleSelectionList class for setting the mode of the
     * Double Selection list.
     *
     * @param mode the button mode passed to the DoubleSelectionList
     */
    public void setButtonMode(int mode) {
        doubleSelectionListComponent.setButtonMode(mode);
    }

    /**
     * Call method in Double Selection List to set the cell renderer for the Double
     * Selection List
     *
     * @param renderer
     */
    public void setCellRenderer(ListCellRenderer renderer) {
        doubleSelectionListComponent.setCellRenderer(renderer);
    }

    /**
     * Call method in Double Selection List to set the Comparator after which the
     * available field in the Double Selection List will be sorted
     *
     * @param comp
     */
    public void setComparator(Comparator comp) {
        doubleSelectionListComponent.setComparator(comp);
    }

    /**
     * Icon column: 15 px on each side of the icon, and a 450 px vertical strut below keeps the
     * icon at the top of a tall column.
     */
    private JPanel buildIconPanel() {
        JPanel retPan = new JPanel(new BorderLayout());
        Box vertPan = Box.createVerticalBox();
        Box iconPanel = Box.createHorizontalBox();

        JLabel lbl = new JLabel();
        lbl.setIcon(new ImageIcon(Utilities.loadImage(iconPth, true)));

        iconPanel.add(Box.createHorizontalStrut(15));
        iconPanel.add(lbl);
        iconPanel.add(Box.createHorizontalStrut(15));

        vertPan.add(iconPanel);
        vertPan.add(Box.createVerticalStrut(450));

        retPan.add(vertPan, BorderLayout.CENTER);

        return retPan;
    }

    private class MyDoubleSelectionListListener implements DoubleSelectionListListener {

        public MyDoubleSelectionListListener() {
        }

        public void actionEventOccurred(ActionEvent event) {
            // Every component event goes through the same action.
            componentListenerAction.actionPerformed(event);
        }

    }

    private class MyDoubleSelectionListAction extends AbstractAction {

        public MyDoubleSelectionListAction() {
        }

        /**
         * Compares the current selection with selectedItems; order is ignored. Example: baseline
         * [A, B], selection [B, A] is unchanged, [A, C] or [A] is changed.
         */
        public void actionPerformed(ActionEvent e) {
            myTraceLogger.entering(this.getClass().getName(), "actionEventOccurred()", e);
            ListModel listModel = doubleSelectionListComponent.getValue();
            boolean listChanged = false;
            if (listModel.getSize() == selectedItems.size()) {
                for (int i = 0; i < listModel.getSize(); i++) {
                    // Elements are checked one way only, so a same-size selection whose elements
                    // are all in selectedItems, repeated ones included, counts as unchanged.
                    if (!selectedItems.contains(listModel.getElementAt(i))) {
                        listChanged = true;
                        break;
                    }
                }
            } else {
                listChanged = true;
            }
            // Called on every event, with false too, so a subclass can react when the user
            // restores the original selection.
            if (listChanged) {
                changesDetected(true);
            } else {
                changesDetected(false);
            }
            myTraceLogger.exiting(this.getClass().getName(), "actionEventOccurred()");
        }
    }
}
