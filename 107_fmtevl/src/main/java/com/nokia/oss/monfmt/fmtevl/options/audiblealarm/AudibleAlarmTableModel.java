package com.nokia.oss.monfmt.fmtevl.options.audiblealarm;

import com.nokia.oss.monfmt.fmtevl.model.AudibleAlarmRule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

import org.openide.util.NbBundle;

/**
 * Data Model for the Audible Alarm Option table
 */
public class AudibleAlarmTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private static final String NOT_AVAILABLE = "<Not Available>";

	/**
	 * Rows are in model order, so view indices must be converted before they index this list.
	 */
	private List<AudibleAlarmRule> rows = new ArrayList<AudibleAlarmRule>();

	private List<String> columns = new ArrayList<String>();


	/**
	 * Constructor for the <code>AudibleAlarmTableModel</code>.
	 */
	public AudibleAlarmTableModel() {
		initialize();
	}

	/**
	 * Methods returns the encoded <code>AudibleAlarmRule</code>s defined in the table.
	 * @return <code>Map&lt;String, String&gt;</code>
	 */
	public Map<String, String> getSoundAlarmCriteriaMap() {
		Map<String, String> soundCriteriaMap = new HashMap<String, String>();
		for (AudibleAlarmRule audibleAlarmRule : rows) {
			// Keys come from encodeKey, so rules sharing a key collapse into whichever appears
			// later in the list.
			soundCriteriaMap.put(audibleAlarmRule.encodeKey(), audibleAlarmRule.encodeValue());
		}
		return soundCriteriaMap;
	}

	/**
	 * Method adds <code>AudibleAlarm</code> to the table model.
	 * @param audibleAlarm
	 */
	public void add(AudibleAlarmRule audibleAlarm) {
		rows.add(audibleAlarm);
		// Only the newly appended last row is announced.
		fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
	}

	private void addAll(List<AudibleAlarmRule> audibleAlarmRules) {
		int firstRow = rows.size();
		rows.addAll(audibleAlarmRules);
		if (rows.size() > firstRow) {
			fireTableRowsInserted(firstRow, rows.size() - 1);
		}
	}

	/**
	 * Method removes the rules at the given model row indices from the table model.
	 * @param rowIndices
	 */
	public void removeRows(int[] rowIndices) {
		List<AudibleAlarmRule> audibleAlarms = new ArrayList<AudibleAlarmRule>();
		// Rules are collected before any removal so that removing earlier rows cannot shift
		// indices still to be read. removeAll matches by equals, so every row equal to a selected
		// rule is removed.
		for (int row : rowIndices) {
			audibleAlarms.add(rows.get(row));
		}
		rows.removeAll(audibleAlarms);
		fireTableDataChanged();
	}	

	/**
	 * Method updates table model.
	 * @param row
	 * @param newAudibleAlarmRule
	 */
	public void update(int row, AudibleAlarmRule newAudibleAlarmRule) {
		rows.set(row, newAudibleAlarmRule);
		fireTableRowsUpdated(row, row);
		fireTableDataChanged();
	}

	/**
	 * Method returns an <code>AudibleAlarmRule</code> defined in the in table at particular row.
	 * @param selectedRow
	 * @return <code>AudibleAlarmRule</code>
	 */
	public AudibleAlarmRule getRowAt(int selectedRow) {
		return rows.get(selectedRow); 
	}

	/**
	 * Method returns object present in the table cell located at the particular row and column.
	 * @param row
	 * @param column
	 * @return <code>Object</code>
	 */
	public Object getValueAt(int row, int column) {
		// A negative row, or a column other than 0 to 2, yields "<Not Available>" instead of
		// throwing.
		if (row >= 0) {
			AudibleAlarmRule audibleAlarm = rows.get(row);
			if (column == 0) {
				return audibleAlarm.getAlarmAttribute();
			} else if (column == 1) {
				return audibleAlarm.getAlarmAttributeValue();				
			} else if(column == 2) {
				return audibleAlarm.getSoundName();
			}
		}
		return NOT_AVAILABLE;
	}

	/**
	 * Method returns rows count defined in the table model.
	 * @return <code>int</code>
	 */
	public int getRowCount() {
		return rows.size();
	}

	/**
	 * Method get column count defined in the table.
	 * @return <code>int</code>
	 */
	public int getColumnCount() {
		// This follows the names added, which is three after construction; getValueAt only knows
		// columns 0 to 2.
		return columns.size();
	}

	/**
	 * Methods adds column to the table.
	 * @param column
	 */
	public void addColumn(String column) {
		columns.add(column);
	}

	/**
	 * Method returns the name of a column defined in the table.
	 * @param column
	 * @return <code>String</code>
	 */
	@Override
	public String getColumnName(int column) {
		return columns.get(column);
	}

	/**
	 * Method to clear all the rows and reload the stored audible alarm rules.
	 */
	public void revert() {
		// Discards unsaved edits and reloads the stored rules from AudibleAlarmRulesFetcher.
		rows.clear();
		fireTableDataChanged();
		initModel();
	}

	/**
	 * Method to get all the rows from the Audible Alarm Filter table.
	 */
	public List<AudibleAlarmRule> getAllSoundRules() {
		// Returns the live list, not a copy; changes made through it fire no table events.
		return rows;
	}

	private void initialize() {
		// Rows are loaded before any column exists, so getColumnCount is 0 when the insert event
		// fires.
		initModel();
		initColumns();
	}

	private void initModel() {
		// Set before the rules are fetched; what the flag changes is decided inside the fetcher.
		AudibleAlarmRulesFetcher.setOptionsTool(true);
		addAll(AudibleAlarmRulesFetcher.getAudibleAlarmRules());		
	}

	private void initColumns() {
		addColumn(NbBundle.getMessage(AudibleAlarmTableModel.class, "AudibleAlarmTableModel.alarmcriteria")); //$NON-NLS-1$
		addColumn(NbBundle.getMessage(AudibleAlarmTableModel.class, "AudibleAlarmTableModel.value")); //$NON-NLS-1$
		addColumn(NbBundle.getMessage(AudibleAlarmTableModel.class, "AudibleAlarmTableModel.sound")); //$NON-NLS-1$
	}
}
