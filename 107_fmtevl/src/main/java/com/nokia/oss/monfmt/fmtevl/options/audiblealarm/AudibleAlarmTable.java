/*
 * Shows the audible alarm rules held by AudibleAlarmTableModel in a non-editable table whose sound
 * column is drawn by one shared renderer panel holding a label and a play button. Sound plays on a
 * click that lands inside that button's area, or on a space-key release while the lead cell is in
 * the sound column. Either way the view row is converted to a model row, and the renderer looks up
 * the rule, gets a SoundProvider from SoundProviderRepository and plays it. Lookup failures are
 * logged and reported through AudibleAlarmUtility. The constructor also registers Ctrl+F quick
 * search and a "delete" action backed by DeleteSoundRuleAction.
 */
package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTable;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTableCellRendererButton;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;
import com.nokia.oss.monfmt.fmtevl.model.SoundProvider;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.criteria.SoundProviderRepository;
import com.nokia.oss.monfmt.fmtevl.options.audiblealarm.util.AudibleAlarmUtility;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.netbeans.swing.etable.ETable;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * A table listing the audible alarm rules, backed by <code>AudibleAlarmTableModel</code>.
 */
@SuppressWarnings("hiding")
public class AudibleAlarmTable extends DFTable {

	/**
	 * Compared with KeyEvent.getModifiers(), so a space release triggers playback only when no
	 * modifier key is held.
	 */
	private static final int MODIFIER_CHECK = 0;

	private static final long serialVersionUID = 1L;
	
	private static final String FIND_ACTION = "findAction";

	/**
	 * Text the shared sound label shows until the first cell is rendered.
	 */
	private static final String NOT_AVAILABLE = "<Not Available>";
	
	/**
	 * Key under which the constructor stores Boolean.FALSE as a client property.
	 */
	public static final String SHOW_COLUMN_SELECTION_DIALOG = "ShowColumnSelectionDialog"; //$NON-NLS-1$

	private static final Logger LOGGER = Logger.getLogger(AudibleAlarmTable.class.getName());

	/**
	 * Static, so every table instance shares it; each constructor clears it through initialize,
	 * and getShowErrorDialogFlag reads it.
	 */
	private static boolean showErrorDialog = true;

	/**
	 * Constructor for <code>AudibleAlarmTable</code>.
	 */
	public AudibleAlarmTable() {
		super();
		// initialize installs the model before the renderer is placed on column 2, because the
		// columns come from the model set in that step.
		initialize();
		initActionMap();
		disableSelectVisibleColumnButton();
	}
	
	private void disableSelectVisibleColumnButton() {
		putClientProperty(SHOW_COLUMN_SELECTION_DIALOG, Boolean.FALSE);
	}

	/**
	 * Removes the upper right corner of the scroll pane.
	 */
	@Override
	public void addNotify() {
		// Runs after super.addNotify, so a corner component set up while the table attaches to its
		// scroll pane is removed as well.
		super.addNotify();
		Container p = getParent();
		// Only a table sitting directly in a JScrollPane viewport is changed; in any other parent
		// nothing happens.
		if (p instanceof JViewport) {
			Container gp = p.getParent();
			if (gp instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane) gp;
				Component comp = scrollPane.getCorner(JScrollPane.UPPER_RIGHT_CORNER);
				if (comp != null) {
					scrollPane.remove(comp);
				}
			}
		}
	}

	@Override
	public String getToolTipText(MouseEvent event) {
		// Outside any cell both lookups give -1, so the tooltip stays an empty string.
		int row = rowAtPoint(event.getPoint());
		int column = columnAtPoint(event.getPoint());
		Object value = "";//$NON-NLS-1$
		if (isMouseOnTableCell(row, column)) {
			// The tooltip is the cell's own value read through JTable.getValueAt, which maps view
			// indices to the model; in the sound column that is the sound name.
			value = getToolTipValue(row, column);
		}
		return value.toString();
	}

	/**
	 * Reverts the table data model to its default state.
	 */
	public void revert() {
		((AudibleAlarmTableModel) getModel()).revert();
	}

	private void initialize() {
		setshowErrorDialogFlag(false);
		setAlarmTableModel();
		setFullyNonEditable(true);
		// Index 2 is the column for which AudibleAlarmTableModel returns the sound name, so only
		// that column gets the play-button renderer.
		getColumnModel().getColumn(2).setCellRenderer(getNewAudibleAlarmTableRenderer());
		addMouseListener(new TableMouseListener());
	}

	private void setAlarmTableModel() {
		this.setModel(getNewAudibleAlarmTableModel());
	}

	private static void setshowErrorDialogFlag(boolean flag){
		showErrorDialog = flag;
	}

	public static boolean getShowErrorDialogFlag(){
		return showErrorDialog;
	}

	/**
	 * Gets a new instance of <code>AudibleAlarmTableModel</code>.
	 * 
	 * @return the table model created.
	 */
	private AudibleAlarmTableModel getNewAudibleAlarmTableModel() {
		return new AudibleAlarmTableModel();
	}

	private AudibleAlarmTableRenderer getNewAudibleAlarmTableRenderer() {
		return new AudibleAlarmTableRenderer();
	}

	private Object getToolTipValue(int row, int column) {
		return getValueAt(row, column);
	}

	private void initActionMap() {
		// Register a find action to the keystroke
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK), FIND_ACTION);
		ActionMap map = getActionMap();

		Action findAction = new QuickSearchAction(this);
		map.put(FIND_ACTION, findAction);
		
		// Swing checks the action's isEnabled before running it, so with no selected row nothing
		// happens.
		map.put("delete", new DeleteSoundRuleAction(this));
	}
	
	@Override	
	protected boolean processKeyBinding(KeyStroke ks, KeyEvent e, int condition, boolean pressed) {        
        // Returning true consumes the binding, so a space release in the sound column only plays
        // the sound; any other key, or a cell outside that column, goes through normal processing.
        if (isKeyReleased(ks, e)) {
            int row = getSelectionModel().getLeadSelectionIndex();
            int column = getColumnModel().getSelectionModel().getLeadSelectionIndex();
            // Lead indices are -1 when nothing is selected, so there is no cell to act on.
            if (row >=0 && column >=0) {                
            	TableCellRenderer cellRenderer = getCellRenderer(row, column);
            	if (cellRenderer instanceof AudibleAlarmTableRenderer) {
            		AudibleAlarmTableRenderer renderer = (AudibleAlarmTableRenderer)cellRenderer;
            		// The view may be sorted, so the row is converted to the model index that
            		// getRowAt expects.
            		renderer.playSound(convertRowIndexToModel(row));            		
            		return true;
            	}   
            }
        }        
        return super.processKeyBinding(ks, e, condition, pressed);
    }
		
	private boolean isKeyReleased(KeyStroke ks, KeyEvent e){
		// Example: a space release with no modifiers gives true; a space press, or Shift+Space,
		// gives false.
		return (e.getKeyCode() == KeyEvent.VK_SPACE) && (e.getModifiers() == MODIFIER_CHECK) && (ks.getKeyEventType() == KeyEvent.KEY_RELEASED);
	}

	private boolean isMouseOnTableCell(int row, int column) {
		return row != -1 && column != -1;
	}

	/**
	 * Always enabled; it only asks the ETable to open its quick-search field.
	 */
	static class QuickSearchAction extends AbstractAction {
		private static final long serialVersionUID = 1L;
		private final ETable table;

		public QuickSearchAction(ETable table) {
			this.table = table;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			table.displaySearchField();		 
		}

		@Override
		public boolean isEnabled() {
			return true;
		}
	}

	
	/**
	 * Every click is checked, but a sound plays only when the click is in the sound column and
	 * inside the play button's area.
	 */
	class TableMouseListener extends MouseAdapter {

		@Override
		public void mouseClicked(MouseEvent mouseEvent) {
			playSound(mouseEvent);
		}

		private void playSound(MouseEvent mouseEvent) {
			Point point = mouseEvent.getPoint();
			int selectedRow = rowAtPoint(point);
			int selectedColumn = columnAtPoint(point);
			if (isRowClicked(selectedRow, selectedColumn)) {
				TableCellRenderer cellRenderer = getTableCellRenderer(selectedRow, selectedColumn);
				if (cellRenderer instanceof AudibleAlarmTableRenderer) {
					AudibleAlarmTableRenderer renderer = (AudibleAlarmTableRenderer) cellRenderer;
					// The button bounds come from the single shared panel, so they reflect its
					// latest layout rather than a per-row component.
					if (renderer.isButtonClicked(mouseEvent.getPoint())) {
						renderer.playSound(getRowIndexToModelValue(selectedRow));
					}
				}
			}
		}

		private TableCellRenderer getTableCellRenderer(int selectedRow, int selectedColumn) {
			return getCellRenderer(selectedRow, selectedColumn);
		}

		private boolean isRowClicked(int selectedRow, int selectedColumn) {
			return selectedRow != -1 && selectedColumn != -1;
		}

		private int getRowIndexToModelValue(int row) {
			return convertRowIndexToModel(row);
		}
	}

	class AudibleAlarmTableRenderer extends DefaultTableCellRenderer {

		private static final long serialVersionUID = 1L;
		private SoundColumn soundColumnCell = new SoundColumn();

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			// The same panel is returned for every cell; its text and focus are reset on each
			// call, and the selection state is not used.
			soundColumnCell.setSoundText((value.toString()));
			soundColumnCell.getButton().setFocus(hasFocus);
			return soundColumnCell;
		}

		/**
		 * Builds the button's area in table coordinates by offsetting the shared button's bounds
		 * by the clicked cell's origin.
		 */
		protected boolean isButtonClicked(Point point) {
			int selectedRow = getRowAtPoint(point);
			int selectedColumn = getColumnAtPoint(point);
			Rectangle cellRect = getCellRectangle(selectedRow, selectedColumn);
			Rectangle bounds = soundColumnCell.getButton().getBounds();

			// Example: a cell at (200, 40) and button bounds (150, 0, 60, 20) give a rectangle at
			// (350, 40), 60 wide and 60 high (cell y plus button height).
			Rectangle rectangle = new Rectangle(cellRect.x + bounds.x, cellRect.y + bounds.y, bounds.width, cellRect.y
					+ bounds.height);
			return rectangle.contains(point);
		}

		protected void playSound(int rowIndex) {
			
			// rowIndex must already be a model index; both callers convert view rows before
			// calling.
			AudibleAlarmRule alarmRule = getAudibleAlarmTableModel().getRowAt(rowIndex);
			// A rule whose provider name contains " Unsupported" is skipped silently, with no
			// lookup and no error message.
			if (isSupportedSoundType(alarmRule)) {
				try {
					// A null provider means nothing plays; an exception from either the lookup or
					// play is logged and shown to the user as an error.
					SoundProvider provider = SoundProviderRepository.getInstance().getSoundProviderInstance(alarmRule.getSoundProvider());
					if (isProviderInitialized(provider)) {
						provider.play();
					}
				} catch (EventListException e) {
					LOGGER.log(Level.SEVERE, "Sound provider settings  initialization failed.", e); //$NON-NLS-1$
					displayDriverChangeError();						
				} catch (UnSupportedSoundException e) {
					LOGGER.log(Level.SEVERE, "Sound provider settings  initialization failed.", e); //$NON-NLS-1$        		
					displayDriverChangeError();
				}
			}
		}

		private synchronized void displayDriverChangeError() {
			AudibleAlarmUtility utility = AudibleAlarmUtility.getInstance();
			utility.notifyError(NbBundle.getMessage(AudibleAlarmTable.class, "AudibleAlarmTable.SoundDriverChangeMessage"), getHelpCtx()); //$NON-NLS-1$
		}

		private HelpCtx getHelpCtx() {
			return new HelpCtx("mondtools,Audible Alarm Options"); //$NON-NLS-1$                            
		}

		private boolean isSupportedSoundType(AudibleAlarmRule alarmRule) {			
			return !alarmRule.getSoundProvider().contains(" Unsupported");
		}

		private boolean isProviderInitialized(SoundProvider provider) {			
			return provider != null;
		}

		private AudibleAlarmTableModel getAudibleAlarmTableModel() {
			return (AudibleAlarmTableModel) getModel();
		}
		
		private int getColumnAtPoint(Point point) {
			return columnAtPoint(point);
		}

		private int getRowAtPoint(Point point) {
			return rowAtPoint(point);
		}

		private Rectangle getCellRectangle(int selectedRow, int selectedColumn) {
			// false leaves out the intercell spacing, so the rectangle covers just the cell's
			// drawn area.
			return getCellRect(selectedRow, selectedColumn, false);
		}		
	}

	/**
	 * Panel used as the sound cell: the label fills the centre and the play button keeps its
	 * preferred width at the east edge, 5 pixels apart.
	 */
	static class SoundColumn extends DFPanel {

		private static final long serialVersionUID = 1L;
		private static final int HGAP = 5;
		private DFLabel label = new DFLabel(NOT_AVAILABLE);
		private DFTableCellRendererButton button;

		public SoundColumn() {
			setLayout(new BorderLayout(HGAP, 0));
			this.add(label);
			button = new DFTableCellRendererButton(NbBundle
					.getMessage(AudibleAlarmTable.class, "AudibleAlarmTable.play")); //$NON-NLS-1$
			this.add(button, BorderLayout.EAST);
		}

		public DFTableCellRendererButton getButton() {
			return button;
		}

		protected void setSoundText(String text) {
			label.setText(text);
		}
	}	
}
